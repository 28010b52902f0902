/*
 * Bukkit plugin entry point that sets up the static services the other classes read, such as the
 * version handler, plugin manager and logger, then registers the event listener and the start
 * command and swaps the vanilla shield recipes for custom ones. If the version handler's self
 * check fails, the plugin disables itself before any of that setup. On disable it removes its
 * packet listeners, event handlers and custom-model-data recipes. Its own command prints the
 * plugin file name and gives players every shield type.
 */
package selim.pvpgame;

import java.util.Iterator;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.event.HandlerList;
import selim.core.IVersionHandler;
import org.bukkit.inventory.ItemStack;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import com.comphenix.protocol.ProtocolLibrary;
import com.comphenix.protocol.ProtocolManager;
import org.bukkit.inventory.Recipe;
import selim.pvpgame.crafting.Recipes;
import selim.core.SelimCorePlugin;
import selim.shields.ShieldHelper;

public class PvPGame extends SelimCorePlugin {

    /**
     * These statics are null until onEnable runs; Helper reads vh and MANAGER, and GameManager
     * logs through LOGGER.
     */
    public static IVersionHandler vh;
    public static ProtocolManager protocolManager;
    public static PluginManager MANAGER;
    public static PvPGame INSTANCE;
    public static Logger LOGGER;
    
    @Override
    public double getMinimumCoreVersion() {
        return 1.7;
    }
    
    @Override
    public void onEnable() {
        INSTANCE = this;
        LOGGER = getLogger();
        LOGGER.setLevel(Level.ALL);
        
        // Lege die Version des Versionhandlers fest
        vh = IVersionHandler.getVersionHandler(this.getServer().getBukkitVersion());
        vh.setLogger(LOGGER);
        vh.setPlugin(this);
        
        LOGGER.info("initalizing IVersionHandler: " + vh.getVersionString());
        // On failure the method returns early, so protocolManager and MANAGER stay null and no
        // listener, command or recipe is set up; onDisable checks protocolManager for null because
        // of this.
        if(!vh.doSelfCheck()) {
            LOGGER.severe("IVersionHandler could not find required functions on this server version. Disabling plugin");
            this.setEnabled(false);
            return;
        } else
            LOGGER.info("IVersionHandler i good");
        
        protocolManager = ProtocolLibrary.getProtocolManager();
        
        MANAGER = this.getServer().getPluginManager();
        MANAGER.registerEvents(new EventListener(), this);
        
        this.getCommand("start").setExecutor(new CommandStart());
        
        // Remove the vanilla shield recipes before the custom recipes are added
        Iterator<Recipe> recipes = this.getServer().recipeIterator();
        // Iterator.remove lets recipes be dropped from the server's list while walking it.
        while(recipes.hasNext()) {
            Recipe recipe = recipes.next();
            if(recipe.getResult().getType() == Material.SHIELD) {
                recipes.remove();
            }
        }
        Recipes.init();
    }
    
    @Override
    public void onDisable() {
        if(protocolManager != null) protocolManager.removePacketListeners(this);
        HandlerList.unregisterAll(this);
        
        // Remove the custom recipes again
        Iterator<Recipe> recip = this.getServer().recipeIterator();
        while(recip.hasNext()) {
            Recipe recipe = recip.next();
            ItemStack result = recipe.getResult();
            // Recipes are matched only by custom model data on their result, so any such recipe is
            // removed, whoever added it.
            if(result.hasItemMeta() && result.getItemMeta().hasCustomModelData()) {
                recip.remove();
            }
        }
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        // Returns false for any command not named like the plugin, ignoring case.
        if(!command.getName().equalsIgnoreCase(this.getName())) return false;
        
        sender.sendMessage(this.getName() + " (" + this.getFile().getName() + ")");
        // Console senders only get the name line; players get one shield per EnumShieldType, and
        // addItem leaves out whatever no longer fits.
        if(sender instanceof Player) {
            Player player = (Player) sender;
            for(ShieldHelper.EnumShieldType type : ShieldHelper.EnumShieldType.values()) {
                player.getInventory().addItem(type.getShield());
            }
        }
        return true;
    }
}
