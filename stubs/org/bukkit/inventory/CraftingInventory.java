// Stand-in for Bukkit's org.bukkit.inventory.CraftingInventory: the nine items that went in and the result.
package org.bukkit.inventory;

public class CraftingInventory {
	private final ItemStack[] matrix;
	private ItemStack result;

	public CraftingInventory(ItemStack[] matrix, ItemStack result) {
		this.matrix = matrix;
		this.result = result;
	}

	public ItemStack[] getMatrix() { return matrix.clone(); }

	public ItemStack getResult() { return result; }

	public void setResult(ItemStack result) { this.result = result; }
}
