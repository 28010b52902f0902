// Stand-in for Bukkit's org.bukkit.event.entity.ProjectileHitEvent.
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;

public class ProjectileHitEvent extends EntityEvent {
	public ProjectileHitEvent(Entity projectile) { super(projectile); }
}
