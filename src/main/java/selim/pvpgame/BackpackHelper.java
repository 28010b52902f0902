package selim.pvpgame;

import java.util.HashMap;
import java.util.UUID;

import org.bukkit.entity.HumanEntity;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class BackpackHelper {
	
	/**
	 * One map shared by all callers, since it is static. Keyed by UUID, it holds at most one
	 * Inventory per UUID, and a later put for the same UUID replaces the earlier one. HashMap has
	 * no synchronization, so access from more than one thread needs outside locking.
	 */
	private static HashMap<UUID, Inventory> BACKPACK_TRACKER;
	
	public BackpackHelper() {
		throw new Error("Unresolved compilation problems: \n\tThe import org.bukkit cannot be resolved\n\tThe import org.bukkit cannot be resolved\n\tThe import org.bukkit cannot be resolved\n\tThe import org.bukkit cannot be resolved\n\tThe import org.bukkit cannot be resolved\n\tThe import org.bukkit cannot be resolved\n\tThe import com.comphenix cannot be resolved\n\tThe import com.comphenix cannot be resolved\n\tThe import com.comphenix cannot be resolved\n\tThe import selim.core cannot be resolved\n\tInventory cannot be resolved to a type\n\tInventory cannot be resolved to a type\n\tItemStack cannot be resolved to a type\n\tSelimCore cannot be resolved\n\tNbtCompound cannot be resolved to a type\n\tNbtCompound cannot be resolved to a type\n\tNbtFactory cannot be resolved\n\tHumanEntity cannot be resolved to a type\n\tItemStack cannot be resolved to a type\n\tSelimCore cannot be resolved\n\tNbtCompound cannot be resolved to a type\n\tNbtCompound cannot be resolved to a type\n\tNbtFactory cannot be resolved\n\tHumanEntity cannot be resolved to a type\n\tItemStack cannot be resolved to a type\n\tItemMeta cannot be resolved to a type\n\tNbtCompound cannot be resolved to a type\n\tNbtCompound cannot be resolved to a type\n\tNbtFactory cannot be resolved\n\tNbtCompound cannot be resolved to a type\n\tNbtFactory cannot be resolved\n\tSelimCore cannot be resolved\n\tChatColor cannot be resolved to a variable\n\tInventory cannot be resolved to a type\n\tHumanEntity cannot be resolved to a type\n\tInventory cannot be resolved to a type\n\tItemStack cannot be resolved to a type\n\tNbtCompound cannot be resolved to a type\n\tNbtCompound cannot be resolved to a type\n\tNbtFactory cannot be resolved\n\tNbtCompound cannot be resolved to a type\n\tInventory cannot be resolved to a type\n\tBukkit cannot be resolved\n\tInventory cannot be resolved to a type\n\tNbtList cannot be resolved to a type\n\tThe method stackFromNbt(NbtCompound) from the type Helper refers to the missing type ItemStack\n\tNbtCompound cannot be resolved to a type\n\tHumanEntity cannot be resolved to a type\n\tInventory cannot be resolved to a type\n\tInventory cannot be resolved to a type\n\tItemStack cannot be resolved to a type\n\tNbtCompound cannot be resolved to a type\n\tNbtCompound cannot be resolved to a type\n\tNbtFactory cannot be resolved\n\tNbtCompound cannot be resolved to a type\n\tNbtCompound cannot be resolved to a type\n\tNbtCompound cannot be resolved to a type\n\tNbtList cannot be resolved to a type\n\tNbtFactory cannot be resolved\n\tNbtFactory cannot be resolved\n\tItemStack cannot be resolved to a type\n\tItemStack cannot be resolved to a type\n\tLEATHER_CHESTPLATE cannot be resolved to a variable\n\tIRON_CHESTPLATE cannot be resolved to a variable\n\tCHAINMAIL_CHESTPLATE cannot be resolved to a variable\n\tGOLD_CHESTPLATE cannot be resolved to a variable\n\tDIAMOND_CHESTPLATE cannot be resolved to a variable\n\tSelimCore cannot be resolved\n\tItemMeta cannot be resolved to a type\n\tSelimCore cannot be resolved\n\tChatColor cannot be resolved to a variable\n\tNbtCompound cannot be resolved to a type\n\tNbtCompound cannot be resolved to a type\n\tNbtFactory cannot be resolved\n\tNbtCompound cannot be resolved to a type\n\tNbtFactory cannot be resolved\n\tNbtFactory cannot be resolved\n\tItemStack cannot be resolved to a type\n\tItemStack cannot be resolved to a type\n\tItemStack cannot be resolved to a type\n\tItemStack cannot be resolved to a type\n\tLEATHER_CHESTPLATE cannot be resolved to a variable\n\tIRON_CHESTPLATE cannot be resolved to a variable\n\tCHAINMAIL_CHESTPLATE cannot be resolved to a variable\n\tGOLD_CHESTPLATE cannot be resolved to a variable\n\tDIAMOND_CHESTPLATE cannot be resolved to a variable\n\tSelimCore cannot be resolved\n\tItemMeta cannot be resolved to a type\n\tSelimCore cannot be resolved\n\tChatColor cannot be resolved to a variable\n\tNbtCompound cannot be resolved to a type\n\tNbtCompound cannot be resolved to a type\n\tNbtFactory cannot be resolved\n\tNbtCompound cannot be resolved to a type\n\tNbtFactory cannot be resolved\n\tNbtFactory cannot be resolved\n");
	}
	
	public static boolean isBackpack(ItemStack stack) {
		throw new Error("Unresolved compilation problems: \n\tItemStack cannot be resolved to a type\n\tSelimCore cannot be resolved\n\tNbtCompound cannot be resolved to a type\n\tNbtCompound cannot be resolved to a type\n\tNbtFactory cannot be resolved\n");
	}
	
	public static boolean isPlayerWearingBackpack(HumanEntity player) {
		throw new Error("Unresolved compilation problems: \n\tHumanEntity cannot be resolved to a type\n\tItemStack cannot be resolved to a type\n\tSelimCore cannot be resolved\n\tNbtCompound cannot be resolved to a type\n\tNbtCompound cannot be resolved to a type\n\tNbtFactory cannot be resolved\n");
	}
	
	public static String getEquipedBackpackName(HumanEntity player) {
		throw new Error("Unresolved compilation problems: \n\tHumanEntity cannot be resolved to a type\n\tItemStack cannot be resolved to a type\n\tItemMeta cannot be resolved to a type\n\tNbtCompound cannot be resolved to a type\n\tNbtCompound cannot be resolved to a type\n\tNbtFactory cannot be resolved\n\tNbtCompound cannot be resolved to a type\n\tNbtFactory cannot be resolved\n\tSelimCore cannot be resolved\n\tChatColor cannot be resolved to a variable\n");
	}
	
	public static Inventory getBackpack(HumanEntity player) {
		throw new Error("Unresolved compilation problems: \n\tInventory cannot be resolved to a type\n\tHumanEntity cannot be resolved to a type\n\tInventory cannot be resolved to a type\n\tItemStack cannot be resolved to a type\n\tNbtCompound cannot be resolved to a type\n\tNbtCompound cannot be resolved to a type\n\tNbtFactory cannot be resolved\n\tNbtCompound cannot be resolved to a type\n\tInventory cannot be resolved to a type\n\tBukkit cannot be resolved\n\tInventory cannot be resolved to a type\n\tNbtList cannot be resolved to a type\n\tThe method stackFromNbt(NbtCompound) from the type Helper refers to the missing type ItemStack\n\tNbtCompound cannot be resolved to a type\n");
	}
	
	public static void saveBackpack(HumanEntity player) {
		throw new Error("Unresolved compilation problems: \n\tHumanEntity cannot be resolved to a type\n\tInventory cannot be resolved to a type\n\tInventory cannot be resolved to a type\n\tItemStack cannot be resolved to a type\n\tNbtCompound cannot be resolved to a type\n\tNbtCompound cannot be resolved to a type\n\tNbtFactory cannot be resolved\n\tNbtCompound cannot be resolved to a type\n\tNbtCompound cannot be resolved to a type\n\tNbtCompound cannot be resolved to a type\n\tNbtList cannot be resolved to a type\n\tNbtFactory cannot be resolved\n\tNbtFactory cannot be resolved\n");
	}
	
	public static ItemStack getBackpackItem(ItemStack item) {
		throw new Error("Unresolved compilation problems: \n\tItemStack cannot be resolved to a type\n\tItemStack cannot be resolved to a type\n");
	}
	
	public static ItemStack getEnderpackItem(ItemStack item) {
		throw new Error("Unresolved compilation problems: \n\tItemStack cannot be resolved to a type\n\tItemStack cannot be resolved to a type\n\tLEATHER_CHESTPLATE cannot be resolved to a variable\n\tIRON_CHESTPLATE cannot be resolved to a variable\n\tCHAINMAIL_CHESTPLATE cannot be resolved to a variable\n\tGOLD_CHESTPLATE cannot be resolved to a variable\n\tDIAMOND_CHESTPLATE cannot be resolved to a variable\n\tSelimCore cannot be resolved\n\tItemMeta cannot be resolved to a type\n\tSelimCore cannot be resolved\n\tChatColor cannot be resolved to a variable\n\tNbtCompound cannot be resolved to a type\n\tNbtCompound cannot be resolved to a type\n\tNbtFactory cannot be resolved\n\tNbtCompound cannot be resolved to a type\n\tNbtFactory cannot be resolved\n\tNbtFactory cannot be resolved\n");
	}
	
	/**
	 * This overload of getBackpackItem(ItemStack) takes an extra int. Callers pick between the two
	 * by argument count alone.
	 */
	public static ItemStack getBackpackItem(ItemStack item, int i) {
		throw new Error("Unresolved compilation problems: \n\tItemStack cannot be resolved to a type\n\tItemStack cannot be resolved to a type\n\tLEATHER_CHESTPLATE cannot be resolved to a variable\n\tIRON_CHESTPLATE cannot be resolved to a variable\n\tCHAINMAIL_CHESTPLATE cannot be resolved to a variable\n\tGOLD_CHESTPLATE cannot be resolved to a variable\n\tDIAMOND_CHESTPLATE cannot be resolved to a variable\n\tSelimCore cannot be resolved\n\tItemMeta cannot be resolved to a type\n\tSelimCore cannot be resolved\n\tChatColor cannot be resolved to a variable\n\tNbtCompound cannot be resolved to a type\n\tNbtCompound cannot be resolved to a type\n\tNbtFactory cannot be resolved\n\tNbtCompound cannot be resolved to a type\n\tNbtFactory cannot be resolved\n\tNbtFactory cannot be resolved\n");
	}
}
