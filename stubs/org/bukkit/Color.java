// Stand-in for Bukkit's org.bukkit.Color: an RGB colour.
package org.bukkit;

public final class Color {
	public static final Color GREEN = new Color(0x008000);

	private final int rgb;

	private Color(int rgb) { this.rgb = rgb; }

	public int asRGB() { return rgb; }
}
