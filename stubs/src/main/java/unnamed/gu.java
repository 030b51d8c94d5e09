// Plain stand-in for the game's player list, not the real thing: it holds the players and the
// names of the operators.
package unnamed;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.server.MinecraftServer;

public class gu {

	private final MinecraftServer server;
	public final List<jc> players = new ArrayList<jc>();
	/** Operators, lower case. */
	public final Set<String> ops = new HashSet<String>();

	public gu(MinecraftServer server) {
		this.server = server;
	}

	/** The player of that name, or null. */
	public jc f(String name) {
		for (jc player : players)
			if (player.bS.equalsIgnoreCase(name))
				return player;
		return null;
	}

	/** Sends the packet to every player. */
	public void a(ei packet) {
		for (jc player : players)
			player.a.b(packet);
	}

	/** Makes an operator. */
	public void b(String name) {
		ops.add(name.toLowerCase());
	}

	/** Takes the operator rights away. */
	public void c(String name) {
		ops.remove(name.toLowerCase());
	}

	// Added by the mod
	public boolean eduIsOp(String name) {
		return ops.contains(name.toLowerCase());
	}

	// Added by the mod: the players' names (their aliases)
	public String[] eduGetPlayerAliasList() {
		String[] names = new String[players.size()];
		for (int i = 0; i < names.length; i++)
			names[i] = players.get(i).getName();
		return names;
	}

	// Added by the mod
	public List eduGetPlayerEntityList() {
		return players;
	}

	// Added by the mod
	public void sendChatMessageToAllPlayers(String message) {
		for (jc player : players)
			player.a(message);
	}

	// Added by the mod
	public void sendChatMessageToAllOps(String message) {
		for (jc player : players)
			if (eduIsOp(player.getName()))
				player.a(message);
	}

	// Added by the mod
	public void sendChatMessageToPlayer(String name, String message) {
		jc player = f(name);
		if (player != null)
			player.a(message);
	}

	// Added by the mod
	public void sendPacketToPlayer(String name, ei packet) {
		jc player = f(name);
		if (player != null)
			player.a.b(packet);
	}

	// Added by the mod: moves the player to a place in a dimension
	public void sendPlayerToOtherDimensionXYZ(jc player, int dimension, double x, double y, double z, float yaw, float pitch) {
		if (player.ar != dimension) {
			player.ar = dimension;
			player.q = server.getWorldManager(dimension);
		}
		player.a.eduTeleportPlayerTo(x, y, z, yaw, pitch);
	}
}
