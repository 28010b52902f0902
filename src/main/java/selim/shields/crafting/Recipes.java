/*
 * Registers one shaped crafting recipe for each shield type, each yielding that type's shield.
 */
package selim.shields.crafting;

import org.bukkit.Material;

import selim.core.util.RecipeUtils;
import selim.shields.ShieldHelper;

public class Recipes {
	public static void registerRecipes() {
		for (ShieldHelper.EnumShieldType shieldType : ShieldHelper.EnumShieldType.values()) {
			// The grid is wood, craft material, wood in the top two rows over one centred wood,
			// keyed by the lowercased enum name plus "_shield".
			RecipeUtils.registerShapedRecipe("selimshields:" + shieldType.name().toLowerCase() + "_shield", shieldType.getShield(), "wmw", "wmw", " w ", new Object[] { 'w', Material.WOOD, 'm', shieldType.getCraftMat() });
		}
	}
}
