// Stand-in for Bukkit's org.bukkit.command.ConsoleCommandSender: prints what it is sent and keeps it.
package org.bukkit.command;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ConsoleCommandSender implements CommandSender {
	/** Every line this sender was sent, oldest first. */
	public final List<String> received = new CopyOnWriteArrayList<>();

	@Override
	public void sendMessage(String message) {
		received.add(message);
		System.out.println(message);
	}

	@Override
	public String getName() { return "CONSOLE"; }
}
