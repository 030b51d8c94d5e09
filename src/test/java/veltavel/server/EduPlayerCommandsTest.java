/*
 * Types player commands through ServerWithPlayers and checks where players end up, the blocks in
 * the world, the chat lines and the packets received. at moves a player through its handler's
 * eduTeleportPlayerTo. assertAt compares dimension and coordinates as one string, so a failure
 * shows all four values. The tests cover teleports, multi-block digging with undo, the undo list
 * limit, build fill, spectating, texture reload and the region commands.
 */
package veltavel.server;

import static org.junit.Assert.*;

import java.io.FileOutputStream;

import org.junit.Test;

import unnamed.apa;
import unnamed.cs;
import unnamed.cw;
import unnamed.dk;
import unnamed.el;
import unnamed.ep;
import unnamed.jc;
import unnamed.rh;
import unnamed.t;
import veltavel.blocks.EduBlockContainer;

/**
 * /eduteleport, /edubuild with the dig hook, /eduuser and WorldEdit commands typed by the
 * players, with a teacher and two students online.
 */
public class EduPlayerCommandsTest extends ServerWithPlayers {

	static void at(jc player, double x, double y, double z) {
		player.a.eduTeleportPlayerTo(x, y, z, 0, 0);
	}

	static void assertAt(jc player, int dimension, double x, double y, double z) {
		assertEquals(player.getName(), dimension + " " + x + " " + y + " " + z, player.ar + " " + player.u + " " + player.v + " " + player.w);
	}

	@Test
	public void teleports() {
		world.t.spawn = new t(10, 70, -4);
		type(anna, "/eduteleport TeleportMeTo 5 80 6");
		assertAt(anna, 0, 5, 80, 6);
		type(anna, "/eduteleport TeleportMeToSpawn");
		// Spawn gets 0.5 added to x and z, so (10, 70, -4) gives 10.5, 70, -3.5.
		assertAt(anna, 0, 10.5, 70, -3.5);

		// buried in a block of stone whose top is y=20: two blocks above the surface
		for (int x = -5; x <= 5; x++)
			for (int y = 5; y <= 20; y++)
				for (int z = -5; z <= 5; z++)
					world.c(x, y, z, 1);
		at(ben, 0, 10, 0);
		type(ben, "/eduteleport TeleportMeBackToSurface");
		// The stone fills y 5 to 20, so ben lands at y 23, within the filled square in x and z.
		assertEquals(23, ben.v, 0);
		assertTrue(Math.abs(ben.u) <= 5 && Math.abs(ben.w) <= 5);

		// ben starts in dimension -1 and is brought to dimension 0 with everyone else.
		ben.ar = -1;
		type(null, "/eduteleport TeleportAllToPosition 1 2 3");
		for (jc player : new jc[] { teacher, anna, ben })
			assertAt(player, 0, 1, 2, 3);
		ben.ar = -1; // the spawn is in world 0
		type(null, "/eduteleport TeleportAllToSpawn");
		assertAt(ben, 0, 10.5, 70, -3.5);

		at(teacher, 50, 60, 70);
		type(teacher, "/eduteleport TeleportStudentsToMe");
		assertAt(anna, 0, 50, 60, 70);
		assertAt(ben, 0, 50, 60, 70);
		at(anna, -7, 64, 9);
		type(anna, "/eduteleport TeleportTeachersToMe");
		assertAt(teacher, 0, -7, 64, 9);
		// Only teachers move, so ben stays at 50, 60, 70.
		assertAt(ben, 0, 50, 60, 70);

		// one player sent to another in the other dimension (no command calls it)
		type(ben, "/eduteleport TeleportMeTo 1 64 2");
		ben.ar = -1;
		EduCmdTeleport.cmd_teleportPlayerToAnother(anna, ben);
		// anna takes both ben's coordinates and ben's dimension, -1.
		assertAt(anna, -1, 1, 64, 2);
	}

	@Test
	public void digAmountAndUndo() {
		type(teacher, "/edubuild place 5");
		assertEquals("EduPlayerAbilities.placeAmountSet 5", lastLine(teacher.chat));
		type(teacher, "/edubuild digamount 46");
		assertEquals("EduPlayerAbilities.digAmountError", lastLine(teacher.chat));
		// 46 is rejected, so the amount stays at 1 until 3 is accepted.
		assertEquals(1, teacher.playerabilities.getDigBlocksAmount());
		type(teacher, "/edubuild digamount 3");
		assertEquals("EduPlayerAbilities.digAmountSet 3", lastLine(teacher.chat));

		for (int x = 20; x < 25; x++)
			world.f(x, 64, 0, 1, 2, 3);
		el dig = new el();
		dig.a = 20;
		dig.b = 64;
		dig.d = 4;
		dig.e = 2;
		assertTrue(EduServerHooks.getS().netserverhandler_preHandleBlockDig(dig, teacher));
		EduServerHooks.getS().netserverhandler_postHandleBlockDig(dig, teacher, 1, 2);
		// With the dig amount at 3, a dig at x 20 leaves x 20 to 22 at 0 after the post-hook,
		// while x 23 keeps its block.
		assertEquals("0 0 0 1", world.a(20, 64, 0) + " " + world.a(21, 64, 0) + " " + world.a(22, 64, 0) + " " + world.a(23, 64, 0));
		assertEquals(1, ((rh) world.e.get(world.e.size() - 1)).stack.c);

		type(teacher, "/edubuild undodig");
		for (int x = 20; x < 24; x++)
			assertEquals(1 + " " + 2, world.a(x, 64, 0) + " " + world.h(x, 64, 0));
		assertEquals("\u00a72EduCommandHandler.undoDigCompleted 0 EduCommandHandler.undoesLeft", lastLine(teacher.chat));
		type(teacher, "/edubuild undodig");
		// The first undo used up the only entry, so a second one finds the list empty.
		assertEquals("\u00a7cEduCommandHandler.undoDigListEmpty", lastLine(teacher.chat));
	}

	@Test
	public void undoListKeepsTheLast50() {
		EduServerUndoList list = new EduServerUndoList();
		EduBlockContainer first = list.getNewUndoContainer(), second = list.getNewUndoContainer();
		// Two plus 49 further calls make 51 containers; the list keeps 50 and drops the oldest, so
		// second moves to index 0.
		for (int i = 2; i < 51; i++)
			list.getNewUndoContainer();
		assertEquals(50, list.getUndoListSize());
		assertSame(second, list.getUndoList().get(0));
		assertFalse(list.getUndoList().contains(first));
	}

	@Test
	public void buildFill() {
		type(ben, "/edubuild buildfill true true");
		assertTrue(ben.playerabilities.fillEnabled);
		// The client is told through a cw packet whose b field holds the edumsg text.
		assertEquals("[edumsg] clientBuildfill true", sent(ben, cw.class).get(sent(ben, cw.class).size() - 1).b);
		assertEquals("\u00a72EduCommandHandler.fillEnabled", lastLine(ben.chat));
		ben.playerabilities.fillBlockLocations.addBlockToList(1, 2, 3, 4, 0, 0);
		int lines = ben.chat.size();
		type(ben, "/edubuild buildfill false false");
		assertFalse(ben.playerabilities.fillEnabled);
		assertTrue(ben.playerabilities.fillBlockLocations.getBlockList().isEmpty());
		assertEquals("[edumsg] clientBuildfill false", sent(ben, cw.class).get(sent(ben, cw.class).size() - 1).b);
		// Turning fill off clears the stored block list and adds no chat line.
		assertEquals(lines, ben.chat.size());
	}

	@Test
	public void spectateRefreshAndTextures() throws Exception {
		type(anna, "/eduuser spectate true");
		assertEquals("\u00a72EduCommandHandler.SpectateEnabled", lastLine(anna.chat));
		for (jc player : new jc[] { teacher, ben })
			assertEquals(anna.k, sent(player, ep.class).get(0).a[0]);
		type(anna, "/eduuser spectate false");
		assertEquals("\u00a7cEduCommandHandler.SpectateDisabled", lastLine(anna.chat));
		assertEquals(anna.k, sent(ben, cs.class).get(0).a);
		// anna herself gets no cs packet, and ben's refresh sends the teacher a second cs carrying
		// ben's k.
		assertEquals(0, sent(anna, cs.class).size());
		type(ben, "/eduuser refresh");
		assertEquals(ben.k, sent(teacher, cs.class).get(1).a);

		type(ben, "/eduuser reloadworldtextures");
		assertEquals("Could not reload world textures: Your world does not seem to have custom textures.", lastLine(ben.chat));
		FileOutputStream textures = new FileOutputStream(EduServerSettings.getS().pathMapTexturesFile);
		// Any 100 bytes in the textures file are enough for the reload to begin.
		textures.write(new byte[100]);
		textures.close();
		type(ben, "/eduuser reloadworldtextures");
		assertEquals("Reloading world textures...", lastLine(ben.chat));
		// The dk packets are counted only after waitForTextures, when ben has received 3.
		waitForTextures();
		assertEquals(3, sent(ben, dk.class).size());
	}

	@Test
	public void worldEditThroughTheModsAdapters() {
		at(teacher, 40.5, 64, 40.5);
		type(teacher, "//pos1");
		at(teacher, 42.5, 65, 41.5);
		type(teacher, "//pos2");
		type(teacher, "//set border");
		// The two positions are floored into a box of x 40 to 42, y 64 to 65 and z 40 to 41, which
		// //set fills.
		for (int x = 40; x <= 42; x++)
			for (int y = 64; y <= 65; y++)
				for (int z = 40; z <= 41; z++)
					assertEquals(apa.blockBorder.cz, world.a(x, y, z));
		// fast mode sets the data value through setBlockDataFast
		type(teacher, "//fast");
		type(teacher, "//set 35:14");
		assertEquals(35 + " " + 14, world.a(41, 65, 40) + " " + world.h(41, 65, 40));
		assertFalse(EduServerHooks.getS().preHandleSwingItem(teacher));

		at(anna, 0, 64, 0);
		type(anna, "//pos1");
		// anna, a student, is refused the region commands.
		assertEquals("\u00a7cYou are not permitted to use //pos1.", lastLine(anna.chat));
	}
}
