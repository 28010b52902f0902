// Stand-in for Bukkit's org.bukkit.World: a flat world of stone up to y 63, with the blocks set on it, its
// entities and its border. Nothing moves by itself in it.
package org.bukkit;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Item;
import org.bukkit.inventory.ItemStack;

public class World {
	private final Map<String, Material> blocks = new ConcurrentHashMap<>();
	private final List<Entity> entities = new CopyOnWriteArrayList<>();
	private final Set<String> forceLoaded = ConcurrentHashMap.newKeySet();
	private final WorldBorder border = new WorldBorder(this);

	public Material getType(int x, int y, int z) {
		return blocks.getOrDefault(x + "," + y + "," + z, y < 64 ? Material.STONE : Material.AIR);
	}

	public void setType(int x, int y, int z, Material type) { blocks.put(x + "," + y + "," + z, type); }

	public Block getBlockAt(int x, int y, int z) { return new Block(this, x, y, z); }

	public Block getBlockAt(Location location) {
		return getBlockAt(location.getBlockX(), location.getBlockY(), location.getBlockZ());
	}

	public int getHighestBlockYAt(int x, int z) {
		int y = 255;
		while (y > 0 && getType(x, y, z) == Material.AIR)
			y--;
		return y;
	}

	public int getHighestBlockYAt(Location location) {
		return getHighestBlockYAt(location.getBlockX(), location.getBlockZ());
	}

	public List<Entity> getEntities() {
		entities.removeIf(Entity::isDead);
		return new ArrayList<>(entities);
	}

	public List<Entity> getNearbyEntities(Location location, double x, double y, double z) {
		List<Entity> near = new ArrayList<>();
		for (Entity entity : getEntities()) {
			Location at = entity.getLocation();
			if (Math.abs(at.getX() - location.getX()) <= x && Math.abs(at.getY() - location.getY()) <= y
					&& Math.abs(at.getZ() - location.getZ()) <= z)
				near.add(entity);
		}
		return near;
	}

	/** Puts an entity into this world at the location: the stand-in's way of spawning. */
	public <T extends Entity> T addEntity(T entity, Location location) {
		entity.teleport(location);
		entities.add(entity);
		return entity;
	}

	public <T extends Entity> T spawn(Location location, Class<T> type) {
		try {
			return addEntity(type.getDeclaredConstructor().newInstance(), location);
		} catch (ReflectiveOperationException e) {
			throw new IllegalArgumentException(e);
		}
	}

	/** The item falls at once onto the highest block below the location. */
	public Item dropItem(Location location, ItemStack stack) {
		Location ground = location.clone();
		ground.setY(getHighestBlockYAt(location) + 1);
		return addEntity(new Item(stack), ground);
	}

	public Chunk getChunkAt(int x, int z) { return new Chunk(this, x, z); }

	/** The stand-in world is made as it is read, so every chunk is loaded. */
	public boolean loadChunk(int x, int z) { return true; }

	public boolean isChunkForceLoaded(int x, int z) { return forceLoaded.contains(x + "," + z); }

	public void setChunkForceLoaded(int x, int z, boolean forced) {
		if (forced)
			forceLoaded.add(x + "," + z);
		else
			forceLoaded.remove(x + "," + z);
	}

	public WorldBorder getWorldBorder() { return border; }
}
