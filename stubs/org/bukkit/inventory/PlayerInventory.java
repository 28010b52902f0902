// Stand-in for Bukkit's org.bukkit.inventory.PlayerInventory.
package org.bukkit.inventory;

public class PlayerInventory extends EntityEquipment {
}
