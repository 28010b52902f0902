// Stand-in for ProtocolLib's NbtFactory, with ensureName as the plug-ins call it. An item's tag is the one
// the stand-in ItemStack keeps.
package com.comphenix.protocol.wrappers.nbt;

import org.bukkit.inventory.ItemStack;

public class NbtFactory {
	public static NbtCompound ofCompound(String name) { return new NbtCompound(name); }

	public static <T> NbtList<T> ofList(String name) { return new NbtList<>(); }

	/** The item's own tag: what is put into it is on the item. */
	public static NbtCompound fromItemTag(ItemStack stack) { return stack.tag; }

	public static void setItemTag(ItemStack stack, NbtCompound compound) { stack.tag = compound.deepClone(); }

	public static void ensureName(NbtCompound compound, String name) { compound.setName(name); }

	static Object copy(Object value) {
		if (value instanceof NbtCompound)
			return ((NbtCompound) value).deepClone();
		if (value instanceof NbtList) {
			NbtList<Object> copy = new NbtList<>();
			for (Object element : (NbtList<?>) value)
				copy.add(copy(element));
			return copy;
		}
		return value;
	}
}
