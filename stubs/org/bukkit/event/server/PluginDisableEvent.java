// Stand-in for Bukkit's org.bukkit.event.server.PluginDisableEvent.
package org.bukkit.event.server;

import org.bukkit.event.Event;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginDisableEvent extends Event {
	private final JavaPlugin plugin;

	public PluginDisableEvent(JavaPlugin plugin) { this.plugin = plugin; }

	public JavaPlugin getPlugin() { return plugin; }
}
