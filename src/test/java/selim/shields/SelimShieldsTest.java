/*
 * Tests the SelimShields plug-in on its own: each test builds a Server with the SelimShields jar
 * and joins Bob and Alice, then checks its recipes, its version command and how much damage a
 * raised custom shield takes off.
 */
package selim.shields;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class SelimShieldsTest {
	private Server server;
	private Player bob, alice;

	@BeforeEach
	void load() throws Exception {
		server = new Server(Server.DEFAULT_VERSION);
		server.load(new File("target/SelimShields-0.2.jar"));
		bob = server.join("Bob");
		alice = server.join("Alice");
	}

	@AfterEach
	void stop() { server.stop(); }

	@Test
	void enableAddsAShieldRecipePerTypeAndDisableUnregisters() {
		List<String> keys = new ArrayList<>();
		server.recipeIterator().forEachRemaining(recipe -> keys.add(recipe.getKey()));
		for(ShieldHelper.EnumShieldType type : ShieldHelper.EnumShieldType.values())
			assertTrue(keys.contains("selimshields:" + type.name().toLowerCase() + "_shield"));

		// Bob is given the shields, then the plug-in is disabled: blocking with the shield in slot
		// 0 now lets the full 5 through, 20 to 15.
		server.type("Bob /selimshieldsversion");
		server.disable("SelimShields");
		server.hold(bob, 0);
		server.block(bob, true);
		server.hit(alice, bob, 5);
		assertEquals(15, bob.getHealth());
		assertFalse(server.getPlugin("SelimShields").isEnabled());
	}

	@Test
	void versionCommandGivesAPlayerTheShields() {
		server.type("Bob /selimshieldsversion");
		assertEquals(List.of("Current SelimShields version: v0.2."), bob.received);
		for(ShieldHelper.EnumShieldType type : ShieldHelper.EnumShieldType.values())
			assertEquals(ChatColor.RESET + type.name().substring(0, 1) + type.name().substring(1).toLowerCase() + " Shield",
					bob.getInventory().getItem(type.ordinal()).getItemMeta().getDisplayName());

		server.type("/selimshieldsversion");
		assertEquals(List.of("Current SelimShields version: v0.2."), server.getConsoleSender().received);
	}

	@Test
	void blockingWithACustomShieldTakesItsShieldingOff() {
		server.type("Bob /selimshieldsversion");
		server.hold(bob, ShieldHelper.EnumShieldType.IRON.ordinal());
		// Held but not raised, the iron shield lets the full 5 through.
		server.hit(alice, bob, 5);
		assertEquals(15, bob.getHealth());
		server.block(bob, true);
		// Raised, it lets 1.5 of a 5-point hit through and none of a 2-point one, which fits 3.5
		// taken off each hit.
		server.hit(alice, bob, 5);
		assertEquals(13.5, bob.getHealth());
		server.hit(alice, bob, 2);
		assertEquals(13.5, bob.getHealth());
	}
}
