/*
 * Tags items as crossbows or daggers and flies thrown daggers as invisible armor stands that hold
 * the dagger item. throwDagger spawns a stand and registers it in DaggerTracker under the
 * thrower's UUID. updateDaggers must then be called repeatedly, once per tick going by the gravity
 * constant. Each call adds that gravity, moves every stand by its velocity, and on reaching a
 * non-passable block or a living entity fires a damage event and drops the dagger as an item.
 * DaggerTracker and BoltTracker keep process-wide static registries of entity UUIDs.
 */
package selim.pvpgame;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;
import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.Entity;
import org.bukkit.inventory.ItemStack;
import org.bukkit.entity.LivingEntity;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;
import org.bukkit.util.Vector;

public class WeaponHelper {
    public static final double CROSSBOW_DAMAGE = 5.0;
    public static final double DAGGERS_PER_STACK = 15.0;
    // How much faster a flying dagger falls each tick, in blocks per tick
    private static final double DAGGER_GRAVITY = 0.03;
    private static final Random rand = new Random();

    /**
     * True when the tag from Helper.getTag has a "crossbow" key, the key that getCrossbow passes
     * to Helper.markItem.
     */
    public static boolean isCrossbow(ItemStack stack){
        return Helper.getTag(stack).containsKey("crossbow");
    }

    /**
     * Checks an item's tag, unlike DaggerTracker.isDagger, which checks a flying armor stand.
     */
    public static boolean isDagger(ItemStack stack){
        return Helper.getTag(stack).containsKey("daggerType");
    }

    public static ItemStack getCrossbow(){
        return getCrossbow(new ItemStack(Material.BOW));
    }

    public static ItemStack getCrossbow(ItemStack stack){
        return Helper.markItem(stack, "Crossbow", 10, "crossbow", (byte) 1);
    }

    public static void throwDagger(LivingEntity entity, EnumDaggerType type){
        // The stand holds the dagger at the thrower's eyes and flies one block a tick where he looks
        Location eyes = entity.getEyeLocation();
        ArmorStand stand = eyes.getWorld().spawn(eyes, ArmorStand.class);
        stand.setVisible(false);
        // With server gravity off, only updateDaggers changes the stand's path, through its own
        // gravity and teleports.
        stand.setGravity(false);
        // Angles the held dagger along the throw so it appears to point where it flies.
        stand.setRightArmPose(Helper.getAngle(eyes.getDirection()));
        stand.getEquipment().setItemInMainHand(type.getDagger(false));
        stand.setVelocity(eyes.getDirection());
        // Without registration updateDaggers never moves the stand and it hangs in the air.
        DaggerTracker.addDagger(stand, entity);
    }

    public static class DaggerTracker {
        /**
         * Maps each flying stand's UUID to its thrower's UUID; the keys also let updateDaggers
         * skip flying daggers as targets.
         */
        private static final HashMap<UUID, UUID> daggers = new HashMap<>();

        public static void addDagger(ArmorStand stand, LivingEntity entity){
            daggers.put(stand.getUniqueId(), entity.getUniqueId());
        }

        public static boolean isDagger(ArmorStand stand){
            return daggers.containsKey(stand.getUniqueId());
        }

        public static void removeDagger(ArmorStand stand){
            daggers.remove(stand.getUniqueId());
        }

        public static void updateDaggers(){
            // Iterates over a copy because removal and drop change the map inside the loop, which
            // would otherwise throw ConcurrentModificationException.
            for(UUID id : new ArrayList<>(daggers.keySet())){
                Entity entity = Helper.getEntity(id);
                // A stand that can no longer be found as an armor stand is forgotten without
                // dropping anything.
                if(!(entity instanceof ArmorStand)){
                    daggers.remove(id);
                    continue;
                }
                ArmorStand stand = (ArmorStand) entity;
                EnumDaggerType type = EnumDaggerType.of(stand.getEquipment().getItemInMainHand());
                Vector velocity = stand.getVelocity();
                // A level throw starts with Y velocity 0; after 10 ticks it is -0.3, so the arc
                // steepens every tick.
                velocity.setY(velocity.getY() - DAGGER_GRAVITY);
                stand.setVelocity(velocity);
                Location next = stand.getLocation().add(velocity);
                // The block is tested before moving, so a dagger never enters a solid block and
                // drops at its last free position.
                if(!EventListener.isPassable(next.getBlock().getType())){
                    drop(stand, type);
                    continue;
                }
                stand.teleport(next);
                // The thrower may be gone; the stand then stands in as the damager in the event.
                Entity thrower = Helper.getEntity(daggers.get(id));
                // Entities whose feet are up to 1.8 blocks below the dagger, as high as a player
                for(Entity target : next.getWorld().getNearbyEntities(next.clone().add(0, -0.9, 0), 0.5, 0.9, 0.5)){
                    // Armor stands are living entities, so the containsKey test is what keeps this
                    // stand and other flying daggers from being hit.
                    if(!(target instanceof LivingEntity) || target.equals(thrower) || daggers.containsKey(target.getUniqueId())) continue;
                    EntityDamageByEntityEvent event = new EntityDamageByEntityEvent(thrower == null ? stand : thrower, target,
                            DamageCause.PROJECTILE, type.getDamage());
                    // Listeners may cancel or change the damage; the dagger drops either way.
                    PvPGame.MANAGER.callEvent(event);
                    if(!event.isCancelled()) ((LivingEntity) target).damage(event.getDamage());
                    drop(stand, type);
                    // One target per dagger: the stand is already removed, so the search stops.
                    break;
                }
            }
        }

        /**
         * The flying dagger falls as an item and is forgotten.
         */
        private static void drop(ArmorStand stand, EnumDaggerType type){
            // Drops at the stand's position: before the move for a block hit, after the teleport
            // for an entity hit.
            stand.getWorld().dropItem(stand.getLocation(), type.getDagger(false));
            stand.remove();
            removeDagger(stand);
        }
    }

    public static class BoltTracker {
        /**
         * A list, so the same arrow can be added twice; remove takes out only the first entry and
         * contains scans linearly.
         */
        private static final List<UUID> bolts = new ArrayList<>();

        public static void addBolt(Arrow arrow){
            bolts.add(arrow.getUniqueId());
        }

        public static boolean isBolt(Arrow arrow){
            return bolts.contains(arrow.getUniqueId());
        }

        public static void removeBolt(Arrow arrow){
            bolts.remove(arrow.getUniqueId());
        }
    }
}
