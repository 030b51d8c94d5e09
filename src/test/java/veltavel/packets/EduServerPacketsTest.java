/*
 * Starts the server once for the class, without a GUI, with a sign file already in the world
 * folder. It then feeds packets through the handlers of teacher and anna from ServerWithPlayers.
 * Each test checks what the server stored in the world's settings files and what it sent back,
 * read with last(player, class). All tests share one server and its files, so each one uses its
 * own block positions.
 */
package veltavel.packets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static veltavel.server.ServerWithPlayers.*;

import java.util.Arrays;

import org.junit.BeforeClass;
import org.junit.Test;

import unnamed.apa;
import unnamed.el;
import unnamed.fj;
import veltavel.blocks.EduBlockDialogMessage;
import veltavel.global.tools.Datahandler;
import veltavel.server.EduServerHooks;
import veltavel.server.EduServerSettings;
import veltavel.server.EduServerSignHelper;
import veltavel.server.ServerRun;

/**
 * What the clients send arriving at the server's handler of each player: the mod's packets and sign
 * updates.
 */
public class EduServerPacketsTest {

	static EduServerSettings settings;

	@BeforeClass
	public static void startWithASign() throws Exception {
		ServerRun.emptyRunFolder();
		// The file is written before start, so the sign at 300.64.300 can only come from loading
		// at startup; its _b key is what getSignSize reports as true.
		ServerRun.write("../worlds/tmpworld/VeltaVel/signLocations_en.ini",
				"300.64.300_0=Old\n300.64.300_1=\n300.64.300_2=\n300.64.300_3=\n300.64.300_b=true\n");
		start("nogui");
		settings = EduServerSettings.getS();
	}

	@Test
	public void assignment() {
		// Sent by the teacher, the assignment is stored in the world settings and forwarded, and
		// anna receives a copy with both fields.
		new EduPacketAssignment("Castle", "Build a castle").a(teacher.a);
		assertEquals("Castle", settings.settingsWorldHandler.getAssignmentTitle());
		assertEquals("Build a castle", settings.settingsWorldHandler.getAssignmentDescription());
		EduPacketAssignment sent = last(anna, EduPacketAssignment.class);
		assertEquals(Arrays.asList("Castle", "Build a castle"), Arrays.asList(sent.assignmentTitle, sent.assignmentDescription));
	}

	@Test
	public void dialogPagesSavedAndChanged() {
		String notes = settings.pathMapNoteLocationsFile;
		Datahandler.appendLineToFile(notes, "5.64.5=");
		// The 5.64.50 line shares its leading digits with 5.64.5, which checks that matching uses
		// the whole key.
		Datahandler.appendLineToFile(notes, "5.64.50=other block");
		new EduPacketDialogMessage("first", "5.64.5", 0, 1).a(anna.a);
		new EduPacketDialogMessage("second", "5.64.5", 1, 1).a(anna.a);
		new EduPacketDialogMessage("third", "5.64.5", 2, 2).a(anna.a);
		new EduPacketDialogMessage("first again", "5.64.5", 0, 3).a(anna.a);
		// The pages of one block stay grouped in page order ahead of the other block's line, and
		// rewriting page 0 replaces its line rather than adding one.
		assertEquals(Arrays.asList("5.64.5=first again", "5.64.5=second", "5.64.5=third", "5.64.50=other block"),
				Datahandler.readLinesFromFileToList(notes));

		// The three-argument form asks for a page, and the reply carries that page's text and the
		// page count, 3 here.
		new EduPacketDialogMessage("5.64.5", 1, true).a(anna.a);
		EduPacketDialogMessage page = last(anna, EduPacketDialogMessage.class);
		assertEquals(Arrays.asList("second", "5.64.5", 1, 3, true), Arrays.asList(page.message, page.location, page.currentPage, page.maxPages, page.canStudentUse));
		// Asking for page 3, one past the last, returns an empty page and a count of 4.
		new EduPacketDialogMessage("5.64.5", 3, true).a(anna.a);
		page = last(anna, EduPacketDialogMessage.class);
		assertEquals(Arrays.asList("", 3, 4), Arrays.asList(page.message, page.currentPage, page.maxPages));

		EduBlockDialogMessage.openDialogGUI(anna, 5, 64, 5);
		page = last(anna, EduPacketDialogMessage.class);
		assertEquals(Arrays.asList("first again", 0, 3), Arrays.asList(page.message, page.currentPage, page.maxPages));
	}

	@Test
	public void quizSavedAnsweredAndDeleted() {
		String questions = settings.pathMapQuestionLocationsFile;
		Datahandler.iniSet(questions, "80.64.81", "2,Sky,Colour?,2,blue,#green,,,,");
		// the line EduBlockQuiz reads back on activation (EduBlocksTest.quizBlock)
		new EduPacketQuizMessage("1", "Capital", "Which, city?", "0", "paris", "", "", "", "", "80.64.80").a(teacher.a);
		// The comma inside the question is stored as ;c;, so the stored value still splits into
		// exactly ten comma fields.
		assertEquals("1,Capital,Which;c; city?,0,paris,,,,,", Datahandler.iniGet(questions, "80.64.80"));

		// Sent by anna with -1 in the second slot, the packet is recorded as her answer in the
		// quiz database and is reported in chat to the teacher only.
		new EduPacketQuizMessage("1", "-1", "anna", "paris", "true", "", "", "", "", "80.64.80").a(anna.a);
		assertEquals(Arrays.asList("1,anna,paris,true,80.64.80"), Datahandler.readLinesFromFileToList(settings.pathQuizzesDatabase));
		assertEquals("\u00a77anna answered question 1 at 80.64.80: paris (true)", teacher.chat.get(teacher.chat.size() - 1));
		assertFalse(anna.chat.contains("\u00a77anna answered question 1 at 80.64.80: paris (true)"));

		// A ;deleted; packet from the teacher empties the value at 80.64.80 but keeps its key, and
		// the neighbouring 80.64.81 stays untouched.
		new EduPacketQuizMessage("1", ";deleted;", "teacher", "", "", "", "", "", "", "80.64.80").a(teacher.a);
		assertEquals("", Datahandler.iniGet(questions, "80.64.80"));
		assertEquals("2,Sky,Colour?,2,blue,#green,,,,", Datahandler.iniGet(questions, "80.64.81"));
	}

	@Test
	public void teleportRenameAndFreeFly() {
		EduPacketRandomClient packet = new EduPacketRandomClient();
		packet.isEduTeleportLocations = true;
		packet.currentLocationCoordinates = "7.64.7";
		packet.currentLocationName = "Cave.0";
		packet.a(anna.a);
		// The location name is stored under its coordinates in the teleport file.
		assertEquals("Cave.0", Datahandler.iniGet(settings.pathMapTeleportLocationsFile, "7.64.7"));

		packet = new EduPacketRandomClient();
		packet.handleFreeFlyModePacket = true;
		packet.freeMode = true;
		packet.a(anna.a);
		assertTrue(anna.playerabilities.isInFreeFly);
	}

	/** Signs load at start, a sign update keeps text and size, a broken sign is dropped. */
	@Test
	public void signs() {
		assertEquals("Old", EduServerSignHelper.getSignData(300, 64, 300)[0]);
		assertTrue(EduServerSignHelper.getSignSize(300, 64, 300));

		world.c(301, 64, 300, apa.aH.cz);
		fj update = new fj(301, 64, 300, new String[] { "a", "b", "c", "d" });
		update.bigSign = true;
		update.a(anna.a);
		world.c(301, 100, 300, apa.blockBorder.cz);
		el dig = new el();
		dig.a = 301;
		dig.b = 64;
		dig.c = 300;
		// For the new sign's position the dig hook returns false and sends the stored fj back to
		// anna, with its four lines and bigSign intact.
		assertFalse(EduServerHooks.getS().netserverhandler_preHandleBlockDig(dig, anna));
		fj back = last(anna, fj.class);
		assertEquals(Arrays.asList("a", "b", "c", "d"), Arrays.asList(back.d));
		assertTrue(back.bigSign);

		world.c(300, 64, 300, 0);
		apa.aH.a(world, 300, 64, 300, apa.aH.cz, 0);
		// After world.c sets 0 at 300.64.300 and apa.aH.a runs there, the sign loaded at start is
		// gone from both the locations and the size data.
		assertFalse(EduServerSignHelper.containsLocation(300, 64, 300) || EduServerSignHelper.getSignSize(300, 64, 300));
	}
}
