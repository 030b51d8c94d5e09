/*
 * Starts the server in this JVM from an empty run folder that holds only a wizard file with a
 * saved map name, using the saved world type. It checks the defaults the start writes to the
 * wizard, world, worldedit and server.properties files, and the files it creates for the world. It
 * also checks the registered commands, the world type and save name taken from the arguments and
 * wizard file, and the first and last log lines.
 */
package veltavel.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.Arrays;

import org.junit.Test;

import veltavel.global.Version;
import veltavel.global.tools.Datahandler;

import net.minecraft.server.MinecraftServer;

import unnamed.ServerGUI;
import unnamed.hz;

/**
 * The server started from an empty run folder, but for the saved world's name in the wizard file.
 */
public class ServerStartTest {

	@Test
	public void startFromAnEmptyRunFolder() throws Exception {
		ServerRun.emptyRunFolder();
		// This is the only setting the start finds, and it comes back as ServerGUI.worldSaveName.
		ServerRun.write("../settings/serverwizardsettings.ini", "saved-map-name=castle\n");

		hz server = MinecraftServer.startServer(new String[] { "nogui", "-worldtype=WORLD_TYPE_SAVED" });

		String wizard = "../settings/serverwizardsettings.ini", world = "../worlds/tmpworld/EduWorldSettings.ini";
		assertEquals(Double.toString(Version.getVersion()), Datahandler.iniGet(wizard, "version"));
		assertEquals("en", Datahandler.iniGet(wizard, "language"));
		assertEquals("true", Datahandler.iniGet(wizard, "store-players-with-alias"));
		// a fresh world is of the current format, so the next start does not convert it
		assertEquals("0.2", Datahandler.iniGet(world, "edu-world-format"));
		assertEquals("false", Datahandler.iniGet(world, "pvp"));
		assertEquals("gamemode_edu", Datahandler.iniGet(world, "gamemode"));
		assertEquals("1.5.1", Datahandler.iniGet(world, "minecraft-version"));
		assertEquals("280", Datahandler.iniGet("../settings/worldedit.ini", "wand-item"));
		assertEquals("false", Datahandler.iniGet("server.properties", "online-mode"));
		// Each named file must exist in the world's VeltaVel folder after the first start.
		for (String file : new String[] { "signLocations_en.ini", "log.csv", "tips_en.txt", "teleportlocations.ini",
				"teleportlocations_en.ini", "allowedteleports.ini", "infoLocations_en.ini", "quizzes_en.csv" })
			assertTrue(file, new File("../worlds/tmpworld/VeltaVel/" + file).exists());
		assertTrue(new File("../settings/bannedservercommands.txt").exists());

		assertTrue(server.E().commands.keySet().containsAll(Arrays.asList("edubuild", "edudialogblock", "educommand",
				"eduteleport", "eduteleportblock", "eduuser")));
		assertEquals("WORLD_TYPE_SAVED", EduServerSettings.getS().world_type);
		assertEquals("castle", ServerGUI.worldSaveName);
		// startServer returns only after the start has finished, as the last log line starting
		// with Done shows.
		assertEquals("Starting minecraft server version 1.5.1", server.log.get(0));
		assertTrue(server.log.get(server.log.size() - 1), server.log.get(server.log.size() - 1).startsWith("Done ("));
	}
}
