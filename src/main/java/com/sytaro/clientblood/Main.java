/*
 * Enables only when ProtocolLib is enabled, then registers the join listener and a damage listener
 * picked by server version, creates players.yml from the bundled resource if absent, and loads it.
 * The static instance is set before the listeners are built, because they read it through getMain
 * in field initialisers. The /blood command flips the sender's Blood flag in the players YAML,
 * mirrors it into playersBlood and saves. Replies come from config.yml text with & replaced by §
 * colour codes.
 */
package com.sytaro.clientblood;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

import v1_7.DamagerListener17;

import v1_8.DamageListener;

public class Main extends JavaPlugin implements Listener {

	/**
	 * Filled on join and by /blood; keyed by the Player object, not the UUID.
	 */
	public Map<Player, Boolean> playersBlood = new HashMap<Player,Boolean>();
	private static Main plugin;
	private String prefix = "[PerPlayerBlood] ";

	/**
	 * Version strings starting with neither "1.8" nor "1.7" get only the join listener, with no
	 * blood effect.
	 */
	private void checkVersion() {
		final String version = Bukkit.getBukkitVersion();
		Bukkit.getPluginManager().registerEvents(new JoinEvent(), this);
		if (version.startsWith("1.8")) {
			Bukkit.getPluginManager().registerEvents(new DamageListener(),	this);
			System.out.print(prefix + "Loading for 1.8x (" + version + ")");
		}
		if (version.startsWith("1.7")) {
			Bukkit.getPluginManager().registerEvents(new DamagerListener17(), this);
			System.out.print(prefix + "Loading for 1.7x (" + version + ")");
		}
	}
	public void onEnable() {
		plugin = this;
		// Returns before any listener is registered or any file is touched.
		if (!Bukkit.getPluginManager().isPluginEnabled("ProtocolLib")) {
			System.out.print("******** PerPlayerBlood needs ProtocolLib for work! ********");
			setEnabled(false);
			return;
		}
		checkVersion();
		playersFile = new File(getDataFolder(), "players.yml");
		try {
			// The bundled default is copied only on first run; an existing file is never
			// overwritten.
			if (!playersFile.exists()) {
				playersFile.getParentFile().mkdirs();
				copy(getResource("players.yml"), playersFile);
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		// Created after the listeners are registered; they read it only when events fire.
		players = new YamlConfiguration();
		loadYamls();
		Bukkit.getPluginManager().registerEvents(this, this);
		// saveDefaultConfig writes config.yml only when it is absent, so edited message texts
		// survive restarts.
		getConfig().options().copyDefaults(true);
		saveDefaultConfig();
		System.out.print(prefix + "has been enabled!");
	}
	public static Main getMain() {
		return plugin;
	}

	public boolean onCommand(CommandSender sender, Command cmd,
			String commandLabel, String[] args) {
		// Runs before the command name is checked, so any command sent to this plugin rejects the
		// console.
		if (!(sender instanceof Player)) {
			sender.sendMessage(ChatColor.RED
					+ "Only players in-game can use this command!");
			return true;
		}
		Player player = (Player) sender;
		if (cmd.getName().equalsIgnoreCase("blood")) {
			if (!player.hasPermission("pblood.command")) {
				player.sendMessage(getConfig().getString("No-Permission")
						.replaceAll("&", "§"));
				return true;
			}
			// A missing key counts as false, so a player with no entry is switched on: no entry,
			// then Blood set to true and Blood-Enabled is sent.
			if (!players.getBoolean(
					player.getUniqueId() + ".Blood", false)) {
				players.set(player.getUniqueId() + ".Blood", true);
				// Reads back the value just set, so the map holds exactly what the file will
				// store.
				plugin.playersBlood.put(player, players.getBoolean(player.getUniqueId() + ".Blood"));
				player.sendMessage(getConfig().getString("Blood-Enabled")
						.replaceAll("&", "§"));
				saveYamls();
			} else {
				players.set(player.getUniqueId() + ".Blood", false);
				plugin.playersBlood.put(player, players.getBoolean(player.getUniqueId() + ".Blood"));
				player.sendMessage(getConfig().getString("Blood-Disabled")
						.replaceAll("&", "§"));
				saveYamls();
			}
		}
		// Other command names also return true and fall through silently.
		return true;
	}


	public File playersFile = null;
	public FileConfiguration players = null;

	/**
	 * Copies 1024 bytes at a time until read returns 0 or -1; errors are printed, not thrown.
	 */
	private void copy(InputStream in, File file) {
		try {
			OutputStream out = new FileOutputStream(file);
			byte[] buf = new byte[1024];
			int len;
			while ((len = in.read(buf)) > 0) {
				out.write(buf, 0, len);
			}
			out.close();
			in.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * If the file cannot be read or parsed, the plugin disables itself.
	 */
	public void loadYamls() {
		try {
			players.load(playersFile);
		} catch (Exception e) {
			e.printStackTrace();
			setEnabled(false);
		}
	}

	/**
	 * A failed save is only printed; the changes stay in memory.
	 */
	public void saveYamls() {
		try {
			players.save(playersFile);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Performs the same write as saveYamls.
	 */
	public void saveFile() {
		try {
			players.save(playersFile);
		} catch (IOException ex) {
			ex.printStackTrace();
		}
	}
}
