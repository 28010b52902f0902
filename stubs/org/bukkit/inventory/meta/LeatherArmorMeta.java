// Stand-in for Bukkit's org.bukkit.inventory.meta.LeatherArmorMeta: the dye colour of leather armour.
package org.bukkit.inventory.meta;

import com.comphenix.protocol.wrappers.nbt.NbtCompound;

import org.bukkit.Color;

public class LeatherArmorMeta extends ItemMeta {
	public LeatherArmorMeta(NbtCompound tag) { super(tag); }

	public void setColor(Color color) { tag.put("color", color.asRGB()); }
}
