/*
 * Plugin entry point. onEnable fills the static handles other classes read (protocol manager,
 * plugin manager, instance, logger), registers the event listener, starts a metrics graph and
 * registers recipes. onDisable clears those handles and unregisters listeners. Any command prints
 * the version when its name matches, and every player sender also receives one shield of each
 * type.
 */
package selim.shields;

import com.comphenix.protocol.ProtocolLibrary;
import com.comphenix.protocol.ProtocolManager;

import java.io.IOException;
import java.util.logging.Logger;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.HandlerList;
import org.bukkit.plugin.PluginManager;

import selim.core.SelimCorePlugin;
import selim.metrics.Metrics;
import selim.shields.crafting.Recipes;

public class SelimShields extends SelimCorePlugin {
	/**
	 * Used only as the metrics plot label.
	 */
	private static final double VERSION = 0.2;
	public static ProtocolManager protocolManager;
	public static PluginManager MANAGER;
	public static SelimShields INSTANCE;
	public static Logger LOGGER;

	@Override
	public double getMinimumCoreVersion(){
		return 0.7D;
	}

	@Override
	public void onEnable(){
		protocolManager = ProtocolLibrary.getProtocolManager();
		INSTANCE = this;
		LOGGER = getLogger();
		MANAGER = getServer().getPluginManager();
		MANAGER.registerEvents(new EventListener(), this);

		//Metrics
		try {
			// A metrics failure is only printed; recipe registration below still runs.
			Metrics metrics = new Metrics(this);

			Metrics.Graph pluginVersion = metrics.createGraph("Plugin Version");

			pluginVersion.addPlotter(new Metrics.Plotter(Double.toString(VERSION)) {

				@Override
				public int getValue() {
					return 1;
				}

			});

			metrics.start();
		} catch (IOException e) {
			e.printStackTrace();
		}

		Recipes.registerRecipes();
	}

	@Override
	public void onDisable(){
		protocolManager = null;
		INSTANCE = null;
		LOGGER = null;
		MANAGER = null;
		HandlerList.unregisterAll(this);
	}

	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args){
		// Matches the lower-cased plugin name followed by "version". The version comes from the
		// jar name, so a jar named after the plugin plus "-1.0.jar" reports "1.0".
		if(command.getName().equals(INSTANCE.getName().toLowerCase() + "version")){
			sender.sendMessage("Current " + INSTANCE.getName() + " version: v" + getFile().getName().replace(INSTANCE.getName() + "-", "").replace(".jar", "") + ".");
		}
		// Runs for every command, the version one included, and without looking at the arguments.
		if(sender instanceof Player){
			Player player = (Player) sender;
			for(ShieldHelper.EnumShieldType shield : ShieldHelper.EnumShieldType.values()){
				player.getInventory().addItem(shield.getShield());
			}
			return true;
		}
		return true;
	}
}
