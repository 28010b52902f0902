// Stand-in for Bukkit's org.bukkit.entity.LivingEntity: health, equipment and eyes.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.attribute.Attribute;
import org.bukkit.attribute.AttributeInstance;
import org.bukkit.inventory.EntityEquipment;

public class LivingEntity extends Entity {
	private final AttributeInstance maxHealth = new AttributeInstance(20);
	private double health = 20;
	protected EntityEquipment equipment = new EntityEquipment();

	public double getHealth() { return health; }

	public void setHealth(double health) { this.health = health; }

	/**
	 * Returns the max-health instance whatever attribute is asked for; Bukkit gives each attribute
	 * its own, or null.
	 */
	public AttributeInstance getAttribute(Attribute attribute) { return maxHealth; }

	/** Takes the damage off the health, as it is, and dies at 0. */
	public void damage(double amount) {
		health = Math.max(0, health - amount);
		System.out.println(getName() + " takes " + amount + " damage, health " + health);
		if (health == 0)
			die();
	}

	protected void die() { remove(); }

	public Location getEyeLocation() { return getLocation().add(0, 1.62, 0); }

	public EntityEquipment getEquipment() { return equipment; }
}
