/*
 * Exercises build mode, server texture delivery and the teleport overlay on a client that is
 * started fresh for each test. The setup empties the run folder, starts the client and joins, sets
 * mc.g's u, v and w to 10.3, 64.2 and 20.7, and keeps the build settings that every test checks.
 * Key presses and mouse events go through the client as during play. Results are read back from
 * the build settings, EduClientHooks, the commands and chat that ClientRun records, and the files
 * written.
 */
package veltavel.client;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.lwjgl.input.Keyboard;

import net.minecraft.client.Minecraft;
import unnamed.apa;
import unnamed.bkg;
import unnamed.dk;
import unnamed.wm;

/**
 * What the client does in a world: build mode through its keys and mouse, the server's texture
 * pack, and the parts of the overlay that run without GL.
 */
public class EduInGameTest {

	private Minecraft mc;
	private EduClientPlayerBuildSettings build;

	@Before
	public void startAndJoin() throws Exception {
		ClientRun.emptyRunFolder();
		mc = ClientRun.start();
		ClientRun.join(mc, true);
		mc.g.u = 10.3;
		mc.g.v = 64.2;
		mc.g.w = 20.7;
		build = EduClientSettings.getS().clientBuildSettings;
	}

	/**
	 * Presses left control, which advances the build mode, then checks both the new mode and the
	 * command sent, whose flag is true for any mode except 0.
	 */
	private void ctrl(int expectedMode) {
		mc.pressKey(Keyboard.KEY_LCONTROL, (char) 0);
		assertEquals(expectedMode, build.getCurrentBuildMode());
		assertEquals("/edubuild newbuildmodeactivated " + (expectedMode != 0), ClientRun.lastSent(mc));
	}

	@Test
	public void buildModeKeysMouseAndPlayerHooks() {
		mc.pressKey(Keyboard.KEY_X, 'x');
		assertTrue(build.isPlayerBuildMode());
		// While build mode is on, the fall hook and the inside-opaque-block hook both return true.
		assertTrue(EduClientHooks.getS().entityplayer_fall());
		assertTrue(EduClientHooks.getS().entityplayer_isEntityInsideOpaqueBlock());

		// Entering mode 2 moves u, v and w from 10.3, 64.2 and 20.7 to 10.5, 64.5 and 20.5; W then
		// adds 1 to w and space adds 1 to v.
		ctrl(2);
		assertEquals(10.5, mc.g.u, 0);
		assertEquals(64.5, mc.g.v, 0);
		assertEquals(20.5, mc.g.w, 0);
		mc.pressKey(Keyboard.KEY_W, 'w');
		assertEquals(21.5, mc.g.w, 0);
		mc.pressKey(Keyboard.KEY_SPACE, ' ');
		assertEquals(65.5, mc.g.v, 0);

		// The first right-button event records nothing; the next right and left events record a
		// place and a dig.
		mc.mouseEvent(1, 0);
		assertTrue(mc.b_2.clicks.isEmpty());
		mc.mouseEvent(1, 0);
		mc.mouseEvent(0, 0);
		assertEquals(Arrays.asList("place 10 64 25 1", "dig 10 65 25 1"), mc.b_2.clicks);

		// With a place amount of 3 and apa.blockTeleport at index 0 of mc.g.bK.a, the event is
		// handled but refused: chat shows CannotMultiplace and the click count stays at 2.
		build.setPlayerBuildPlaceAmount("3");
		mc.g.bK.a[0] = new wm(apa.blockTeleport, 1, 0);
		assertTrue(mc.mouseEvent(1, 0));
		assertTrue(ClientRun.lastChat(mc).endsWith(".CannotMultiplace"));
		assertEquals(2, mc.b_2.clicks.size());

		mc.pressKey(Keyboard.KEY_X, 'x');
		assertFalse(build.isPlayerBuildMode());
		assertFalse(EduClientHooks.getS().entityplayer_fall());
		assertFalse(EduClientHooks.getS().entityplayer_isEntityInsideOpaqueBlock());
		// With build mode off, the move hook returns false for this player, and true once the
		// player is a student and students are frozen.
		assertFalse(EduClientHooks.getS().entityplayer_moveEntity(1, 0, 0));
		ClientRun.message("clientLogin isAdmin false");
		EduClientSettings.getS().serverSettings.setStudentsFreezed(true);
		assertTrue(EduClientHooks.getS().entityplayer_moveEntity(1, 0, 0));
	}

	@Test
	public void modeCycleWithAndWithoutAdvancedBuildMode() {
		// Outside build mode, control leaves the mode at 0.
		mc.pressKey(Keyboard.KEY_LCONTROL, (char) 0);
		assertEquals(0, build.getCurrentBuildMode());
		mc.pressKey(Keyboard.KEY_X, 'x');
		// Without advanced build mode the cycle skips 1 (2, then 0); with it enabled, the cycle
		// runs 1, 2, 0.
		ctrl(2);
		ctrl(0);
		EduClientSettings.getS().clientSettingsFile.setAdvancedBuildModeEnabled(true);
		ctrl(1);
		ctrl(2);
		ctrl(0);
	}

	@Test
	public void buildDistanceStaysWithinItsLimits() {
		mc.pressKey(Keyboard.KEY_X, 'x');
		// In mode 0 the plus key leaves the distance at 4; in mode 2 both + and = add one, giving
		// 6.
		mc.pressKey(Keyboard.KEY_ADD, '+');
		assertEquals(4, build.getPlayerBuildModeDistanceZ());
		ctrl(2);
		mc.pressKey(Keyboard.KEY_ADD, '+');
		mc.pressKey(Keyboard.KEY_EQUALS, '=');
		assertEquals(6, build.getPlayerBuildModeDistanceZ());
		// Eight minus presses from 6 would reach -2, but the distance stops at 1.
		for (int i = 0; i < 8; i++) {
			mc.pressKey(Keyboard.KEY_MINUS, '-');
		}
		assertEquals(1, build.getPlayerBuildModeDistanceZ());
		// Eighty wheel steps up stop at 70, and one step down gives 69; with left shift held, the
		// wheel leaves the distance unchanged.
		for (int i = 0; i < 80; i++) {
			mc.mouseEvent(-1, 120);
		}
		assertEquals(70, build.getPlayerBuildModeDistanceZ());
		mc.mouseEvent(-1, -120);
		assertEquals(69, build.getPlayerBuildModeDistanceZ());
		Minecraft.setKeyEvent(Keyboard.KEY_LSHIFT, (char) 0, true);
		mc.mouseEvent(-1, -120);
		Minecraft.setKeyEvent(Keyboard.KEY_LSHIFT, (char) 0, false);
		assertEquals(69, build.getPlayerBuildModeDistanceZ());
	}

	/**
	 * Sends the server's texture messages through dk in order: start, then one data message per
	 * chunk carrying its bytes and length, then end.
	 */
	private void serverSendsTextures(byte[]... chunks) {
		new dk() {{ a = "textures start"; }}.a(mc.g.a);
		for (final byte[] chunk : chunks) {
			new dk() {{ a = "textures data"; c = chunk; b = chunk.length; }}.a(mc.g.a);
		}
		new dk() {{ a = "textures end"; }}.a(mc.g.a);
	}

	@Test
	public void serverTexturesWrittenSelectedAndDroppedAtTheMainMenu() throws Exception {
		File pack = new File(EduClientSettings.getS().pathServerTexturesFile);
		serverSendsTextures(new byte[] { 1, 2, 3 }, new byte[] { 4, 5 });
		// The chunks are joined into one file in the texturepacks folder, and that pack becomes
		// the selected one.
		assertArrayEquals(new byte[] { 1, 2, 3, 4, 5 }, Files.readAllBytes(pack.toPath()));
		assertEquals(new File(Minecraft.b().getPath(), "texturepacks").getCanonicalFile(), pack.getParentFile().getCanonicalFile());
		assertEquals("eduservertextures.zip", mc.D.eduGetTexturePackBase().c());

		// Opening a bkg screen switches back to Default and deletes the pack file.
		mc.a(new bkg());
		assertEquals("Default", mc.D.eduGetTexturePackBase().c());
		assertFalse(pack.exists());

		// With server packs not allowed, the file is still written but Default stays selected.
		EduClientSettings.getS().clientSettingsFile.setAllowServerTexturepacks(false);
		serverSendsTextures(new byte[] { 6 });
		assertTrue(pack.exists());
		assertEquals("Default", mc.D.eduGetTexturePackBase().c());
	}

	@Test
	public void teleportScreenEndsAfterFiftyTicks() {
		EduClientSettings.getS().clientPlayerSettings.setPlayerSpectateEnabled(true);
		ClientRun.message("clientTeleportactivated");
		assertTrue(EduClientTemp.getS().isTeleporting);
		EduClientTemp.getS().teleportStartTime = 100; // the screen was drawn from tick 100 on
		// At tick 150, 50 ticks after the start, the overlay hook returns false, ends teleporting,
		// zeroes the start time and turns spectate off, sending that to the server.
		assertFalse(EduClientHooks.getS().guiingame_preRenderGameOverlay(150, 427, 240, null));
		assertFalse(EduClientTemp.getS().isTeleporting);
		assertEquals(0, EduClientTemp.getS().teleportStartTime);
		assertFalse(EduClientSettings.getS().clientPlayerSettings.isPlayerSpectateEnabled());
		assertEquals("/eduuser spectate false", ClientRun.lastSent(mc));
	}
}
