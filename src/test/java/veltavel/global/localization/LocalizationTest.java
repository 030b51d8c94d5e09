/*
 * Drives Localization through a start, translation, a language switch and a restart, against a
 * settings file whose settings folder does not exist yet. restart resets the class's static fields
 * by reflection, so that each start behaves like a fresh launch. ApplicationTest and SwingTest
 * call restart before they start localization themselves.
 */
package veltavel.global.localization;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.lang.reflect.Field;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import veltavel.global.tools.Datahandler;

/**
 * Localization as a program starts it: with a settings file that keeps the chosen language.
 */
public class LocalizationTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/** Forgets the started localization, as a new start of the program does. */
	public static void restart() throws Exception {
		for (String name : new String[] { "localization", "initialized", "started" }) {
			Field field = Localization.class.getDeclaredField(name);
			field.setAccessible(true);
			// The singleton field goes back to null and both flags to FALSE; if a field is
			// renamed, getDeclaredField throws NoSuchFieldException.
			field.set(null, name.equals("localization") ? null : Boolean.FALSE);
		}
	}

	@Test
	public void startTranslateSwitchSaveAndLoadAgain() throws Exception {
		String ini = new File(tmp.getRoot(), "settings/server.ini").getPath();
		restart();
		Localization.getS().start("server", new File(ini), "language", Localization.SAVEVALUEFORMAT_SHORT);
		assertEquals("en", Datahandler.iniGet(ini, "language"));
		assertEquals("Yes", Localization.getS().tr("Yes"));
		// An unknown key comes back unchanged, not as null.
		assertEquals("no.such.key", Localization.getS().tr("no.such.key"));
		assertEquals(2, Localization.getS().getAvailableLanguages().size());

		Localization.getS().setProgramLanguage("Finnish");
		assertEquals("fi", Datahandler.iniGet(ini, "language"));
		assertEquals("Kyllä", Localization.getS().tr("Yes"));
		Localization.getS().setProgramLanguage("Klingon"); // not in the list: the language stays
		assertEquals("fi", Datahandler.iniGet(ini, "language"));
		assertEquals("Kyllä", Localization.getS().tr("Yes"));

		// After the reset, start reads the saved fi back from the file, so Finnish is restored.
		restart();
		Localization.getS().start("server", new File(ini), "language", Localization.SAVEVALUEFORMAT_SHORT);
		assertEquals("fi", Localization.getS().getCurrentLanguage().getLangShort());
		assertEquals("Ei", Localization.getS().tr("No"));
	}
}
