/*
 * Static utilities for the shield plugin. Stacks convert to and from NBT compounds keyed "Count",
 * "Damage", "id" and "tag", and stackFromNbt reads back exactly what nbtFromStack writes. Other
 * helpers find an entity by UUID, turn a direction vector into a pose, scatter players and place
 * block states. placeStates depends on canPlayerEdit, which fires a synthetic BlockPlaceEvent
 * against the neighbour found by offsetLocation. Every event-firing method goes through
 * SelimShields.MANAGER, so it only works while the plugin is enabled.
 */
package selim.shields;

import com.comphenix.protocol.wrappers.nbt.NbtCompound;
import com.comphenix.protocol.wrappers.nbt.NbtFactory;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.List;
import java.util.Random;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.WorldBorder;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.block.BlockState;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.player.PlayerAnimationEvent;
import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.inventory.ItemStack;
import org.bukkit.util.EulerAngle;
import org.bukkit.util.Vector;

import selim.core.SelimCore;
import selim.core.util.StringIDHelper;

public class Helper {
	private static final Random RAND = new Random();
	/**
	 * Never changed itself; getAngle clones it before each set call.
	 */
	private static final Vector ZERO = new Vector();

	public static void preloadChunksInBorder(WorldBorder wb){
		World w = wb.getCenter().getWorld();
		// With size 1000, x and z run 564, 580 … 996, loading chunks 36 to 63 on each axis. A size
		// of 128 or less loads nothing, because the start is already past the end.
		for(double x = (wb.getSize() / 2D) + 64D; x < wb.getSize(); x += 16D){
			for(double z = (wb.getSize() / 2D) + 64D; z < wb.getSize(); z += 16D){
				w.loadChunk((int) Math.ceil(x / 16D), (int) Math.ceil(z / 16D));
			}
		}
	}

	public static NbtCompound nbtFromStack(ItemStack stack) {
		// Null, air and zero-count stacks give a compound with no keys, which stackFromNbt turns
		// back into null.
		if (stack == null || stack.getType() == Material.AIR || stack.getAmount() == 0) {
			NbtCompound nbt = NbtFactory.ofCompound("");
			return nbt;
		} else {
			// NbtFactory's item-tag methods need a craft item stack, so the stack is converted
			// first.
			stack = SelimCore.getVersionHandler().getCraftItemStack(stack);
			NbtCompound itemNbt = NbtFactory.ofCompound("");
			// Stored as a byte, so amounts above 127 wrap to negative values.
			itemNbt.put("Count", (byte) stack.getAmount());
			itemNbt.put("Damage", stack.getDurability());
			itemNbt.put("id", StringIDHelper.getIDForMat(stack.getType()));
			itemNbt.put("tag", NbtFactory.fromItemTag(stack));
			return itemNbt;
		}
	}

	public static ItemStack stackFromNbt(NbtCompound nbt) {
		// Both "id" and "Count" are required, otherwise null; "Damage" and "tag" are applied only
		// when present.
		if (nbt.containsKey("id") && nbt.containsKey("Count")) {
			ItemStack stack = SelimCore.getVersionHandler().getCraftItemStack(new ItemStack(StringIDHelper.getMaterialForID(nbt.getString("id"))));
			stack.setAmount(nbt.getByte("Count"));
			if (nbt.containsKey("Damage")) {
				stack.setDurability(nbt.getShort("Damage"));
			}
			if (nbt.containsKey("tag")) {
				NbtFactory.setItemTag(stack, nbt.getCompound("tag"));
			}
			return stack;
		} else {
			return null;
		}
	}

	/**
	 * Scans every entity in every world, so the cost grows with entity count; returns null when
	 * nothing matches, including for a null UUID.
	 */
	public static Entity getEntity(UUID uuid){
		for(World w : Bukkit.getServer().getWorlds()){
			for(Entity e : w.getEntities()){
				if(e.getUniqueId().equals(uuid))
					return e;
			}
		}
		return null;
	}

	/**
	 * Each angle, in radians, lies between the vector and its projection with one axis zeroed. For
	 * (1,1,0) this gives X π/4, Y π/4 and Z 0.
	 */
	public static EulerAngle getAngle(Vector vel){
		return new EulerAngle(vel.angle(ZERO.clone().setY(vel.getY()).setZ(vel.getZ())),
				vel.angle(ZERO.clone().setX(vel.getX()).setZ(vel.getZ())),
				vel.angle(ZERO.clone().setY(vel.getY()).setX(vel.getX())));
	}

	public static void broadcastMessage(String message){
		for(Player p : Bukkit.getOnlinePlayers())
			p.sendMessage(message);
	}

	@SuppressWarnings("deprecation")
	public static void spreadPlayers(List<Player> players, int centerX, int centerZ, int range){
		// An empty list returns early because get(0) below would throw.
		if(players.size() == 0)
			return;
		// Offsets are whole blocks in [-range/2, range/2]. Range 100 gives nextInt(101)-50, from
		// -50 to 50. Ranges 0 and 1 put everyone at the centre, and -4 gives nextInt(-3), which
		// throws.
		range /= 2;
		// The first player's location supplies the world, pitch and yaw for everyone.
		Location pos = players.get(0).getLocation();
		pos.setX(centerX);
		pos.setZ(centerZ);
		for(Player p : players){
			Location l = pos.clone();
			l.add(RAND.nextInt(2 * range + 1) - range, 0D, RAND.nextInt(2 * range + 1) - range);
			l.setY(l.getWorld().getHighestBlockYAt(l));
			p.teleport(l);
		}
	}

	@SuppressWarnings("deprecation")
	public static void placeStates(Player player, List<BlockState> states, BlockFace face){
		for(BlockState state : states){
			// Each state is placed only when the place event isn't cancelled and the player holds
			// a matching item or is in creative. Nothing is taken from the inventory here.
			if(canPlayerEdit(player, state.getLocation(), face) && (player.getInventory().containsAtLeast(state.getData().toItemStack(), 1) || player.getGameMode().equals(GameMode.CREATIVE))){
				player.getWorld().getBlockAt(state.getLocation()).setType(state.getType());
				player.getWorld().getBlockAt(state.getLocation()).setData(state.getRawData());
			}
		}
	}

	@SuppressWarnings("deprecation")
	public static boolean canPlayerEdit(Player player, Location loc, BlockFace face){
		Block block = loc.getBlock();
		// The neighbour in the face direction serves as the placed-against block, and canBuild
		// starts true. Any listener that cancels denies the edit.
		BlockPlaceEvent blockEvent = new BlockPlaceEvent(block, block.getState(), loc.getWorld().getBlockAt(offsetLocation(loc, face)), block.getState().getData().toItemStack(1), player, true, EquipmentSlot.HAND);
		SelimShields.MANAGER.callEvent(blockEvent);
		return !blockEvent.isCancelled();
	}

	public static Enchantment registerEnchantment(Class<? extends Enchantment> enchClass, int id){
		// Allow registering new enchantments after the server has locked the registry
		try{
			// Any failure here is ignored; registration below may then throw, and the method
			// returns null.
			Field f = Enchantment.class.getDeclaredField("acceptingNew");
			f.setAccessible(true);
			f.set(null, true);
		}catch(Exception e){
		}
		try{
			// Needs a public constructor taking a boxed Integer; one taking int is not found. Any
			// failure returns null.
			Constructor<? extends Enchantment> constructor = enchClass.getConstructor(Integer.class);
			Enchantment ench = constructor.newInstance(id);
			Enchantment.registerEnchantment(ench);
			return ench;
		}catch(IllegalArgumentException e){
		}catch(Exception e){
		}
		return null;
	}

	public static Location offsetLocation(Location location, BlockFace face){
		// Works on a clone so the caller's location is left unchanged. Diagonal faces and SELF
		// fall to the default case and give an unmoved copy.
		location = location.clone();
		switch(face){
		case NORTH:
			location.add(0D, 0D, -1D);
			break;
		case EAST:
			location.add(1D, 0D, 0D);
			break;
		case SOUTH:
			location.add(0D, 0D, 1D);
			break;
		case WEST:
			location.add(-1D, 0D, 0D);
			break;
		case UP:
			location.add(0D, 1D, 0D);
			break;
		case DOWN:
			location.add(0D, -1D, 0D);
			break;
		default:
			break;
		}
		return location;
	}

	public static PlayerAnimationEvent playerSwingArm(Player player) {
		// Returned after listeners have run, so the caller can check whether it was cancelled.
		PlayerAnimationEvent event = new PlayerAnimationEvent(player);
		SelimShields.MANAGER.callEvent(event);
		return event;
	}
}
