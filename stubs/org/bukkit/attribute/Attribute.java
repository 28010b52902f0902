// Stand-in for Bukkit's org.bukkit.attribute.Attribute.
package org.bukkit.attribute;

public enum Attribute {
	GENERIC_MAX_HEALTH
}
