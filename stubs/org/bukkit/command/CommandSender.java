// Bukkit API stand-in: CommandSender; as such, the console.
package org.bukkit.command;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.plugin.java.JavaPlugin;

public class CommandSender {
	protected final String name;
	final Map<String, Long> lapses = new HashMap<>();

	public CommandSender(String name) { this.name = name; }

	public String getName() { return name; }

	public void sendMessage(String message) { System.out.println(name + ": " + message); }

	/**
	 * Attachments alone count; Bukkit also weighs op status and permission defaults.
	 */
	public boolean hasPermission(String node) { return lapses.getOrDefault(node, 0L) > System.currentTimeMillis(); }

	// 20 ticks a second
	public void addAttachment(JavaPlugin plugin, String node, boolean value, int ticks) {
		lapses.put(node, value ? System.currentTimeMillis() + ticks * 50L : 0);
	}
}
