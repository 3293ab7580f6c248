// Stand-in: damage.
package org.bukkit.event.entity;

import org.bukkit.entity.Player;

public class EntityDamageEvent {
	final Player entity;

	public EntityDamageEvent(Player entity) {
		this.entity = entity;
	}

	/**
	 * Returns Player, not Entity.
	 */
	public Player getEntity() {
		return entity;
	}
}
