// Stand-in for Bukkit's org.bukkit.attribute.AttributeInstance.
package org.bukkit.attribute;

public class AttributeInstance {
	private final double value;

	/**
	 * A fixed value with no base or modifiers, unlike Bukkit's.
	 */
	public AttributeInstance(double value) { this.value = value; }

	public double getValue() { return value; }
}
