// Stand-in for Bukkit's org.bukkit.entity.Arrow: a projectile with the one who shot it.
package org.bukkit.entity;

public class Arrow extends Entity {
	private LivingEntity shooter;

	public LivingEntity getShooter() { return shooter; }

	public void setShooter(LivingEntity shooter) { this.shooter = shooter; }
}
