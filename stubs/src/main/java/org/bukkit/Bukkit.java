// Stand-in server: enables the plugin, then runs console lines.
package org.bukkit;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Scanner;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.craftbukkit.v1_7_R4.entity.CraftPlayer;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Bukkit {
	static String version;
	static boolean protocolLib;
	static final Map<String, Player> players = new LinkedHashMap<>();
	static final Map<Listener, JavaPlugin> listeners = new LinkedHashMap<>();

	public static void main(String[] args) throws Exception {
		version = args[0];
		protocolLib = !Arrays.asList(args).contains("--no-protocollib");
		players.clear();
		listeners.clear();
		Map<?, ?> yml = new Yaml().load(Bukkit.class.getResourceAsStream("/plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) yml.get("main")).newInstance();
		plugin.name = (String) yml.get("name");
		plugin.setEnabled(true);
		Scanner in = new Scanner(System.in);
		while (in.hasNextLine()) {
			String[] w = in.nextLine().split(" ");
			CommandSender sender = System.out::println;
			switch (w[0]) {
			case "join":
				Player p = new CraftPlayer(w[1], (int) number(w, 2, 47),
						new Location(number(w, 3, 0), number(w, 4, 64), number(w, 5, 0)));
				players.put(w[1], p);
				call(new PlayerJoinEvent(p));
				break;
			case "op":
				players.get(w[1]).op = true;
				break;
			case "hit":
				call(new EntityDamageByEntityEvent(players.get(w[1])));
				break;
			case "fall":
				call(new EntityDamageEvent(players.get(w[1])));
				break;
			case "as":
				sender = players.get(w[1]);
				w = Arrays.copyOfRange(w, 2, w.length);
			default:
				if (plugin.isEnabled() && ((Map<?, ?>) yml.get("commands")).containsKey(w[0]))
					plugin.onCommand(sender, new Command(w[0]), w[0], Arrays.copyOfRange(w, 1, w.length));
			}
		}
	}

	static double number(String[] words, int index, double otherwise) {
		return words.length > index ? Double.parseDouble(words[index]) : otherwise;
	}

	/**
	 * Handlers run in registration order whatever their priority, and ignoreCancelled is never
	 * checked; Bukkit orders handlers by EventPriority.
	 */
	static void call(Object event) throws Exception {
		for (Listener listener : listeners.keySet())
			for (Method m : listener.getClass().getMethods())
				if (listeners.get(listener).isEnabled() && m.isAnnotationPresent(EventHandler.class) && m.getParameterTypes()[0].isInstance(event))
					m.invoke(listener, event);
	}

	public static String getBukkitVersion() {
		return version;
	}

	/**
	 * Returns this class, not a PluginManager.
	 */
	public static Bukkit getPluginManager() {
		return new Bukkit();
	}

	public static Iterable<Player> getOnlinePlayers() {
		return players.values();
	}

	public boolean isPluginEnabled(String name) {
		// Only ProtocolLib can ever count as enabled, and only without --no-protocollib.
		return protocolLib && name.equals("ProtocolLib");
	}

	public void registerEvents(Listener listener, JavaPlugin plugin) {
		listeners.put(listener, plugin);
	}
}
