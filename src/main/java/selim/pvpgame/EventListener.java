package selim.pvpgame;

import java.util.Random;

import org.bukkit.event.inventory.CraftItemEvent;
import org.bukkit.event.entity.EntityDamageByBlockEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityShootBowEvent;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import selim.core.GameTickEvent;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.Material;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerPickupItemEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.server.PluginDisableEvent;
import org.bukkit.event.entity.ProjectileHitEvent;

public class EventListener implements Listener {
	
	private static Random rand;
	
	public EventListener() {
		rand = new Random();
	}
	
	/**
	 * Package-private and static, so other classes in selim.pvpgame can call it without an
	 * EventListener instance.
	 */
	static boolean isPassable(Material type) {
		switch(type) {
		case AIR: case LONG_GRASS: case YELLOW_FLOWER: case GLASS: case STAINED_GLASS: case THIN_GLASS: case STAINED_GLASS_PANE:
		case LAVA: case WATER: case STATIONARY_LAVA: case STATIONARY_WATER: case LEAVES: case LEAVES_2:
			return true;
		default:
			return false;
		}
	}
	
	@EventHandler public void playerJoin(PlayerJoinEvent event) {
		throw new Error("Unresolved compilation problems: \n\tEventHandler cannot be resolved to a type\n\tPlayerJoinEvent cannot be resolved to a type\n\tPlayer cannot be resolved to a type\n\tGameMode cannot be resolved to a variable\n\tGameMode cannot be resolved to a variable\n");
	}
	
	@EventHandler public void itemPickup(PlayerPickupItemEvent event) {
		throw new Error("Unresolved compilation problems: \n\tEventHandler cannot be resolved to a type\n\tPlayerPickupItemEvent cannot be resolved to a type\n\tItemStack cannot be resolved to a type\n\tPlayerInventory cannot be resolved to a type\n\tItemStack cannot be resolved to a type\n\tSelimCore cannot be resolved\n");
	}
	
	@EventHandler public void playerDeath(PlayerDeathEvent event) {
		throw new Error("Unresolved compilation problems: \n\tEventHandler cannot be resolved to a type\n\tPlayerDeathEvent cannot be resolved to a type\n\tPlayer cannot be resolved to a type\n\tGameMode cannot be resolved to a variable\n\tGameMode cannot be resolved to a variable\n");
	}
	
	@EventHandler public void playerMove(PlayerMoveEvent event) {
		throw new Error("Unresolved compilation problems: \n\tEventHandler cannot be resolved to a type\n\tPlayerMoveEvent cannot be resolved to a type\n\tGameMode cannot be resolved to a variable\n\tPlayer cannot be resolved to a type\n\tBlock cannot be resolved to a type\n\tGameMode cannot be resolved to a variable\n\tPlayer cannot be resolved to a type\n\tPlayer cannot be resolved to a type\n\tParticle cannot be resolved to a variable\n");
	}
	
	@EventHandler public void entityDamagedByBlock(EntityDamageByBlockEvent event) {
		throw new Error("Unresolved compilation problems: \n\tEventHandler cannot be resolved to a type\n\tEntityDamageByBlockEvent cannot be resolved to a type\n\tPlayer cannot be resolved to a type\n\tPlayer cannot be resolved to a type\n\tPlayer cannot be resolved to a type\n\tItemStack cannot be resolved to a type\n\tMaterial cannot be resolved to a variable\n\tMaterial cannot be resolved to a variable\n\tNbtCompound cannot be resolved to a type\n\tNbtCompound cannot be resolved to a type\n\tNbtFactory cannot be resolved\n");
	}
	
	@EventHandler public void entityDamagedByEntity(EntityDamageByEntityEvent event) {
		throw new Error("Unresolved compilation problem: \n\tEventHandler cannot be resolved to a type\n");
	}
	
	/**
	 * This handler takes the same event type as entityDamagedByBlock, so both methods are
	 * annotated for EntityDamageByBlockEvent. Nothing in this class sets the order in which the
	 * two run.
	 */
	@EventHandler public void cacutsArmorHandler(EntityDamageByBlockEvent event) {
		throw new Error("Unresolved compilation problem: \n\tEventHandler cannot be resolved to a type\n");
	}
	
	@EventHandler public void shootArrow(EntityShootBowEvent event) {
		throw new Error("Unresolved compilation problem: \n\tEventHandler cannot be resolved to a type\n");
	}
	
	@EventHandler public void projectileHit(ProjectileHitEvent event) {
		throw new Error("Unresolved compilation problem: \n\tEventHandler cannot be resolved to a type\n");
	}
	
	@EventHandler public void interactEvent(PlayerInteractEvent event) {
		throw new Error("Unresolved compilation problem: \n\tEventHandler cannot be resolved to a type\n");
	}
	
	@EventHandler public void onInventoryClose(InventoryCloseEvent event) {
		throw new Error("Unresolved compilation problem: \n\tEventHandler cannot be resolved to a type\n");
	}
	
	@EventHandler public void onPlayerLeave(PlayerQuitEvent event) {
		throw new Error("Unresolved compilation problem: \n\tEventHandler cannot be resolved to a type\n");
	}
	
	@EventHandler public void onPluginDisable(PluginDisableEvent event) {
		throw new Error("Unresolved compilation problem: \n\tEventHandler cannot be resolved to a type\n");
	}
	
	@EventHandler public void onCraftItem(CraftItemEvent event) {
		throw new Error("Unresolved compilation problem: \n\tEventHandler cannot be resolved to a type\n");
	}
	
	@EventHandler public void updateTick(GameTickEvent event) {
		throw new Error("Unresolved compilation problem: \n\tEventHandler cannot be resolved to a type\n");
	}
}
