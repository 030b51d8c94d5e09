/*
 * Drives the teacher menu and the student assignment view through one running client that is
 * started once for the whole class. Key presses pick tabs, and clicks land on buttons found by
 * their f value. Each test then checks the command lines and packets that ClientRun records, the
 * chat, and the settings object. Before each test the server settings are reset, the client joins
 * again, gameType is set to aaj.SURVIVAL and the alias is set to "Teacher". The alias is why the
 * expected commands name Teacher.
 */
package veltavel.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.lwjgl.input.Keyboard.*;
import static veltavel.client.ClientRun.*;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.client.Minecraft;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import unnamed.aaj;
import unnamed.awg;
import unnamed.bdx;
import veltavel.common.EduEnums;
import veltavel.packets.EduPacketAssignment;
import veltavel.packets.EduPacketRandomClient;

/**
 * The teacher menu's eight tabs and the student view, driven as the game drives them: key presses,
 * the screen's ticks and clicks on its buttons; what the player sent and what the buttons show.
 */
public class EduAdminGuiTest {

	static Minecraft mc;
	/**
	 * Settings object that the tests read and change; teacherInWorld resets its server settings
	 * before each test, while other changes stay unless a test undoes them.
	 */
	EduClientSettings s = EduClientSettings.getS();

	@BeforeClass
	public static void startClient() throws Exception {
		// The run folder is emptied and the client started only once, so every test in the class
		// shares this client and whatever state earlier tests left in it.
		ClientRun.emptyRunFolder();
		mc = ClientRun.start();
	}

	@Before
	public void teacherInWorld() throws Exception {
		s.resetServerSettings();
		// The fixed alias and game type give every test the same starting point for the commands
		// it expects, such as "/gamemode 1 Teacher".
		join(mc, true);
		mc.b_2.gameType = aaj.SURVIVAL;
		s.clientPlayerSettings.setPlayerAlias("Teacher");
	}

	/**
	 * Builds the typed character from the LWJGL key name: a one-character name such as "U" gives
	 * 'u', and longer names such as "ESCAPE" or "RETURN" give '\0'.
	 */
	void key(int code) {
		String name = getKeyName(code);
		mc.pressKey(code, name.length() == 1 ? name.toLowerCase().charAt(0) : '\0');
	}

	EduAdminGui menu() {
		return (EduAdminGui) mc.currentScreen;
	}

	void click(awg button) throws Exception {
		ClientRun.click(mc, button.c + 1, button.d + 1);
	}

	/**
	 * Searches the student screen's i list when that screen is open, and the admin menu's
	 * buttonList otherwise. A missing id fails the test with a clear AssertionError instead of a
	 * later cast error.
	 */
	EduGuiButton button(int id) {
		for (Object b : mc.currentScreen instanceof EduStudentGui ? ((EduStudentGui) mc.currentScreen).i : menu().buttonList)
			if (((awg) b).f == id)
				return (EduGuiButton) b;
		throw new AssertionError("no button " + id);
	}

	@Test
	public void menuKeysOpenTheirTabsForTeachersOnly() throws Exception {
		// The two arrays run in parallel: the t-th key must open the t-th tab class; for example,
		// KEY_O opens EduAdminGuiGive.
		int[] keys = { KEY_U, KEY_L, KEY_G, KEY_O, KEY_J, KEY_P, KEY_K, KEY_H };
		Class<?>[] tabs = { EduAdminGuiUserSettings.class, EduAdminGuiWorld.class, EduAdminGuiGeneral.class, EduAdminGuiGive.class,
				EduAdminGuiAssignment.class, EduAdminGuiUserTeleport.class, EduAdminGuiTeleportStations.class, EduAdminGuiBuildTools.class };
		for (int t = 0; t < keys.length; t++) {
			key(keys[t]);
			assertEquals(tabs[t], mc.currentScreen.getClass());
			// Opening a tab sets eduGuiVisible, and Escape both closes the screen and clears the
			// flag.
			assertTrue(s.eduGuiVisible);
			key(KEY_ESCAPE);
			assertNull(mc.currentScreen);
			assertFalse(s.eduGuiVisible);
		}
		key(KEY_R); // the last tab again; the same key closes it
		assertEquals(EduAdminGuiBuildTools.class, mc.currentScreen.getClass());
		key(KEY_R);
		assertNull(mc.currentScreen);

		key(KEY_U); // another menu key switches the tab, a tab button too
		key(KEY_L);
		assertEquals(EduAdminGuiWorld.class, mc.currentScreen.getClass());
		// In tabList, index 7 is the build tools tab and index 0 the user settings tab, matching
		// the order of the tab classes above.
		click((awg) menu().tabList.get(7));
		assertEquals(EduAdminGuiBuildTools.class, mc.currentScreen.getClass());
		click((awg) menu().tabList.get(0));
		assertEquals(EduAdminGuiUserSettings.class, mc.currentScreen.getClass());

		mc.a(null);
		// Cleared so that the last check proves none of the presses below sent a command.
		mc.g.sentPackets.clear();
		s.isAdmin = false;
		// As a non-teacher, each of the eight menu keys must leave no screen open.
		for (int code : keys) {
			key(code);
			assertNull(mc.currentScreen);
		}
		key(KEY_M); // the assignment view opens for anyone, M closes it
		assertEquals(EduStudentGuiAssignment.class, mc.currentScreen.getClass());
		key(KEY_M);
		assertNull(mc.currentScreen);
		assertTrue(sentLines(mc).isEmpty());
	}

	@Test
	public void userSettingsTab() throws Exception {
		key(KEY_U);
		// In survival, button 1 asks for creative for the alias and reports it in chat.
		click(button(1));
		assertEquals("/gamemode 1 Teacher", lastSent(mc));
		assertTrue(lastChat(mc).endsWith("OwnCreativeEnabled"));
		mc.b_2.gameType = aaj.CREATIVE; // leaving creative goes back to the server's mode
		click(button(1));
		assertEquals("/gamemode 3 Teacher", lastSent(mc));

		// Button 2 toggles spectate, and each click sends the new state.
		click(button(2));
		assertEquals("/eduuser spectate true", lastSent(mc));
		click(button(2));
		assertEquals("/eduuser spectate false", lastSent(mc));
		// With build mode on, spectate is refused: the count stays at 4 (two gamemode lines and
		// two spectate lines) and chat names the reason.
		s.clientBuildSettings.setPlayerBuildMode(true);
		click(button(2));
		assertEquals(4, sentLines(mc).size());
		assertTrue(lastChat(mc).endsWith("CantEnableSpectateWhenBuild"));
		// Restored so that the rest of the test runs with build mode off.
		s.clientBuildSettings.setPlayerBuildMode(false);

		EduGuiSlider slider = (EduGuiSlider) ((EduAdminGuiUserSettings) menu()).sliderList.get(0);
		// The click lands 75 past the slider's c value; the expected result is a speed of 0.5,
		// shown on the slider as "+50%".
		ClientRun.click(mc, slider.c + 4 + 71, slider.d + 5);
		assertEquals(0.5F, s.clientPlayerSettings.getPlayerSpeed(), 0.001F);
		assertEquals("+50%", slider.e);

		// Teleporting to spawn also closes the menu.
		click(button(0));
		assertEquals("/eduteleport TeleportMeToSpawn", lastSent(mc));
		assertNull(mc.currentScreen);
	}

	@Test
	public void worldTabSendsItsCommands() throws Exception {
		key(KEY_L);
		// Clicks buttons 0 to 8 in order, so the expected list follows button order; the two
		// cycled values come from the server settings left by the reset.
		for (int id = 0; id <= 8; id++)
			click(button(id));
		assertEquals(Arrays.asList("timeSpeed", "weatherEffects", "fireTnt", "monsters", "animals", "generateStructures", "gamemode 4",
				"difficulty 3", "nether"), strip(sentLines(mc), "/educommand "));
	}

	@Test
	public void gameModeAndDifficultyCycleFromTheServersSetting() throws Exception {
		key(KEY_L);
		EduAdminGui world = menu();
		s.serverSettings.setGameMode(1);
		// The click sends the value after the server's one (1 gives 2, and below 2 gives 3) but
		// leaves the server setting unchanged.
		click(button(6));
		assertEquals("/educommand gamemode 2", lastSent(mc));
		// Redrawing the button from that unchanged setting still shows entry 1 of gameModes.
		world.setToggleButtonState(button(6), EduEnums.gameModes, s.serverSettings.getGamemode());
		assertTrue(button(6).e.endsWith(" " + EduEnums.gameModes.get(1)));
		s.serverSettings.setDifficulty(2);
		click(button(7));
		assertEquals("/educommand difficulty 3", lastSent(mc));
		world.setToggleButtonState(button(7), EduEnums.difficulties, s.serverSettings.getDifficulty());
		assertTrue(button(7).e.endsWith(" " + EduEnums.difficulties.get(2)));
	}

	@Test
	public void generalTabSendsItsCommands() throws Exception {
		key(KEY_G);
		for (int id = 1; id <= 6; id++)
			click(button(id));
		assertEquals(Arrays.asList("freezeAllStudents", "muteAllStudents", "studentsCanTeleport", "studentsCanUnstuck", "pvp", "studentBuild"),
				strip(sentLines(mc), "/educommand "));
	}

	/**
	 * Removes the prefix where present and keeps other lines whole; for example, "/educommand pvp"
	 * gives "pvp", while "/gamemode 1 Teacher" stays as it is.
	 */
	static List<String> strip(List<String> lines, String prefix) {
		List<String> rest = new ArrayList<String>();
		for (String line : lines)
			rest.add(line.startsWith(prefix) ? line.substring(prefix.length()) : line);
		return rest;
	}

	@Test
	public void giveTab() throws Exception {
		key(KEY_O);
		// The tab's text fields are reached by field name, in the order item, amount, user; the
		// user field starts with the alias.
		List<?> fields = list(menu(), "textFieldList");
		EduGuiTextField item = (EduGuiTextField) fields.get(0), amount = (EduGuiTextField) fields.get(1), user = (EduGuiTextField) fields.get(2);
		assertEquals("Teacher", user.getText());
		click(button(4)); // empty item field, focused
		// The amount is left empty on purpose, which is why the commands below still carry an
		// amount of 1.
		amount.setText("");
		menu().c();
		assertFalse(button(0).g); // nothing to give yet

		type(mc, "a"); // up to five names that hold the text
		List<?> popup = list(menu(), "dropDownList");
		assertEquals(Arrays.asList("Grass", "Sand", "Gravel", "Dead Bush", "Cactus"), labels(popup));
		// Adding v narrows the list to names holding "av", which leaves only Gravel.
		type(mc, "v");
		assertEquals(Arrays.asList("Gravel"), labels(popup));
		click(((EduDropDownItem) popup.get(0)).eduguibutton);
		assertEquals("Gravel", item.getText());
		menu().c();
		click(button(0));
		// The chosen name is sent as its id, 13, with the amount 1, for the alias and then for
		// everyone.
		assertEquals("/give Teacher 13 1", lastSent(mc));
		click(button(1));
		assertEquals("/educommand give-all 13 1", lastSent(mc));

		item.setText("3"); // an id
		click(button(0));
		assertEquals("/give Teacher 3 1", lastSent(mc));

		item.setText("Music Disc"); // a disc without its title: looked up by name
		click(button(0));
		// The expected line is still the one from the id-3 give, so nothing new was sent for the
		// unknown name; chat reports it instead.
		assertEquals("/give Teacher 3 1", lastSent(mc));
		assertTrue(lastChat(mc).endsWith("ItemNotFound"));
	}

	@Test
	public void giveAmountIsOneToSixtyFour() throws Exception {
		key(KEY_O);
		List<?> fields = list(menu(), "textFieldList");
		((EduGuiTextField) fields.get(0)).setText("3");
		menu().c();
		// Pairs of typed amount and expected amount: empty, zero and non-numeric text give 1, 64
		// passes through, and 99 is cut to 64.
		String[][] amounts = { { "", "1" }, { "0", "1" }, { "ab", "1" }, { "64", "64" }, { "99", "64" } };
		for (String[] amount : amounts) {
			((EduGuiTextField) fields.get(1)).setText(amount[0]);
			click(button(0));
			assertEquals("/give Teacher 3 " + amount[1], lastSent(mc));
		}
	}

	@Test
	public void assignmentTab() throws Exception {
		// The preset "Bridge " takes 7 of the 40 characters, so only the first 33 typed ones are
		// kept, ending in "valley, wi".
		s.serverSettings.setAnnouncementTitle("Bridge ");
		key(KEY_J);
		type(mc, "over the river and the valley, with two towers"); // the title takes 40 characters
		ClientRun.click(mc, menu().g / 2 - 159, menu().h / 2 - 6);
		// The click before this moves typing out of the title, so this text must end up in the
		// description.
		type(mc, "Build it of stone");
		menu().c();
		click(button(0));
		EduPacketAssignment packet = (EduPacketAssignment) mc.g.sentPackets.get(0);
		assertEquals("Bridge over the river and the valley, wi", packet.assignmentTitle);
		assertEquals("Build it of stone", packet.assignmentDescription);
		// Button 1 sends a packet with an empty title and an empty description; joining the two
		// checks both at once.
		click(button(1));
		packet = (EduPacketAssignment) mc.g.sentPackets.get(1);
		assertEquals("", packet.assignmentTitle + packet.assignmentDescription);
	}

	@Test
	public void teleportPlayersTab() throws Exception {
		for (String name : new String[] { "Teacher", "anna", "ben", "carl", "dora", "emil" })
			mc.g.a.c.add(new bdx(name));
		key(KEY_P);
		List<?> players = list(menu(), "playerButtons");
		// The alias is left out and three names show per group, so group 1 holds the remaining
		// two.
		assertEquals(Arrays.asList("anna", "ben", "carl"), labels(players));
		click((awg) list(menu(), "groupSelectorList").get(1));
		assertEquals(Arrays.asList("dora", "emil"), labels(list(menu(), "playerButtons")));

		ClientRun.click(mc, menu().g / 2 - 168, menu().h / 2 - 36); // the search field
		type(mc, "E");
		players = list(menu(), "playerButtons");
		assertEquals(Arrays.asList("emil"), labels(players));
		// After emil is chosen, buttons 2 and 3 teleport in each direction between emil and the
		// alias, and button 6 brings the students to the alias.
		click((awg) players.get(0));
		menu().c();
		click(button(2));
		click(button(3));
		click(button(6));
		assertEquals(Arrays.asList("/tp emil Teacher", "/tp Teacher emil", "/eduteleport TeleportStudentsToMe Teacher"), sentLines(mc));
	}

	@Test
	public void teleportStationsTab() throws Exception {
		// Five stations in one string, with entries separated by "||".
		EduClientTemp.getS().teleportlocations = "1.2.3=A.0||4.5.6=B.0||7.8.9=C.0||10.64.-5=D.0||20.70.5=Mine.-1";
		key(KEY_K);
		// Opening the tab first asks the server to send its station data.
		assertEquals("/eduteleportblock sendMeTeleportPacket true", lastSent(mc));
		List<?> stations = list(menu(), "stationButtons");
		assertEquals(Arrays.asList("A", "B", "C", "D", "Mine"), labels(stations));
		click((awg) list(menu(), "groupSelectorList").get(0)); // the next page
		// The fifth station, Mine at 20.70.5 with -1, is sent as 20 72 5 -1, with the middle value
		// raised by two; the screen then closes.
		perform(mc, (awg) stations.get(4));
		assertEquals("/eduteleportblock TeleportMeToStation 20 72 5 -1", lastSent(mc));
		assertNull(mc.currentScreen);

		// With no stations, the private areThereTeleports field, read by reflection, stays false.
		EduClientTemp.getS().teleportlocations = "";
		key(KEY_K);
		Field none = EduAdminGuiTeleportStations.class.getDeclaredField("areThereTeleports");
		none.setAccessible(true);
		assertFalse(none.getBoolean(menu()));
	}

	@Test
	public void buildToolsTab() throws Exception {
		key(KEY_H);
		// Button 0 changes long building locally only, so nothing is sent.
		click(button(0));
		assertTrue(s.clientPlayerSettings.isPlayerLongBuildingEnabled());
		assertTrue(sentLines(mc).isEmpty());
		click(button(1));
		assertEquals("/edubuild buildfill true true", lastSent(mc));

		EduGuiTextField place = (EduGuiTextField) menu().textFieldList.get(0), dig = (EduGuiTextField) menu().textFieldList.get(1);
		// Typed and expected place amounts: 7 passes through, 99 is cut to 45, and zero or
		// non-numeric text gives 1. Each result is both sent and stored in the build settings.
		String[][] amounts = { { "7", "7" }, { "99", "45" }, { "0", "1" }, { "ab", "1" } };
		for (String[] amount : amounts) {
			place.setText(amount[0]);
			click(button(2));
			assertEquals("/edubuild place " + amount[1], lastSent(mc));
			assertEquals(amount[1], s.clientBuildSettings.getPlayerBuildPlaceAmount());
		}
		dig.setText("12");
		ClientRun.click(mc, menu().g / 2 - 169, menu().h / 2 + 51); // Enter in the field sets it too
		key(KEY_RETURN);
		assertEquals("/edubuild digamount 12", lastSent(mc));
		// Buttons 4, 5 and 6 undo the fill, place and dig; buttons 8 and 9 reset the place and dig
		// amounts to 1, which also rewrites the dig field.
		for (int id : new int[] { 4, 5, 6, 8, 9 })
			click(button(id));
		assertEquals(Arrays.asList("/edubuild undofill", "/edubuild undoplace", "/edubuild undodig", "/edubuild place 1", "/edubuild digamount 1"),
				sentLines(mc).subList(sentLines(mc).size() - 5, sentLines(mc).size()));
		assertEquals("1", dig.getText());

		// Cleared so that the lines and packets checked below are the only ones counted.
		mc.g.sentPackets.clear();
		click(button(7));
		assertTrue(s.clientBuildSettings.isPlayerBuildMode());
		// Turning build mode on sends the mode flag and creative for the alias, and packet index 1
		// carries freeMode true.
		assertEquals(Arrays.asList("/edubuild newbuildmodeactivated false", "/gamemode 1 Teacher"), sentLines(mc));
		assertTrue(((EduPacketRandomClient) mc.g.sentPackets.get(1)).freeMode);
		click(button(7));
		assertFalse(s.clientBuildSettings.isPlayerBuildMode());
		// Turning it off adds a third and a fourth line, the fourth clearing both fill flags, and
		// the last packet carries freeMode false.
		assertEquals("/edubuild buildfill false false", sentLines(mc).get(3));
		assertFalse(((EduPacketRandomClient) mc.g.sentPackets.get(mc.g.sentPackets.size() - 1)).freeMode);
	}

	@Test
	public void studentViewShowsTheAssignmentAndAllowedButtons() throws Exception {
		s.isAdmin = false;
		s.serverSettings.setAnnouncementTitle("Bridge");
		s.serverSettings.setAnnouncementDescription("Two towers");
		s.serverSettings.setStudentsCanUnstuck(true);
		// As a student, M opens the assignment view filled with the server's title and
		// description.
		key(KEY_M);
		assertEquals("Bridge", ((EduGuiTextField) list(mc.currentScreen, "textFieldList").get(0)).getText());
		assertEquals("Two towers", ((EduGuiTextArea) list(mc.currentScreen, "textareaList").get(0)).getText());
		// With unstuck allowed and teleport not, button 1's g is false, and button 0 returns the
		// player to the surface and closes the view.
		assertFalse(button(1).g);
		click(button(0));
		assertEquals("/eduteleport TeleportMeBackToSurface", lastSent(mc));
		assertNull(mc.currentScreen);

		// Swapping the two permissions swaps the buttons: button 0's g is now false and button 1
		// sends the player to spawn.
		s.serverSettings.setStudentsCanUnstuck(false);
		s.serverSettings.setStudentsCanTeleport(true);
		key(KEY_M);
		assertFalse(button(0).g);
		click(button(1));
		assertEquals("/eduteleport TeleportMeToSpawn", lastSent(mc));
		assertNull(mc.currentScreen);
	}
}
