/*
 * On join, a player with no entry in the players file gets one storing their name and Blood set to
 * true, and the file is saved; the stored Blood flag is then copied into the in-memory map.
 */
package com.sytaro.clientblood;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class JoinEvent implements Listener {

	/**
	 * Read when the listener is built, so Main's static instance must already be set.
	 */
	Main plugin = Main.getMain();
	
	@EventHandler
	public void join(PlayerJoinEvent e) {
		final Player player = e.getPlayer();
		if (!plugin.players.contains(String.valueOf(player.getUniqueId()))){
			plugin.playersBlood.put(player, true);
			plugin.players.set(player.getUniqueId() + ".Name", player.getName());
			plugin.players.set(player.getUniqueId() + ".Blood", true);
			plugin.saveYamls();
		}
		// Covers both new and returning players, so the map always matches the file after a join.
		if(plugin.players.getBoolean(player.getUniqueId() + ".Blood")) 
			plugin.playersBlood.put(player, true);
		else
			plugin.playersBlood.put(player, false);
	}
}
