// Stand-in: effects.
package org.bukkit;

/**
 * Only one constant, unlike Bukkit.
 */
public enum Effect {
	STEP_SOUND(2001);

	final int id;

	Effect(int id) {
		this.id = id;
	}

	public int getId() {
		return id;
	}
}
