package selim.pvpgame.crafting;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

import selim.core.util.RecipeUtils;
import selim.shields.ShieldHelper;

public class Recipes {

    /**
     * Adds a shaped recipe for each of the game's items. Every result carries custom model data, by which
     * PvPGame.onDisable finds these recipes again, and every key starts with "pvpgame:".
     */
    public static void init() {
        for(ShieldHelper.EnumShieldType type : ShieldHelper.EnumShieldType.values()) {
            ItemStack shield = type.getShield();
            ItemMeta meta = shield.getItemMeta();
            meta.setCustomModelData(1 + type.ordinal());
            shield.setItemMeta(meta);
            RecipeUtils.registerShapedRecipe("pvpgame:" + type.name().toLowerCase() + "_shield", shield,
                    "wmw", "wmw", " w ", 'w', Material.WOOD, 'm', type.getCraftMat());
        }
    }
}
