// Stand-in for Bukkit's org.bukkit.Chunk: a 16 x 16 column of a stand-in World.
package org.bukkit;

public class Chunk {
	private final World world;
	private final int x, z;

	Chunk(World world, int x, int z) {
		this.world = world;
		this.x = x;
		this.z = z;
	}

	public boolean load(boolean generate) { return world.loadChunk(x, z); }
}
