/*
 * Tests the mod's teleport, dialog, quiz, spawn and steppe blocks on the running server of
 * ServerWithPlayers. Blocks are driven through place, activate and walk, and the checks go three
 * ways: entries in the ini files that settings names, read through Datahandler; the last packet or
 * chat line a player got; and where a player ends up. The files, the world and the players are
 * shared by all tests, so each test keeps to its own coordinates. For example, the teleport test
 * writes keys such as 10.64.10 and no other test does.
 */
package veltavel.blocks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Random;

import org.junit.BeforeClass;
import org.junit.Test;

import unnamed.apa;
import unnamed.cw;
import unnamed.ee;
import unnamed.jc;
import unnamed.wm;
import unnamed.zw;
import veltavel.global.tools.Datahandler;
import veltavel.packets.EduPacketDialogMessage;
import veltavel.packets.EduPacketQuizMessage;
import veltavel.packets.EduPacketRandomServer;
import veltavel.server.EduServerHooks;
import veltavel.server.EduServerSettings;
import veltavel.server.ServerWithPlayers;

/**
 * The mod's blocks on a started server: the game's calls when a block is placed, activated, broken or
 * ticked, the block commands, and the walk-over hook.
 */
public class EduBlocksTest extends ServerWithPlayers {

	/**
	 * Read once before any test; its path fields name the files whose entries the tests check and
	 * edit.
	 */
	static EduServerSettings settings;

	@BeforeClass
	public static void readSettings() {
		settings = EduServerSettings.getS();
	}

	/** The block is set, then placed by the player looking along the yaw (0, 90, 180, 270 give 2, 5, 3, 4). */
	static void place(apa block, int x, int y, int z, jc by, float yaw) {
		world.c(x, y, z, block.cz);
		by.A = yaw;
		block.a(world, x, y, z, by, new wm(block.cz, 1, 0));
	}

	static boolean activate(apa block, int x, int y, int z, jc by) {
		return block.a(world, x, y, z, by, 1, 0.5F, 1F, 0.5F);
	}

	/** The player's position packet arrives; the player stood at the last position. */
	static void walk(jc player, double x, double y, double z) {
		ee packet = new ee();
		packet.a = x;
		packet.b = y;
		packet.c = z;
		// Every walk passes the same previous position 1.5, 70, 1.5, so only the new position
		// given as x, y, z differs between calls.
		EduServerHooks.getS().netserverhandler_preHandleFlying(packet, player, 1.5, 70, 1.5);
	}

	static String lastText(jc player) {
		// The b of the last cw sent to the player; tests compare it with lines such as "[edumsg]
		// clientOpenTeleportGuiSettings 20.64.40 3 2 false".
		return last(player, cw.class).b;
	}

	static void assertAt(jc player, double x, double y, double z) {
		// Comparing two lists makes a mismatch report all three coordinates at once; u, v and w
		// are matched to x, y and z in that order.
		assertEquals(Arrays.asList(x, y, z), Arrays.asList(player.u, player.v, player.w));
	}

	@Test
	public void teleportPlacedActivatedAndBroken() {
		// Yaw 0 gives direction 2. The new station is named Station.0 in both location files and
		// starts with an empty allowed list, and its placer gets the location list with options
		// open.
		place(apa.blockTeleport, 10, 64, 10, teacher, 0);
		assertEquals(2, world.h(10, 64, 10));
		assertEquals("Station.0", Datahandler.iniGet(settings.pathMapGeneralTeleportLocationsFile, "10.64.10"));
		assertEquals("Station.0", Datahandler.iniGet(settings.pathMapTeleportLocationsFile, "10.64.10"));
		assertEquals("", Datahandler.iniGet(settings.pathMapAllowedTeleports, "10.64.10"));
		EduPacketRandomServer list = last(teacher, EduPacketRandomServer.class);
		assertTrue(list.isEduTeleportLocations && list.openOptions);
		assertTrue(list.allTeleportLocations.contains("10.64.10=Station.0||"));

		place(apa.blockTeleport, 10, 64, 100, teacher, 90);
		// Keys are x.y.z, and allowed targets are x.y.z.dimension joined by "||", so 10.64.10 may
		// send to 10.64.100 and to 10.64.1000, both in dimension 0.
		Datahandler.iniSet(settings.pathMapAllowedTeleports, "10.64.10", "10.64.100.0||10.64.1000.0");
		Datahandler.iniSet(settings.pathTeleportSettings, "10.64.100_distance", "2");
		assertTrue(activate(apa.blockTeleport, 10, 64, 10, anna));
		// A student's packet has options closed and canStudentUse false, and it lists the allowed
		// entry as "key=targets<>".
		list = last(anna, EduPacketRandomServer.class);
		assertFalse(list.openOptions || list.canStudentUse);
		assertEquals("10.64.10", list.currentLocationCoordinates);
		assertTrue(list.allTeleportLocations.contains("10.64.100=Station.0||"));
		assertTrue(list.allowedTeleportLocations.contains("10.64.10=10.64.100.0||10.64.1000.0<>"));

		world.c(10, 64, 100, 0);
		apa.blockTeleport.a(world, 10, 64, 100, apa.blockTeleport.cz, 5);
		assertNull(Datahandler.iniGet(settings.pathMapGeneralTeleportLocationsFile, "10.64.100"));
		assertNull(Datahandler.iniGet(settings.pathMapTeleportLocationsFile, "10.64.100"));
		assertNull(Datahandler.iniGet(settings.pathMapAllowedTeleports, "10.64.100"));
		assertNull(Datahandler.iniGet(settings.pathTeleportSettings, "10.64.100_distance"));
		assertEquals("10.64.1000.0", Datahandler.iniGet(settings.pathMapAllowedTeleports, "10.64.10"));
	}

	@Test
	public void teleportBlockCommands() {
		place(apa.blockTeleport, 20, 64, 20, teacher, 0);
		place(apa.blockTeleport, 20, 64, 40, teacher, 90);
		// Targets are appended in command order, and this one has no station at 120.64.40; the
		// next line joins the second with "||".
		type(teacher, "/eduteleportblock AddToAllowedTeleports 20.64.20 120.64.40.0");
		type(teacher, "/eduteleportblock AddToAllowedTeleports 20.64.20 20.64.40.0");
		assertEquals("120.64.40.0||20.64.40.0", Datahandler.iniGet(settings.pathMapAllowedTeleports, "20.64.20"));
		type(teacher, "/eduteleportblock RemoveFromAllowedTeleports 20.64.20 20.64.40.0");
		assertEquals("120.64.40.0", Datahandler.iniGet(settings.pathMapAllowedTeleports, "20.64.20"));

		// Distance 2, then direction 3, moves the teacher 2 blocks along +z from the block centre:
		// 40.5 + 2 = 42.5. The reply reports direction 3, distance 2 and false.
		type(teacher, "/eduteleportblock changeteleportsettings senddistance 20 64 40 2");
		assertEquals(2, EduBlockTeleport.getTeleportDistance(20, 64, 40));
		type(teacher, "/eduteleportblock changeteleportsettings teleportdirection 20 64 40 3");
		assertEquals(3, world.h(20, 64, 40));
		assertAt(teacher, 20.5, 64, 42.5);
		assertEquals("[edumsg] clientOpenTeleportGuiSettings 20.64.40 3 2 false", lastText(teacher));
		// Given no value, studentscanuse switches the setting from false to true.
		type(teacher, "/eduteleportblock changeteleportsettings studentscanuse 20 64 40");
		assertTrue(EduBlockTeleport.getStudentCanUse(20, 64, 40));

		// x is set to 0 so that a later x of 20.5 proves a teleport happened. The station at
		// 20.64.40 is found from the given y of 66, and the teacher lands at 64.
		teacher.u = 0;
		type(teacher, "/eduteleportblock TeleportMeToStation 20 66 40 0");
		assertAt(teacher, 20.5, 64, 42.5);
		// No station near 20 66 4, so the position stays as it was and the last chat line is the
		// error.
		type(teacher, "/eduteleportblock TeleportMeToStation 20 66 4 0");
		assertAt(teacher, 20.5, 64, 42.5);
		assertEquals("\u00a7cError: Could not find teleport station at given location.", teacher.chat.get(teacher.chat.size() - 1));

		// With true, the reply is a refresh packet rather than a location list:
		// isEduTeleportLocations is false and refreshTeleportTabGui is true.
		type(teacher, "/eduteleportblock sendMeTeleportPacket true");
		EduPacketRandomServer list = last(teacher, EduPacketRandomServer.class);
		assertTrue(!list.isEduTeleportLocations && list.refreshTeleportTabGui);
		assertTrue(list.allTeleportLocations.contains("20.64.40=Station.0||"));
		type(teacher, "/eduteleportblock openteleportgui 20 64 20");
		list = last(teacher, EduPacketRandomServer.class);
		assertTrue(list.isEduTeleportLocations && !list.openOptions);
		assertEquals("20.64.20", list.currentLocationCoordinates);
		type(teacher, "/eduteleportblock openTeleportGuiSettings 20 64 20");
		// Station 20.64.20 keeps direction 2 from yaw 0, and its distance shows 3, the value for
		// an unset key (see distanceClamp).
		assertEquals("[edumsg] clientOpenTeleportGuiSettings 20.64.20 2 3 false", lastText(teacher));
	}

	@Test
	public void walkingOntoTeleportWithOneTarget() {
		// Allows the dimension -1 target added below to be used.
		settings.settingsWorldHandler.setGameAllowOtherDimensions(true);
		place(apa.blockTeleport, 30, 64, 30, teacher, 0);
		teacher.ar = -1; // the target station is placed in dimension -1
		// Yaw 270 gives direction 4, and with the unset distance of 3 the target sends to x 30.5 -
		// 3 = 27.5.
		place(apa.blockTeleport, 30, 64, 60, teacher, 270);
		teacher.ar = 0;
		type(teacher, "/eduteleportblock AddToAllowedTeleports 30.64.30 30.64.60.-1");
		// Walking onto the block, one above its y of 64, sends anna through the only allowed
		// target into dimension -1.
		walk(anna, 30.5, 65, 30.5);
		assertAt(anna, 27.5, 64, 60.5);
		assertEquals(-1, anna.ar);

		// With a second allowed target, walking on no longer teleports; ben's x is preset so an
		// unchanged 30.5 shows he stayed put.
		type(teacher, "/eduteleportblock AddToAllowedTeleports 30.64.30 30.64.90.0");
		ben.u = 30.5;
		walk(ben, 30.5, 65, 30.5);
		assertEquals(Arrays.asList(0, 30.5), Arrays.asList(ben.ar, ben.u));
	}

	/** Where a block of each direction sends a player, 2 blocks away; teleport blocks keep y, dialog blocks add 1. */
	@Test
	public void directionAndDistanceToPosition() {
		// Both blocks are set directly, without place, so only the distance of 2 and the direction
		// set in the loop decide the result.
		world.c(40, 64, 40, apa.blockTeleport.cz);
		EduBlockTeleport.setTeleportDistance(40, 64, 40, 2);
		world.c(40, 70, 40, apa.blockDialogMessage.cz);
		EduBlockDialogMessage.setTeleportDistance(40, 70, 40, 2);
		// Each row holds a direction, then the teleport's x and z, then the dialog's x and z. A
		// dialog block goes the opposite way: direction 2 sends a teleport to z 40.5 - 2 = 38.5
		// but a dialog to 40.5 + 2 = 42.5.
		double[][] expected = { { 2, 40.5, 38.5, 40.5, 42.5 }, { 3, 40.5, 42.5, 40.5, 38.5 }, { 4, 38.5, 40.5, 42.5, 40.5 },
				{ 5, 42.5, 40.5, 38.5, 40.5 } };
		for (double[] row : expected) {
			world.b(40, 64, 40, (int) row[0], 2);
			EduBlockTeleport.teleportPlayerToDirection(teacher, 40, 64, 40);
			assertAt(teacher, row[1], 64, row[2]);
			world.b(40, 70, 40, (int) row[0], 2);
			EduBlockDialogMessage.teleportPlayerToDirection(teacher, 40, 70, 40);
			assertAt(teacher, row[3], 71, row[4]);
		}
	}

	/** Missing 3, above 5 gives 4; too small or no number gives 1 for teleports and 0 (off) for dialogs. */
	@Test
	public void distanceClamp() {
		// null leaves the key unset for the first check, and each later value overwrites that key
		// in both files. Teleports read pathTeleportSettings and dialogs read
		// pathMapNoteSettingsFile.
		String[] values = { null, "9", "5", "0", "abc" };
		int[] teleport = { 3, 4, 5, 1, 1 }, dialog = { 3, 4, 5, 0, 0 };
		for (int i = 0; i < values.length; i++) {
			if (values[i] != null) {
				Datahandler.iniSet(settings.pathTeleportSettings, "41.64.41_distance", values[i]);
				Datahandler.iniSet(settings.pathMapNoteSettingsFile, "41.64.41_distance", values[i]);
			}
			// The message names the input that failed.
			assertEquals(values[i], teleport[i], EduBlockTeleport.getTeleportDistance(41, 64, 41));
			assertEquals(values[i], dialog[i], EduBlockDialogMessage.getTeleportDistance(41, 64, 41));
		}
	}

	@Test
	public void dialogBlock() {
		// Placed by the teacher: direction 2, an empty note line, distance 0, and a packet for
		// page 0 of 1 with canStudentUse false.
		place(apa.blockDialogMessage, 50, 64, 50, teacher, 0);
		assertEquals(2, world.h(50, 64, 50));
		assertEquals("", Datahandler.iniGet(settings.pathMapNoteLocationsFile, "50.64.50"));
		assertEquals(0, EduBlockDialogMessage.getTeleportDistance(50, 64, 50));
		EduPacketDialogMessage page = last(teacher, EduPacketDialogMessage.class);
		assertEquals(Arrays.asList("", "50.64.50", 0, 1, false), Arrays.asList(page.message, page.location, page.currentPage, page.maxPages, page.canStudentUse));
		// A block placed by a student reports itself as a wiki block, and again after it is broken
		// and placed anew.
		place(apa.blockDialogMessage, 50, 64, 70, anna, 0);
		assertTrue(EduBlockDialogMessage.getIsWikiBlock(50, 64, 70));
		world.c(50, 64, 70, 0); // broken and placed again by a student: a wiki block again
		apa.blockDialogMessage.a(world, 50, 64, 70, apa.blockDialogMessage.cz, 2);
		place(apa.blockDialogMessage, 50, 64, 70, anna, 0);
		assertTrue(EduBlockDialogMessage.getIsWikiBlock(50, 64, 70));

		// A second line under 50.64.50 raises maxPages to 2. The line under 50.64.500 is for
		// another block.
		Datahandler.appendLineToFile(settings.pathMapNoteLocationsFile, "50.64.50=second page");
		Datahandler.appendLineToFile(settings.pathMapNoteLocationsFile, "50.64.500=other block");
		assertTrue(activate(apa.blockDialogMessage, 50, 64, 50, anna));
		assertEquals(2, last(anna, EduPacketDialogMessage.class).maxPages);

		// Distance 2 with direction 4 moves the teacher to x 50.5 + 2 = 52.5, at y 64 + 1 = 65.
		type(teacher, "/edudialogblock toggledialogboxsettings sendDistance 50 64 50 2");
		assertEquals(2, EduBlockDialogMessage.getTeleportDistance(50, 64, 50));
		type(teacher, "/edudialogblock toggledialogboxsettings teleportdirection 50 64 50 4");
		assertEquals(4, world.h(50, 64, 50));
		assertAt(teacher, 52.5, 65, 50.5);
		assertEquals("[edumsg] clientOpenDialogGuiSettings 50.64.50 4 2 false", lastText(teacher));
		type(teacher, "/edudialogblock toggledialogboxsettings togglewikiblock 50 64 50");
		type(teacher, "/edudialogblock openDialogGuiSettings 50 64 50");
		assertEquals("[edumsg] clientOpenDialogGuiSettings 50.64.50 4 2 true", lastText(teacher));
		// The teacher's and anna's sent packets are cleared so that last() can only find the
		// packet the next step sends.
		teacher.a.sent.clear();
		type(teacher, "/edudialogblock opendialoggui 50 64 50");
		assertTrue(last(teacher, EduPacketDialogMessage.class).canStudentUse);

		anna.a.sent.clear();
		// Walking onto the dialog block moves anna as the teacher was moved and sends her the
		// dialog of 50.64.50.
		walk(anna, 50.5, 66, 50.5);
		assertAt(anna, 52.5, 65, 50.5);
		assertEquals("50.64.50", last(anna, EduPacketDialogMessage.class).location);

		world.c(50, 64, 50, 0);
		// Breaking the block removes every line under 50.64.50, both pages, while the line of
		// 50.64.500 stays.
		apa.blockDialogMessage.a(world, 50, 64, 50, apa.blockDialogMessage.cz, 4);
		assertNull(Datahandler.iniGet(settings.pathMapNoteLocationsFile, "50.64.50"));
		assertEquals("other block", Datahandler.iniGet(settings.pathMapNoteLocationsFile, "50.64.500"));
	}

	@Test
	public void quizBlock() {
		place(apa.blockQuiz, 70, 64, 70, teacher, 0);
		// A new quiz block gets an empty entry, and activating it sends an empty questionID.
		assertEquals("", Datahandler.iniGet(settings.pathMapQuestionLocationsFile, "70.64.70"));
		activate(apa.blockQuiz, 70, 64, 70, anna);
		EduPacketQuizMessage quiz = last(anna, EduPacketQuizMessage.class);
		assertEquals(Arrays.asList("", "70.64.70"), Arrays.asList(quiz.questionID, quiz.location));

		// Fields are separated by commas: id, title, text, number of answers, then the answers.
		// ";c;" in a text comes back as a comma, so "Which;c; city?" is read as "Which, city?".
		Datahandler.iniSet(settings.pathMapQuestionLocationsFile, "70.64.70", "2,River,Longest?,0,nile,,,,,");
		Datahandler.iniSet(settings.pathMapQuestionLocationsFile, "70.64.71", "1,Capital,Which;c; city?,0,paris,,,,,");
		Datahandler.iniSet(settings.pathMapQuestionLocationsFile, "70.64.72", "3,Sky,Colour?,2,blue,#green,,,,");
		activate(apa.blockQuiz, 70, 64, 71, anna);
		quiz = last(anna, EduPacketQuizMessage.class);
		assertEquals(Arrays.asList("1", "Capital", "Which, city?", "0", "paris"),
				Arrays.asList(quiz.questionID, quiz.questionTitle, quiz.questionText, quiz.questionNumAnswers, quiz.questionAnswer1));
		activate(apa.blockQuiz, 70, 64, 72, anna);
		quiz = last(anna, EduPacketQuizMessage.class);
		// Answers come back as written, "#green" included, and an empty field becomes "".
		assertEquals(Arrays.asList("blue", "#green", ""), Arrays.asList(quiz.questionAnswer1, quiz.questionAnswer2, quiz.questionAnswer3));
		// Activating a position with no entry still returns true and tells the player in chat.
		assertTrue(activate(apa.blockQuiz, 70, 64, 79, anna));
		assertTrue(anna.chat.get(anna.chat.size() - 1).startsWith("Did you remove the block data file by hand?"));

		world.b(70, 64, 70, 8, 2);
		assertEquals(Arrays.asList(8, 1), Arrays.asList(apa.blockQuiz.b(world, 70, 64, 70, 0), apa.blockQuiz.c(world, 70, 64, 70, 0)));
		world.b(70, 64, 70, 0, 2);
		assertEquals(Arrays.asList(0, 0), Arrays.asList(apa.blockQuiz.b(world, 70, 64, 70, 0), apa.blockQuiz.c(world, 70, 64, 70, 0)));
		world.c(70, 64, 70, 0);
		// After the block is cleared, this call with a new zw sets the quiz block again at the
		// same position.
		apa.blockQuiz.a(world, 70, 64, 70, new zw());
		assertEquals(apa.blockQuiz.cz, world.a(70, 64, 70));
	}

	@Test
	public void spawnBlockLastPlacedIsTheSpawn() {
		// Placing a spawn block writes its key to spawn-location and sends the teacher a line
		// naming it.
		place(apa.blockSpawnMP, 90, 64, 90, teacher, 0);
		assertEquals("90.64.90", settings.settingsWorldHandler.getValueForSetting("spawn-location"));
		assertEquals("EduBlockSpawnMP.newSpawnBlockPlaced: 90.64.90", lastText(teacher));

		place(apa.blockSpawnMP, 95, 64, 90, teacher, 0);
		assertEquals("EduBlockSpawnMP.newSpawnBlockPlaced: 95.64.90", lastText(teacher));
		// Breaking the older block leaves the newer one as spawn, and breaking that one empties
		// the setting.
		apa.blockSpawnMP.a(world, 90, 64, 90, apa.blockSpawnMP.cz, 0); // the older one broken
		assertEquals("95.64.90", settings.settingsWorldHandler.getValueForSetting("spawn-location"));

		apa.blockSpawnMP.a(world, 95, 64, 90, apa.blockSpawnMP.cz, 0);
		assertEquals("", settings.settingsWorldHandler.getValueForSetting("spawn-location"));
	}

	@Test
	public void steppeBlocksAndLeaves() {
		// Both switches are set so that the steppe and leaf ticks below change blocks.
		settings.settingsWorldHandler.setWorldDesertificationEnabled(true);
		settings.settingsWorldHandler.setWorldTropificationEnabled(true);
		Random random = new Random();

		world.f(110, 64, 110, apa.blockSteppeSand.cz, 0, 2);
		world.c(111, 64, 110, apa.z.cz);
		world.c(110, 63, 110, apa.y.cz);
		// At 25200 (24000 + 1200), the tick turns the neighbour at x 111 into steppe sand with h
		// 1, and the block below into steppe sand.
		world.time = 24000 + 1200;
		apa.blockSteppeSand.a(world, 110, 64, 110, random);
		assertEquals(Arrays.asList(apa.blockSteppeSand.cz, 1, apa.blockSteppeSand.cz), Arrays.asList(world.a(111, 64, 110), world.h(111, 64, 110), world.a(110, 63, 110)));
		// At 1700, ticking the block at x 110 turns it into I, while x 111 stays steppe sand.
		world.time = 1700;
		apa.blockSteppeSand.a(world, 110, 64, 110, random);
		apa.blockSteppeSand.a(world, 111, 64, 110, random);
		assertEquals(Arrays.asList(apa.I.cz, apa.blockSteppeSand.cz), Arrays.asList(world.a(110, 64, 110), world.a(111, 64, 110)));
		// At 2200, the value read by h at x 111 goes back to 0.
		world.time = 2200;
		apa.blockSteppeSand.a(world, 111, 64, 110, random);
		assertEquals(0, world.h(111, 64, 110));

		world.f(120, 64, 120, apa.blockSteppeDirt.cz, 0, 2);
		world.c(121, 64, 120, apa.I.cz);
		world.time = 1200;
		apa.blockSteppeDirt.a(world, 120, 64, 120, random);
		assertEquals(Arrays.asList(apa.blockSteppeDirt.cz, 1), Arrays.asList(world.a(121, 64, 120), world.h(121, 64, 120)));
		world.time = 1700;
		apa.blockSteppeDirt.a(world, 120, 64, 120, random);
		assertTrue(world.a(120, 64, 120) == apa.y.cz || world.a(120, 64, 120) == apa.z.cz);
		world.time = 2200;
		apa.blockSteppeDirt.a(world, 121, 64, 120, random);
		assertEquals(0, world.h(121, 64, 120));

		// Leaves above: removed ones turn the third grass/dirt/gravel block below one of the columns around into
		// steppe sand, ticking ones turn sand below them into steppe dirt.
		for (int x = 129; x <= 131; x++)
			for (int z = 129; z <= 131; z++) {
				for (int y = 61; y <= 63; y++)
					world.c(x, y, z, apa.z.cz);
				world.c(x, 60, z + 10, apa.I.cz);
			}
		// Leaves removed above 130, 130 act on the first patch, and leaves ticking at 130, 140 at
		// time 1200 act on the second.
		EduServerHooks.getS().blockleaves_preBlockRemoval(world, 130, 64, 130);
		world.time = 1200;
		EduServerHooks.getS().blockleaves_preUpdateTick(world, 130, 64, 140, random);
		int sand = 0, dirt = 0;
		for (int x = 129; x <= 131; x++)
			for (int z = 129; z <= 131; z++) {
				// The two upper layers are untouched, exactly one y 61 block became steppe sand,
				// and at least one y 60 block became steppe dirt.
				assertEquals(Arrays.asList(apa.z.cz, apa.z.cz), Arrays.asList(world.a(x, 63, z), world.a(x, 62, z)));
				sand += world.a(x, 61, z) == apa.blockSteppeSand.cz ? 1 : 0;
				dirt += world.a(x, 60, z + 10) == apa.blockSteppeDirt.cz ? 1 : 0;
			}
		assertEquals(1, sand);
		assertTrue(dirt >= 1);
	}
}
