// Stand-in: effects (STEP_SOUND is 2001).
package org.bukkit;

public enum Effect {
	STEP_SOUND
}
