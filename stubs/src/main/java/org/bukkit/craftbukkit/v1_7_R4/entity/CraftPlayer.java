// Stand-in: a 1.7.10 player, its own handle.
package org.bukkit.craftbukkit.v1_7_R4.entity;

import org.bukkit.Location;
import org.bukkit.entity.Player;

public class CraftPlayer extends Player {
	/**
	 * Both fields are this player, not server connection objects.
	 */
	public final CraftPlayer playerConnection = this, networkManager = this;
	final int version;

	public CraftPlayer(String name, int version, Location location) {
		super(name, location);
		this.version = version;
	}

	public CraftPlayer getHandle() {
		return this;
	}

	public int getVersion() {
		return version;
	}
}
