/*
 * Turns chestplates into wearable backpacks whose contents are stored as NBT in the item itself,
 * and opens and saves them. getBackpack builds an inventory sized from the item's "backpack" value
 * and fills it from its "items" list. It then records that inventory under the player's UUID.
 * saveBackpack takes that record back out and writes the contents into the worn chestplate, so a
 * save only does anything after a getBackpack for the same player. Enderpacks open the player's
 * ender chest instead and are never recorded, so saving ignores them.
 */
package selim.pvpgame;

import com.comphenix.protocol.wrappers.nbt.NbtCompound;
import com.comphenix.protocol.wrappers.nbt.NbtFactory;
import com.comphenix.protocol.wrappers.nbt.NbtList;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.HumanEntity;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class BackpackHelper {
	
	/**
	 * Holds one open backpack inventory per player; a second getBackpack replaces the earlier
	 * entry, so only the latest one is saved.
	 */
	private static HashMap<UUID, Inventory> BACKPACK_TRACKER = new HashMap<>();
	
	/**
	 * The chestplates that can be made into a backpack or an enderpack.
	 */
	public static final List<Material> CHESTPLATES = Arrays.asList(Material.LEATHER_CHESTPLATE, Material.IRON_CHESTPLATE,
			Material.CHAINMAIL_CHESTPLATE, Material.GOLD_CHESTPLATE, Material.DIAMOND_CHESTPLATE);
	
	public BackpackHelper() {
	}
	
	public static boolean isBackpack(ItemStack stack) {
		NbtCompound nbt = Helper.getTag(stack);
		// Enderpacks count as backpacks here too.
		return nbt.containsKey("backpack") || nbt.containsKey("enderpack");
	}
	
	static boolean isEnderpack(ItemStack stack) {
		return Helper.getTag(stack).containsKey("enderpack");
	}
	
	public static boolean isPlayerWearingBackpack(HumanEntity player) {
		return isBackpack(player.getInventory().getChestplate());
	}
	
	public static String getEquipedBackpackName(HumanEntity player) {
		ItemMeta meta = player.getInventory().getChestplate().getItemMeta();
		return meta.hasDisplayName() ? meta.getDisplayName() : ChatColor.RESET + "Backpack";
	}
	
	public static Inventory getBackpack(HumanEntity player) {
		ItemStack chestplate = player.getInventory().getChestplate();
		if(isEnderpack(chestplate)) return player.getEnderChest();
		NbtCompound nbt = Helper.getTag(chestplate);
		// The size is the integer stored under "backpack", for example 27 from the one-argument
		// getBackpackItem; Bukkit expects a multiple of 9.
		Inventory backpack = Bukkit.createInventory(player, nbt.getInteger("backpack"), getEquipedBackpackName(player));
		if(nbt.containsKey("items")) {
			NbtList<NbtCompound> items = nbt.getList("items");
			// List position is the slot index, which lines up because saveBackpack writes one
			// compound for every slot, empty ones included.
			for(int slot = 0; slot < items.size(); slot++)
				backpack.setItem(slot, selim.shields.Helper.stackFromNbt(items.get(slot)));
		}
		// Without this record saveBackpack would find nothing and the edits would be lost.
		BACKPACK_TRACKER.put(player.getUniqueId(), backpack);
		return backpack;
	}
	
	public static void saveBackpack(HumanEntity player) {
		// Removing the entry means each opened inventory is written back at most once, so a later
		// close or quit finds nothing to save.
		Inventory backpack = BACKPACK_TRACKER.remove(player.getUniqueId());
		// Nothing is written if no inventory is recorded or the chest slot no longer holds a
		// backpack.
		if(backpack == null || !isPlayerWearingBackpack(player)) return;
		ItemStack chestplate = PvPGame.vh.getCraftItemStack(player.getInventory().getChestplate());
		NbtCompound nbt = Helper.getTag(chestplate);
		// One compound a slot, an empty one for an empty slot
		NbtList<NbtCompound> items = NbtFactory.ofList("items");
		for(ItemStack item : backpack.getContents())
			items.add(selim.shields.Helper.nbtFromStack(item));
		nbt.put("items", items);
		NbtFactory.setItemTag(chestplate, nbt);
		// The stack carrying the new tag replaces the worn chestplate.
		player.getInventory().setChestplate(chestplate);
	}
	
	public static ItemStack getBackpackItem(ItemStack item) {
		return getBackpackItem(item, 27);
	}
	
	public static ItemStack getEnderpackItem(ItemStack item) {
		// Returns null for null or non-chestplate items, and marks a clone so the given stack is
		// left unchanged.
		if(item == null || !CHESTPLATES.contains(item.getType())) return null;
		return Helper.markItem(item.clone(), "Enderpack", 31, "enderpack", (byte) 1);
	}
	
	/**
	 * This overload of getBackpackItem(ItemStack) takes an extra int. Callers pick between the two
	 * by argument count alone.
	 * slots, a multiple of 9, is the backpack's size; the one without it gives 27.
	 */
	public static ItemStack getBackpackItem(ItemStack item, int slots) {
		// Same checks as the enderpack version, but the slot count is stored under "backpack" so
		// getBackpack can size the inventory.
		if(item == null || !CHESTPLATES.contains(item.getType())) return null;
		return Helper.markItem(item.clone(), "Backpack", 30, "backpack", slots);
	}
}
