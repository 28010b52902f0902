// Stand-in for Bukkit's org.bukkit.event.block.BlockPlaceEvent.
package org.bukkit.event.block;

import org.bukkit.block.Block;
import org.bukkit.block.BlockState;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.inventory.ItemStack;

public class BlockPlaceEvent extends Event {
	private final boolean canBuild;

	/**
	 * Keeps only canBuild; the block, item, player and hand are dropped.
	 */
	public BlockPlaceEvent(Block placed, BlockState replaced, Block against, ItemStack item, Player player,
			boolean canBuild, EquipmentSlot hand) {
		this.canBuild = canBuild;
	}

	public boolean canBuild() { return canBuild; }
}
