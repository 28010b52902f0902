// Stand-in for Bukkit's org.bukkit.inventory.meta.ItemMeta: a view of a copy of the item's NBT tag.
package org.bukkit.inventory.meta;

import com.comphenix.protocol.wrappers.nbt.NbtCompound;
import com.comphenix.protocol.wrappers.nbt.NbtFactory;
import com.comphenix.protocol.wrappers.nbt.NbtList;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.inventory.ItemFlag;

public class ItemMeta {
	/** The tag that this meta reads and writes. */
	public final NbtCompound tag;

	public ItemMeta(NbtCompound tag) { this.tag = tag; }

	public boolean hasDisplayName() { return tag.containsKey("Name"); }

	public String getDisplayName() { return tag.getString("Name"); }

	public void setDisplayName(String name) { tag.put("Name", name); }

	public List<String> getLore() { return tag.containsKey("Lore") ? new ArrayList<>(tag.<String>getList("Lore")) : null; }

	/**
	 * Bukkit clears the lore when given null; here null still goes to addAll.
	 */
	public void setLore(List<String> lore) {
		NbtList<String> list = NbtFactory.ofList("Lore");
		list.addAll(lore);
		tag.put("Lore", list);
	}

	public void addItemFlags(ItemFlag... flags) {
		int hidden = tag.containsKey("HideFlags") ? tag.getInteger("HideFlags") : 0;
		for (ItemFlag flag : flags)
			hidden |= flag.bit;
		tag.put("HideFlags", hidden);
	}

	public boolean hasCustomModelData() { return tag.containsKey("CustomModelData"); }

	/**
	 * Bukkit removes the value when given null; here null is put as is.
	 */
	public void setCustomModelData(Integer data) { tag.put("CustomModelData", data); }
}
