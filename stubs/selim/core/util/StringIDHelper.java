// Stand-in for the core plug-in's selim.core.util.StringIDHelper: a material to and from its minecraft: id.
package selim.core.util;

import org.bukkit.Material;

public class StringIDHelper {
	public static String getIDForMat(Material type) { return "minecraft:" + type.name().toLowerCase(); }

	public static Material getMaterialForID(String id) { return Material.valueOf(id.substring(id.indexOf(':') + 1).toUpperCase()); }
}
