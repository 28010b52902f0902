// Stand-in for Bukkit's org.bukkit.plugin.java.JavaPlugin: the base of a plug-in that the stand-in Server loads.
package org.bukkit.plugin.java;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public abstract class JavaPlugin implements CommandExecutor {
	private final Map<String, Command> commands = new HashMap<>();
	private Server server;
	private File file;
	private String name;
	private boolean enabled;

	/** What the stand-in Server read from the plug-in's jar and plugin.yml. */
	public final void init(Server server, File file, String name, Iterable<String> commands) {
		this.server = server;
		this.file = file;
		this.name = name;
		for (String command : commands)
			this.commands.put(command, new Command(command, this));
	}

	public Server getServer() { return server; }

	/**
	 * Bukkit gives each plug-in its own logger that prefixes the plug-in's name; this returns the
	 * plain logger of that name.
	 */
	public Logger getLogger() { return Logger.getLogger(name); }

	protected File getFile() { return file; }

	public String getName() { return name; }

	public Command getCommand(String name) { return commands.get(name); }

	public boolean isEnabled() { return enabled; }

	public void setEnabled(boolean enabled) {
		if (this.enabled == enabled)
			return;
		this.enabled = enabled;
		if (enabled)
			onEnable();
		else
			onDisable();
	}

	public void onEnable() {}

	public void onDisable() {}

	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) { return false; }
}
