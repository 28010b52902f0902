// Stand-in for the Minecraft server that hosts Bukkit plug-ins (org.bukkit.Server), not for the game: it
// loads plug-in jars by their plugin.yml, lets players join by name, runs typed lines as commands of the
// console or of a player, or as a client's actions that fire the events the game would, and ticks 20 times
// a second. README.md says how to start it and what to type.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.jar.JarFile;
import java.util.logging.Logger;

import org.bukkit.block.Block;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Item;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.EntityDamageByBlockEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;
import org.bukkit.event.entity.EntityShootBowEvent;
import org.bukkit.event.entity.ProjectileHitEvent;
import org.bukkit.event.inventory.CraftItemEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerPickupItemEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.CraftingInventory;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.inventory.Recipe;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.util.Vector;
import org.yaml.snakeyaml.Yaml;

import selim.core.SelimCore;

public class Server {
	public static final String DEFAULT_VERSION = "1.14.4-R0.1-SNAPSHOT";
	private static final double ARROW_DAMAGE = 6;
	private final String version;
	private final Logger logger = Logger.getLogger("Minecraft");
	private final PluginManager pluginManager = new PluginManager();
	private final List<JavaPlugin> plugins = new ArrayList<>();
	private final List<Player> players = new CopyOnWriteArrayList<>();
	private final List<Recipe> recipes = new ArrayList<>();
	private final World world = new World();
	private final ConsoleCommandSender console = new ConsoleCommandSender();

	/** A server of that Bukkit version, with Minecraft's own shield recipe. */
	public Server(String version) {
		this.version = version;
		Bukkit.setServer(this);
		// A real server loads every vanilla recipe; this stub holds only Minecraft's shield
		// recipe, so its recipe count is that one plus what plug-ins add.
		Recipe shield = new Recipe("minecraft:shield", new ItemStack(Material.SHIELD), "wiw", "www", " w ");
		shield.setIngredient('w', Material.WOOD);
		shield.setIngredient('i', Material.IRON_INGOT);
		recipes.add(shield);
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server(System.getProperty("bukkit.version", DEFAULT_VERSION));
		for (String jar : args)
			server.load(new File(jar));
		Executors.newSingleThreadScheduledExecutor().scheduleAtFixedRate(() -> {
			synchronized (server) {
				server.tick();
			}
		}, 50, 50, TimeUnit.MILLISECONDS);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		String line;
		while ((line = in.readLine()) != null && !line.trim().equals("stop"))
			synchronized (server) {
				server.type(line);
			}
		synchronized (server) {
			server.stop();
		}
		System.exit(0);
	}

	public String getBukkitVersion() { return version; }

	public Logger getLogger() { return logger; }

	public PluginManager getPluginManager() { return pluginManager; }

	public List<World> getWorlds() { return List.of(world); }

	public List<Player> getOnlinePlayers() { return new ArrayList<>(players); }

	public Player getPlayer(String name) {
		for (Player player : players)
			if (player.getName().equals(name))
				return player;
		// An unknown name throws here, where Bukkit's getPlayer returns null; the name must also
		// match exactly, with none of Bukkit's prefix or case-insensitive matching.
		throw new IllegalArgumentException("No player " + name + " is online");
	}

	public ConsoleCommandSender getConsoleSender() { return console; }

	public Iterator<Recipe> recipeIterator() { return recipes.iterator(); }

	public boolean addRecipe(Recipe recipe) {
		for (Recipe known : recipes)
			if (known.getKey().equals(recipe.getKey()))
				throw new IllegalStateException("Duplicate recipe ignored with ID " + recipe.getKey());
		return recipes.add(recipe);
	}

	public void border() {
		WorldBorder border = world.getWorldBorder();
		System.out.println("border " + border.getSize() + " wide around " + border.getCenter() + ", damage "
				+ border.getDamageAmount() + ", warning at " + border.getWarningDistance());
	}

	/** Prints the key of every recipe. */
	public void recipes() { recipes.forEach(recipe -> System.out.println(recipe.getKey())); }

	/** Loads the plug-in jar by its plugin.yml and enables it. */
	public JavaPlugin load(File file) throws IOException, ReflectiveOperationException {
		Map<String, Object> description;
		try (JarFile jar = new JarFile(file)) {
			description = new Yaml().load(jar.getInputStream(jar.getEntry("plugin.yml")));
		}
		logger.info("Loading " + description.get("name") + " v" + description.get("version"));
		ClassLoader loader = new URLClassLoader(new URL[] { file.toURI().toURL() }, getClass().getClassLoader());
		JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getDeclaredConstructor().newInstance();
		Object commands = description.get("commands");
		plugin.init(this, file, (String) description.get("name"), commands == null ? List.of() : ((Map<String, ?>) commands).keySet());
		plugins.add(plugin);
		// Each plug-in is enabled as soon as its jar is loaded, in load order, without Bukkit's
		// ordering by the dependencies plugin.yml lists.
		pluginManager.enablePlugin(plugin);
		return plugin;
	}

	public JavaPlugin getPlugin(String name) {
		for (JavaPlugin plugin : plugins)
			if (plugin.getName().equals(name))
				return plugin;
		throw new IllegalArgumentException("No plug-in " + name);
	}

	public void disable(String plugin) { pluginManager.disablePlugin(getPlugin(plugin)); }

	public void stop() {
		for (JavaPlugin plugin : plugins)
			pluginManager.disablePlugin(plugin);
	}

	public void tick() { SelimCore.tick(); }

	/** Runs a command line, with or without its slash, as the sender's. */
	public boolean dispatch(CommandSender sender, String line) {
		String[] words = line.trim().replaceFirst("^/", "").split("\\s+");
		for (JavaPlugin plugin : plugins) {
			Command command = plugin.getCommand(words[0]);
			// Commands of disabled plug-ins are passed over here, ending in the unknown-command
			// reply, where Bukkit still finds them and throws a CommandException.
			if (command != null && plugin.isEnabled())
				return command.getExecutor().onCommand(sender, command, words[0], Arrays.copyOfRange(words, 1, words.length));
		}
		sender.sendMessage("Unknown command: " + words[0]);
		return false;
	}

	/**
	 * Runs a typed line: "/command ..." as the console, "NAME /command ..." as that player, and "action ARGS"
	 * as the public method of that name below, players named by name.
	 */
	public void type(String line) {
		String[] words = line.trim().split("\\s+");
		try {
			if (words[0].startsWith("/")) {
				dispatch(console, line);
				return;
			}
			if (words.length > 1 && words[1].startsWith("/")) {
				dispatch(getPlayer(words[0]), line.substring(line.indexOf('/')));
				return;
			}
			for (Method method : Server.class.getMethods())
				if (method.getName().equals(words[0]) && method.getParameterCount() == words.length - 1) {
					Object[] args = new Object[words.length - 1];
					for (int i = 0; i < args.length; i++)
						args[i] = argument(method.getParameterTypes()[i], words[i + 1]);
					method.invoke(this, args);
					return;
				}
			System.out.println("Unknown line; README.md lists what to type");
		} catch (Exception e) {
			System.out.println("Could not run that line: " + (e.getCause() == null ? e : e.getCause()));
		}
	}

	private Object argument(Class<?> type, String word) {
		if (Entity.class.isAssignableFrom(type))
			return getPlayer(word);
		if (type == double.class)
			return Double.parseDouble(word);
		if (type == int.class)
			return Integer.parseInt(word);
		if (type == boolean.class)
			return Boolean.parseBoolean(word);
		if (type == Material.class)
			return Material.valueOf(word.toUpperCase());
		return word;
	}

	private <T extends Event> T call(T event) {
		pluginManager.callEvent(event);
		return event;
	}

	private void damage(EntityDamageEvent event) {
		((LivingEntity) event.getEntity()).damage(call(event).isCancelled() ? 0 : event.getDamage());
	}

	// A client's actions

	public Player join(String name) {
		Player player = world.addEntity(new Player(name), new Location(world, 0.5, world.getHighestBlockYAt(0, 0) + 1, 0.5));
		players.add(player);
		call(new PlayerJoinEvent(player));
		return player;
	}

	public void quit(Player player) {
		call(new PlayerQuitEvent(player));
		players.remove(player);
		player.remove();
	}

	/** Prints what the player holds, wears and has open. */
	public void inv(Player player) {
		System.out.println(player.getName() + ": " + player.getGameMode() + ", health " + player.getHealth()
				+ (player.isGlowing() ? ", glowing" : "") + ", at " + player.getLocation());
		print(player.getInventory());
		if (player.getOpenInventory() != null) {
			System.out.println("open: " + player.getOpenInventory().getTitle());
			print(player.getOpenInventory());
		}
	}

	private static void print(Inventory inventory) {
		for (int slot = 0; slot < inventory.getSize(); slot++)
			if (inventory.getItem(slot) != null)
				System.out.println("  " + slot + ": " + inventory.getItem(slot));
	}

	public void give(Player player, Material type, int amount) { player.getInventory().addItem(new ItemStack(type, amount)); }

	public void hold(Player player, int slot) { player.getInventory().setHeldItemSlot(slot); }

	/** Names the held item, as an anvil does. */
	public void rename(Player player, String name) {
		ItemStack item = player.getInventory().getItemInMainHand();
		ItemMeta meta = item.getItemMeta();
		meta.setDisplayName(name);
		item.setItemMeta(meta);
	}

	/** Puts on the held piece of armour. */
	public void wear(Player player) {
		PlayerInventory inventory = player.getInventory();
		String type = inventory.getItemInMainHand().getType().name();
		inventory.setItem(36 + List.of("BOOTS", "LEGGINGS", "CHESTPLATE", "HELMET").indexOf(type.substring(type.lastIndexOf('_') + 1)),
				inventory.getItemInMainHand());
		inventory.setItemInMainHand(null);
	}

	/** Moves an item from the player's inventory into the inventory the player has open. */
	public void put(Player player, int slot) {
		player.getOpenInventory().addItem(player.getInventory().getItem(slot));
		player.getInventory().setItem(slot, null);
	}

	public void close(Player player) { player.closeInventory(); }

	public void move(Player player, double x, double y, double z) {
		Location to = player.getLocation();
		to.setX(x);
		to.setY(y);
		to.setZ(z);
		if (!call(new PlayerMoveEvent(player, player.getLocation(), to)).isCancelled())
			player.teleport(to);
	}

	/** Turns the player to look at the target. */
	public void face(Player player, Entity target) {
		Location from = player.getLocation(), to = target.getLocation();
		player.teleport(from.setDirection(new Vector(to.getX() - from.getX(), to.getY() - from.getY(), to.getZ() - from.getZ())));
	}

	/** A right click into the air, with what the player holds. */
	public void use(Player player) {
		ItemStack item = player.getInventory().getItemInMainHand();
		call(new PlayerInteractEvent(player, Action.RIGHT_CLICK_AIR, item.getType() == Material.AIR ? null : item));
	}

	public void block(Player player, boolean raised) { player.setBlocking(raised); }

	public void hit(LivingEntity attacker, LivingEntity victim, double damage) {
		damage(new EntityDamageByEntityEvent(attacker, victim, DamageCause.ENTITY_ATTACK, damage));
	}

	/** The player walks into a block of that type, set just east of him. */
	public void touch(Player player, Material type, double damage) {
		Block block = player.getLocation().add(1, 0, 0).getBlock();
		block.setType(type);
		damage(new EntityDamageByBlockEvent(block, player, DamageCause.CONTACT, damage));
	}

	/** Shoots the held bow at the target, and the arrow hits it. */
	public void shoot(Player player, LivingEntity target) {
		Arrow arrow = world.spawn(player.getEyeLocation(), Arrow.class);
		arrow.setShooter(player);
		if (call(new EntityShootBowEvent(player, player.getInventory().getItemInMainHand(), arrow)).isCancelled()) {
			arrow.remove();
			return;
		}
		// The arrow does not fly: it is put at the target's eyes and always deals ARROW_DAMAGE,
		// where the game's arrows travel and deal damage by their speed.
		arrow.teleport(target.getEyeLocation());
		damage(new EntityDamageByEntityEvent(arrow, target, DamageCause.PROJECTILE, ARROW_DAMAGE));
		call(new ProjectileHitEvent(arrow));
	}

	/** Picks up the items lying within 1.5 blocks. */
	public void pickup(Player player) {
		for (Entity entity : world.getNearbyEntities(player.getLocation(), 1.5, 1.5, 1.5))
			if (entity instanceof Item && !call(new PlayerPickupItemEvent(player, (Item) entity)).isCancelled()) {
				player.getInventory().addItem(((Item) entity).getItemStack());
				entity.remove();
			}
	}

	/** Crafts the recipe with the key from the player's items, the first ones of each type. */
	public void craft(Player player, String key) {
		Recipe recipe = recipes.stream().filter(known -> known.getKey().equals(key)).findFirst().orElseThrow();
		PlayerInventory inventory = player.getInventory();
		ItemStack[] matrix = new ItemStack[9];
		for (int i = 0; i < 9; i++) {
			Material type = recipe.getIngredient(i);
			if (type == null)
				continue;
			int slot = inventory.first(type);
			if (slot < 0) {
				inventory.addItem(matrix);
				player.sendMessage("Crafting " + key + " needs " + type);
				return;
			}
			ItemStack stack = inventory.getItem(slot);
			matrix[i] = stack.clone();
			matrix[i].setAmount(1);
			stack.setAmount(stack.getAmount() - 1);
			inventory.setItem(slot, stack);
		}
		CraftingInventory crafting = new CraftingInventory(matrix, recipe.getResult());
		inventory.addItem(call(new CraftItemEvent(crafting)).isCancelled() ? matrix : new ItemStack[] { crafting.getResult() });
	}
}
