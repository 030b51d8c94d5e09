/*
 * Each test starts a new client from a run folder emptied before it, with an empty launcher
 * settings file, and checks the first screens. Files written before the start decide what it
 * reads: the original options copied into the client folder, the alias cut to fifteen characters,
 * and the gender. The start screen writes alias and gender back to the launcher file. The connect
 * screen builds the login data kept in EduClientTemp, then opens the connecting screen with host
 * and port.
 */
package veltavel.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import net.minecraft.client.Minecraft;

import org.junit.Before;
import org.junit.Test;

import unnamed.axa;
import unnamed.bdo;
import unnamed.bkg;
import veltavel.global.Version;
import veltavel.global.tools.Datahandler;

/**
 * The client's start from its folder run/client (the launcher's settings in run/launcher_res): the
 * start screen, the auto-connect and the connect screen.
 */
public class ClientStartTest {

	/**
	 * Relative to the working folder run/client, so it lies in the launcher folder that
	 * ClientRun.emptyRunFolder deletes.
	 */
	static final String LAUNCHER_INI = "../launcher_res/settings/launchersettings.ini";

	@Before
	public void emptyRunFolder() {
		ClientRun.emptyRunFolder();
		// The file exists but is empty, so a start without written settings finds no alias, and
		// iniGet returns null until the start screen writes one.
		Datahandler.createFile(LAUNCHER_INI);
	}

	@Test
	public void startReadsTheLauncherSettingsAndAutoConnectsOnce() throws Exception {
		Datahandler.writeLinesFromListToFile("../launcher_res/settings/options_orig.txt", Arrays.asList("lang:en_US"));
		Datahandler.writeLinesFromListToFile(LAUNCHER_INI, Arrays.asList("alias=ABCDEFGHIJKLMNOPQ", "gender=male"));
		Minecraft mc = ClientRun.start();
		assertEquals("[lang:en_US]", Datahandler.readLinesFromFileToList("../client/options.txt").toString());
		// The 17-letter alias is cut to its first 15 characters.
		assertEquals("ABCDEFGHIJKLMNO", EduClientSettings.getS().clientPlayerSettings.getPlayerAlias());
		assertEquals("male", EduClientSettings.getS().clientPlayerSettings.getGender());
		assertEquals(bkg.class, mc.currentScreen.getClass());

		// Written after the start, so it takes effect only when the main menu bkg is shown again.
		Datahandler.iniSet(LAUNCHER_INI, "autoconnect-address", "localhost:25570");
		mc.a(new bkg());
		EduGuiConnectToServer connect = (EduGuiConnectToServer) mc.currentScreen;
		connect.connectToServer(false);
		assertEquals("localhost", ((bdo) mc.currentScreen).host);
		// The address localhost:25570 is split at the colon into host and port.
		assertEquals(25570, ((bdo) mc.currentScreen).port);
		mc.a(new bkg());
		// A second main menu stays the menu, so the auto-connect happens only once per client.
		assertEquals(bkg.class, mc.currentScreen.getClass());
	}

	@Test
	public void startScreenTakesAliasAndGender() throws Exception {
		Minecraft mc = ClientRun.start();
		EduStartGui start = (EduStartGui) mc.currentScreen;
		ClientRun.click(mc, 200, 180); // Done: no alias, no gender
		assertEquals(start, mc.currentScreen);
		ClientRun.click(mc, 200, 90); // into the alias field
		ClientRun.type(mc, "AnnaBCDEFGHIJKLMNO");
		ClientRun.click(mc, 200, 180); // Done: no gender
		assertEquals(start, mc.currentScreen);
		// Done refuses without a gender and writes nothing to the launcher file yet.
		assertEquals(null, Datahandler.iniGet(LAUNCHER_INI, "alias"));

		ClientRun.click(mc, 230, 125); // Female
		ClientRun.click(mc, 200, 180); // Done
		assertEquals(bkg.class, mc.currentScreen.getClass());
		// The 18 typed characters are saved as 15.
		assertEquals("AnnaBCDEFGHIJKL", Datahandler.iniGet(LAUNCHER_INI, "alias"));
		assertEquals("female", Datahandler.iniGet(LAUNCHER_INI, "gender"));
		assertEquals("female", EduClientSettings.getS().clientPlayerSettings.getGender());
	}

	@Test
	public void connectAsStudentOrTeacherOrCancel() throws Exception {
		Minecraft mc = ClientRun.start();
		EduClientSettings.getS().clientPlayerSettings.setPlayerAlias("Anna");
		EduClientSettings.getS().clientPlayerSettings.setGender("female");
		EduGuiConnectToServer connect = new EduGuiConnectToServer("localhost", 25570, true, "", false);
		mc.a(connect);
		ClientRun.click(mc, 177, 125); // Next
		ClientRun.click(mc, 177, 125);
		ClientRun.click(mc, 57, 125); // Previous
		// After next, next, previous, the student login carries the second female student skin,
		// and the login data holds the server address and the mod's protocol version.
		ClientRun.click(mc, 245, 175); // Login as student, at its left edge (the teacher's login lies beneath)
		EduLoginData data = EduClientTemp.getS().lastServerData;
		assertEquals("localhost:25570", data.standardServerIP + ":" + data.standardServerPort);
		assertEquals(Version.getProtocolVersion(), data.eduProtocolVersion);
		assertEquals("/mob/EduStudentFemale2.png", data.playerSkin);
		assertEquals("Anna Player false", data.playerAlias + " " + data.playerOriginalUsername + " " + data.isAdmin);
		assertEquals(25570, ((bdo) mc.currentScreen).port);

		mc.a(connect);
		ClientRun.click(mc, 210, 50); // I am a teacher
		ClientRun.type(mc, "secret1234567890X");
		// 28 is the Return key's code, which sends the teacher login without a click.
		mc.pressKey(28, '\r'); // Enter
		data = EduClientTemp.getS().lastServerData;
		assertTrue(data.isAdmin);
		assertEquals("/mob/EduTeacherFemale.png", data.playerSkin);
		// The 17 typed characters are cut to 15, and only the MD5 of those 15 is sent.
		assertEquals(EduSecurity.getMd5("secret123456789"), data.encryptedServerPassword);

		mc.a(connect);
		ClientRun.click(mc, 10, 10); // Cancel
		// Cancel leaves the connect screen for axa.
		assertEquals(axa.class, mc.currentScreen.getClass());
	}
}
