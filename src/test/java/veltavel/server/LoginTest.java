/*
 * Logs clients in through ServerWithPlayers' login helper, which returns null on a refusal and
 * leaves the reason in the handler's kickReason, or returns the new player. The inherited anna and
 * teacher are checked for names, op state, and the packets and chat sent at login. A creative map
 * is checked for its game mode and texture chunks, and a respawn copy for what it keeps from the
 * old player.
 */
package veltavel.server;

import static org.junit.Assert.*;

import java.io.FileOutputStream;

import org.junit.Test;

import unnamed.aaj;
import unnamed.bp;
import unnamed.cw;
import unnamed.dk;
import unnamed.dp;
import unnamed.jc;
import unnamed.jf;
import veltavel.global.Version;
import veltavel.packets.EduPacketAssignment;
import veltavel.packets.EduPacketEduStates;
import veltavel.packets.EduPacketFreezePlayer;

/**
 * Clients log in through the login hooks: refusals, the teacher made op, what a player gets after
 * login, and a respawn.
 */
public class LoginTest extends ServerWithPlayers {

	@Test
	public void refusedLogins() throws Exception {
		int protocol = Version.getProtocolVersion();
		jf handler = new jf();
		// One handler serves all refusals, each one overwriting kickReason. A protocol one above
		// the server's gets a wrong-version reason naming the number sent.
		assertNull(login(handler, protocol + 1, "carl", false, ""));
		assertTrue(handler.kickReason, handler.kickReason.startsWith("Wrong version (" + (protocol + 1) + ")"));
		// An alias of only white space counts as empty. Anna is refused as taken because she is
		// already logged in.
		assertNull(login(handler, protocol, " ", false, ""));
		assertEquals("Alias name cannot be empty.", handler.kickReason);
		assertNull(login(handler, protocol, "anna", false, ""));
		assertEquals(bp.a().a("netLoginHandler.nicknameTaken"), handler.kickReason);
		// A teacher login with a wrong password is refused and does not make mrsmith op, and
		// server.ad().f gives null for the refused carl.
		assertNull(login(handler, protocol, "mrsmith", true, "guess"));
		assertEquals("EduWrongTeacherPassword", handler.kickReason);
		assertFalse(server.ad().eduIsOp("mrsmith"));
		assertNull(server.ad().f("carl"));
	}

	@Test
	public void loggedIn() throws Exception {
		assertEquals("anna", anna.getName());
		assertEquals("user-anna", anna.playerOriginalUsername);
		assertEquals("skin-anna", anna.playerSkin);
		assertTrue(server.ad().eduIsOp("teacher"));
		assertTrue(teacher.playerIsAdmin);
		assertFalse(server.ad().eduIsOp("anna"));

		// Each of these packets was sent exactly once at login.
		assertEquals(1, sent(anna, EduPacketEduStates.class).size());
		assertEquals(1, sent(anna, EduPacketFreezePlayer.class).size());
		assertEquals(1, sent(anna, EduPacketAssignment.class).size());
		// the map's game mode: the mod's own mode by default
		assertEquals(aaj.EDU.a(), sent(anna, dp.class).get(0).c);
		assertEquals(aaj.EDU, anna.eduGetItemInWorldManager().gameType);
		String chat = "";
		// Only these three edumsg lines, in this order, reached the teacher as chat packets.
		for (cw line : sent(teacher, cw.class))
			chat += line.b + "\n";
		assertEquals("[edumsg] clientLogin alias teacher\n[edumsg] clientLogin isAdmin true\n[edumsg] clientLogin serverLanguage en\n", chat);
	}

	@Test
	public void creativeMapAndWorldTextures() throws Exception {
		// Game mode 1 in the world settings makes the next login creative.
		EduServerSettings.getS().settingsWorldHandler.setGameMode(1);
		FileOutputStream textures = new FileOutputStream(EduServerSettings.getS().pathMapTexturesFile);
		// 60000 zero bytes come out as chunks of 28000, 28000 and 4000, between a start packet and
		// an end packet, each with 0.
		textures.write(new byte[60000]);
		textures.close();
		jc dora = login(new jf(), Version.getProtocolVersion(), "dora", false, "");
		assertEquals(aaj.CREATIVE.a(), sent(dora, dp.class).get(0).c);
		assertEquals(aaj.CREATIVE, dora.eduGetItemInWorldManager().gameType);

		waitForTextures();
		String chunks = "";
		for (dk packet : sent(dora, dk.class))
			chunks += packet.a + " " + packet.b + ", ";
		assertEquals("textures start 0, textures data 28000, textures data 28000, textures data 4000, textures end 0, ", chunks);
	}

	@Test
	public void respawnKeepsAliasSkinAndAdminFlag() {
		anna.playerabilities.setDigBlocksAmount(5);
		jc respawned = new jc(server, 0, "user-anna");
		EduServerHooks.getS().serverconfigurationmanager_centerRespawnPlayer(respawned, anna);
		assertEquals("anna", respawned.getName());
		assertEquals("skin-anna", respawned.playerSkin);
		assertEquals("user-anna", respawned.playerOriginalUsername);
		assertFalse(respawned.playerIsAdmin);
		// The dig amount of 5 set on anna is not carried over, so the copy holds 1, while alias,
		// skin and original username are kept.
		assertEquals(1, respawned.playerabilities.getDigBlocksAmount());
		jc teacherRespawned = new jc(server, 0, "user-teacher");
		EduServerHooks.getS().serverconfigurationmanager_centerRespawnPlayer(teacherRespawned, teacher);
		assertTrue(teacherRespawned.playerIsAdmin);
	}
}
