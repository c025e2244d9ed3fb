// Bukkit API stand-in: Player, on the stand-in server.
package org.bukkit.entity;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;

public class Player extends CommandSender {
	public Player(String name) { super(name); }

	public boolean isOnline() { return Bukkit.getServer().online.containsValue(this); }

	public void kickPlayer(String message) {
		Bukkit.getServer().online.remove(name);
		System.out.println(name + " kicked: " + message);
	}

	public void setBanned(boolean banned) {
		if (banned) Bukkit.getServer().banned.add(name);
		else Bukkit.getServer().banned.remove(name);
	}
}
