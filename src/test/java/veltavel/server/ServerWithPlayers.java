package veltavel.server;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.BeforeClass;

import net.minecraft.server.MinecraftServer;
import unnamed.ei;
import unnamed.hz;
import unnamed.iz;
import unnamed.jc;
import unnamed.jf;
import veltavel.client.EduSecurity;
import veltavel.global.Version;
import veltavel.global.tools.Datahandler;

/**
 * Starts the dedicated server (nogui) on an empty run folder with a teacher password, and logs in
 * a teacher and two students through the login hooks, as the game does when clients connect.
 */
public abstract class ServerWithPlayers {

	static final String PASSWORD = "secret";
	public static hz server;
	/** The overworld. */
	public static iz world;
	public static jc teacher, anna, ben;

	@BeforeClass
	public static void startServer() throws Exception {
		ServerRun.emptyRunFolder();
		start("nogui");
	}

	/**
	 * The start with those arguments (without "nogui" the window opens; the password was set
	 * before) in the run folder as it is: empty it first (ServerRun), then write the files the test
	 * needs.
	 */
	public static void start(String... args) throws Exception {
		Datahandler.iniSet("../settings/serverwizardsettings.ini", "password", EduSecurity.getMd5(PASSWORD));
		Datahandler.iniSet("../settings/serverwizardsettings.ini", "password-length", "" + PASSWORD.length());
		Datahandler.iniSet("../settings/serverwizardsettings.ini", "password-first-character", PASSWORD.substring(0, 1));
		server = MinecraftServer.startServer(args);
		world = server.getWorldManager(0);
		teacher = login(new jf(), Version.getProtocolVersion(), "teacher", true, PASSWORD);
		anna = login(new jf(), Version.getProtocolVersion(), "anna", false, "");
		ben = login(new jf(), Version.getProtocolVersion(), "ben", false, "");
		waitForTextures();
	}

	/**
	 * A client's login: the bytes its login data sends are read by the server, then the login hooks
	 * run in the game's order around the new player. Null when the login was refused.
	 */
	public static jc login(jf handler, int protocol, String alias, boolean teacher, String password) throws Exception {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		new veltavel.client.EduLoginData("localhost", 25565, protocol, "skin-" + alias, alias, "user-" + alias, teacher, password, false)
				.writeDataToServer(new DataOutputStream(bytes));
		EduLoginData data = new EduLoginData();
		data.readDataFromClient(new DataInputStream(new ByteArrayInputStream(bytes.toByteArray())));

		EduServerHooks hooks = EduServerHooks.getS();
		if (hooks.netloginhandler_preHandleLogin(handler, data))
			return null;
		jc player = new jc(server, 0, data.playerOriginalUsername);
		hooks.netloginhandler_preDoLoginCreateCharacter(player, data);
		server.ad().players.add(player);
		hooks.netloginhandler_postDoLoginCreateCharacter(player, player.a);
		return player;
	}

	/** The packets of that class sent to the player. */
	public static <T extends ei> List<T> sent(jc player, Class<T> type) {
		List<T> packets = new ArrayList<T>();
		for (ei packet : new ArrayList<ei>(player.a.sent))
			if (type.isInstance(packet))
				packets.add(type.cast(packet));
		return packets;
	}

	/** The last packet of that class sent to the player, or null. */
	public static <T extends ei> T last(jc player, Class<T> type) {
		List<T> packets = sent(player, type);
		return packets.isEmpty() ? null : packets.get(packets.size() - 1);
	}

	/** The command line typed by the player, or at the console when player is null. */
	public static void type(jc player, String line) {
		server.E().a(player == null ? server : player, line);
	}

	/** Waits until the textures are sent. */
	public static void waitForTextures() throws InterruptedException {
		for (Thread thread : Thread.getAllStackTraces().keySet())
			if (thread instanceof EduThreadSendTexturesToClient)
				thread.join();
	}

	public static String lastLine(List<String> lines) {
		return lines.isEmpty() ? null : lines.get(lines.size() - 1);
	}

	/** The world's setting in EduWorldSettings.ini. */
	public static String setting(String key) {
		return Datahandler.iniGet(EduServerSettings.getS().pathMapEduSettings, key);
	}
}
