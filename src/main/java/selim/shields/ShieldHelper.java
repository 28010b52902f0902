/*
 * Defines five shield tiers, each with the damage it blocks, a crafting material and banner
 * pattern layers. getShield builds a shield item tagged with "shieldType" set to the tier's enum
 * name. isShield detects that tag, and blockDamage reads it back through valueOf, so the stored
 * value must stay a constant name. blockDamage expects to be fed damage events and lowers the
 * damage only for blocking players.
 */
package selim.shields;

import com.comphenix.protocol.wrappers.nbt.NbtCompound;
import com.comphenix.protocol.wrappers.nbt.NbtFactory;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.DyeColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.inventory.meta.ItemMeta;

import selim.core.SelimCore;
import selim.core.util.BannerPattern;

public class ShieldHelper {
	public static enum EnumShieldType {
		/**
		 * Arguments are the damage taken off a blocked hit, the crafting material, then the layers
		 * passed in order to BannerPattern.toShield.
		 */
		WOODEN(2D, Material.WOOD, new BannerPattern(DyeColor.BROWN, BannerPattern.EnumBannerPattern.BASE), new BannerPattern(DyeColor.ORANGE, BannerPattern.EnumBannerPattern.SMALL_STRIPES), new BannerPattern(DyeColor.BROWN, BannerPattern.EnumBannerPattern.GRADIENT), new BannerPattern(DyeColor.BROWN, BannerPattern.EnumBannerPattern.REVERSE_GRADIENT)),
		STONE(2.5D, Material.COBBLESTONE, new BannerPattern(DyeColor.WHITE, BannerPattern.EnumBannerPattern.BASE), new BannerPattern(DyeColor.SILVER, BannerPattern.EnumBannerPattern.BRICK), new BannerPattern(DyeColor.GRAY, BannerPattern.EnumBannerPattern.GRADIENT), new BannerPattern(DyeColor.GRAY, BannerPattern.EnumBannerPattern.REVERSE_GRADIENT)),
		IRON(3.5D, Material.IRON_INGOT, new BannerPattern(DyeColor.SILVER, BannerPattern.EnumBannerPattern.BASE), new BannerPattern(DyeColor.WHITE, BannerPattern.EnumBannerPattern.GRADIENT), new BannerPattern(DyeColor.GRAY, BannerPattern.EnumBannerPattern.REVERSE_GRADIENT)),
		GOLD(3D, Material.GOLD_INGOT, new BannerPattern(DyeColor.YELLOW, BannerPattern.EnumBannerPattern.BASE), new BannerPattern(DyeColor.WHITE, BannerPattern.EnumBannerPattern.BOTTOM_STRIPE), new BannerPattern(DyeColor.WHITE, BannerPattern.EnumBannerPattern.TOP_STRIPE), new BannerPattern(DyeColor.YELLOW, BannerPattern.EnumBannerPattern.GRADIENT), new BannerPattern(DyeColor.YELLOW, BannerPattern.EnumBannerPattern.REVERSE_GRADIENT)),
		DIAMOND(4D, Material.DIAMOND, new BannerPattern(DyeColor.WHITE, BannerPattern.EnumBannerPattern.BASE), new BannerPattern(DyeColor.LIGHT_BLUE, BannerPattern.EnumBannerPattern.GRADIENT), new BannerPattern(DyeColor.LIGHT_BLUE, BannerPattern.EnumBannerPattern.REVERSE_GRADIENT)),
		;

		private final BannerPattern[] pattern;
		private final Material craftMat;
		private final double shielding;

		private EnumShieldType(double shielding, Material craftMat){
			// Gives an empty pattern array rather than null, so toShield always receives an array.
			this(shielding, craftMat, new BannerPattern[0]);
		}

		private EnumShieldType(double shielding, Material craftMat, BannerPattern... pattern) {
			this.pattern = pattern;
			this.craftMat = craftMat;
			this.shielding = shielding;
		}

		/**
		 * Returns the stored array itself, so changes by a caller affect the constant.
		 */
		public BannerPattern[] getPattern() { return pattern; }

		public Material getCraftMat() { return craftMat; }

		public double getShielding() { return shielding; }

		public ItemStack getShield(){
			ItemStack shield = BannerPattern.toShield(pattern);
			ItemMeta meta = shield.getItemMeta();
			// The flag also hides banner pattern lines from the tooltip.
			meta.addItemFlags(ItemFlag.HIDE_POTION_EFFECTS);
			// "DIAMOND" becomes "Diamond Shield", preceded by a colour reset.
			meta.setDisplayName(ChatColor.RESET + name().substring(0,1) + name().substring(1).toLowerCase() + " Shield");
			List<String> lore = meta.getLore();
			if(lore == null)
				lore = new ArrayList<String>();
			// The double is printed as is, so WOODEN shows "Blocks 2.0 damage.".
			lore.add(ChatColor.GRAY + "Blocks " + shielding + " damage.");
			meta.setLore(lore);
			shield.setItemMeta(meta);
			// Read after setItemMeta so the compound already holds the name and lore, and writing
			// it back keeps them.
			NbtCompound nbt = (NbtCompound) NbtFactory.fromItemTag(shield);
			nbt.put("shieldType", name());
			NbtFactory.setItemTag(shield, nbt);
			return shield;
		}
	}

	public static boolean isShield(ItemStack stack){
		// Null and air return false before the version-handler conversion.
		if(stack == null || stack.getType() == Material.AIR)
			return false;
		stack = SelimCore.getVersionHandler().getCraftItemStack(stack);
		NbtCompound nbt = (NbtCompound) NbtFactory.fromItemTag(stack);
		return nbt.containsKey("shieldType");
	}

	/**
	 * Takes the shielding of the custom shield that a blocking player holds off the damage, never below 0.
	 */
	public static void blockDamage(EntityDamageEvent event){
		if(!(event.getEntity() instanceof Player) || !((Player) event.getEntity()).isBlocking())
			return;
		PlayerInventory inventory = ((Player) event.getEntity()).getInventory();
		// The main hand is preferred; otherwise the off hand is taken and checked again below.
		ItemStack shield = isShield(inventory.getItemInMainHand()) ? inventory.getItemInMainHand() : inventory.getItemInOffHand();
		if(!isShield(shield))
			return;
		NbtCompound nbt = (NbtCompound) NbtFactory.fromItemTag(SelimCore.getVersionHandler().getCraftItemStack(shield));
		// Iron turns 5 damage into 1.5; diamond turns 2 into max(0, -2) = 0. A tag value that
		// names no constant makes valueOf throw IllegalArgumentException.
		event.setDamage(Math.max(0, event.getDamage() - EnumShieldType.valueOf(nbt.getString("shieldType")).getShielding()));
	}

}
