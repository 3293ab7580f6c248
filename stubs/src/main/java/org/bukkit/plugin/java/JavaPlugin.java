// Stand-in: a plugin and its config.yml.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class JavaPlugin {
	public String name;
	boolean enabled;
	FileConfiguration config;

	public File getDataFolder() {
		return new File("plugins", name);
	}

	public InputStream getResource(String file) {
		return getClass().getResourceAsStream("/" + file);
	}

	public FileConfiguration getConfig() {
		if (config == null) {
			config = new YamlConfiguration();
			try {
				// If the file is missing, only the bundled config.yml is used; Bukkit loads the
				// file and keeps the bundled one as defaults.
				config.load(new File(getDataFolder(), "config.yml"));
			} catch (IOException e) {
				config.load(getResource("config.yml"));
			}
		}
		return config;
	}

	public void saveDefaultConfig() {
		File file = new File(getDataFolder(), "config.yml");
		try {
			if (!file.exists())
				Files.copy(getResource("config.yml"), file.toPath());
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public boolean isEnabled() {
		return enabled;
	}

	public void setEnabled(boolean enabled) {
		if (this.enabled != enabled && (this.enabled = enabled))
			onEnable();
	}

	public void onEnable() {
	}

	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		return false;
	}
}
