// Stand-in: ProtocolLib's packet types.
package com.comphenix.protocol;

public class PacketType {
	public static class Play {
		public enum Server {
			WORLD_EVENT
		}
	}
}
