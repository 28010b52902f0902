// Stand-in for the core plug-in's selim.core.util.RecipeUtils: adds a keyed shaped recipe to the server.
package selim.core.util;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.Recipe;

public class RecipeUtils {
	/** ingredients: a character of the shape, then its material, and so on. */
	public static void registerShapedRecipe(String key, ItemStack result, String row1, String row2, String row3, Object... ingredients) {
		Recipe recipe = new Recipe(key, result, row1, row2, row3);
		for (int i = 0; i < ingredients.length; i += 2)
			recipe.setIngredient((Character) ingredients[i], (Material) ingredients[i + 1]);
		Bukkit.getServer().addRecipe(recipe);
	}
}
