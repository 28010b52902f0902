/*
 * Plays the PvPGame plug-in as clients would: each test builds a fresh Server, loads and enables
 * the packaged jar, joins Bob and Alice at x 0.5, z 0.5 and spawns a living mob. Tests act through
 * Server methods such as type, hit, touch, shoot, use, pickup and craft, each firing the matching
 * event into the plug-in, then check health, game mode, position, items and GameManager's static
 * state. Steps the game takes later are awaited by polling.
 */
package selim.pvpgame;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.util.function.BooleanSupplier;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.WorldBorder;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Item;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import selim.core.EnumArmorType;
import selim.shields.ShieldHelper;

/** The game and the rules of its events, on the stand-in server. */
class GameTest {
    private Server server;
    private Player bob, alice;
    /**
     * Standing at x 5.5, five blocks east of the joined players, the mob is a target that is not a
     * player, so it takes damage while players are spared with no game running.
     */
    private LivingEntity mob;

    @BeforeEach
    void load() throws Exception {
        server = new Server(Server.DEFAULT_VERSION);
        // The path is relative to the working directory, so the jar must be packaged before these
        // tests run.
        server.load(new File("target/PvPGame-1.0.jar"));
        bob = server.join("Bob");
        alice = server.join("Alice");
        mob = bob.getWorld().spawn(new Location(bob.getWorld(), 5.5, 64, 0.5), LivingEntity.class);
    }

    @AfterEach
    void stop() {
        // Disabling the plug-ins ends a running game, as the end of gameRules checks, so no game
        // carries into the next test.
        server.stop();
    }

    /**
     * Polls up to 100 times 50 ms apart, about five seconds, and then asserts, so a condition
     * still false fails the test.
     */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        for(int i = 0; i < 100 && !condition.getAsBoolean(); i++) Thread.sleep(50);
        assertTrue(condition.getAsBoolean());
    }

    /**
     * orElseThrow fails the test when no Item lies within 1 block across and 2 up or down, so a
     * bare call works as an assertion.
     */
    private Item itemNear(Location location) {
        return (Item) location.getWorld().getNearbyEntities(location, 1, 2, 1).stream()
                .filter(entity -> entity instanceof Item).findFirst().orElseThrow();
    }

    @Test
    void startHealsSpreadsAndBordersEveryone() throws Exception {
        // Bob starts at 5 health, so the check of 20 below shows that start heals.
        bob.setHealth(5);
        server.type("Bob /start");
        WorldBorder border = bob.getWorld().getWorldBorder();
        // Alice, the last one, is spread to whole coordinates
        await(() -> alice.getLocation().getX() % 1 == 0);
        // A 150-wide border about x 0, z 0 has a half width of 75, and each player must land
        // within 60 of its centre, at y 64.
        assertEquals(150, border.getSize());
        assertEquals(0, border.getCenter().getX());
        assertEquals(0, border.getCenter().getZ());
        for(Player player : server.getOnlinePlayers()) {
            assertEquals(20, player.getHealth());
            assertTrue(Math.hypot(player.getLocation().getX(), player.getLocation().getZ()) <= 60);
            assertEquals(64, player.getLocation().getY());
        }
        assertTrue(GameManager.isRunning());
        assertFalse(GameManager.isPvpOn());
    }

    @Test
    void afterTheCountdownPlayersGlowFightAndTheBorderShrinks() throws Exception {
        GameManager.startGame();
        // The countdown takes 87 seconds
        for(int i = 0; i < 900 && !GameManager.isPvpOn(); i++) Thread.sleep(100);
        Thread.sleep(1000);
        assertTrue(bob.getWorld().getWorldBorder().getSize() < 150);
        assertTrue(bob.isGlowing());
        server.hit(alice, bob, 5);
        // With PvP on, Alice's 5-point hit takes Bob from 20 to 15; in gameRules, during the
        // countdown, the same hit leaves him at 20.
        assertEquals(15, bob.getHealth());
    }

    @Test
    void gameRules() throws Exception {
        assertEquals(GameMode.SURVIVAL, bob.getGameMode());
        GameManager.startGame();
        await(() -> alice.getLocation().getX() % 1 == 0);
        Player carl = server.join("Carl");
        // A player who joins a running game is a spectator and no participant.
        assertEquals(GameMode.SPECTATOR, carl.getGameMode());
        assertFalse(GameManager.isParticipant(carl));

        server.hit(alice, bob, 5);
        assertEquals(20, bob.getHealth());
        // 20 damage kills Bob at full health, which makes him a spectator and removes him from the
        // participants, as quitting does for Alice.
        bob.damage(20);
        assertEquals(GameMode.SPECTATOR, bob.getGameMode());
        assertFalse(GameManager.isParticipant(bob));
        server.quit(alice);
        assertFalse(GameManager.isParticipant(alice));

        Location start = carl.getLocation();
        // Carl's move to y 60 is refused: his height stays and the last line he received is a
        // BARRIER particle; once glass is set at y 62, his move to y 62 goes through.
        server.move(carl, 0.5, 60, 0.5);
        assertEquals(start.getY(), carl.getLocation().getY());
        assertTrue(carl.received.get(carl.received.size() - 1).startsWith("particle: BARRIER"));
        carl.getWorld().setType(0, 62, 0, Material.GLASS);
        server.move(carl, 0.5, 62, 0.5);
        assertEquals(62, carl.getLocation().getY());

        server.disable("PvPGame");
        assertFalse(GameManager.isRunning());
    }

    @Test
    void aBlockingCustomShieldTakesItsShieldingOffEntityAndBlockDamage() {
        bob.getInventory().setItemInMainHand(ShieldHelper.EnumShieldType.DIAMOND.getShield());
        bob.setBlocking(true);
        // With the diamond shield raised, a 5-point hit and a 6-point contact cost 3 health
        // together and a 3-point contact none, which fits 4 taken off each: (5 − 4) + (6 − 4) = 3.
        server.hit(mob, bob, 5);
        server.touch(bob, Material.STONE, 6);
        assertEquals(17, bob.getHealth());
        server.touch(bob, Material.STONE, 3);
        assertEquals(17, bob.getHealth());
    }

    @Test
    void aCrossbowBoltHitsForItsDamageAndIsRemoved() {
        bob.getInventory().setItemInMainHand(WeaponHelper.getCrossbow());
        // The bolt takes the mob from 20 to 15, 5 points, though the Server deals 6 for every
        // arrow, and no arrow is left afterwards; the plain bow below deals the full 6, 15 to 9,
        // and with no game running Alice keeps 20.
        server.shoot(bob, mob);
        assertEquals(15, mob.getHealth());
        Arrow bolt = (Arrow) mob.getWorld().getEntities().stream().filter(e -> e instanceof Arrow).findFirst().orElse(null);
        assertEquals(null, bolt);

        bob.getInventory().setItemInMainHand(new ItemStack(Material.BOW));
        server.shoot(bob, mob);
        assertEquals(9, mob.getHealth());
        server.shoot(bob, alice);
        assertEquals(20, alice.getHealth());
    }

    @Test
    void aThrownDaggerFliesHurtsAndIsPickedUpAgain() {
        // An IRON stack is 15 daggers; using it throws one as an invisible ArmorStand, leaving 14,
        // and an attack on the stand is cancelled.
        bob.getInventory().setItemInMainHand(EnumDaggerType.IRON.getDagger(true));
        server.face(bob, mob);
        server.use(bob);
        assertEquals(14, bob.getInventory().getItemInMainHand().getAmount());
        ArmorStand stand = (ArmorStand) bob.getWorld().getEntities().stream().filter(e -> e instanceof ArmorStand).findFirst().get();
        assertTrue(WeaponHelper.DaggerTracker.isDagger(stand));
        assertFalse(stand.isVisible());
        assertEquals(Helper.getAngle(bob.getEyeLocation().getDirection()).getX(), stand.getRightArmPose().getX());
        EntityDamageByEntityEvent onStand = new EntityDamageByEntityEvent(alice, stand, DamageCause.ENTITY_ATTACK, 1);
        PvPGame.MANAGER.callEvent(onStand);
        assertTrue(onStand.isCancelled());
        // Ten ticks carry the dagger to the mob, which loses IRON's 4.0 (20 to 16) while Bob is
        // unhurt; the stand then dies and one iron dagger drops by the mob, and picking it up
        // makes the held stack 15 again.
        for(int tick = 0; tick < 10; tick++) server.tick();
        assertEquals(16, mob.getHealth());
        assertEquals(20, bob.getHealth());
        assertTrue(stand.isDead());
        Item dropped = itemNear(mob.getLocation());
        assertTrue(EnumDaggerType.IRON.getDagger(false).isSimilar(dropped.getItemStack()));

        bob.teleport(dropped.getLocation());
        server.pickup(bob);
        assertEquals(15, bob.getInventory().getItemInMainHand().getAmount());
        assertTrue(dropped.isDead());

        // Another player is spared while PvP is off, and a wall stops the dagger
        bob.teleport(new Location(bob.getWorld(), 0.5, 64, 0.5));
        alice.teleport(new Location(bob.getWorld(), 0.5, 64, 5.5));
        server.face(bob, alice);
        server.use(bob);
        for(int tick = 0; tick < 10; tick++) server.tick();
        assertEquals(20, alice.getHealth());
        itemNear(alice.getLocation());
        // Stone at x 3, y 65 stands between Bob at x 0.5 and the mob at 5.5, so the dagger drops
        // at x 2.5 and the mob stays at 16.
        mob.getWorld().setType(3, 65, 0, Material.STONE);
        server.face(bob, mob);
        server.use(bob);
        for(int tick = 0; tick < 10; tick++) server.tick();
        assertEquals(16, mob.getHealth());
        itemNear(new Location(mob.getWorld(), 2.5, 64, 0.5));
    }

    @Test
    void aWornBackpackOpensKeepsItsItemsAndIsCraftedFromTheChestplate() {
        bob.getInventory().setChestplate(BackpackHelper.getEnderpackItem(new ItemStack(Material.IRON_CHESTPLATE)));
        server.use(bob);
        assertTrue(bob.getOpenInventory() == bob.getEnderChest());
        server.close(bob);

        ItemStack chestplate = new ItemStack(Material.DIAMOND_CHESTPLATE);
        chestplate.setDurability((short) 9);
        bob.getInventory().addItem(chestplate, new ItemStack(Material.LEATHER, 8));
        // The chestplate and 8 leather are used up, so the backpack lands in slot 0, which is then
        // held and worn.
        server.craft(bob, "pvpgame:diamond_chestplate_backpack");
        ItemStack backpack = bob.getInventory().getItem(0);
        assertTrue(BackpackHelper.isBackpack(backpack) && !BackpackHelper.isEnderpack(backpack));
        assertEquals(9, backpack.getDurability());

        server.hold(bob, 0);
        server.wear(bob);
        server.use(bob);
        assertEquals(BackpackHelper.getEquipedBackpackName(bob), bob.getOpenInventory().getTitle());
        bob.getOpenInventory().setItem(0, new ItemStack(Material.ARROW, 20));
        // Closing and opening again keeps the 20 arrows, so closing saves the backpack.
        server.close(bob);
        server.use(bob);
        assertEquals(20, bob.getOpenInventory().getItem(0).getAmount());
        bob.getOpenInventory().setItem(1, new ItemStack(Material.STICK, 2));
        // Sticks put in while it is still open are saved by disabling the plug-in.
        server.disable("PvPGame");
        assertEquals(2, BackpackHelper.getBackpack(bob).getItem(1).getAmount());
    }

    @Test
    void cactusArmourStopsCactusDamageAndHurtsAttackers() {
        server.touch(bob, Material.CACTUS, 1);
        // Without cactus armour a 1-point cactus contact costs 1 health; with chestplate and
        // helmet (slot 39) on, it costs nothing, and the mob's 1-point hit costs the mob
        // getCactusDamage(bob).
        assertEquals(19, bob.getHealth());
        bob.getInventory().setChestplate(CactusArmorHelper.getArmor(EnumArmorType.CHESTPLATE));
        bob.getInventory().setItem(39, CactusArmorHelper.getArmor(EnumArmorType.HELMET));
        server.touch(bob, Material.CACTUS, 1);
        assertEquals(19, bob.getHealth());
        server.hit(mob, bob, 1);
        assertEquals(20 - CactusArmorHelper.getCactusDamage(bob), mob.getHealth());
        assertEquals(18, bob.getHealth());
    }
}
