// Stand-in for Bukkit's org.bukkit.enchantments.Enchantment: its registry only takes new enchantments while
// acceptingNew is set.
package org.bukkit.enchantments;

import java.util.ArrayList;
import java.util.List;

public abstract class Enchantment {
	private static boolean acceptingNew;
	private static final List<Enchantment> registered = new ArrayList<>();

	public static void registerEnchantment(Enchantment enchantment) {
		if (!acceptingNew)
			throw new IllegalStateException("No longer accepting new enchantments");
		registered.add(enchantment);
	}
}
