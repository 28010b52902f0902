// Stand-in for Bukkit's org.bukkit.event.entity.EntityShootBowEvent.
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;
import org.bukkit.entity.LivingEntity;
import org.bukkit.inventory.ItemStack;

public class EntityShootBowEvent extends EntityEvent {
	private final ItemStack bow;
	private final Entity projectile;

	public EntityShootBowEvent(LivingEntity shooter, ItemStack bow, Entity projectile) {
		super(shooter);
		this.bow = bow;
		this.projectile = projectile;
	}

	public ItemStack getBow() { return bow; }

	public Entity getProjectile() { return projectile; }
}
