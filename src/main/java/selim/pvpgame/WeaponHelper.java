package selim.pvpgame;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;
import java.util.UUID;

import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.Arrow;
import org.bukkit.inventory.ItemStack;
import org.bukkit.entity.LivingEntity;

public class WeaponHelper {
    public static final double CROSSBOW_DAMAGE = 5.0;
    public static final double DAGGERS_PER_STACK = 15.0;
    private static final Random rand = new Random();

    public static boolean isCrossbow(ItemStack stack){
        throw new Error("Unresolved compilation problems: \n\tItemStack cannot be resolved to a type\n\tMaterial cannot be resolved to a variable\n\tIVersionHandler cannot be resolved to a type\n\tNbtCompound cannot be resolved to a type\n\tNbtCompound cannot be resolved to a type\n\tNbtFactory cannot be resolved\n");
    }

    public static boolean isDagger(ItemStack stack){
        throw new Error("Unresolved compilation problems: \n\tItemStack cannot be resolved to a type\n\tMaterial cannot be resolved to a variable\n\tIVersionHandler cannot be resolved to a type\n\tNbtCompound cannot be resolved to a type\n\tNbtCompound cannot be resolved to a type\n\tNbtFactory cannot be resolved\n");
    }

    public static ItemStack getCrossbow(){
        throw new Error("Unresolved compilation problems: \n\tItemStack cannot be resolved to a type\n\tThe method getCrossbow(ItemStack) from the type WeaponHelper refers to the missing type ItemStack\n\tItemStack cannot be resolved to a type\n\tMaterial cannot be resolved to a variable\n");
    }

    public static ItemStack getCrossbow(ItemStack stack){
        throw new Error("Unresolved compilation problems: \n\tItemStack cannot be resolved to a type\n\tItemStack cannot be resolved to a type\n\tMaterial cannot be resolved to a variable\n\tSelimCore cannot be resolved\n\tItemMeta cannot be resolved to a type\n\tChatColor cannot be resolved to a variable\n\tNbtCompound cannot be resolved to a type\n\tNbtCompound cannot be resolved to a type\n\tNbtFactory cannot be resolved\n\tNbtFactory cannot be resolved\n");
    }

    public static void throwDagger(LivingEntity entity, EnumDaggerType type){
        throw new Error("Unresolved compilation problems: \n\tLivingEntity cannot be resolved to a type\n\tLocation cannot be resolved to a type\n\tLocation cannot be resolved to a type\n\tArmorStand cannot be resolved to a type\n\tArmorStand cannot be resolved to a type\n\tEulerAngle cannot be resolved to a type\n\tThe method getDagger(boolean) from the type EnumDaggerType refers to the missing type ItemStack\n");
    }

    public static class DaggerTracker {
        private static final HashMap<UUID, UUID> daggers = new HashMap<>();

        public static void addDagger(ArmorStand stand, LivingEntity entity){
            throw new Error("Unresolved compilation problems: \n\tArmorStand cannot be resolved to a type\n\tLivingEntity cannot be resolved to a type\n");
        }

        public static boolean isDagger(ArmorStand stand){
            throw new Error("Unresolved compilation problem: \n\tArmorStand cannot be resolved to a type\n");
        }

        public static void removeDagger(ArmorStand stand){
            throw new Error("Unresolved compilation problem: \n\tArmorStand cannot be resolved to a type\n");
        }

        public static void updateDaggers(){
            throw new Error("Unresolved compilation problems: \n\tEntity cannot be resolved to a type\n\tThe method getEntity(UUID) from the type Helper refers to the missing type Entity\n\tArmorStand cannot be resolved to a type\n\tArmorStand cannot be resolved to a type\n\tArmorStand cannot be resolved to a type\n\tVector cannot be resolved to a type\n\tThe method getDagger(boolean) from the type EnumDaggerType refers to the missing type ItemStack\n\tEntity cannot be resolved to a type\n\tEntity cannot be resolved to a type\n\tLivingEntity cannot be resolved to a type\n\tLivingEntity cannot be resolved to a type\n\tLivingEntity cannot be resolved to a type\n\tEntityDamageByEntityEvent cannot be resolved to a type\n\tEntityDamageByEntityEvent cannot be resolved to a type\n\tBukkit cannot be resolved\n\tDamageCause cannot be resolved to a variable\n\tDamageModifier cannot be resolved to a type\n\tImmutableMap cannot be resolved\n\tDamageModifier cannot be resolved to a variable\n\tDamageModifier cannot be resolved to a type\n\tFunction cannot be resolved to a type\n\tImmutableMap cannot be resolved\n\tDamageModifier cannot be resolved to a variable\n\tFunctions cannot be resolved\n\tPluginManager cannot be resolved to a type\n\tSelimCore cannot be resolved\n");
        }
    }

    public static class BoltTracker {
        private static final List<UUID> bolts = new ArrayList<>();

        public static void addBolt(Arrow arrow){
            throw new Error("Unresolved compilation problem: \n\tArrow cannot be resolved to a type\n");
        }

        public static boolean isBolt(Arrow arrow){
            throw new Error("Unresolved compilation problem: \n\tArrow cannot be resolved to a type\n");
        }

        public static void removeBolt(Arrow arrow){
            throw new Error("Unresolved compilation problem: \n\tArrow cannot be resolved to a type\n");
        }
    }
}
