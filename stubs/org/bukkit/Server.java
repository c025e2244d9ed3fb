// Stand-in for a Bukkit game server: loads the plugin that plugin.yml names, then typed lines act on it.
package org.bukkit;

import java.io.File;
import java.util.*;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

/**
 * Unlike Bukkit, where Server is an interface, this is a concrete class.
 */
public class Server {
	public final Map<String, Player> online = new LinkedHashMap<>();
	public final Set<String> banned = new HashSet<>();
	final Map<String, Map<String, String>> commands;
	final JavaPlugin plugin;

	public Server() throws Exception {
		Map<String, Object> yml = new Yaml().load(getClass().getResourceAsStream("/plugin.yml"));
		commands = (Map<String, Map<String, String>>) yml.get("commands");
		plugin = (JavaPlugin) Class.forName((String) yml.get("main")).getConstructor().newInstance();
		plugin.dataFolder = new File("plugins", (String) yml.get("name"));
		Bukkit.server = this;
		plugin.onEnable();
	}

	// its own plugin manager, which fires no events
	public Server getPluginManager() { return this; }

	/**
	 * The listener is ignored, unlike Bukkit, which registers its event handlers.
	 */
	public void registerEvents(Listener listener, JavaPlugin plugin) {}

	public void line(String text) {
		String[] words = text.trim().split(" +");
		CommandSender sender = new CommandSender("CONSOLE");
		int at = 0;
		if (!words[0].startsWith("/")) {
			if (words[0].isEmpty() || banned.contains(words[0])) return;
			sender = online.computeIfAbsent(words[0], Player::new);
			if (words.length == 1) return;
			if (words[1].equals("perm")) {
				sender.addAttachment(plugin, words[2], true, Integer.MAX_VALUE);
				return;
			}
			at = 1;
		}
		String name = words[at].substring(1);
		Map<String, String> command = commands.get(name);
		if (command == null) sender.sendMessage("Unknown command");
		else if (!plugin.onCommand(sender, new Command(name), name, Arrays.copyOfRange(words, at + 1, words.length))) {
			// Usage is sent as written, unlike Bukkit, which replaces <command> in it with the
			// label.
			sender.sendMessage(command.get("usage"));
		}
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server();
		Scanner in = new Scanner(System.in);
		while (in.hasNextLine()) server.line(in.nextLine());
	}
}
