// Stand-in for the core plug-in's selim.core.SelimCorePlugin, the base of both plug-ins.
package selim.core;

import org.bukkit.plugin.java.JavaPlugin;

public abstract class SelimCorePlugin extends JavaPlugin {
	/** The oldest core version the plug-in works with. */
	public abstract double getMinimumCoreVersion();
}
