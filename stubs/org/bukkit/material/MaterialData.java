// Stand-in for Bukkit's legacy org.bukkit.material.MaterialData.
package org.bukkit.material;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;

public class MaterialData {
	private final Material type;

	public MaterialData(Material type) { this.type = type; }

	public ItemStack toItemStack() { return toItemStack(0); }

	/**
	 * Durability is always 0; Bukkit's passes the data byte on.
	 */
	public ItemStack toItemStack(int amount) { return new ItemStack(type, amount); }
}
