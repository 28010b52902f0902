// Stand-in for Bukkit's org.bukkit.entity.Entity: something with an id and a place in a stand-in World.
package org.bukkit.entity;

import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.util.Vector;

public class Entity {
	private final UUID id = UUID.randomUUID();
	/**
	 * Null until first teleported, so getLocation throws before then; a Bukkit entity always has
	 * one.
	 */
	private Location location;
	private Vector velocity = new Vector();
	private boolean dead, glowing;

	public UUID getUniqueId() { return id; }

	public String getName() { return getClass().getSimpleName(); }

	public Location getLocation() { return location.clone(); }

	public World getWorld() { return location.getWorld(); }

	public boolean teleport(Location location) {
		this.location = location.clone();
		return true;
	}

	public Vector getVelocity() { return velocity.clone(); }

	public void setVelocity(Vector velocity) { this.velocity = velocity.clone(); }

	/** Nothing falls in the stand-in world. */
	public void setGravity(boolean gravity) {}

	public boolean isGlowing() { return glowing; }

	public void setGlowing(boolean glowing) { this.glowing = glowing; }

	public boolean isDead() { return dead; }

	public void remove() { dead = true; }
}
