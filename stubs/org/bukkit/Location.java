// Stand-in for Bukkit's org.bukkit.Location: a point in a world, with a yaw and pitch.
package org.bukkit;

import org.bukkit.block.Block;
import org.bukkit.util.Vector;

public class Location implements Cloneable {
	private final World world;
	private double x, y, z;
	private float yaw, pitch;

	public Location(World world, double x, double y, double z) {
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public World getWorld() { return world; }

	public double getX() { return x; }

	public double getY() { return y; }

	public double getZ() { return z; }

	public void setX(double x) { this.x = x; }

	public void setY(double y) { this.y = y; }

	public void setZ(double z) { this.z = z; }

	public int getBlockX() { return (int) Math.floor(x); }

	public int getBlockY() { return (int) Math.floor(y); }

	public int getBlockZ() { return (int) Math.floor(z); }

	public Block getBlock() { return world.getBlockAt(this); }

	public Location add(double x, double y, double z) {
		this.x += x;
		this.y += y;
		this.z += z;
		return this;
	}

	public Location add(Vector vector) { return add(vector.getX(), vector.getY(), vector.getZ()); }

	public Vector getDirection() {
		double yaw = Math.toRadians(this.yaw), pitch = Math.toRadians(this.pitch);
		return new Vector(-Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch));
	}

	public Location setDirection(Vector vector) {
		// Yaw here lies between -180 and 180 degrees, whereas Bukkit's setDirection moves it into
		// 0 to 360.
		yaw = (float) Math.toDegrees(Math.atan2(-vector.getX(), vector.getZ()));
		pitch = (float) Math.toDegrees(Math.atan2(-vector.getY(), Math.hypot(vector.getX(), vector.getZ())));
		return this;
	}

	@Override
	public Location clone() {
		try {
			return (Location) super.clone();
		} catch (CloneNotSupportedException e) {
			throw new AssertionError(e);
		}
	}

	@Override
	public String toString() { return String.format("%.1f %.1f %.1f", x, y, z); }
}
