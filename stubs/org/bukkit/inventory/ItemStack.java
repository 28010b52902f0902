// Stand-in for Bukkit's org.bukkit.inventory.ItemStack. It keeps its NBT tag itself, where the ProtocolLib
// stand-in reads and writes it, and its ItemMeta lives in that tag as a Minecraft item's does.
package org.bukkit.inventory;

import com.comphenix.protocol.wrappers.nbt.NbtCompound;
import com.comphenix.protocol.wrappers.nbt.NbtFactory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.LeatherArmorMeta;

public class ItemStack implements Cloneable {
	private Material type;
	private int amount;
	private short durability;
	/** The item's NBT tag. */
	public NbtCompound tag = NbtFactory.ofCompound("tag");

	public ItemStack(Material type) { this(type, 1); }

	public ItemStack(Material type, int amount) {
		this.type = type;
		this.amount = amount;
	}

	public Material getType() { return type; }

	public int getAmount() { return amount; }

	public void setAmount(int amount) { this.amount = amount; }

	public short getDurability() { return durability; }

	public void setDurability(short durability) { this.durability = durability; }

	public boolean hasItemMeta() { return !tag.isEmpty(); }

	/** A copy of the item's meta: change it, then set it back. */
	public ItemMeta getItemMeta() {
		return type.name().startsWith("LEATHER_") ? new LeatherArmorMeta(tag.deepClone()) : new ItemMeta(tag.deepClone());
	}

	public boolean setItemMeta(ItemMeta meta) {
		tag = meta.tag.deepClone();
		return true;
	}

	/** Alike in all but the amount. */
	public boolean isSimilar(ItemStack stack) {
		return stack != null && type == stack.type && durability == stack.durability && tag.equals(stack.tag);
	}

	@Override
	public ItemStack clone() {
		try {
			ItemStack clone = (ItemStack) super.clone();
			clone.tag = tag.deepClone();
			return clone;
		} catch (CloneNotSupportedException e) {
			throw new AssertionError(e);
		}
	}

	@Override
	public String toString() { return amount + " x " + type + (tag.isEmpty() ? "" : " " + tag); }
}
