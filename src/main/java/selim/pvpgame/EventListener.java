/*
 * Connects the game's rules and custom items to server events. Players who join while a game runs,
 * and participants who die, become spectators. Spectators cannot move into solid blocks. Damage
 * events stop harm to dagger armor stands, block PvP while it is off, give crossbow bolts fixed
 * damage, pass through shield handling and reflect cactus armor damage. Right-clicks throw daggers
 * or open a worn backpack, and inventory close, quit and this plugin's disable save open
 * backpacks. Crafting swaps in a backpack made from the supplied chestplate, and each game tick
 * moves thrown daggers.
 */
package selim.pvpgame;

import java.util.Random;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Particle;
import org.bukkit.block.Block;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.Entity;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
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
import org.bukkit.inventory.CraftingInventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

import selim.shields.ShieldHelper;

public class EventListener implements Listener {
	
	private static Random rand;
	
	public EventListener() {
		rand = new Random();
	}
	
	/**
	 * Lists the blocks a spectator may enter; every other type cancels the move in playerMove.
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
		event.getPlayer().setGameMode(GameManager.isRunning() ? GameMode.SPECTATOR : GameMode.SURVIVAL);
	}
	
	@EventHandler public void itemPickup(PlayerPickupItemEvent event) {
		// A dagger joins a stack of the same daggers in the hand, as long as the stack doesn't grow too big
		ItemStack picked = event.getItem().getItemStack();
		PlayerInventory inventory = event.getPlayer().getInventory();
		ItemStack hand = inventory.getItemInMainHand();
		if(!WeaponHelper.isDagger(picked) || !hand.isSimilar(picked)
				|| hand.getAmount() + picked.getAmount() > WeaponHelper.DAGGERS_PER_STACK) return;
		hand.setAmount(hand.getAmount() + picked.getAmount());
		inventory.setItemInMainHand(hand);
		// Removing the item entity and cancelling stops the normal pickup, so the daggers are not
		// added a second time.
		event.getItem().remove();
		event.setCancelled(true);
	}
	
	@EventHandler public void playerDeath(PlayerDeathEvent event) {
		Player player = event.getEntity();
		// Deaths of players outside the game change nothing.
		if(!GameManager.isParticipant(player)) return;
		GameManager.removeParticipant(player);
		player.setGameMode(GameMode.SPECTATOR);
	}
	
	@EventHandler public void playerMove(PlayerMoveEvent event) {
		Player player = event.getPlayer();
		Block block = event.getTo().getBlock();
		if(player.getGameMode() != GameMode.SPECTATOR || isPassable(block.getType())) return;
		event.setCancelled(true);
		// The barrier particle, centred in the block by the 0.5 offsets, is shown only to the
		// blocked player.
		player.spawnParticle(Particle.BARRIER, block.getLocation().add(0.5, 0.5, 0.5), 1);
	}
	
	@EventHandler public void entityDamagedByBlock(EntityDamageByBlockEvent event) {
		ShieldHelper.blockDamage(event);
	}
	
	@EventHandler public void entityDamagedByEntity(EntityDamageByEntityEvent event) {
		Entity damager = event.getDamager();
		Entity victim = event.getEntity();
		// Dagger armor stands take no damage and skip every later step.
		if(victim instanceof ArmorStand && WeaponHelper.DaggerTracker.isDagger((ArmorStand) victim)) {
			event.setCancelled(true);
			return;
		}
		// An arrow's hit is its shooter's
		Entity attacker = damager instanceof Arrow ? ((Arrow) damager).getShooter() : damager;
		// Player-on-player hits, arrows included, are cancelled while PvP is off, before shields
		// or cactus armor are applied.
		if(attacker instanceof Player && victim instanceof Player && !GameManager.isPvpOn()) {
			event.setCancelled(true);
			return;
		}
		// The bolt damage is set before shield handling, so shields see the fixed value.
		if(damager instanceof Arrow && WeaponHelper.BoltTracker.isBolt((Arrow) damager))
			event.setDamage(WeaponHelper.CROSSBOW_DAMAGE);
		ShieldHelper.blockDamage(event);
		// Reflection uses the direct damager, so a shooter is not hurt through an arrow; a victim
		// with three cactus pieces deals 3 damage to a melee attacker.
		if(damager instanceof LivingEntity && victim instanceof LivingEntity && CactusArmorHelper.isWearingCactus((LivingEntity) victim))
			((LivingEntity) damager).damage(CactusArmorHelper.getCactusDamage((LivingEntity) victim));
	}
	
	@EventHandler public void cactusArmorHandler(EntityDamageByBlockEvent event) {
		// Cactus blocks do not hurt anyone wearing at least one cactus piece; entityDamagedByBlock
		// also receives this event.
		if(event.getDamager() != null && event.getDamager().getType() == Material.CACTUS && event.getEntity() instanceof LivingEntity
				&& CactusArmorHelper.isWearingCactus((LivingEntity) event.getEntity()))
			event.setCancelled(true);
	}
	
	@EventHandler public void shootArrow(EntityShootBowEvent event) {
		// Only arrows from crossbows are tracked as bolts.
		if(event.getProjectile() instanceof Arrow && WeaponHelper.isCrossbow(event.getBow()))
			WeaponHelper.BoltTracker.addBolt((Arrow) event.getProjectile());
	}
	
	@EventHandler public void projectileHit(ProjectileHitEvent event) {
		if(!(event.getEntity() instanceof Arrow) || !WeaponHelper.BoltTracker.isBolt((Arrow) event.getEntity())) return;
		// A bolt is untracked and removed on impact, so it leaves no arrow behind.
		WeaponHelper.BoltTracker.removeBolt((Arrow) event.getEntity());
		event.getEntity().remove();
	}
	
	@EventHandler public void interactEvent(PlayerInteractEvent event) {
		if(event.getAction() != Action.RIGHT_CLICK_AIR && event.getAction() != Action.RIGHT_CLICK_BLOCK) return;
		Player player = event.getPlayer();
		ItemStack item = event.getItem();
		if(WeaponHelper.isDagger(item)) {
			WeaponHelper.throwDagger(player, EnumDaggerType.of(item));
			// Each throw uses up one dagger, and cancelling stops the item's normal right-click
			// use.
			item.setAmount(item.getAmount() - 1);
			player.getInventory().setItemInMainHand(item);
			event.setCancelled(true);
		} else if(item == null && BackpackHelper.isPlayerWearingBackpack(player)) {
			player.openInventory(BackpackHelper.getBackpack(player));
		}
	}
	
	@EventHandler public void onInventoryClose(InventoryCloseEvent event) {
		// Every close tries a save; closes with no recorded backpack do nothing.
		BackpackHelper.saveBackpack(event.getPlayer());
	}
	
	@EventHandler public void onPlayerLeave(PlayerQuitEvent event) {
		GameManager.removeParticipant(event.getPlayer());
		BackpackHelper.saveBackpack(event.getPlayer());
	}
	
	@EventHandler public void onPluginDisable(PluginDisableEvent event) {
		// The event fires for any plugin, so only this plugin's own disable ends the game and
		// saves every online player's backpack.
		if(event.getPlugin() != PvPGame.INSTANCE) return;
		GameManager.endGame();
		for(Player player : Bukkit.getOnlinePlayers())
			BackpackHelper.saveBackpack(player);
	}
	
	@EventHandler public void onCraftItem(CraftItemEvent event) {
		// The backpack is made of the very chestplate that went in
		CraftingInventory inventory = event.getInventory();
		ItemStack result = inventory.getResult();
		if(!BackpackHelper.isBackpack(result)) return;
		// Swaps the generic result for one built from the matching chestplate in the grid, keeping
		// that item's own data; if several match, the last wins, and backpacks get the default 27
		// slots.
		for(ItemStack item : inventory.getMatrix())
			if(item != null && item.getType() == result.getType())
				inventory.setResult(BackpackHelper.isEnderpack(result) ? BackpackHelper.getEnderpackItem(item) : BackpackHelper.getBackpackItem(item));
	}
	
	@EventHandler public void updateTick(GameTickEvent event) {
		// Runs once per game tick so thrown daggers keep moving.
		WeaponHelper.DaggerTracker.updateDaggers();
	}
}
