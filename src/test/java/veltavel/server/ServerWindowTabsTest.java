/*
 * Starts the server with its window and a teacher and two students, then presses the window's own
 * buttons through ServerRun.click, which clicks on the event thread and answers each dialog in
 * turn. Helpers find components in the open tab by type and index and read a check button's state
 * from its icon. toggles checks that a button flips its ini key and its check together. Most tests
 * open their tab first, then check settings files, the players' chat, packets and inventories, and
 * the saved-map folder.
 */
package veltavel.server;

import static org.junit.Assert.*;
import static veltavel.server.ServerRun.button;
import static veltavel.server.ServerRun.click;
import static veltavel.server.ServerRun.onEdt;
import static veltavel.server.ServerWithPlayers.*;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Desktop;
import java.awt.GraphicsEnvironment;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.ImageIcon;
import javax.swing.JComboBox;
import javax.swing.JMenuItem;
import javax.swing.JTextField;
import javax.swing.JTextPane;
import javax.swing.text.JTextComponent;

import org.junit.Assume;
import org.junit.BeforeClass;
import org.junit.Test;

import unnamed.ServerGUI;
import unnamed.ab;
import unnamed.ho;
import unnamed.aaj;
import unnamed.jc;
import unnamed.t;
import unnamed.wm;
import unnamed.x;
import veltavel.client.EduSecurity;
import veltavel.global.tools.Datahandler;
import veltavel.packets.EduPacketAssignment;

/**
 * The server window's tabs and its Save map, run by clicking the window's own buttons, with the
 * server started with its window and a teacher and two students logged in.
 */
public class ServerWindowTabsTest {

	static ServerGUI gui;

	@BeforeClass
	public static void startWithWindow() throws Exception {
		// The whole class is skipped without a display, since every test needs the window.
		Assume.assumeFalse(GraphicsEnvironment.isHeadless());
		ServerRun.emptyRunFolder();
		start();
		gui = ServerGUI.getServerGUI;
	}

	/** The components of a kind, shown in all windows (the suggestion popup is one of them). */
	static <T extends Component> List<T> shown(Class<T> type) {
		// All windows are searched because a popup, such as the give tab's suggestion list, may be
		// a window of its own. Only showing components are kept.
		List<T> found = new ArrayList<T>();
		for (Window window : Window.getWindows())
			for (Component component : ServerRun.all(window))
				if (type.isInstance(component) && component.isShowing())
					found.add(type.cast(component));
		return found;
	}

	/** The open tab of the window. */
	static Container tab() {
		// The open tab is whatever the window's BorderLayout holds in its centre.
		return (Container) ((BorderLayout) gui.getLayout()).getLayoutComponent(BorderLayout.CENTER);
	}

	/**
	 * The index counts components of the type in the order ServerRun.all lists them, each
	 * container before its children. An index past the end throws.
	 */
	static <T extends Component> T inTab(Class<T> type, int index) {
		List<T> found = new ArrayList<T>();
		for (Component component : ServerRun.all(tab()))
			if (type.isInstance(component))
				found.add(type.cast(component));
		return found.get(index);
	}

	static void shows(String text, String shown) {
		assertTrue(shown, shown.contains(text));
	}

	static boolean checked(String text) throws Exception {
		// The check is read from the icon's description, where a name ending in
		// checkboxEnabled.png means checked.
		return onEdt(() -> ((ImageIcon) button(text).getIcon()).getDescription().endsWith("checkboxEnabled.png"));
	}

	/**
	 * Each button of the tab flips its setting (button text, file, key, "!" when the check shows
	 * the opposite of the key), and its check shows the new state.
	 */
	static void toggles(String[][] toggles) throws Exception {
		for (String[] toggle : toggles) {
			boolean before = Boolean.parseBoolean(Datahandler.iniGet(toggle[1], toggle[2]));
			// The > binds tighter than ^, so this is before XOR the "!" mark. For example,
			// disable-night false with "!" shows checked, and after the click the key is true and
			// the check is off. The click passes no answers, so it also asserts that no dialog
			// opened.
			assertEquals(toggle[0], before ^ toggle.length > 3, checked(toggle[0]));
			click(toggle[0]);
			assertEquals(toggle[0], String.valueOf(!before), Datahandler.iniGet(toggle[1], toggle[2]));
			assertEquals(toggle[0], !before ^ toggle.length > 3, checked(toggle[0]));
		}
	}

	@Test
	public void worldTab() throws Exception {
		click("serverGui.world");
		int told = anna.chat.size();
		onEdt(() -> {
			// setSelectedIndex runs the boxes' listeners before onEdt returns, so the settings can
			// be read right after. Index 1 of the first box gives creative, and index 3 of the
			// second gives hard, difficulty 3.
			inTab(JComboBox.class, 0).setSelectedIndex(1);
			inTab(JComboBox.class, 1).setSelectedIndex(3);
			return null;
		});
		assertEquals("gamemode_creative", setting("gamemode"));
		assertEquals(aaj.CREATIVE, server.gameType);
		assertEquals("difficulty_hard", setting("difficulty"));
		assertEquals(3, server.difficulty);
		// The two changes told anna two chat lines.
		assertEquals(told + 2, anna.chat.size());
		String world = EduServerSettings.getS().pathMapEduSettings;
		toggles(new String[][] { { "serverGui.enableNight", world, "disable-night", "!" },
				{ "serverGui.enableWeather", world, "disable-weather", "!" }, { "serverGui.allowFireTnt", world, "fire-and-tnt", "!" },
				{ "serverGui.monsters", world, "spawn-monsters" }, { "serverGui.animals", world, "spawn-animals" },
				{ "serverGui.generateStructures", world, "generate-structures" },
				{ "serverGui.nether", world, "allow-other-dimensions" } });
	}

	@Test
	public void generalTab() throws Exception {
		click("serverGui.general");
		world.t.spawn = new t(10, 70, -4);
		// With the spawn at 10, 70, -4, No leaves anna where she was, and Yes moves all three
		// players to 10.5, 70, -3.5, half a block in on x and z.
		shows("serverGui.confirmTeleportAllBackToSpawn", click("serverGui.teleportAllToSpawn", "No"));
		assertNotEquals(10.5, anna.u, 0);
		click("serverGui.teleportAllToSpawn", "Yes");
		for (jc player : new jc[] { teacher, anna, ben })
			assertArrayEquals(new double[] { 10.5, 70, -3.5 }, new double[] { player.u, player.v, player.w }, 0);
		List<jc> online = new ArrayList<jc>(server.ad().players);
		// The player list is emptied to get the no-players message and refilled in finally, since
		// later tests need the players.
		server.ad().players.clear();
		try {
			shows("serverGui.noPlayersOnServer", click("serverGui.teleportAllToSpawn", "OK"));
		} finally {
			server.ad().players.addAll(online);
		}
		String world = EduServerSettings.getS().pathMapEduSettings;
		toggles(new String[][] { { "serverGui.freezeAllStudents", world, "students-freezed" },
				{ "serverGui.muteAllStudents", world, "students-muted" },
				{ "serverGui.allowStudentRespawn", world, "students-can-teleport-to-spawn" },
				{ "serverGui.allowStudentUnstick", world, "students-can-teleport-to-surface" }, { "serverGui.pvp", world, "pvp" },
				{ "serverGui.studentsCanBuild", world, "disable-student-build", "!" } });
	}

	/** Types the text into the field as keys. */
	static void typeKeys(final JTextField field, final String text) throws Exception {
		onEdt(() -> {
			for (char key : text.toCharArray())
				field.dispatchEvent(new KeyEvent(field, KeyEvent.KEY_TYPED, 0, 0, KeyEvent.VK_UNDEFINED, key));
			return null;
		});
	}

	/** Fills the tab's fields, clicks the button and answers its message. */
	static String give(String item, String amount, String user, String button) throws Exception {
		onEdt(() -> {
			// Text fields 0, 1 and 2 of the tab hold item, amount and user. The one OK answers the
			// message the button shows.
			inTab(JTextField.class, 0).setText(item);
			inTab(JTextField.class, 1).setText(amount);
			inTab(JTextField.class, 2).setText(user);
			return null;
		});
		return click(button, "OK");
	}

	static String stacks(jc player) {
		String stacks = "";
		// Each non-empty slot of bK.a is written as c, x, a_2, a colon and k(), with a trailing
		// space, and null slots are skipped. For example, "13x1:0 " is one stack.
		for (wm stack : player.bK.a)
			if (stack != null)
				stacks += stack.c + "x" + stack.a_2 + ":" + stack.k() + " ";
		return stacks;
	}

	@Test
	public void giveTab() throws Exception {
		click("serverGui.give");
		typeKeys(inTab(JTextField.class, 0), "grav");
		List<String> offered = onEdt(() -> {
			List<String> texts = new ArrayList<String>();
			for (JMenuItem item : shown(JMenuItem.class))
				texts.add(item.getText());
			return texts;
		});
		// Typing grav offers Gravel alone, and picking it writes Gravel into the item field.
		assertEquals(Arrays.asList("Gravel"), offered);
		onEdt(() -> {
			shown(JMenuItem.class).get(0).doClick();
			inTab(JTextField.class, 2).setText("anna");
			return null;
		});
		assertEquals("Gravel", onEdt(() -> inTab(JTextField.class, 0).getText()));
		shows("serverGui.givenToUser", click("serverGui.giveUser", "OK"));
		assertEquals("13x1:0 ", stacks(anna));

		// Asking for 99 Grass leaves ben one stack showing 64. An item can also be given by
		// number, as with 5, and Give all with an empty user adds the 5x3 stack to every player.
		give("Grass", "99", "ben", "serverGui.giveUser");
		assertEquals("2x64:0 ", stacks(ben));
		shows("serverGui.givenToAll", give("5", "3", "", "serverGui.giveAll"));
		assertEquals("13x1:0 5x3:0 ", stacks(anna));
		assertEquals("2x64:0 5x3:0 ", stacks(ben));
		assertEquals("5x3:0 ", stacks(teacher));

		shows("serverGui.thisItemNotFound", give("Music Disc", "1", "", "serverGui.giveAll")); // no title: looked up by name
		// A user name with no player online is answered with playerNotFound.
		shows("serverGui.playerNotFound", give("Grass", "1", "carl", "serverGui.giveUser"));
		List<jc> online = new ArrayList<jc>(server.ad().players);
		server.ad().players.clear();
		try {
			shows("serverGui.noPlayersOnServer", give("Grass", "1", "", "serverGui.giveAll"));
			shows("serverGui.noPlayersOnServer", give("Grass", "1", "ben", "serverGui.giveUser"));
		} finally {
			server.ad().players.addAll(online);
		}
		// Ben's stacks are unchanged, so none of the refused gives added anything.
		assertEquals("2x64:0 5x3:0 ", stacks(ben));
	}

	@Test
	public void assignmentTab() throws Exception {
		click("serverGui.assignment");
		// With the title field still empty, Add is refused.
		shows("serverGui.assignmentTitleCannotBeEmpty", click("serverGui.addAssignment", "OK"));
		onEdt(() -> {
			inTab(JTextField.class, 0).setText("Bridges");
			inTab(JTextPane.class, 0).setText("Build one over the river");
			return null;
		});
		shows("serverGui.assignmentSetSucces", click("serverGui.addAssignment", "OK"));
		assertEquals("Bridges", setting("assignment-title"));
		assertEquals("Build one over the river", setting("assignment-description"));
		// Each of the three players was last sent the new title and description.
		for (jc player : new jc[] { teacher, anna, ben }) {
			EduPacketAssignment sent = last(player, EduPacketAssignment.class);
			assertEquals("Bridges|Build one over the river", sent.assignmentTitle + "|" + sent.assignmentDescription);
		}
		shows("serverGui.assignmentClearSucces", click("serverGui.clearAssignment", "OK"));
		// Clearing empties both settings, sends anna an empty assignment and empties the title
		// field.
		assertEquals("", setting("assignment-title") + setting("assignment-description"));
		EduPacketAssignment sent = last(anna, EduPacketAssignment.class);
		assertEquals("|", sent.assignmentTitle + "|" + sent.assignmentDescription);
		assertEquals("", onEdt(() -> inTab(JTextField.class, 0).getText()));
	}

	@Test
	public void assignmentTextLimits() throws Exception {
		click("serverGui.assignment");
		String[] typed = onEdt(() -> {
			JTextComponent title = inTab(JTextField.class, 0), description = inTab(JTextPane.class, 0);
			title.setText("");
			description.setText("");
			// Characters go in one by one through the documents, so their limits act on each
			// insert: 41 t make 40, and 121 d make 120.
			for (int i = 0; i < 41; i++)
				title.getDocument().insertString(title.getDocument().getLength(), "t", null);
			for (int i = 0; i < 121; i++)
				description.getDocument().insertString(description.getDocument().getLength(), "d", null);
			return new String[] { title.getText(), description.getText() };
		});
		assertEquals(40, typed[0].length());
		assertEquals(120, typed[1].length());
	}

	@Test
	public void settingsTab() throws Exception {
		click("serverGui.settings");
		String wizard = EduServerSettings.getS().pathServerWizardFile;
		// The change asks for the new password, answered with lesson and OK, then shows one more
		// message. The stored value is the MD5 of lesson, and a teacher login with it works at
		// once.
		click("serverGui.changePassword", "lesson>OK", "OK");
		assertEquals(EduSecurity.getMd5("lesson"), Datahandler.iniGet(wizard, "password"));
		assertNotNull(login(new unnamed.jf(), veltavel.global.Version.getProtocolVersion(), "teacher2", true, "lesson"));
		toggles(new String[][] { { "serverGui.storePlayersWithAlias", wizard, "store-players-with-alias" },
				{ "serverGui.onlineMode", "server.properties", "online-mode" } });
	}

	/**
	 * The world folder is handed to the desktop's file browser. It is moved away for the click, so
	 * that no browser opens, with or without one on the machine, and the desktop's refusal names the
	 * folder it was handed.
	 */
	@Test
	public void openMapFolderHandsTheWorldFolderToTheDesktop() throws Exception {
		Assume.assumeTrue(Desktop.isDesktopSupported() && Desktop.getDesktop().isSupported(Desktop.Action.OPEN));
		click("serverGui.settings");
		File world = new File("../worlds/tmpworld"), away = new File("../worlds/tmpworld-away");
		// The world folder is moved away so the open fails and its message names the folder. Its
		// canonical path still resolves while it is gone, and the finally must move it back for
		// later tests.
		assertTrue(world.renameTo(away));
		try {
			shows(world.getCanonicalPath() + " ", click("serverGui.openMapFolder", "OK"));
		} finally {
			assertTrue(away.renameTo(world));
		}
	}

	static void nameTheMap(final String name) throws Exception {
		onEdt(() -> {
			// The name goes into each editable combo box showing, where setSelectedItem sets the
			// typed text.
			for (JComboBox box : shown(JComboBox.class))
				if (box.isEditable())
					box.setSelectedItem(name);
			return null;
		});
	}

	@Test
	public void saveMap() throws Exception {
		String saved = EduServerSettings.getS().pathSavedMaps + "/";
		// An empty name and one with a space are both refused, and no folder for my map is made.
		for (String name : new String[] { "", "my map" }) {
			nameTheMap(name);
			shows("serverGui.CouldNotSave", click("serverGui.saveMap", "OK"));
		}
		assertFalse(new File(saved + "my map").exists());

		nameTheMap("map1");
		// server.c is set to these two texts to get the two too-busy messages, then back to null
		// before the real saves.
		server.c = "Preparing spawn area";
		shows("serverGui.serverTooBusyCreating", click("serverGui.saveMap", "OK"));
		server.c = "Saving chunks";
		shows("serverGui.serverTooBusySaving", click("serverGui.saveMap", "OK"));
		server.c = null;
		// ten saves are known already
		List<String> recent = new ArrayList<String>();
		// With ten names already listed, saving map1 puts it first and old0 next, and keeps nine,
		// so at least two older names drop out.
		for (int i = 0; i < 10; i++) {
			Datahandler.createFolder(saved + "old" + i);
			recent.add("old" + i);
		}
		Datahandler.writeLinesFromListToFile(EduServerSettings.getS().pathEduMainDirectory + "EduRecentMaps", recent);

		shows("serverGui.saveSuccesfull", click("serverGui.saveMap", "OK"));
		assertTrue(new File(saved + "map1/EduWorldSettings.ini").isFile());
		List<String> kept = Datahandler.readLinesFromFileToList(EduServerSettings.getS().pathEduMainDirectory + "EduRecentMaps");
		assertEquals(9, kept.size());
		assertEquals(Arrays.asList("map1", "old0"), kept.subList(0, 2));

		Datahandler.createFile(saved + "map1/mark");
		// The mark file in the old save stays after No, and after the question is closed with its
		// close button.
		shows("serverGui.saveAlreadyWithName", click("serverGui.saveMap", "No"));
		assertTrue(new File(saved + "map1/mark").exists());
		click("serverGui.saveMap", "[x]"); // the question closed: the old save stays
		assertTrue(new File(saved + "map1/mark").exists());
		// a save that takes longer than before: the copy waits for it
		server.E().a(new x() {
			public String c() {
				return "save-all";
			}

			public void b(ab sender, String[] args) {
				try {
					Thread.sleep(2500);
				} catch (InterruptedException e) {
				}
				Datahandler.createFile(EduServerSettings.getS().pathTmpWorld + "/level.dat");
			}
		});
		try {
			click("serverGui.saveMap", "Yes", "OK");
		} finally {
			server.E().a(new ho());
		}
		// The mark is gone, so overwriting replaces the old save rather than adding to it.
		assertFalse(new File(saved + "map1/mark").exists());
		assertTrue(new File(saved + "map1/EduWorldSettings.ini").isFile());
		assertTrue(new File(saved + "map1/level.dat").isFile());

		click("serverGui.worldInformation");
		String information = onEdt(() -> {
			JTextComponent text = inTab(JTextComponent.class, 0);
			return text.getDocument().getText(0, text.getDocument().getLength());
		});
		// The world information tab then lists map1 as saved 0 minutes ago.
		assertTrue(information, information.contains("serverGui.worldHasBeenSaved 0 serverGui.savedMinutesAgo: map1"));
	}
}
