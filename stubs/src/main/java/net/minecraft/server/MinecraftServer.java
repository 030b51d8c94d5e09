// Plain stand-in for the game's server, not the real thing: it holds its worlds (overworld, nether,
// end), the player list and the command manager, and keeps the lines it logs. No game loop runs.
package net.minecraft.server;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.logging.Logger;

import unnamed.aaj;
import unnamed.ab;
import unnamed.bp;
import unnamed.gu;
import unnamed.hs;
import unnamed.hz;
import unnamed.iz;
import unnamed.ServerGUI;
import veltavel.server.EduServerHooks;

public class MinecraftServer implements ab {

	private static MinecraftServer instance;

	/** Worlds of the dimensions 0, -1, 1. */
	public iz[] b_2 = { new iz("world", 0, 0L), new iz("world_nether", -1, 0L), new iz("world_the_end", 1, 0L) };
	/** What the server is busy with, null when idle. */
	public String c;
	private final gu configManager = new gu(this);
	private final hs commandManager = new hs();
	private final LogAgent logAgent = new LogAgent();
	public final List<String> log = new ArrayList<String>();
	public aaj gameType = aaj.SURVIVAL;
	public int difficulty;
	public boolean canSpawnAnimals = true;
	private boolean stopped;

	public MinecraftServer() {
		instance = this;
	}

	/**
	 * The game's start of the dedicated server, up to where it waits for commands: the mod's hooks
	 * run in the game's order; the window opens unless "nogui" is given.
	 */
	public static hz startServer(String[] args) {
		hz server = new hz();
		EduServerHooks hooks = EduServerHooks.getS();
		hooks.init(server, args);
		if (!Arrays.asList(args).contains("nogui"))
			ServerGUI.a(server);
		hooks.minecraftserver_postServerStartedBeforeLoadingWorld(server);
		hooks.ServerCommandManager_postRegisterCommands(server.E());
		hooks.minecraftserver_preLoadAllWorlds();
		hooks.minecraftserver_postLoadAllWorlds();
		hooks.minecraftserver_preServerStarted();
		return server;
	}

	public static MinecraftServer D() {
		return instance;
	}

	// Added by the mod loader: the world of a dimension
	public iz getWorldManager(int dimension) {
		return dimension == -1 ? b_2[1] : dimension == 1 ? b_2[2] : b_2[0];
	}

	public gu ad() {
		return configManager;
	}

	// Added by the mod
	public gu eduGetServerConfigManager() {
		return configManager;
	}

	// Added by the mod
	public void eduSetCanSpawnAnimalsPeacefulmobsNPC(boolean canSpawn) {
		canSpawnAnimals = canSpawn;
	}

	public hs E() {
		return commandManager;
	}

	/** Logs a line. */
	public void f(String line) {
		log.add(line);
		logAgent.a().info(line);
	}

	/** Sets the default game type. */
	public void a(aaj type) {
		gameType = type;
	}

	public void c(int difficulty) {
		this.difficulty = difficulty;
	}

	public String x() {
		return "1.5.1";
	}

	/** Stops the server. */
	public void n() {
		stopped = true;
	}

	public boolean ac() {
		return stopped;
	}

	public LogAgent al() {
		return logAgent;
	}

	public void a(String message) {
		f(message);
	}

	public String a(String key, Object[] args) {
		return String.format(bp.a().a(key), args);
	}

	public static class LogAgent {
		private final Logger logger = Logger.getLogger("Server");

		public Logger a() {
			return logger;
		}
	}
}
