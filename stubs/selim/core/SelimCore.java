// Stand-in for the core plug-in selim.core.SelimCore: hands out the version handler of the running server and
// fires a GameTickEvent on every server tick.
package selim.core;

import org.bukkit.Bukkit;

public class SelimCore {
	public static IVersionHandler getVersionHandler() { return IVersionHandler.getVersionHandler(Bukkit.getBukkitVersion()); }

	/** The stand-in server calls this once a tick. */
	public static void tick() { Bukkit.getPluginManager().callEvent(new GameTickEvent()); }
}
