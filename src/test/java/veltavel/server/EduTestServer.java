package veltavel.server;

import java.util.Arrays;

import net.minecraft.server.MinecraftServer;

import unnamed.hz;
import unnamed.iz;
import unnamed.jc;
import veltavel.global.tools.Datahandler;

/**
 * The server of a test, started as the game starts it, in an empty run folder: its overworld, an
 * operator "teacher" and a player "student".
 */
public class EduTestServer {

	public static hz server;
	public static iz world;
	public static jc teacher, student;

	/** Starts after writing the file (a path under ../, or null) with the lines. */
	public static void start(String file, String... lines) {
		ServerRun.emptyRunFolder();
		if (file != null)
			Datahandler.writeLinesFromListToFile(file, Arrays.asList(lines));
		server = MinecraftServer.startServer(new String[] { "nogui" });
		world = server.getWorldManager(0);
		teacher = player("teacher");
		server.ad().b("teacher");
		student = player("student");
	}

	public static jc player(String name) {
		jc player = new jc(server, 0, name);
		server.ad().players.add(player);
		return player;
	}

	/** The last packet of the type sent to the player, or null. */
	public static <T> T last(jc player, Class<T> type) {
		for (int i = player.a.sent.size() - 1; i >= 0; i--)
			if (type.isInstance(player.a.sent.get(i)))
				return type.cast(player.a.sent.get(i));
		return null;
	}
}
