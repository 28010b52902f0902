// Stand-in for ProtocolLib's com.comphenix.protocol.ProtocolManager. The stand-in server sends no packets,
// so no plug-in has packet listeners to remove.
package com.comphenix.protocol;

import org.bukkit.plugin.java.JavaPlugin;

public class ProtocolManager {
	public void removePacketListeners(JavaPlugin plugin) {}
}
