// Stand-in for Bukkit's org.bukkit.util.Vector.
package org.bukkit.util;

/**
 * Unlike Bukkit's Vector, this stub doesn't override equals or hashCode, so vectors with equal
 * components compare unequal.
 */
public class Vector implements Cloneable {
	private double x, y, z;

	public Vector() {}

	public Vector(double x, double y, double z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public double getX() { return x; }

	public double getY() { return y; }

	public double getZ() { return z; }

	public Vector setX(double x) {
		this.x = x;
		return this;
	}

	public Vector setY(double y) {
		this.y = y;
		return this;
	}

	public Vector setZ(double z) {
		this.z = z;
		return this;
	}

	public double length() { return Math.sqrt(x * x + y * y + z * z); }

	public float angle(Vector other) {
		return (float) Math.acos((x * other.x + y * other.y + z * other.z) / (length() * other.length()));
	}

	@Override
	public Vector clone() {
		try {
			return (Vector) super.clone();
		} catch (CloneNotSupportedException e) {
			throw new AssertionError(e);
		}
	}
}
