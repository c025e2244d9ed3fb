// Stand-in for the Bukkit API's JavaPlugin: config.yml in the data folder, plugins/<name>.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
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

	public FileConfiguration getConfig() {
		if (config == null) reloadConfig();
		return config;
	}

	public void reloadConfig() {
		config = new FileConfiguration();
		io(file -> {
			Map<String, Object> map = Files.exists(file) ? new Yaml().load(Files.readString(file)) : null;
			if (map != null) config.root.putAll(map);
		});
	}

	public void saveConfig() { io(file -> Files.writeString(file, new Yaml().dump(config.root))); }

	// copies the config.yml bundled in the plugin; never overwrites
	public void saveDefaultConfig() {
		io(file -> {
			if (!Files.exists(file)) Files.copy(getClass().getResourceAsStream("/config.yml"), file);
		});
	}

	interface Task { void on(Path file) throws IOException; }

	void io(Task task) {
		try {
			dataFolder.mkdirs();
			task.on(new File(dataFolder, "config.yml").toPath());
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
