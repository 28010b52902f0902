// Stand-in for Bukkit's org.bukkit.WorldBorder: a square border whose size moves over time to a new size.
package org.bukkit;

import java.util.concurrent.TimeUnit;

public class WorldBorder {
	private static final double MAX = 6.0E7;
	private final World world;
	private double centerX, centerZ, from = MAX, to = MAX, damage = 0.2;
	private long start, millis;
	private int warningDistance = 5;

	WorldBorder(World world) { this.world = world; }

	public void reset() {
		centerX = centerZ = 0;
		setSize(MAX);
		damage = 0.2;
		warningDistance = 5;
	}

	public Location getCenter() { return new Location(world, centerX, 0, centerZ); }

	public void setCenter(double x, double z) {
		centerX = x;
		centerZ = z;
	}

	public double getSize() {
		long time = System.currentTimeMillis() - start;
		return time >= millis ? to : from + (to - from) * time / millis;
	}

	public void setSize(double size) { setSize(size, TimeUnit.MILLISECONDS, 0); }

	public void setSize(double size, TimeUnit unit, long time) {
		from = getSize();
		to = size;
		start = System.currentTimeMillis();
		millis = unit.toMillis(time);
	}

	public void setWarningDistance(int distance) { warningDistance = distance; }

	public int getWarningDistance() { return warningDistance; }

	public void setDamageAmount(double damage) { this.damage = damage; }

	public double getDamageAmount() { return damage; }
}
