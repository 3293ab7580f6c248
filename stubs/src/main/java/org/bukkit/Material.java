// Stand-in: block types, with ids.
package org.bukkit;

public enum Material {
	REDSTONE_WIRE(55), REDSTONE_BLOCK(152);

	final int id;

	Material(int id) {
		this.id = id;
	}

	public int getId() {
		return id;
	}
}
