// Bukkit API stand-in: JavaPlugin: config.yml in the data folder, plugins/<name>.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.nio.file.FileAlreadyExistsException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin {
	public File dataFolder; // set by the server
	FileConfiguration config;

	public void onEnable() {}

	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) { return false; }

	public File getDataFolder() { return dataFolder; }

	Path file() { return dataFolder.toPath().resolve("config.yml"); }

	public FileConfiguration getConfig() {
		if (config == null) reloadConfig();
		return config;
	}

	public void reloadConfig() {
		// Unlike Bukkit, the jar's config.yml is not set as defaults, so keys missing from the
		// file read as absent.
		config = new FileConfiguration();
		try {
			Map<String, Object> map = new Yaml().load(Files.readString(file()));
			if (map != null) config.root.putAll(map);
		} catch (IOException e) { // no config.yml: empty
		}
	}

	public void saveConfig() {
		try {
			Files.writeString(file(), new Yaml().dump(config.root));
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public void saveDefaultConfig() {
		dataFolder.mkdirs();
		try {
			Files.copy(getClass().getResourceAsStream("/config.yml"), file());
		} catch (FileAlreadyExistsException e) { // never overwrites
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
