// The client screens of the teleport, dialog and quiz blocks and the sign editor, opened as the
// game opens them (a packet's a(handler), a server message, the player's sign-edit call) and
// driven by clicks and keys on the 427x240 screen.
package veltavel.client;

import static org.junit.Assert.*;
import static veltavel.client.ClientRun.labels;
import static veltavel.client.ClientRun.list;
import static veltavel.client.ClientRun.message;
import static veltavel.client.ClientRun.sentLines;

import java.awt.GraphicsEnvironment;
import java.io.File;
import java.util.Arrays;
import java.util.List;

import net.minecraft.client.Minecraft;

import org.junit.Assume;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.lwjgl.input.Keyboard;

import unnamed.aqm;
import unnamed.awg;
import unnamed.cw;
import unnamed.ei;
import unnamed.fj;
import veltavel.global.tools.Datahandler;
import veltavel.packets.EduPacketDialogMessage;
import veltavel.packets.EduPacketQuizMessage;
import veltavel.packets.EduPacketRandomClient;
import veltavel.packets.EduPacketRandomServer;

/**
 * One client, started in startClient, serves every test. Before each test, playerInWorld puts a
 * new world and handler into mc. The settings singletons are not reset between tests, so each test
 * calls login itself to set teacher or student.
 */
public class BlockScreensTest {
	/**
	 * The started client: its current screen, its world and the handler whose sentPackets the
	 * assertions read.
	 */
	private static Minecraft mc;
	/**
	 * Path of the question library file that the quiz screen reads and rewrites. Each test begins
	 * with it deleted, or with lines the test itself wrote.
	 */
	private static String library;

	@BeforeClass
	public static void startClient() throws Exception {
		// Clearing run/client and run/launcher_res first means the start does not read files left
		// by earlier runs.
		ClientRun.emptyRunFolder();
		mc = ClientRun.start();
		// Read only after start, because start clears the settings singleton; the path comes from
		// the singleton the new start creates.
		library = EduClientSettings.getS().pathMapQuestionLocationsFile;
	}

	@Before
	public void playerInWorld() {
		// join already sends a student login; tests that need a teacher send a second isAdmin
		// message through login.
		ClientRun.join(mc, false);
		new File(library).delete();
		// The alias Ann is what the quiz's delete and student-answer packets are later expected to
		// carry as questionText.
		message("clientLogin alias Ann");
	}

	/** The player is a teacher or a student, as the server's login message says. */
	private static void login(boolean teacher) {
		message("clientLogin isAdmin " + teacher);
	}

	private static void click(int x, int y) throws Exception {
		ClientRun.click(mc, x, y);
	}

	private static void perform(Object button) throws Exception {
		ClientRun.perform(mc, (awg) button);
	}

	private static void type(String text) {
		ClientRun.type(mc, text);
	}

	/**
	 * Each Backspace removes one character before the cursor of the focused field. In the rename
	 * screen, erase(4) clears the four letters of Home while the .0 suffix stays, so the saved
	 * name begins with Hut.
	 */
	private static void erase(int count) {
		for (int i = 0; i < count; i++)
			mc.pressKey(Keyboard.KEY_BACK, '\b');
	}

	/** The commands and chat lines the player sent, then forgets them. */
	private static List<String> commands() {
		// Only chat packets are removed. Other packet types stay for sent(), whose indexes
		// therefore count across the whole test, while each commands() call sees only what was
		// sent since the previous call.
		List<String> commands = sentLines(mc);
		mc.g.sentPackets.removeIf(packet -> packet instanceof cw);
		return commands;
	}

	private static <T extends ei> List<T> sent(Class<T> type) {
		return ClientRun.sent(mc, type);
	}

	private static void openTeleport(boolean canStudentUse) {
		// Home at 1.64.1 is the current station, and Cave (5.64.5, suffix 0) is the only entry
		// allowed from it. So a student sees only Cave, and the teacher finds Cave's eye visible
		// and Lake's hidden.
		openTeleport("1.64.1=Home.0||5.64.5=Cave.0||9.64.9=Lake.-1||", "1.64.1", "1.64.1=5.64.5.0||<>", canStudentUse);
	}

	private static void openTeleport(String stations, String coordinates, String allowed, boolean canStudentUse) {
		EduPacketRandomServer packet = new EduPacketRandomServer();
		packet.isEduTeleportLocations = true;
		packet.allTeleportLocations = stations;
		packet.currentLocationCoordinates = coordinates;
		packet.currentLocationName = "Home.0";
		packet.allowedTeleportLocations = allowed;
		packet.canStudentUse = canStudentUse;
		// a(handler) is how the game hands a received packet on. Here the packet is not written
		// and read first, so the screen opens straight from these fields.
		packet.a(mc.g.a);
	}

	@Test
	public void teleportScreenTeacherTogglesStationsOpensSettingsAndTeleports() throws Exception {
		login(true);
		openTeleport(false);
		EduTeleportGui gui = (EduTeleportGui) mc.currentScreen;
		// The station buttons follow the order of allTeleportLocations, and the labels drop each
		// name's .suffix.
		assertEquals(Arrays.asList("Home", "Cave", "Lake"), labels(list(gui, "stationButtons")));
		List<?> eyes = list(gui, "visibilityButtons");
		assertTrue(((EduGuiButton) eyes.get(1)).isVisible);
		assertFalse(((EduGuiButton) eyes.get(2)).isVisible);
		perform(eyes.get(1));
		perform(eyes.get(2));
		// Settings sends the current station's coordinates separated by spaces instead of dots.
		click(320, 65); // Settings
		assertEquals(Arrays.asList("/eduteleportblock RemoveFromAllowedTeleports 1.64.1 5.64.5.0",
				"/eduteleportblock AddToAllowedTeleports 1.64.1 9.64.9.-1",
				"/eduteleportblock openTeleportGuiSettings 1 64 1"), commands());
		perform(list(gui, "stationButtons").get(2));
		// The teleport command raises y by two: Lake at 9.64.9 becomes 9 66 9, followed by its
		// suffix -1. The screen then closes.
		assertEquals(Arrays.asList("/eduteleportblock TeleportMeToStation 9 66 9 -1"), commands());
		assertNull(mc.currentScreen);
	}

	@Test
	public void teleportScreenStudentSeesAllowedStations() throws Exception {
		login(false);
		openTeleport(false);
		List<?> stations = list(mc.currentScreen, "studentStationButtons");
		assertEquals(Arrays.asList("Cave"), labels(stations));
		// A student's buttonList holds only Close; the station buttons are kept in
		// studentStationButtons.
		assertEquals(1, list(mc.currentScreen, "buttonList").size()); // Close only
		perform(stations.get(0));
		assertEquals(Arrays.asList("/eduteleportblock TeleportMeToStation 5 66 5 0"), commands());
		openTeleport(false);
		// After a resize rebuilds the buttons, the student list must still be filtered to the
		// allowed station.
		mc.currentScreen.a(mc, 427, 240); // the window resized: the screen is built anew
		assertEquals(Arrays.asList("Cave"), labels(list(mc.currentScreen, "studentStationButtons")));

		// stations and allowed entries are matched on the whole coordinate: 1.64.1 is not 1.64.10
		openTeleport("1.64.1=Home.0||1.64.10=Tower.0||5.64.5=Cave.0||5.64.50=Hill.0||", "1.64.1",
				"1.64.10=5.64.50.0||<>1.64.1=5.64.5.0||<>", false);
		// Prefix matching would also admit Hill through the 1.64.10 entry; whole-coordinate
		// matching leaves Cave alone.
		assertEquals(Arrays.asList("Cave"), labels(list(mc.currentScreen, "studentStationButtons")));
		// Tower at 1.64.10 must not be marked current when the current station is 1.64.1.
		assertFalse(((EduGuiButton) list(mc.currentScreen, "stationButtons").get(1)).isCurrent);
	}

	@Test
	public void renameKeepsThirtyCharactersWithoutDotsSavesClosesAndEscapes() throws Exception {
		login(true);
		openTeleport(false);
		click(320, 32); // Options
		assertTrue(mc.currentScreen instanceof EduTeleportGuiRename);
		erase(4);
		// The dot is dropped and the name is cut to thirty characters: Hut plus 27 a's. The
		// station's suffix .0 is appended again when saving.
		type("Hut.aaaaaaaaaaaaaaaaaaaaaaaaaaaaaaa");
		mc.currentScreen.a(mc, 427, 240); // the window resized: the typed name and the suffix stay
		// Save sends an EduPacketRandomClient with the new name and the station's coordinates,
		// then returns to the teleport screen instead of closing.
		click(145, 162);
		EduPacketRandomClient saved = sent(EduPacketRandomClient.class).get(0);
		assertEquals("Hutaaaaaaaaaaaaaaaaaaaaaaaaaaa.0", saved.currentLocationName);
		assertEquals("1.64.1", saved.currentLocationCoordinates);
		assertTrue(saved.isEduTeleportLocations);
		assertTrue(mc.currentScreen instanceof EduTeleportGui);

		click(320, 32);
		type("x");
		// Close also sends a packet. The typed x is discarded and the name is the one the screen
		// opened with, which after the save is the saved name.
		click(215, 162); // Close: the name as the screen opened
		assertEquals(saved.currentLocationName, sent(EduPacketRandomClient.class).get(1).currentLocationName);
		assertTrue(mc.currentScreen instanceof EduTeleportGui);

		click(320, 32);
		type("y");
		mc.pressKey(Keyboard.KEY_ESCAPE, (char) 27); // back, without sending
		// Escape sends no packet, so only the Save and the Close packets have been sent.
		assertEquals(2, sent(EduPacketRandomClient.class).size());
		click(320, 32);
		click(215, 162); // Close: the name is still the saved one
		assertEquals(saved.currentLocationName, sent(EduPacketRandomClient.class).get(2).currentLocationName);
	}

	@Test
	public void teleportSettingsSendDirectionDistanceStudentUseAndBack() throws Exception {
		login(true);
		// The values after the station's coordinates fill the settings screen. The first distance
		// click shows they arrive as a distance of 1.
		message("clientOpenTeleportGuiSettings 1.64.1 2 1 false");
		assertTrue(mc.currentScreen instanceof EduTeleportGuiSettings);
		click(145, 91); // distance, as the message sent it
		click(117, 55); // north
		click(267, 55); // east
		erase(1);
		type("9");
		click(145, 91); // distance
		erase(1);
		type("x");
		click(145, 91);
		click(117, 120); // students can use
		click(170, 162); // Back
		String set = "/eduteleportblock changeteleportsettings ";
		// Each click on the distance field sends the field's value: 1 from the message, then 5
		// after 9 is typed, then 3 after the field is erased and x is typed. Each direction button
		// sends its own number: north 2, east 5.
		assertEquals(Arrays.asList(set + "senddistance 1 64 1 1", set + "teleportdirection 1 64 1 2", set + "teleportdirection 1 64 1 5",
				set + "senddistance 1 64 1 5", set + "senddistance 1 64 1 3", set + "studentscanuse 1 64 1",
				"/eduteleportblock openteleportgui 1 64 1"), commands());
	}

	private static void openDialog(boolean wiki) {
		// A dialog with the text Hello at 3.64.3. The 2 comes back in the sent packets as
		// maxPages, and the last argument allows students to edit.
		new EduPacketDialogMessage("Hello", "3.64.3", 0, 2, wiki).a(mc.g.a);
	}

	@Test
	public void dialogScreenTeacherTypesTurnsPagesOpensSettingsAndSaves() throws Exception {
		login(true);
		openDialog(false);
		click(100, 40); // the page
		type(" you");
		click(67, 97); // previous: none before page 1
		click(331, 97); // next
		click(255, 192); // settings
		click(155, 192); // Save
		assertNull(mc.currentScreen);
		assertEquals(Arrays.asList("/edudialogblock openDialogGuiSettings 3 64 3"), commands());
		List<EduPacketDialogMessage> sent = sent(EduPacketDialogMessage.class);
		// Four dialog packets are expected from the clicks after typing. The first already carries
		// the edited text and the page count, the second asks for page 1, and the Save packet
		// keeps the text and the block's location.
		assertEquals(4, sent.size());
		assertEquals("Hello you", sent.get(0).message);
		assertEquals(2, sent.get(0).maxPages);
		assertTrue(sent.get(1).changePage);
		assertEquals(1, sent.get(1).newPageNumber);
		assertEquals("Hello you", sent.get(3).message);
		assertEquals("3.64.3", sent.get(3).location);
	}

	@Test
	public void dialogScreenStudentEditsOnlyWhereTheBlockAllows() throws Exception {
		login(false);
		openDialog(false);
		click(100, 40);
		type(" you");
		click(175, 185); // Close
		// With student editing off, the typed text is ignored and Close sends the text the dialog
		// opened with.
		assertEquals("Hello", sent(EduPacketDialogMessage.class).get(0).message);
		openDialog(true);
		click(100, 40);
		type(" you");
		click(155, 192); // Save
		// With the wiki flag set, the same student's typing is kept and Save sends it.
		assertEquals("Hello you", sent(EduPacketDialogMessage.class).get(1).message);
	}

	@Test
	public void dialogScreenCopiesAndPastesThroughTheClipboard() throws Exception {
		// The system clipboard needs a display, so this test is skipped on a headless machine.
		Assume.assumeFalse(GraphicsEnvironment.isHeadless());
		login(true);
		openDialog(false);
		click(155, 170); // Copy
		click(215, 170); // Paste
		click(155, 192);
		// Paste appends the copied text after the page's current text, so Hello becomes
		// HelloHello.
		assertEquals("HelloHello", sent(EduPacketDialogMessage.class).get(0).message);
	}

	@Test
	public void dialogSettingsSendDirectionWikiDistanceAndBack() throws Exception {
		login(true);
		message("clientOpenDialogGuiSettings 3.64.3 2 1 false");
		assertTrue(mc.currentScreen instanceof EduDialogMessageGuiSettings);
		click(115, 67); // first direction
		click(115, 132); // wiki
		click(120, 105); // into the distance field
		erase(1);
		type("x");
		click(140, 101); // distance
		click(120, 105);
		erase(1);
		type("7");
		click(140, 101);
		click(170, 187); // Back
		String set = "/edudialogblock toggledialogboxsettings ";
		// Unlike the teleport settings, the dialog settings send sendDistance with a capital D. A
		// field left as x is sent as 1, and a typed 7 is sent as 5.
		assertEquals(Arrays.asList(set + "teleportdirection 3 64 3 2", set + "togglewikiblock 3 64 3",
				set + "sendDistance 3 64 3 1", set + "sendDistance 3 64 3 5", "/edudialogblock opendialoggui 3 64 3"),
				commands());
	}

	private static void openQuiz(String... fields) {
		// Arrays.copyOf pads missing fields with null, and the loop turns them into empty strings.
		// With no arguments, the quiz arrives blank, and a teacher gets the window for a new
		// question.
		String[] f = Arrays.copyOf(fields, 9);
		for (int i = 0; i < f.length; i++)
			f[i] = f[i] == null ? "" : f[i];
		new EduPacketQuizMessage(f[0], f[1], f[2], f[3], f[4], f[5], f[6], f[7], f[8], "4.70.12").a(mc.g.a);
	}

	private static EduQuizMessageGui quiz() {
		return (EduQuizMessageGui) mc.currentScreen;
	}

	@Test
	public void quizTeacherCreatesMultipleChoiceRefusingEmptyTitleAndQuestion() throws Exception {
		login(true);
		openQuiz();
		click(105, 150); // Create new, without a title
		// Without a title, Create new stays on window 0.
		assertEquals(0, quiz().currentWindow);
		click(105, 125); // the title field
		type("Capitals, Europe");
		click(105, 150);
		click(215, 168); // Next, without a question
		// Without question text, Next stays on window 1.
		assertEquals(1, quiz().currentWindow);
		click(100, 50);
		type("Capital of France, please?");
		click(215, 168);
		String[] answers = { "Rome", "Paris", "Berlin" };
		for (int i = 0; i < answers.length; i++) {
			// The three answer fields lie 20 pixels apart, at y 48, 68 and 88.
			click(105, 48 + 20 * i);
			type(answers[i]);
		}
		click(215, 168);
		// The second answer row, Paris, becomes the right answer and is stored with a leading #.
		click(100, 70); // Paris is right
		click(215, 168); // Submit
		assertNull(mc.currentScreen);
		// The library line is id=, then title, question, answer count and six answer slots, with
		// commas escaped as ;c;. The packet carries the same values unescaped, with the id 0 given
		// to the first question.
		assertEquals(Arrays.asList("0=Capitals;c; Europe,Capital of France;c; please?,3,Rome,#Paris,Berlin,,,"),
				Datahandler.readLinesFromFileToList(library));
		EduPacketQuizMessage sent = sent(EduPacketQuizMessage.class).get(0);
		assertEquals(Arrays.asList("0", "Capitals, Europe", "Capital of France, please?", "3", "Rome", "#Paris", "Berlin", "4.70.12"),
				Arrays.asList(sent.questionID, sent.questionTitle, sent.questionText, sent.questionNumAnswers,
						sent.questionAnswer1, sent.questionAnswer2, sent.questionAnswer3, sent.location));
	}

	@Test
	public void quizTeacherCreatesTrueFalseAndFillInTheBlank() throws Exception {
		login(true);
		openQuiz();
		// The title field has focus when the quiz opens, so typing goes there without a click.
		type("Rivers");
		click(105, 150);
		click(100, 50);
		type("The Seine flows through Paris.");
		click(220, 105); // true / false
		click(215, 168);
		click(100, 50); // True is right
		click(215, 168);
		openQuiz();
		type("Towns");
		click(105, 150);
		click(100, 50);
		type("Capital of Italy?");
		click(100, 130); // fill in the blank
		click(215, 168);
		click(215, 168); // Submit without the answer
		// Fill-in-the-blank refuses to submit an empty answer and stays on window 3.
		assertEquals(3, quiz().currentWindow);
		click(100, 55);
		type(" Rome ");
		click(215, 168);
		// True/false is stored as answer count 2 with #True,False. Fill-in-the-blank is stored as
		// count 0, with the answer trimmed and lowercased (" Rome " becomes rome). The second
		// question gets id 1.
		assertEquals(Arrays.asList("0=Rivers,The Seine flows through Paris.,2,#True,False,,,,", "1=Towns,Capital of Italy?,0,rome,,,,,"),
				Datahandler.readLinesFromFileToList(library));
		assertEquals(2, sent(EduPacketQuizMessage.class).size());
	}

	@Test
	public void quizTeacherModifiesAndDeletesTheBlocksQuestionInTheLibrary() throws Exception {
		// question 1 was deleted: question 2 is the library's second line
		Datahandler.writeLinesFromListToFile(library, Arrays.asList("0=Towns;c; Italy,Capital of Italy?,0,rome,,,,,",
				"2=Capitals;c; Europe,Capital of France?,3,Rome,#Paris,Berlin,,,"));
		// The block's question as the packet delivers it. The library line is found by this id, 2,
		// not by its position in the file.
		String[] question = { "2", "Capitals, Europe", "Capital of France?", "3", "Rome", "#Paris", "Berlin" };
		login(true);
		openQuiz(question);
		click(162, 76); // Modify
		click(100, 50);
		erase(1);
		// The one erased character is the question mark, so the text becomes Capital of France,
		// please? and is stored with ;c;.
		type(", please?");
		click(215, 168);
		click(215, 168); // the answers stay
		// The third answer row takes the # away from Paris.
		click(100, 90); // Berlin is right now
		click(215, 168);
		assertEquals(Arrays.asList("0=Towns;c; Italy,Capital of Italy?,0,rome,,,,,",
				"2=Capitals;c; Europe,Capital of France;c; please?,3,Rome,Paris,#Berlin,,,"), Datahandler.readLinesFromFileToList(library));
		assertEquals("2", sent(EduPacketQuizMessage.class).get(0).questionID);

		openQuiz(question);
		click(104, 76); // Delete
		// Only the line with id 2 is removed; question 0 stays.
		assertEquals(Arrays.asList("0=Towns;c; Italy,Capital of Italy?,0,rome,,,,,"), Datahandler.readLinesFromFileToList(library));
		EduPacketQuizMessage deleted = sent(EduPacketQuizMessage.class).get(1);
		// A delete packet carries the marker ;deleted; as title and the player's alias as text.
		assertEquals(Arrays.asList("2", ";deleted;", "Ann", "4.70.12"),
				Arrays.asList(deleted.questionID, deleted.questionTitle, deleted.questionText, deleted.location));
	}

	@Test
	public void quizStudentAnswerIsSentAndMarksTheBlock() throws Exception {
		login(false);
		// Prepares the world at the quiz block's position 4.70.12, where h is read after each
		// answer.
		mc.e.f(4, 70, 12, 3730, 0, 3);
		openQuiz("0", "Capitals", "Capital of France?", "3", "Rome", "#Paris", "Berlin");
		click(107, 88); // Paris
		click(180, 170); // Submit
		assertNull(mc.currentScreen);
		// A right answer leaves 8 at the block's position, a wrong one 0.
		assertEquals(8, mc.e.h(4, 70, 12));
		EduPacketQuizMessage answer = sent(EduPacketQuizMessage.class).get(0);
		// A student's answer packet carries -1 as title, the alias as text, and the localization
		// key for true or false in questionAnswer1.
		assertEquals(Arrays.asList("0", "-1", "Ann", "1", "tile.blockQuiz.true", "4.70.12"), Arrays.asList(answer.questionID,
				answer.questionTitle, answer.questionText, answer.questionNumAnswers, answer.questionAnswer1, answer.location));
		openQuiz("0", "Capitals", "Capital of France?", "3", "Rome", "#Paris", "Berlin");
		// With no answer clicked, the first answer, Rome, is submitted.
		click(180, 170); // Submit: Rome, the first answer
		assertEquals(0, mc.e.h(4, 70, 12));
		assertEquals("tile.blockQuiz.false", sent(EduPacketQuizMessage.class).get(1).questionAnswer1);
		openQuiz("1", "Towns", "Capital of Italy?", "0", "rome");
		click(110, 90);
		type(" Rome ");
		click(180, 170);
		assertEquals(8, mc.e.h(4, 70, 12));
		// The fill-in answer is compared after trimming and lowercasing, and the processed text
		// rome travels in questionNumAnswers.
		assertEquals("rome", sent(EduPacketQuizMessage.class).get(2).questionNumAnswers);
	}

	@Test
	public void signPlacedOpensTheModsEditorSmallOrBigSignSentOnClose() throws Exception {
		aqm sign = new aqm();
		sign.l = 2;
		sign.m_2 = 65;
		sign.n = -7;
		// Handing the handler a sign entity with coordinates 2, 65, -7, as when the player places
		// a sign, opens the mod's editor instead of the game's own.
		mc.g.a(sign);
		assertTrue(mc.currentScreen instanceof veltavel.client.gui.extended.EduGuiEditSign);
		type("aaaaaaaaaaaaaaaaaaaa");
		// A small sign keeps 16 of the 20 typed characters on a line.
		assertEquals(16, sign.a[0].length());
		// After Big, the first line grows from its 16 a's by the b's until it reaches 45
		// characters.
		click(215, 207); // Big
		type("bbbbbbbbbbbbbbbbbbbbbbbbbbbbbbbbbbbbbbbbbbbbbbbbbb");
		// The down arrow moves the cursor to the second line, which gets the x.
		mc.pressKey(Keyboard.KEY_DOWN, '\0');
		type("x");
		click(120, 185); // Done
		assertNull(mc.currentScreen);
		fj update = sent(fj.class).get(0);
		assertEquals(Arrays.asList(2, 65, -7), Arrays.asList(update.a, update.b, update.c));
		assertEquals(45, update.d[0].length());
		assertEquals("x", update.d[1]);
		// Done sends one sign update with the sign's coordinates, its lines and the big-sign flag.
		assertTrue(update.bigSign);
	}
}
