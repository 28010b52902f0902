/*
 * Checks the PvPGame plug-in from outside: each test builds a fresh Server at the default Bukkit
 * version, loads and enables the packaged jar and joins Bob, then reads the Server's recipe list,
 * command replies and the items the helper classes make. Two tests also load the SelimShields jar
 * beside it, to check that the two plug-ins' recipes keep apart.
 */
package selim.pvpgame;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.Recipe;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import selim.core.EnumArmorType;
import selim.shields.ShieldHelper;

/** Loading, disabling and the commands, and the items with their recipes. */
class PvPGameTest {
    private Server server;
    private JavaPlugin plugin;
    private Player bob;

    @BeforeEach
    void load() throws Exception {
        server = new Server(Server.DEFAULT_VERSION);
        plugin = server.load(new File("target/PvPGame-1.0.jar"));
        bob = server.join("Bob");
    }

    @AfterEach
    void stop() {
        server.stop();
    }

    /**
     * Copies the Server's recipes into a list so a test can count and search them more than once.
     */
    private List<Recipe> recipes() {
        List<Recipe> recipes = new ArrayList<>();
        server.recipeIterator().forEachRemaining(recipes::add);
        return recipes;
    }

    private ItemStack result(String key) {
        // get() throws when no recipe has the key, so a missing recipe fails the test there.
        return recipes().stream().filter(recipe -> recipe.getKey().equals(key)).findFirst().get().getResult();
    }

    @Test
    void enableReplacesTheVanillaShieldRecipeUnlessTheVersionIsUnknown() throws Exception {
        assertTrue(plugin.isEnabled());
        assertTrue(recipes().stream().noneMatch(recipe -> recipe.getKey().equals("minecraft:shield")));
        // Enabling takes out minecraft:shield and leaves 24 recipes, all the plug-in's own.
        assertEquals(24, recipes().size());

        server.stop();
        server = new Server("1.8.8-R0.1-SNAPSHOT");
        // Under Bukkit 1.8.8 the plug-in does not enable, and the one vanilla shield recipe stays.
        assertFalse(server.load(new File("target/PvPGame-1.0.jar")).isEnabled());
        assertEquals("minecraft:shield", recipes().get(0).getKey());
        assertEquals(1, recipes().size());
    }

    @Test
    void disableRemovesOnlyTheGamesRecipes() throws Exception {
        server.load(new File("target/SelimShields-0.2.jar"));
        server.disable("PvPGame");
        // Disabling PvPGame removes all 24 of its recipes, leaving only the 5 that SelimShields
        // added.
        assertEquals(5, recipes().size());
        assertTrue(recipes().stream().allMatch(recipe -> recipe.getKey().startsWith("selimshields:")));
    }

    @Test
    void pvpgameCommandNamesTheJarAndGivesAPlayerTheShields() {
        server.type("Bob /pvpgame");
        // A player gets the jar's name and the shields, each in the inventory slot of its type's
        // ordinal.
        assertEquals(List.of("PvPGame (PvPGame-1.0.jar)"), bob.received);
        for(ShieldHelper.EnumShieldType type : ShieldHelper.EnumShieldType.values())
            assertEquals(type.getShield().getItemMeta().getDisplayName(), bob.getInventory().getItem(type.ordinal()).getItemMeta().getDisplayName());

        server.type("/pvpgame");
        // The console gets the same reply; a direct call of the plug-in's own onCommand for start
        // gives false.
        assertEquals(List.of("PvPGame (PvPGame-1.0.jar)"), server.getConsoleSender().received);
        assertFalse(plugin.onCommand(bob, plugin.getCommand("start"), "start", new String[0]));
    }

    @Test
    void eachCustomItemHasARecipeOfItsOwnBesideSelimShields() throws Exception {
        server.load(new File("target/SelimShields-0.2.jar"));
        // 29 is PvPGame's 24 plus SelimShields' 5; the loop then finds custom model data on
        // exactly the results whose key does not start with selimshields:.
        assertEquals(29, recipes().size());
        for(Recipe recipe : recipes())
            assertTrue(recipe.getResult().getItemMeta().hasCustomModelData() != recipe.getKey().startsWith("selimshields:"), recipe.getKey());
        assertTrue(WeaponHelper.isCrossbow(result("pvpgame:crossbow")));
        assertTrue(EnumDaggerType.IRON.getDagger(false).isSimilar(result("pvpgame:iron_dagger")));
        assertTrue(BackpackHelper.isEnderpack(result("pvpgame:gold_chestplate_enderpack")));
        assertTrue(CactusArmorHelper.isCactus(result("pvpgame:cactus_boots")));
        assertTrue(ShieldHelper.isShield(result("pvpgame:diamond_shield")));
    }

    @Test
    void crossbowAndDaggersAreMarkedItems() {
        assertTrue(WeaponHelper.isCrossbow(WeaponHelper.getCrossbow()));
        assertFalse(WeaponHelper.isCrossbow(new ItemStack(Material.BOW)));
        assertEquals(Material.BOW, WeaponHelper.getCrossbow().getType());
        for(EnumDaggerType type : EnumDaggerType.values()) {
            // getDagger(true) makes a stack of 15, getDagger(false) a single dagger, and of reads
            // the type back from either.
            assertEquals(15, type.getDagger(true).getAmount());
            assertEquals(1, type.getDagger(false).getAmount());
            assertTrue(WeaponHelper.isDagger(type.getDagger(false)));
            assertEquals(type, EnumDaggerType.of(type.getDagger(true)));
        }
        assertFalse(WeaponHelper.isDagger(new ItemStack(Material.FLINT)));
        // Plain flint is not a dagger, and neither is null, which gives false rather than an
        // exception.
        assertFalse(WeaponHelper.isDagger(null));
    }

    @Test
    void backpackKeepsItsItemsWithTheirNbt() {
        // A sword is no chestplate, so no backpack item is made for it.
        assertNull(BackpackHelper.getBackpackItem(new ItemStack(Material.DIAMOND_SWORD)));
        ItemStack chestplate = new ItemStack(Material.IRON_CHESTPLATE);
        chestplate.setDurability((short) 7);
        bob.getInventory().setChestplate(BackpackHelper.getBackpackItem(chestplate));
        // The chestplate passed in stays unmarked, while the item made from it is worn as a
        // backpack.
        assertFalse(BackpackHelper.isBackpack(chestplate));
        assertTrue(BackpackHelper.isPlayerWearingBackpack(bob));

        Inventory backpack = BackpackHelper.getBackpack(bob);
        assertEquals(BackpackHelper.getEquipedBackpackName(bob), backpack.getTitle());
        ItemStack sword = new ItemStack(Material.DIAMOND_SWORD);
        ItemMeta meta = sword.getItemMeta();
        meta.setDisplayName("Excalibur");
        sword.setItemMeta(meta);
        backpack.setItem(3, sword);
        backpack.setItem(4, new ItemStack(Material.ARROW, 20));
        // After saving, the backpack read again has the named sword, 20 arrows and an empty slot
        // 0, and the worn item still carries durability 7.
        BackpackHelper.saveBackpack(bob);

        Inventory again = BackpackHelper.getBackpack(bob);
        assertTrue(sword.isSimilar(again.getItem(3)));
        assertEquals(20, again.getItem(4).getAmount());
        assertEquals(Material.ARROW, again.getItem(4).getType());
        assertNull(again.getItem(0));
        assertEquals(7, bob.getInventory().getChestplate().getDurability());

        bob.getInventory().setChestplate(BackpackHelper.getEnderpackItem(chestplate));
        assertTrue(BackpackHelper.isPlayerWearingBackpack(bob));
        // For an enderpack, getBackpack returns the player's ender chest itself.
        assertTrue(BackpackHelper.getBackpack(bob) == bob.getEnderChest());
    }

    @Test
    void cactusArmourDealsMoreDamageWithMorePieces() {
        assertEquals(0, CactusArmorHelper.getCactusDamage(bob));
        assertFalse(CactusArmorHelper.isWearingCactus(bob));
        bob.getInventory().setChestplate(CactusArmorHelper.getArmor(EnumArmorType.CHESTPLATE));
        assertTrue(CactusArmorHelper.isWearingCactus(bob));
        double one = CactusArmorHelper.getCactusDamage(bob);
        for(EnumArmorType type : EnumArmorType.values()) {
            ItemStack piece = CactusArmorHelper.getArmor(type);
            assertEquals(Material.valueOf("LEATHER_" + type.name()), piece.getType());
            assertTrue(CactusArmorHelper.isCactus(piece));
            // 36 + 3 − ordinal puts the types in reverse order into slots 39 down to 36, the slots
            // Server.wear fills from helmet (39) to boots (36).
            bob.getInventory().setItem(36 + 3 - type.ordinal(), piece);
        }
        // All four pieces deal more than the chestplate alone, and that one piece already deals
        // more than 0.
        assertTrue(CactusArmorHelper.getCactusDamage(bob) > one && one > 0);
        assertFalse(CactusArmorHelper.isCactus(new ItemStack(Material.LEATHER_BOOTS)));
    }
}
