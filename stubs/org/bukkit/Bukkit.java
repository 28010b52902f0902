// Stand-in for Bukkit's org.bukkit.Bukkit: static access to the running stand-in Server.
package org.bukkit;

import java.util.List;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.plugin.PluginManager;

public final class Bukkit {
	private static Server server;

	public static void setServer(Server server) { Bukkit.server = server; }

	public static Server getServer() { return server; }

	public static String getBukkitVersion() { return server.getBukkitVersion(); }

	public static List<Player> getOnlinePlayers() { return server.getOnlinePlayers(); }

	public static List<World> getWorlds() { return server.getWorlds(); }

	public static PluginManager getPluginManager() { return server.getPluginManager(); }

	/**
	 * The owner is ignored here, whereas Bukkit makes it the new inventory's holder.
	 */
	public static Inventory createInventory(Object owner, int size, String title) { return new Inventory(size, title); }
}
