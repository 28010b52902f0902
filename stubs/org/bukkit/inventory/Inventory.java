// Stand-in for Bukkit's org.bukkit.inventory.Inventory: numbered slots, empty ones null.
package org.bukkit.inventory;

import java.util.HashMap;

import org.bukkit.Material;

public class Inventory {
	private final ItemStack[] items;
	private final String title;
	/** addItem fills the slots below this one. */
	protected int storage;

	public Inventory(int size, String title) {
		items = new ItemStack[size];
		this.title = title;
		storage = size;
	}

	public int getSize() { return items.length; }

	public String getTitle() { return title; }

	public ItemStack getItem(int slot) { return items[slot]; }

	/** An empty stack or air leaves the slot empty. */
	public void setItem(int slot, ItemStack item) {
		items[slot] = item == null || item.getAmount() <= 0 || item.getType() == Material.AIR ? null : item;
	}

	public ItemStack[] getContents() { return items.clone(); }

	public int first(Material type) {
		for (int i = 0; i < storage; i++)
			if (items[i] != null && items[i].getType() == type)
				return i;
		return -1;
	}

	/** Puts each stack into the first empty slot; returns those that found none. */
	public HashMap<Integer, ItemStack> addItem(ItemStack... stacks) {
		HashMap<Integer, ItemStack> left = new HashMap<>();
		for (int i = 0; i < stacks.length; i++) {
			int slot = 0;
			while (slot < storage && items[slot] != null)
				slot++;
			if (stacks[i] == null)
				continue;
			if (slot < storage)
				setItem(slot, stacks[i]);
			else
				left.put(i, stacks[i]);
		}
		return left;
	}

	public boolean containsAtLeast(ItemStack item, int amount) {
		for (ItemStack stack : items)
			if (item.isSimilar(stack))
				amount -= stack.getAmount();
		return amount <= 0;
	}
}
