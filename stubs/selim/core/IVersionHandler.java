// Stand-in for the core plug-in's selim.core.IVersionHandler, which reaches the server's own classes for one
// Minecraft version. The stand-in knows the 1.14 servers; on any other version its self-check fails.
package selim.core;

import java.util.logging.Logger;

import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;

public class IVersionHandler {
	private final String bukkitVersion;
	private Logger logger = Logger.getLogger("SelimCore");
	private JavaPlugin plugin;

	private IVersionHandler(String bukkitVersion) { this.bukkitVersion = bukkitVersion; }

	public static IVersionHandler getVersionHandler(String bukkitVersion) { return new IVersionHandler(bukkitVersion); }

	public void setLogger(Logger logger) { this.logger = logger; }

	public void setPlugin(JavaPlugin plugin) { this.plugin = plugin; }

	public String getVersionString() { return bukkitVersion.startsWith("1.14") ? "v1_14_R1" : "unknown"; }

	public boolean doSelfCheck() {
		boolean known = !getVersionString().equals("unknown");
		if (!known)
			logger.warning("No version handler for Bukkit " + bukkitVersion + (plugin == null ? "" : ", needed by " + plugin.getName()));
		return known;
	}

	/** Every stand-in ItemStack keeps its NBT already, so the stack itself is returned. */
	public ItemStack getCraftItemStack(ItemStack stack) { return stack; }
}
