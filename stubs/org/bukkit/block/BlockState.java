// Stand-in for Bukkit's org.bukkit.block.BlockState: a block's type taken at one time, to be put back.
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.material.MaterialData;

public class BlockState {
	private final Block block;
	private final Material type;

	BlockState(Block block) {
		this.block = block;
		this.type = block.getType();
	}

	public Location getLocation() { return block.getLocation(); }

	public Material getType() { return type; }

	public MaterialData getData() { return new MaterialData(type); }

	public byte getRawData() { return 0; }

	public boolean update(boolean force) {
		block.setType(type);
		return true;
	}
}
