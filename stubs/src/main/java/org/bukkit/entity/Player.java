// Stand-in: a player; what it receives is printed.
package org.bukkit.entity;

import java.util.UUID;

import org.bukkit.Effect;
import org.bukkit.Location;
import org.bukkit.command.CommandSender;

public class Player implements CommandSender {
	final String name;
	final Location location;
	public boolean op;

	public Player(String name, Location location) {
		this.name = name;
		this.location = location;
	}

	public UUID getUniqueId() {
		return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes());
	}

	public String getName() {
		return name;
	}

	/**
	 * Grants every permission exactly when op is set; Bukkit checks the permission itself.
	 */
	public boolean hasPermission(String permission) {
		return op;
	}

	public Location getLocation() {
		return location;
	}

	public void sendMessage(String message) {
		System.out.println(name + " <- " + message);
	}

	public void playEffect(Location l, Effect effect, int data) {
		sendMessage(effect + " " + data + " at " + l.getBlockX() + " " + l.getBlockY() + " " + l.getBlockZ());
	}
}
