// Stand-in: ProtocolLib's manager; a sent packet is printed.
package com.comphenix.protocol;

import java.lang.reflect.InvocationTargetException;

import org.bukkit.entity.Player;

import com.comphenix.protocol.events.PacketContainer;

public class ProtocolLibrary {
	public static ProtocolLibrary getProtocolManager() {
		return new ProtocolLibrary();
	}

	public void sendServerPacket(Player receiver, PacketContainer packet) throws InvocationTargetException {
		// Prints the packet; ProtocolLib sends it.
		receiver.sendMessage(packet.toString());
	}
}
