// Stand-in for Bukkit's org.bukkit.inventory.ItemFlag, with the bit that Minecraft's HideFlags uses.
package org.bukkit.inventory;

public enum ItemFlag {
	HIDE_POTION_EFFECTS(32);

	public final int bit;

	private ItemFlag(int bit) { this.bit = bit; }
}
