/*
 * Makes green leather armor tagged "cactus" and counts how many such pieces a living entity wears.
 * That count is the damage EventListener deals back to the entity's attackers.
 */
package selim.pvpgame;

import java.util.Random;

import org.bukkit.Color;
import org.bukkit.Material;

import selim.core.EnumArmorType;
import org.bukkit.inventory.ItemStack;
import org.bukkit.entity.LivingEntity;
import org.bukkit.inventory.meta.LeatherArmorMeta;

public class CactusArmorHelper {
	
	private static final Random rand = new Random();
	
	public static ItemStack getArmor(EnumArmorType type) {
		// The material name comes from the enum constant, e.g. CHESTPLATE gives
		// LEATHER_CHESTPLATE; a constant with no matching leather material makes valueOf throw.
		ItemStack armor = new ItemStack(Material.valueOf("LEATHER_" + type.name()));
		LeatherArmorMeta meta = (LeatherArmorMeta) armor.getItemMeta();
		meta.setColor(Color.GREEN);
		armor.setItemMeta(meta);
		// Capitalizes only the first letter, so CHESTPLATE becomes "Cactus Chestplate".
		return Helper.markItem(armor, "Cactus " + type.name().substring(0, 1) + type.name().substring(1).toLowerCase(),
				40 + type.ordinal(), "cactus", (byte) 1);
	}
	
	public static boolean isCactus(ItemStack item) {
		return Helper.getTag(item).containsKey("cactus");
	}
	
	public static boolean isWearingCactus(LivingEntity player) {
		// True once at least one cactus piece is worn.
		return getCactusDamage(player) > 0;
	}
	
	public static double getCactusDamage(LivingEntity player) {
		// One point of damage for each piece worn
		double damage = 0;
		for(ItemStack armor : player.getEquipment().getArmorContents())
			if(isCactus(armor)) damage++;
		// E.g. helmet and boots of cactus give 2.0.
		return damage;
	}
}
