/*
 * Runs the settings screens, the key binding screens, the language screen and the confirmation
 * dialog on a client started inside each test after the run folder is emptied. Clicks go to fixed
 * screen points. Results are read from the ini file through setting() or from the bindings held in
 * mc.z. Starting the client a second time shows what was saved, and private screen fields are read
 * by reflection.
 */
package veltavel.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static veltavel.client.ClientRun.*;

import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.Test;
import org.lwjgl.input.Keyboard;

import net.minecraft.client.Minecraft;
import unnamed.awg;
import unnamed.axr;
import veltavel.global.localization.Localization;
import veltavel.global.tools.Datahandler;

/**
 * The client's settings screens, key bindings, language choice and confirmation screen, run from
 * the client's start as the game opens them.
 */
public class EduSettingsGuiTest {

	@Before
	public void emptyRunFolder() {
		ClientRun.emptyRunFolder();
	}

	/**
	 * Reads one key through Datahandler.iniGet from the file at pathEduSettingsFile, so the checks
	 * see what the screens wrote there.
	 */
	private static String setting(String key) {
		return Datahandler.iniGet(EduClientSettings.getS().pathEduSettingsFile, key);
	}

	@Test
	public void settingsMenuAndGeneralSettings() throws Exception {
		Minecraft mc = start();
		axr options = new axr();
		mc.a(new EduSettingsGuiMain(options, mc.z));
		axr menu = mc.currentScreen;

		// The first click at this point opens the general settings from the menu; the same point
		// on that screen then toggles visualfill, which reads true before and false after.
		click(mc, 213, 55);
		assertTrue(mc.currentScreen instanceof EduSettingsGuiGeneral);
		assertEquals("true", setting("visualfill"));
		click(mc, 213, 55);
		assertEquals("false", setting("visualfill"));
		// Disabling advanced build mode drops a current mode of 1 to 0, while enabling it keeps 1.
		EduClientSettings.getS().clientBuildSettings.setCurrentBuildMode(1);
		click(mc, 213, 80);
		assertEquals("true", setting("advancedbuildmode"));
		assertEquals(1, EduClientSettings.getS().clientBuildSettings.getCurrentBuildMode());
		click(mc, 213, 80);
		assertEquals("false", setting("advancedbuildmode"));
		assertEquals(0, EduClientSettings.getS().clientBuildSettings.getCurrentBuildMode());
		click(mc, 213, 105);
		assertEquals("false", setting("allow-server-texturepacks"));
		click(mc, 213, 130);
		assertEquals("false", setting("tooltips"));
		// Done returns to the very same menu object rather than a new one, and from the menu back
		// to the options screen it was given.
		click(mc, 213, 215);
		assertSame(menu, mc.currentScreen);

		click(mc, 213, 80);
		assertTrue(mc.currentScreen instanceof EduSettingsGuiMenuKeyBindings);
		click(mc, 213, 215);
		assertSame(menu, mc.currentScreen);
		click(mc, 213, 105);
		assertTrue(mc.currentScreen instanceof EduSettingsGuiCommandKeyBindings);
		click(mc, 213, 215);
		assertSame(menu, mc.currentScreen);
		click(mc, 213, 215);
		assertSame(options, mc.currentScreen);

		// A second start reads the file again, so all four settings must have been saved as false.
		start();
		EduClientSettingsHandler settings = EduClientSettings.getS().clientSettingsFile;
		assertFalse(settings.getVisualFillEnabled());
		assertFalse(settings.getAdvancedBuildModeEnabled());
		assertFalse(settings.getAllowServerTexturepacks());
		assertFalse(settings.getTooltipsEnabled());
	}

	@Test
	public void keyBindingsAreSetRefusedUnboundKeptAndFollowed() throws Exception {
		Minecraft mc = start();
		mc.a(new EduSettingsGuiMenuKeyBindings(new axr(), mc.z));
		Field warning = EduSettingsGuiMenuKeyBindings.class.getDeclaredField("drawKeyInUseWarning");
		warning.setAccessible(true);

		// W is already the forward key, so it is refused: U stays and the warning flag is set. B
		// is free, so it replaces U and clears the warning.
		click(mc, 60, 45); // personal menu key
		mc.pressKey(Keyboard.KEY_W, 'w'); // the forward key
		assertEquals(Keyboard.KEY_U, mc.z.keyBindEduGuiPersonal.d);
		assertTrue((Boolean) warning.get(mc.currentScreen));
		mc.pressKey(Keyboard.KEY_B, 'b');
		assertEquals(Keyboard.KEY_B, mc.z.keyBindEduGuiPersonal.d);
		assertFalse((Boolean) warning.get(mc.currentScreen));
		click(mc, 220, 45); // teleport menu key
		// Escape unbinds the key, storing 0.
		mc.pressKey(Keyboard.KEY_ESCAPE, (char) 27);
		assertEquals(0, mc.z.keyBindEduGuiTeleport.d);
		click(mc, 60, 69); // assignment menu key
		// A click with mouse button 1 stores -99 for the assignment key; after the restart, the
		// event for button 1 opens that menu.
		click(mc, 10, 10, 1);
		assertEquals(-99, mc.z.keyBindEduGuiAssignment.d);

		mc.a(new EduSettingsGuiCommandKeyBindings(new axr(), mc.z));
		click(mc, 60, 45); // build mode key
		// B is now the personal menu key, so the build mode key stays X until the free key T is
		// pressed.
		mc.pressKey(Keyboard.KEY_B, 'b');
		assertEquals(Keyboard.KEY_X, mc.z.keyBindEduCommandBuildMode.d);
		mc.pressKey(Keyboard.KEY_T, 't');
		assertEquals(Keyboard.KEY_T, mc.z.keyBindEduCommandBuildMode.d);

		// After a restart every binding is read back; the old U does nothing and B opens the user
		// settings tab.
		mc = start();
		assertEquals(Keyboard.KEY_B, mc.z.keyBindEduGuiPersonal.d);
		assertEquals(0, mc.z.keyBindEduGuiTeleport.d);
		assertEquals(-99, mc.z.keyBindEduGuiAssignment.d);
		assertEquals(Keyboard.KEY_T, mc.z.keyBindEduCommandBuildMode.d);
		join(mc, true);
		mc.pressKey(Keyboard.KEY_U, 'u');
		assertNull(mc.currentScreen);
		mc.pressKey(Keyboard.KEY_B, 'b');
		assertTrue(mc.currentScreen instanceof EduAdminGuiUserSettings);
		mc.a(null);
		mc.mouseEvent(1, 0); // the assignment menu's mouse button
		assertTrue(mc.currentScreen instanceof EduAdminGuiAssignment);
	}

	@Test
	public void languageChoiceFromTheStartScreen() throws Exception {
		Minecraft mc = start();
		axr startScreen = mc.currentScreen;
		assertTrue(startScreen instanceof EduStartGui);
		click(mc, 213, 155);
		EduLanguageGui languages = (EduLanguageGui) mc.currentScreen;
		// The selected language is drawn with the EduButtonSelected texture. Picking Finnish moves
		// that texture to its button, saves "fi" and keeps the language screen open.
		assertEquals("/gui/EduButtonSelected.png", button(languages, "English").buttonTextureFile);

		EduGuiButton finnish = button(languages, "Finnish");
		click(mc, finnish.c + 1, finnish.d + 1);
		assertEquals("fi", Localization.getS().getCurrentLanguage().getLangShort());
		assertEquals("fi", setting("language"));
		assertSame(languages, mc.currentScreen);
		assertEquals("/gui/EduButtonSelected.png", button(languages, "Finnish").buttonTextureFile);
		assertFalse("/gui/EduButtonSelected.png".equals(button(languages, "English").buttonTextureFile));

		click(mc, 213, 180);
		assertSame(startScreen, mc.currentScreen);
	}

	/**
	 * Finds a language button by comparing its e with the label, and fails the test when no button
	 * matches.
	 */
	private static EduGuiButton button(EduLanguageGui screen, String label) {
		for (Object button : screen.i) {
			if (((awg) button).e.equals(label)) {
				return (EduGuiButton) button;
			}
		}
		throw new AssertionError("No button " + label);
	}

	@Test
	public void areYouSureYesOnceNoCloses() throws Exception {
		Minecraft mc = start();
		mc.a(new EduGuiAreYouSure(EduGuiAreYouSure.TYPE_DELETE_BLOCK));
		// getIsSureAndReset gives true once after Yes and false on the next call.
		click(mc, 150, 165); // Yes
		assertTrue(EduGuiAreYouSure.getIsSureAndReset());
		assertFalse(EduGuiAreYouSure.getIsSureAndReset());
		// A Yes followed by No leaves false, so No clears the pending answer; it also closes the
		// dialog.
		click(mc, 150, 165);
		click(mc, 220, 165); // No
		assertFalse(EduGuiAreYouSure.getIsSureAndReset());
		assertNull(mc.currentScreen);
	}
}
