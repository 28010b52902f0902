// Stand-in for the core plug-in's selim.core.util.BannerPattern: a coloured banner pattern, and shields that
// carry patterns in their BlockEntityTag as Minecraft's do.
package selim.core.util;

import com.comphenix.protocol.wrappers.nbt.NbtCompound;
import com.comphenix.protocol.wrappers.nbt.NbtFactory;
import com.comphenix.protocol.wrappers.nbt.NbtList;

import org.bukkit.DyeColor;
import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;

public class BannerPattern {
	public static enum EnumBannerPattern {
		BASE, SMALL_STRIPES, GRADIENT, REVERSE_GRADIENT, BRICK, BOTTOM_STRIPE, TOP_STRIPE
	}

	private final DyeColor color;
	private final EnumBannerPattern pattern;

	public BannerPattern(DyeColor color, EnumBannerPattern pattern) {
		this.color = color;
		this.pattern = pattern;
	}

	public static ItemStack toShield(BannerPattern... patterns) {
		NbtList<NbtCompound> list = NbtFactory.ofList("Patterns");
		for (BannerPattern pattern : patterns) {
			NbtCompound compound = NbtFactory.ofCompound("");
			// Minecraft's shield NBT stores each pattern's Color as a dye number and Pattern as a
			// short code; this stub writes enum names instead.
			compound.put("Color", pattern.color.name());
			compound.put("Pattern", pattern.pattern.name());
			list.add(compound);
		}
		NbtCompound blockEntity = NbtFactory.ofCompound("BlockEntityTag");
		blockEntity.put("Patterns", list);
		ItemStack shield = new ItemStack(Material.SHIELD);
		NbtFactory.fromItemTag(shield).put("BlockEntityTag", blockEntity);
		return shield;
	}
}
