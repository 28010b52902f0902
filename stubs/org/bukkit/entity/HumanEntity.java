// Stand-in for Bukkit's org.bukkit.entity.HumanEntity: a named player body with inventories and a game mode.
package org.bukkit.entity;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.PlayerInventory;

public class HumanEntity extends LivingEntity {
	private final String name;
	private final Inventory enderChest = new Inventory(27, "Ender Chest");
	private GameMode gameMode = GameMode.SURVIVAL;
	private Inventory open;
	private boolean blocking;

	public HumanEntity(String name) {
		this.name = name;
		equipment = new PlayerInventory();
	}

	@Override
	public String getName() { return name; }

	public GameMode getGameMode() { return gameMode; }

	public void setGameMode(GameMode gameMode) { this.gameMode = gameMode; }

	public PlayerInventory getInventory() { return (PlayerInventory) equipment; }

	public Inventory getEnderChest() { return enderChest; }

	public Inventory getOpenInventory() { return open; }

	public void openInventory(Inventory inventory) { open = inventory; }

	/** Closes the open inventory, telling the plug-ins first. */
	public void closeInventory() {
		if (open != null)
			Bukkit.getPluginManager().callEvent(new InventoryCloseEvent(this, open));
		open = null;
	}

	public boolean isBlocking() { return blocking; }

	/** The client raises or lowers its shield. */
	public void setBlocking(boolean blocking) { this.blocking = blocking; }
}
