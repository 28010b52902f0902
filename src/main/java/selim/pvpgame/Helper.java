package selim.pvpgame;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Random;
import java.util.UUID;

import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.block.BlockState;
import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Entity;
import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.util.EulerAngle;
import org.bukkit.GameMode;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.Location;
import org.bukkit.Material;
import com.comphenix.protocol.wrappers.nbt.NbtCompound;
import com.comphenix.protocol.wrappers.nbt.NbtFactory;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerAnimationEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.util.Vector;
import org.bukkit.World;
import org.bukkit.WorldBorder;

public class Helper {
    private static Random RAND = new Random();
    private static Vector ZERO = new Vector(0, 0, 0);
    
    public static void preloadChunksInBorder(WorldBorder border) {
        // Ensure all the chunks are loaded and stay loaded
        int size = (int) Math.min(border.getSize(), 29999984 / 16);
        size = size / 16;
        int x = border.getCenter().getBlockX();
        int z = border.getCenter().getBlockZ();
        World world = border.getCenter().getWorld();
        // x >> 4 turns block coordinates into chunk coordinates, rounding down for negatives. With
        // the 150-block border, size is 150 / 16 = 9, so chunks -9..9 on each axis around the
        // center chunk are loaded (19 × 19 = 361) and stay force-loaded until unset.
        for (int i = -size + (x >> 4); i <= size + (x >> 4); i++) {
            for (int j = -size + (z >> 4); j <= size + (z >> 4); j++) {
                world.getChunkAt(i, j).load(true);
                if(!world.isChunkForceLoaded(i, j)) {
                    world.setChunkForceLoaded(i, j, true);
                }
            }
        }
    }
    
    /**
     * Creates a NbtCompound from a ItemStack
     * @param stack The ItemStack you want to get the NbtCompound from
     * @return The new NbtCompound with the data form the itemstack as data.
     */
    public static NbtCompound nbtFromStack(ItemStack stack) {
        if(stack == null || stack.getType().equals(Material.AIR)) {
            return null;
        }
        
        NbtCompound root = (NbtCompound) NbtFactory.fromItemTag(stack);
        // A root named itemTag is read back without that name. stackFromNbt gives compounds exactly that name
        // before writing them.
        if("itemTag".equals(root.getName())) {
            root.setName("");
        }
        return root;
    }
    
    /**
     * Creates a stack form a nbtcompound
     * @param compound the compound that holds the item
     * @return The newly created ItemStack
     */
    public static ItemStack stackFromNbt(NbtCompound compound) {
        // A null compound yields a plain brick stack, never null.
        ItemStack stack = new ItemStack(Material.BRICK);
        if(compound == null) return stack;
        NbtFactory.ensureName(compound, "itemTag");
        NbtFactory.setItemTag(stack, compound);
        return stack;
    }
    
    /**
     * The item's NBT tag, or an empty compound for no item or air.
     */
    static NbtCompound getTag(ItemStack stack) {
        if(stack == null || stack.getType() == Material.AIR) return NbtFactory.ofCompound("");
        return (NbtCompound) NbtFactory.fromItemTag(PvPGame.vh.getCraftItemStack(stack));
    }
    
    /**
     * Names a custom item, gives it custom model data for its model and marks it in its NBT
     * @return the marked item
     */
    static ItemStack markItem(ItemStack stack, String name, int modelData, String key, Object value) {
        stack = PvPGame.vh.getCraftItemStack(stack);
        ItemMeta meta = stack.getItemMeta();
        meta.setDisplayName(ChatColor.RESET + name);
        meta.setCustomModelData(modelData);
        stack.setItemMeta(meta);
        NbtCompound nbt = getTag(stack);
        nbt.put(key, value);
        NbtFactory.setItemTag(stack, nbt);
        return stack;
    }
    
    /**
     * Linear scan over every entity of every world. Returns null when no entity has the id.
     */
    public static Entity getEntity(UUID uuid) {
        for(World world : Bukkit.getWorlds()) {
            for(Entity entity : world.getEntities()) {
                if(entity.getUniqueId().equals(uuid)) {
                    return entity;
                }
            }
        }
        return null;
    }
    
    /**
     * Example dir (0, 1, 0): rotX = 0 - π/2 and rotY = 0° - 180° = -π. The third angle is then
     * -sin(rotX)·cos(rotY) = -1.
     */
    public static EulerAngle getAngle(Vector dir) {
        double rotX = 0;
        double rotY = 0;
        
        rotX = Math.atan2(dir.getZ(), dir.getX()) - Math.atan(1) * 2; // Convert to radiant and subtract 90° to match MC YAW
        rotY = (Math.atan2(Math.sqrt(dir.getX() * dir.getX() + dir.getZ() * dir.getZ()), dir.getY()) / Math.PI * 180) - 180;
        
        rotY = Math.toRadians(rotY);
        
        Vector vector = new Vector(0, 1, 0);

        // With the fixed (0, 1, 0) vector this reduces to -sin(rotX)·cos(rotY).
        double yPrime = Math.sin(rotY)*(vector.getX())-(Math.sin(rotX)*Math.cos(rotY)*(vector.getY()))+(Math.cos(rotX)*Math.cos(rotY)*(vector.getZ()));
         
        return new EulerAngle(rotX, rotY, yPrime);
    }
    
    /**
     * Creates a Title for all the Players on the server
     * @param title Big white text
     * @param subTitle Small grey text
     * @param fadeIn Ticks to fade in
     * @param stay Ticks to stay
     * @param fadeOut Ticks to fade out
     */
    public static void broadcastTitle(String title, String subTitle, int fadeIn, int stay, int fadeOut) {
        for(Player player : Bukkit.getOnlinePlayers()) {
            player.sendTitle(title, subTitle, fadeIn, stay, fadeOut);
        }
    }
    
    /**
     * Broadcasts a chat Message
     * @param message The message you want to send
     */
    public static void broadcastMessage(String message) {
        for(Player player : Bukkit.getOnlinePlayers())
            player.sendMessage(message);
    }
    
    public static void spreadPlayers(List<Player> players, int x, int z, int range) {
        // nextInt(2 * range) - range gives -range .. range - 1. range must be positive, or nextInt
        // throws.
        int newX = x + Helper.RAND.nextInt(2 * range) - range;
        int newZ = z + Helper.RAND.nextInt(2 * range) - range;
        for(Player player : players) {
            // Let's search for a valid position to teleport him to!
            while(((newX - x)*(newX - x) + (newZ - z)*(newZ - z)) > (range * range)) { // Always make sure to be in range!
                newX = x + Helper.RAND.nextInt(2 * range) - range;
                newZ = z + Helper.RAND.nextInt(2 * range) - range;
            }
            // One block above the highest block, so the player stands on the surface.
            Location newLocation = new Location(player.getWorld(), newX, player.getWorld().getHighestBlockYAt(newX, newZ) + 1, newZ);
            player.teleport(newLocation);
            newX = x + Helper.RAND.nextInt(2 * range) - range;
            newZ = z + Helper.RAND.nextInt(2 * range) - range;
        }
    }
    
    public static void placeStates(Player player, List<BlockState> states, BlockFace dir) {
        for(BlockState state : states) {
            if(canPlayerEdit(player, state.getLocation(), dir)) {
                // update(true) forces the stored state even if the block type has changed.
                state.update(true);
            }
        }
        
        if(player.getGameMode() != GameMode.CREATIVE) player.setVelocity(ZERO);
    }
    
    public static boolean canPlayerEdit(Player player, Location loc, BlockFace face) {
        Block block = (loc == null ? null : loc.getBlock());
        BlockPlaceEvent event = null;
        
        if(block == null || face == null) {
            return false;
        }

        // A synthetic place event lets registered listeners veto the edit. A null location or face
        // has already returned false.
        event = new BlockPlaceEvent(block, block.getState(), block.getRelative(face), 
                player.getInventory().getItemInMainHand(), player, true, EquipmentSlot.HAND);
        
        PluginManager manager = PvPGame.MANAGER;
        manager.callEvent(event);
        return !event.isCancelled() && event.canBuild();
    }
    
    /**
     * Register a custom Minecraft enchantment
     * @param clazz The enchantment class
     * @param id The value passed to the constructor of the enchantment class
     * @return The newly added enchantment object
     */
    public static Enchantment registerEnchantment(Class<? extends Enchantment> clazz, int id) {
        Enchantment obj = null;
        try {
            // New enchantments are only accepted while this flag is set
            Field accepting = Enchantment.class.getDeclaredField("acceptingNew");
            accepting.setAccessible(true);
            accepting.set(null, true);
            obj = (Enchantment) clazz.getConstructor(int.class).newInstance(id);
            Enchantment.registerEnchantment(obj);
        }catch(Exception e) {
            e.printStackTrace();
            obj = null;
        }
        // Any failure in the reflective steps or the constructor ends in an Error. clazz needs a
        // public (int) constructor.
        if(obj == null) throw new Error("Failed to register EntchantmentInstance");

        return obj;
    }
    
    public static Location offsetLocation(Location loc, BlockFace face) {
        // Always returns a copy, so the input is never changed. Other faces give an unmoved copy,
        // and a null face throws NullPointerException.
        switch(face) {
            case DOWN:
                return loc.clone().add(0, -1, 0);
            case EAST:
                return loc.clone().add(1, 0, 0);
            case NORTH:
                return loc.clone().add(0, 0, -1);
            case SOUTH:
                return loc.clone().add(0, 0, 1);
            case UP:
                return loc.clone().add(0, 1, 0);
            case WEST:
                return loc.clone().add(-1, 0, 0);
            default:
                return loc.clone();
        }
    }
    
    public static PlayerAnimationEvent playerSwingArm(Player player) {
        // Returned so the caller can check whether a listener cancelled it.
        PlayerAnimationEvent event = new PlayerAnimationEvent(player);
        PluginManager manager = PvPGame.MANAGER;
        manager.callEvent(event);
        return event;
    }
}
