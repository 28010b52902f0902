/*
 * Registers, through RecipeUtils.registerShapedRecipe, the shaped recipes of the game's items in a
 * fixed order: a shield for each ShieldHelper.EnumShieldType, the crossbow, a dagger for each
 * EnumDaggerType, a backpack and an enderpack for each chestplate in BackpackHelper.CHESTPLATES,
 * then a piece of cactus armour for each EnumArmorType. Each result comes from the helper that
 * makes that item elsewhere, and each key is built from a lower-cased enum or material name.
 */
package selim.pvpgame.crafting;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

import selim.core.EnumArmorType;
import selim.core.util.RecipeUtils;
import selim.pvpgame.BackpackHelper;
import selim.pvpgame.CactusArmorHelper;
import selim.pvpgame.EnumDaggerType;
import selim.pvpgame.WeaponHelper;
import selim.shields.ShieldHelper;

public class Recipes {
    // The shape of each EnumArmorType's cactus armour, in its order
    private static final String[][] CACTUS_SHAPES = {{"ccc", "c c", "   "}, {"c c", "ccc", "ccc"}, {"ccc", "c c", "c c"}, {"   ", "c c", "c c"}};

    /**
     * Adds a shaped recipe for each of the game's items. Every result carries custom model data, by which
     * PvPGame.onDisable finds these recipes again, and every key starts with "pvpgame:".
     */
    public static void init() {
        for(ShieldHelper.EnumShieldType type : ShieldHelper.EnumShieldType.values()) {
            ItemStack shield = type.getShield();
            ItemMeta meta = shield.getItemMeta();
            // Shields start at custom model data 1, so the type with ordinal 2 gets 3; the meta is
            // read, changed and set back because getItemMeta hands out a copy.
            meta.setCustomModelData(1 + type.ordinal());
            shield.setItemMeta(meta);
            // Wood runs down both sides with the type's craft material in the middle column;
            // DIAMOND, for example, gives the key pvpgame:diamond_shield.
            RecipeUtils.registerShapedRecipe("pvpgame:" + type.name().toLowerCase() + "_shield", shield,
                    "wmw", "wmw", " w ", 'w', Material.WOOD, 'm', type.getCraftMat());
        }
        RecipeUtils.registerShapedRecipe("pvpgame:crossbow", WeaponHelper.getCrossbow(), "iii", "sbs", " s ",
                'i', Material.IRON_INGOT, 's', Material.STICK, 'b', Material.BOW);
        for(EnumDaggerType type : EnumDaggerType.values()) {
            // Two craft materials run diagonally from the top right to a stick at the bottom left,
            // and the result is a single dagger.
            RecipeUtils.registerShapedRecipe("pvpgame:" + type.name().toLowerCase() + "_dagger", type.getDagger(false),
                    "  m", " m ", "s  ", 'm', type.getCraftMat(), 's', Material.STICK);
        }
        for(Material chestplate : BackpackHelper.CHESTPLATES) {
            String name = "pvpgame:" + chestplate.name().toLowerCase();
            // The chestplate sits in the centre ringed by eight leather, e.g. DIAMOND_CHESTPLATE
            // gives pvpgame:diamond_chestplate_backpack; the enderpack swaps the top middle
            // leather for an ender chest, so it needs seven.
            RecipeUtils.registerShapedRecipe(name + "_backpack", BackpackHelper.getBackpackItem(new ItemStack(chestplate)),
                    "lll", "lcl", "lll", 'l', Material.LEATHER, 'c', chestplate);
            RecipeUtils.registerShapedRecipe(name + "_enderpack", BackpackHelper.getEnderpackItem(new ItemStack(chestplate)),
                    "lel", "lcl", "lll", 'l', Material.LEATHER, 'e', Material.ENDER_CHEST, 'c', chestplate);
        }
        for(EnumArmorType type : EnumArmorType.values()) {
            // CACTUS_SHAPES is indexed by ordinal, so its rows must keep EnumArmorType's order and
            // be as many as its types.
            String[] shape = CACTUS_SHAPES[type.ordinal()];
            RecipeUtils.registerShapedRecipe("pvpgame:cactus_" + type.name().toLowerCase(), CactusArmorHelper.getArmor(type),
                    shape[0], shape[1], shape[2], 'c', Material.CACTUS);
        }
    }
}
