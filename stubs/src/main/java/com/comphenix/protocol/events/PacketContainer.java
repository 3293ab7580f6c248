// Stand-in: ProtocolLib's packet.
package com.comphenix.protocol.events;

import java.util.TreeMap;

import com.comphenix.protocol.PacketType;

public class PacketContainer {
	final PacketType.Play.Server type;
	final Fields<Integer> integers = new Fields<>();
	final Fields<Boolean> booleans = new Fields<>();

	public PacketContainer(PacketType.Play.Server type) {
		this.type = type;
	}

	public Fields<Integer> getIntegers() {
		return integers;
	}

	public Fields<Boolean> getBooleans() {
		return booleans;
	}

	public String toString() {
		return type + " " + integers + " " + booleans;
	}

	public static class Fields<T> extends TreeMap<Integer, T> {
		public Fields<T> write(int index, T value) {
			// Accepts any index; ProtocolLib throws for a missing field.
			put(index, value);
			return this;
		}
	}
}
