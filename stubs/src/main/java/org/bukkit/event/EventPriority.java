// Stand-in: event priorities.
package org.bukkit.event;

public enum EventPriority {
	NORMAL, HIGH
}
