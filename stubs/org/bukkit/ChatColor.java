// Stand-in for Bukkit's org.bukkit.ChatColor: each colour reads as its formatting code.
package org.bukkit;

public enum ChatColor {
	RESET('r'), GRAY('7'), GREEN('a'), RED('c'), BOLD('l');

	private final char code;

	private ChatColor(char code) { this.code = code; }

	@Override
	public String toString() { return "\u00a7" + code; }
}
