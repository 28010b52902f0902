// Stand-in for ProtocolLib's NbtList: a list of NBT values.
package com.comphenix.protocol.wrappers.nbt;

import java.util.ArrayList;

public class NbtList<T> extends ArrayList<T> {
	NbtList() {}
}
