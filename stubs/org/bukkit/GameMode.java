// Stand-in for Bukkit's org.bukkit.GameMode.
package org.bukkit;

public enum GameMode {
	SURVIVAL, CREATIVE, SPECTATOR
}
