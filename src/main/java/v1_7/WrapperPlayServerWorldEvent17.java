/*
 * Builds one 1.7.10 world-event packet and sends it through ProtocolLib: each setter writes its
 * value into a numbered slot of the single PacketContainer in handle, and sendPacket sends the
 * packet as it stands at that moment, so all setters must run first.
 */
package v1_7;

import java.lang.reflect.InvocationTargetException;

import org.bukkit.Location;
import org.bukkit.entity.Player;

import com.comphenix.protocol.PacketType;
import com.comphenix.protocol.ProtocolLibrary;
import com.comphenix.protocol.events.PacketContainer;

// The 1.7.10 world event: ints effect, data, x, y, z; boolean disable relative volume.
public class WrapperPlayServerWorldEvent17 {

	private final PacketContainer handle = new PacketContainer(PacketType.Play.Server.WORLD_EVENT);

	public void setEffectId(int value) {
		handle.getIntegers().write(0, value);
	}

	public void setData(int value) {
		handle.getIntegers().write(1, value);
	}

	public void setLocation(Location loc) {
		// These are block coordinates, so each value is floored: x 1.5 becomes 1 and z -2.5
		// becomes -3.
		handle.getIntegers().write(2, loc.getBlockX()).write(3, loc.getBlockY()).write(4, loc.getBlockZ());
	}

	public void setDisableRelativeVolume(boolean value) {
		handle.getBooleans().write(0, value);
	}

	public void sendPacket(Player receiver) {
		try {
			ProtocolLibrary.getProtocolManager().sendServerPacket(receiver, handle);
		} catch (InvocationTargetException e) {
			throw new RuntimeException(e);
		}
	}
}
