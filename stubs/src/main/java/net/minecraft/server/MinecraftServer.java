// Plain stand-in for the game's server, not the real thing: it holds its worlds (overworld, nether,
// end), the player list and the command manager, and keeps the lines it logs. Its only loop runs the
// console's commands.
package net.minecraft.server;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.logging.Logger;

import unnamed.aaj;
import unnamed.ab;
import unnamed.gu;
import unnamed.hs;
import unnamed.hz;
import unnamed.iz;
import unnamed.ServerGUI;
import veltavel.server.EduServerHooks;

public class MinecraftServer implements ab {

	private static MinecraftServer instance;

	/** Worlds of the dimensions 0, -1, 1. */
	public iz[] b_2 = worlds(0L);
	/** What the server is busy with, null when idle. */
	public String c;
	private final gu configManager = new gu(this);
	private final hs commandManager = new hs();
	private final LogAgent logAgent = new LogAgent();
	public final List<String> log = new ArrayList<String>();
	public aaj gameType = aaj.SURVIVAL;
	public int difficulty;
	public boolean canSpawnAnimals = true;
	private volatile boolean running = true, stopped;
	private final List<String> pendingCommands = Collections.synchronizedList(new ArrayList<String>());

	public MinecraftServer() {
		instance = this;
	}

	/** The dedicated server: it starts, then runs each console line as a command until "stop". */
	public static void main(String[] args) {
		startServer(args).runConsole(System.in);
		System.exit(0);
	}

	/**
	 * The game's start of the dedicated server, up to where it waits for commands: the mod's hooks
	 * run in the game's order; the window opens unless "nogui" is given. The server thread starts
	 * ("pre server started") before it loads its settings and the worlds.
	 */
	public static hz startServer(String[] args) {
		long start = System.currentTimeMillis();
		hz server = new hz();
		EduServerHooks hooks = EduServerHooks.getS();
		hooks.init(server, args);
		if (!Arrays.asList(args).contains("nogui"))
			ServerGUI.a(server);
		hooks.minecraftserver_preServerStarted();
		server.f("Starting minecraft server version " + server.x());
		server.f("Loading properties");
		server.f("Default game type: " + server.gameType);
		hooks.minecraftserver_postServerStartedBeforeLoadingWorld(server);
		hooks.ServerCommandManager_postRegisterCommands(server.E());
		server.f("Preparing level \"" + server.worldFolder + "\"");
		hooks.minecraftserver_preLoadAllWorlds();
		server.loadAllWorlds(server.a("level-seed", ""));
		hooks.minecraftserver_postLoadAllWorlds();
		server.f("Done (" + (System.currentTimeMillis() - start) / 1000.0 + "s)! For help, type \"help\" or \"?\"");
		return server;
	}

	/** Loads the worlds; the seed is the number of level-seed, else the hash of its text. */
	protected void loadAllWorlds(String seedText) {
		long seed = seedText.hashCode();
		try {
			seed = Long.parseLong(seedText);
		} catch (NumberFormatException e) {
		}
		b_2 = worlds(seed);
	}

	private static iz[] worlds(long seed) {
		return new iz[] { new iz("world", 0, seed), new iz("world_nether", -1, seed), new iz("world_the_end", 1, seed) };
	}

	/**
	 * The game's loop, as far as the stand-in has one: a thread reads the console's lines and the
	 * loop runs each as a command of the server until the server is told to stop; then it stops.
	 */
	public void runConsole(final InputStream console) {
		Thread reader = new Thread("Server console handler") {
			public void run() {
				BufferedReader lines = new BufferedReader(new InputStreamReader(console));
				try {
					for (String line; running && (line = lines.readLine()) != null;)
						pendingCommands.add(line.trim());
				} catch (IOException e) {
					f("Exception handling console input: " + e);
				}
			}
		};
		reader.setDaemon(true);
		reader.start();
		while (running) {
			while (running && !pendingCommands.isEmpty()) {
				String line = pendingCommands.remove(0);
				if (line.length() > 0)
					E().a(this, line);
			}
			try {
				Thread.sleep(50);
			} catch (InterruptedException e) {
			}
		}
		f("Stopping server");
		EduServerHooks.getS().minecraftserver_centerServerStopped();
		EduServerHooks.getS().MinecraftServer_postShutdown();
		stopped = true;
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

	/** Tells the server to stop. */
	public void n() {
		running = false;
	}

	/** Whether the server has stopped. */
	public boolean ac() {
		return stopped;
	}

	public LogAgent al() {
		return logAgent;
	}

	public void a(String message) {
		f(message);
	}

	public static class LogAgent {
		private final Logger logger = Logger.getLogger("Server");

		public Logger a() {
			return logger;
		}
	}
}
