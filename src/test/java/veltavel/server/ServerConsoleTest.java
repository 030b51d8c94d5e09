/*
 * Checks console commands twice. First the program runs as its own java process, gets stop on its
 * input and must exit with 0. Then a server started in this JVM reads lines through a pipe in
 * runConsole on its own thread. type writes a line into the pipe, and logged waits for the server
 * log to hold a line, so each command's effect is awaited before the next check.
 */
package veltavel.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.PipedInputStream;
import java.io.PipedOutputStream;
import java.lang.ProcessBuilder.Redirect;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

import veltavel.global.tools.Datahandler;

import net.minecraft.server.MinecraftServer;

import unnamed.hz;
import unnamed.jc;

/**
 * Commands typed at the server's console, one line after another, as the program reads them.
 */
public class ServerConsoleTest {

	private final PipedOutputStream console = new PipedOutputStream();
	private hz server;

	/**
	 * The timeout covers the child's 60 s wait plus the 20 s waits that follow.
	 */
	@Test(timeout = 120000)
	public void consoleCommandsThenStop() throws Exception {
		ServerRun.emptyRunFolder();
		// The program itself: started with "nogui", "stop" on its console ends it
		Process program = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-Djava.awt.headless=true", "-cp",
				System.getProperty("java.class.path"), "net.minecraft.server.MinecraftServer", "nogui").redirectOutput(Redirect.INHERIT).redirectError(Redirect.INHERIT).start();
		// Stop is written at once and waits in the child's input until its console reads it.
		program.getOutputStream().write("stop\n".getBytes());
		program.getOutputStream().flush();
		assertTrue(program.waitFor(60, TimeUnit.SECONDS));
		assertEquals(0, program.exitValue());

		// This is written after the child run, since a start creates this file, and the write
		// replaces it with the one banned line.
		ServerRun.write("../settings/bannedservercommands.txt", "/educommand nether\n");
		server = MinecraftServer.startServer(new String[] { "nogui" });
		jc alice = new jc(server, 0, "alice");
		// Alice is added straight to the player list, with asmith as original username, so whois
		// can resolve her and a player-typed command has a sender.
		alice.playerOriginalUsername = "asmith";
		server.ad().players.add(alice);
		final PipedInputStream input = new PipedInputStream(console);
		Thread loop = new Thread(() -> server.runConsole(input));
		loop.start();

		String world = "../worlds/tmpworld/EduWorldSettings.ini";
		type("/educommand pvp");
		assertTrue(ServerRun.waitFor(() -> "true".equals(Datahandler.iniGet(world, "pvp"))));
		// The same command without its slash flips pvp back, so both forms work. The ini file is
		// polled because the loop thread runs the command.
		type("educommand pvp");
		assertTrue(ServerRun.waitFor(() -> "false".equals(Datahandler.iniGet(world, "pvp"))));
		assertTrue("players are told only when a player typed it", alice.chat.isEmpty());
		server.E().a(alice, "/educommand pvp");
		// From alice, the third toggle turns pvp on again, and her chat gets the enabled message
		// with a colour code in front.
		assertEquals("\u00a72EduCommandHandler.PvpEnabled", alice.chat.get(0));

		type("/educommand whois alice");
		logged("consoleCommandHandler.usernameForAlias alice consoleCommandHandler.is asmith");
		type("/educommand nether");
		logged("Server has banned this command: /educommand nether");
		// The banned command is refused, so the dimension setting stays false.
		assertEquals("false", Datahandler.iniGet(world, "allow-other-dimensions"));
		type("/educommand nonsense");
		logged("\u00a7cUnknown error occurred while processing command: Passed EDU general command was not found.");

		// what a sign edit and a block action left in memory is written when the server stops
		EduServerSignHelper.saveSignData(1, 64, 2, new String[] { "a", "b", "c", "d" });
		EduLogActionHandler.getS().update("alice", "3", 1, 64, 2, EduLogActionType.DIG, 0);
		type("stop");
		loop.join(20000);
		assertTrue(server.ac());
		// The sign at 1, 64, 2 is stored under 1.64.2_1 with b, the second of its four lines.
		// log.csv starts with the update's arguments in order.
		assertEquals("b", Datahandler.iniGet("../worlds/tmpworld/VeltaVel/signLocations_en.ini", "1.64.2_1"));
		assertTrue(new String(Files.readAllBytes(Paths.get("../worlds/tmpworld/VeltaVel/log.csv"))).startsWith("alice,3,1,64,2,DIG,"));
	}

	private void type(String line) throws Exception {
		console.write((line + "\n").getBytes());
		console.flush();
	}

	private void logged(String line) throws Exception {
		assertTrue(line, ServerRun.waitFor(() -> server.log.contains(line)));
	}
}
