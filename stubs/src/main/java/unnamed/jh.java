// Plain stand-in for the game's packet handler of a player on the server, not the real thing: it
// records the packets sent to the player. The mod's packets are handled by the handle* methods.
package unnamed;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.server.MinecraftServer;

public class jh extends ej {

	private final MinecraftServer server;
	private final jc player;
	public final List<ei> sent = new ArrayList<ei>();

	public jh(MinecraftServer server, jc player) {
		this.server = server;
		this.player = player;
	}

	/** Sends the packet to the player. */
	public void b(ei packet) {
		sent.add(packet);
	}

	// Added by the mod
	public void eduTeleportPlayerTo(double x, double y, double z, float yaw, float pitch) {
		player.u = x;
		player.v = y;
		player.w = z;
		player.A = yaw;
		player.B = pitch;
	}

	// Added by the mod: the same as MinecraftServer.eduGetServerConfigManager()
	public gu eduGetServerConfigurationManager() {
		return server.eduGetServerConfigManager();
	}
}
