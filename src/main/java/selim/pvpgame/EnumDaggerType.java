package selim.pvpgame;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;

public enum EnumDaggerType {
    WOODEN(2.0, Material.WOOD),
    STONE(3.0, Material.COBBLESTONE),
    IRON(4.0, Material.IRON_INGOT),
    DIAMOND(5.0, Material.DIAMOND);

    private final double damage;
    private final Material craftMat;

    private EnumDaggerType(double damage, Material craftMat) {
        this.damage = damage;
        this.craftMat = craftMat;
    }

    public double getDamage() {
        return damage;
    }

    public Material getCraftMat() {
        return craftMat;
    }

    /**
     * @param stack true for a stack of WeaponHelper.DAGGERS_PER_STACK daggers, false for one dagger
     */
    public ItemStack getDagger(boolean stack) {
        ItemStack dagger = Helper.markItem(new ItemStack(Material.FLINT),
                name().substring(0, 1) + name().substring(1).toLowerCase() + " Dagger", 20 + ordinal(), "daggerType", name());
        if(stack) dagger.setAmount((int) WeaponHelper.DAGGERS_PER_STACK);
        return dagger;
    }

    /**
     * The type of a dagger item, as getDagger marks it.
     */
    static EnumDaggerType of(ItemStack dagger) {
        return valueOf(Helper.getTag(dagger).getString("daggerType"));
    }
}
