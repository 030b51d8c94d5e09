/*
 * Runs a single started client through a server session: mod packets that go through their own
 * write and read before being handled, [edumsg] chat lines that change settings or open screens,
 * other players spawning, respawn, and single-player world paths. The client and its world are
 * made once for the class, so settings such as isAdmin or the alias carry from one test to the
 * next. Tests that depend on these settings set them first.
 */
package veltavel.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.util.List;

import net.minecraft.client.Minecraft;

import org.junit.BeforeClass;
import org.junit.Test;
import org.lwjgl.input.Keyboard;

import unnamed.awg;
import unnamed.bfl;
import unnamed.cs;
import unnamed.cw;
import unnamed.ei;
import veltavel.global.tools.Datahandler;
import veltavel.packets.*;

/**
 * A started client in a game: the mod's packets and server messages arriving, the chat it sends,
 * other players, respawn and single player worlds.
 */
public class ClientInGameTest {

	static Minecraft mc;

	@BeforeClass
	public static void start() throws Exception {
		ClientRun.emptyRunFolder();
		mc = ClientRun.start();
		ClientRun.join(mc, false);
	}

	/** The packet as the client receives it: written, read into a new packet, handled. */
	static void arrive(ei packet) throws Exception {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		packet.a(new DataOutputStream(bytes));
		ei received = packet.getClass().newInstance();
		received.a(new DataInputStream(new ByteArrayInputStream(bytes.toByteArray())));
		// Only the copy read back is handled, so the screens see just the fields that survived the
		// round trip.
		received.a(mc.g.a);
	}

	/** What a student may do follows the server's states; the student view shows the assignment. */
	@Test
	public void serverStatesAndAssignment() throws Exception {
		EduClientSettings.getS().isAdmin = false;
		EduPacketEduStates states = new EduPacketEduStates();
		states.gamePlayersFreezed = true;
		states.studentsCanTeleport = true;
		arrive(states);
		// With players frozen, the move hook returns true for a student, which blocks the move.
		assertTrue(EduClientHooks.getS().entityplayer_moveEntity(1, 0, 0)); // frozen: no move

		arrive(new EduPacketAssignment("Map", "Build a house"));
		// Closes the open screen so that the M key reaches the game and brings up the student
		// view.
		mc.a(null);
		mc.pressKey(Keyboard.KEY_M, 'm');
		assertEquals("Map", ((EduGuiTextField) ClientRun.list(mc.currentScreen, "textFieldList").get(0)).getText());
		assertEquals("Build a house", ((EduGuiTextArea) ClientRun.list(mc.currentScreen, "textareaList").get(0)).getText());
		List<?> buttons = ((EduStudentGui) mc.currentScreen).i;
		assertFalse(((EduGuiButton) buttons.get(0)).g); // back to the surface
		assertTrue(((EduGuiButton) buttons.get(1)).g); // to the spawn
	}

	@Test
	public void teleportStations() throws Exception {
		EduPacketRandomServer packet = new EduPacketRandomServer();
		packet.isEduTeleportLocations = true;
		packet.allTeleportLocations = "1.2.3=Home.0||4.5.6=Mine.0||";
		packet.currentLocationCoordinates = "1.2.3";
		packet.currentLocationName = "Home.0";
		arrive(packet);
		assertEquals(EduTeleportGui.class, mc.currentScreen.getClass());
		packet.openOptions = true;
		// The same packet with openOptions set opens the rename screen instead of the station
		// list.
		arrive(packet);
		assertEquals(EduTeleportGuiRename.class, mc.currentScreen.getClass());

		packet.isEduTeleportLocations = false;
		packet.refreshTeleportTabGui = true;
		// With isEduTeleportLocations off, refreshTeleportTabGui stores the stations in
		// EduClientTemp and opens the admin station list.
		arrive(packet);
		assertEquals("1.2.3=Home.0||4.5.6=Mine.0||", EduClientTemp.getS().teleportlocations);
		assertEquals(EduAdminGuiTeleportStations.class, mc.currentScreen.getClass());
	}

	@Test
	public void dialogPageAndQuiz() throws Exception {
		arrive(new EduPacketDialogMessage("Hello", "1.2.3", 1, 3, true));
		assertEquals(EduDialogMessageGui.class, mc.currentScreen.getClass());
		ClientRun.perform(mc, new awg(4, 0, 0, "")); // Next
		EduPacketDialogMessage next = (EduPacketDialogMessage) mc.g.sentPackets.get(mc.g.sentPackets.size() - 1);
		// Opened on page 1 of 3, Next asks for page 2 and keeps the block's location.
		assertEquals(2, next.newPageNumber);
		assertEquals("1.2.3", next.location);

		EduClientSettings.getS().isAdmin = false;
		arrive(new EduPacketQuizMessage("3", "Sum", "1+1?", "2", "#2", "3", "", "", "", "7.8.9"));
		// The same quiz opens a student on the answering window 4 and a teacher on window 0,
		// depending only on isAdmin.
		assertEquals(4, ((EduQuizMessageGui) mc.currentScreen).currentWindow);
		EduClientSettings.getS().isAdmin = true;
		arrive(new EduPacketQuizMessage("3", "Sum", "1+1?", "2", "#2", "3", "", "", "", "7.8.9"));
		assertEquals(0, ((EduQuizMessageGui) mc.currentScreen).currentWindow);
	}

	@Test
	public void serverMessages() {
		EduClientHooks hooks = EduClientHooks.getS();
		assertTrue(ClientRun.message("clientLogin alias Anna"));
		assertTrue(ClientRun.message("clientLogin serverLanguage fi"));
		assertTrue(ClientRun.message("clientLogin isAdmin true"));
		assertEquals("Anna", EduClientSettings.getS().clientPlayerSettings.getPlayerAlias());
		assertEquals("fi", EduClientSettings.getS().serverSettings.getServerLanguage());
		assertTrue(EduClientSettings.getS().isAdmin);
		// A teacher's login shows a chat line with the key for the last admin menu.
		assertEquals("EduHooks.press R EduHooks.keybindLastAdminMenu", ClientRun.lastChat(mc));
		hooks.netclienthandler_postHandleLogin();
		assertEquals("EduHooks.welcomeTeacher", ClientRun.lastChat(mc));

		assertTrue(ClientRun.message("clientBuildfill true"));
		assertTrue(EduClientSettings.getS().clientBuildSettings.isPlayerBuildFillEnabled());
		ClientRun.message("clientOpenTeleportGuiSettings 1.2.3 4 2 false"); // its values: BlockScreensTest
		assertEquals(EduTeleportGuiSettings.class, mc.currentScreen.getClass());
		ClientRun.message("clientOpenDialogGuiSettings 1.2.3 4 2 true");
		assertEquals(EduDialogMessageGuiSettings.class, mc.currentScreen.getClass());
		// An ordinary chat line is not an [edumsg] line and is left to the game.
		assertFalse(hooks.netclienthandler_preHandleChat(new cw("<Bob> hello")));
	}

	/** What an "[edumsg]" line is: the name (any case) and its space-separated values. */
	@Test
	public void edumsgParsing() {
		EduClientHooks hooks = EduClientHooks.getS();
		// A bare [edumsg] with no name after it is not taken, and neither is an unknown name.
		assertFalse(hooks.netclienthandler_preHandleChat(new cw("[edumsg]")));
		assertFalse(ClientRun.message("noSuchMessage 1"));
		assertTrue(ClientRun.message("CLIENTBUILDFILL false"));
		assertFalse(EduClientSettings.getS().clientBuildSettings.isPlayerBuildFillEnabled());
		assertTrue(ClientRun.message("clientLogin isAdmin TRUE"));
		// Names match in any case, but the value TRUE is not read as true, so isAdmin ends up
		// false.
		assertFalse(EduClientSettings.getS().isAdmin);
		EduClientSettings.getS().clientPlayerSettings.setPlayerAlias("Anna");
		// A known name without a value is still taken, and the alias keeps its earlier value.
		assertTrue(ClientRun.message("clientLogin alias")); // no value: nothing set
		assertEquals("Anna", EduClientSettings.getS().clientPlayerSettings.getPlayerAlias());
	}

	@Test
	public void chatOtherPlayersRespawnAndSinglePlayer() {
		mc.g.d("hello");
		assertEquals("hello", ClientRun.lastSent(mc));

		cs spawn = new cs();
		spawn.entitySkin = "/mob/EduTeacherMale.png";
		spawn.entityOriginalUsername = "bob";
		spawn.entityCustomSkinFromURL = true;
		spawn.entityIsAdmin = true;
		bfl other = new bfl(mc.e, "Bob");
		// The spawn packet's skin, original username and admin flag are copied onto the other
		// player. With a custom skin, the skin's URL ends in the original username, here /bob.png.
		EduClientHooks.getS().netclienthandler_centerHandleNamedEntitySpawn(other, spawn);
		assertEquals("/mob/EduTeacherMale.png bob true", other.playerSkin + " " + other.playerOriginalUsername + " " + other.playerIsAdmin);
		assertTrue(other.cv.endsWith("/bob.png"));

		EduClientSettings.getS().clientPlayerSettings.setPlayerAlias("Anna");
		EduClientSettings.getS().clientPlayerSettings.setPlayerSkin("/mob/EduStudentFemale3.png");
		mc.g.bS = "Player";
		// Respawn replaces the player's default name with the alias and gives it the chosen skin.
		EduClientHooks.getS().minecraft_RespawnPlayer();
		assertEquals("Anna /mob/EduStudentFemale3.png", mc.g.bS + " " + mc.g.playerSkin);

		EduClientHooks.getS().minecraft_StartSPWorld("World1");
		// Without EduWorldSettings.ini in the world, the note file path is built under ../saves.
		assertEquals("../saves/World1//VeltaVel/infoLocations_en.ini", EduClientSettings.getS().pathMapNoteLocationsFile);
		Datahandler.createFile("saves/World1/EduWorldSettings.ini");
		EduClientHooks.getS().minecraft_StartSPWorld("World1");
		// The folder can be deleted before the asserts because the second start has already set
		// the paths, here under ./saves.
		Datahandler.removeFolder("saves");
		assertEquals("./saves/World1/EduWorldSettings.ini", EduClientSettings.getS().pathMapEduSettings);
		assertEquals("./saves/World1//VeltaVel/", EduClientSettings.getS().pathTmpWorldEduSettingsFolder);
	}}
