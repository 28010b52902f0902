// Stand-in for Bukkit's org.bukkit.event.inventory.InventoryCloseEvent.
package org.bukkit.event.inventory;

import org.bukkit.entity.HumanEntity;
import org.bukkit.event.Event;
import org.bukkit.inventory.Inventory;

public class InventoryCloseEvent extends Event {
	private final HumanEntity player;

	/**
	 * The inventory is dropped; Bukkit's event keeps it for getInventory.
	 */
	public InventoryCloseEvent(HumanEntity player, Inventory inventory) {
		this.player = player;
	}

	public HumanEntity getPlayer() { return player; }
}
