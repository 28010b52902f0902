// Stand-in for Bukkit's org.bukkit.inventory.EntityEquipment, laid out as a player's inventory: slots 0 to 35
// hold items, 36 to 39 boots, leggings, chestplate and helmet, 40 the off hand.
package org.bukkit.inventory;

import java.util.Arrays;

import org.bukkit.Material;

public class EntityEquipment extends Inventory {
	private int held;

	public EntityEquipment() {
		super(41, "Inventory");
		storage = 36;
	}

	private static ItemStack orAir(ItemStack item) { return item == null ? new ItemStack(Material.AIR) : item; }

	public void setHeldItemSlot(int slot) { held = slot; }

	public ItemStack getItemInMainHand() { return orAir(getItem(held)); }

	public void setItemInMainHand(ItemStack item) { setItem(held, item); }

	public ItemStack getItemInOffHand() { return orAir(getItem(40)); }

	public ItemStack getChestplate() { return getItem(38); }

	public void setChestplate(ItemStack item) { setItem(38, item); }

	public ItemStack[] getArmorContents() { return Arrays.copyOfRange(getContents(), 36, 40); }
}
