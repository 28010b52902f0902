// Stand-in for Bukkit's org.bukkit.inventory.Recipe and ShapedRecipe: a keyed shaped recipe of three rows.
package org.bukkit.inventory;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.Material;

public class Recipe {
	private final String key;
	private final ItemStack result;
	private final String[] shape;
	private final Map<Character, Material> ingredients = new HashMap<>();

	public Recipe(String key, ItemStack result, String... shape) {
		this.key = key;
		this.result = result.clone();
		this.shape = shape;
	}

	public String getKey() { return key; }

	public ItemStack getResult() { return result.clone(); }

	public void setIngredient(char key, Material type) { ingredients.put(key, type); }

	/** What goes into slot 0 to 8 of the crafting grid, or null for nothing. */
	public Material getIngredient(int slot) { return ingredients.get(shape[slot / 3].charAt(slot % 3)); }
}
