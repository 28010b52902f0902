// Stand-in for Bukkit's org.bukkit.block.Block: one position of a stand-in World.
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;

public class Block {
	private final World world;
	private final int x, y, z;

	public Block(World world, int x, int y, int z) {
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public Material getType() { return world.getType(x, y, z); }

	public void setType(Material type) { world.setType(x, y, z, type); }

	/** The stand-in keeps no legacy data values. */
	public void setData(byte data) {}

	public Location getLocation() { return new Location(world, x, y, z); }

	public Block getRelative(BlockFace face) { return world.getBlockAt(x + face.x, y + face.y, z + face.z); }

	public BlockState getState() { return new BlockState(this); }
}
