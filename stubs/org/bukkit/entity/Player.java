// Stand-in for Bukkit's org.bukkit.entity.Player: prints and keeps what the client would be shown, and comes
// back to life where it died.
package org.bukkit.entity;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Particle;
import org.bukkit.attribute.Attribute;
import org.bukkit.command.CommandSender;
import org.bukkit.event.entity.PlayerDeathEvent;

public class Player extends HumanEntity implements CommandSender {
	/** Every chat line, title and particle this player was shown, oldest first. */
	public final List<String> received = new CopyOnWriteArrayList<>();

	public Player(String name) { super(name); }

	private void show(String line) {
		received.add(line);
		System.out.println("[" + getName() + "] " + line);
	}

	@Override
	public void sendMessage(String message) { show(message); }

	public void sendTitle(String title, String subtitle, int fadeIn, int stay, int fadeOut) {
		show("title: " + title + (subtitle == null ? "" : " / " + subtitle));
	}

	public void spawnParticle(Particle particle, Location location, int count) {
		show("particle: " + particle + " at " + location);
	}

	@Override
	protected void die() {
		Bukkit.getPluginManager().callEvent(new PlayerDeathEvent(this));
		setHealth(getAttribute(Attribute.GENERIC_MAX_HEALTH).getValue());
	}
}
