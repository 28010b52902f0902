package selim.pvpgame;

import java.util.Random;

import selim.core.EnumArmorType;
import org.bukkit.inventory.ItemStack;
import org.bukkit.entity.LivingEntity;

public class CactusArmorHelper {
	
	private static final Random rand = new Random();
	
	public static ItemStack getArmor(EnumArmorType type) {
		throw new Error("Unresolved compilation problems: \n\tItemStack cannot be resolved to a type\n\tEnumArmorType cannot be resolved to a type\n\tItemStack cannot be resolved to a type\n\tHELMET cannot be resolved to a variable\n\tIVersionHandler cannot be resolved to a type\n\tItemStack cannot be resolved to a type\n\tMaterial cannot be resolved to a variable\n\tCHESTPLATE cannot be resolved to a variable\n\tIVersionHandler cannot be resolved to a type\n\tItemStack cannot be resolved to a type\n\tMaterial cannot be resolved to a variable\n\tLEGGINGS cannot be resolved to a variable\n\tIVersionHandler cannot be resolved to a type\n\tItemStack cannot be resolved to a type\n\tMaterial cannot be resolved to a variable\n\tBOOTS cannot be resolved to a variable\n\tIVersionHandler cannot be resolved to a type\n\tItemStack cannot be resolved to a type\n\tMaterial cannot be resolved to a variable\n\tLeatherArmorMeta cannot be resolved to a type\n\tLeatherArmorMeta cannot be resolved to a type\n\tChatColor cannot be resolved to a variable\n\tColor cannot be resolved\n\tEnchantment cannot be resolved to a variable\n\tNbtCompound cannot be resolved to a type\n\tNbtCompound cannot be resolved to a type\n\tNbtFactory cannot be resolved\n\tNbtFactory cannot be resolved\n");
	}
	
	public static boolean isCactus(ItemStack item) {
		throw new Error("Unresolved compilation problems: \n\tItemStack cannot be resolved to a type\n\tMaterial cannot be resolved to a variable\n\tIVersionHandler cannot be resolved to a type\n\tNbtCompound cannot be resolved to a type\n\tNbtCompound cannot be resolved to a type\n\tNbtFactory cannot be resolved\n");
	}
	
	public static boolean isWearingCactus(LivingEntity player) {
		throw new Error("Unresolved compilation problems: \n\tLivingEntity cannot be resolved to a type\n\tItemStack cannot be resolved to a type\n");
	}
	
	public static double getCactusDamage(LivingEntity player) {
		throw new Error("Unresolved compilation problems: \n\tLivingEntity cannot be resolved to a type\n\tItemStack cannot be resolved to a type\n");
	}
}
