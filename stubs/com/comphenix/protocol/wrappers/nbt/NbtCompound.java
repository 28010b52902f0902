// Stand-in for ProtocolLib's NbtCompound: a named map of NBT values (numbers, strings, compounds, lists).
package com.comphenix.protocol.wrappers.nbt;

import java.util.LinkedHashMap;

/**
 * ProtocolLib's NbtCompound is an interface over wrapped tags; this stub is a LinkedHashMap of
 * plain Java values.
 */
public class NbtCompound extends LinkedHashMap<String, Object> {
	private String name;

	NbtCompound(String name) { this.name = name; }

	public String getName() { return name; }

	public void setName(String name) { this.name = name; }

	public String getString(String key) { return (String) get(key); }

	public byte getByte(String key) { return ((Number) get(key)).byteValue(); }

	public short getShort(String key) { return ((Number) get(key)).shortValue(); }

	public int getInteger(String key) { return ((Number) get(key)).intValue(); }

	public NbtCompound getCompound(String key) { return (NbtCompound) get(key); }

	@SuppressWarnings("unchecked")
	public <T> NbtList<T> getList(String key) { return (NbtList<T>) get(key); }

	public NbtCompound deepClone() {
		NbtCompound clone = new NbtCompound(name);
		forEach((key, value) -> clone.put(key, NbtFactory.copy(value)));
		return clone;
	}
}
