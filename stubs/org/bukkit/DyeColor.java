// Stand-in for Bukkit's org.bukkit.DyeColor.
package org.bukkit;

public enum DyeColor {
	WHITE, ORANGE, LIGHT_BLUE, YELLOW, GRAY, SILVER, BROWN
}
