/*
 * Checks that, once the localization state is reset and Application is started with a language
 * settings file, the file holds the language in long form and the title is built in that language.
 * It then checks that the title follows a switch of the program language to Finnish.
 */
package veltavel.global;

import static org.junit.Assert.assertEquals;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import veltavel.global.localization.Localization;
import veltavel.global.localization.LocalizationTest;
import veltavel.global.tools.Datahandler;

/**
 * The title a program shows after Application.start, from Version in the started language.
 */
public class ApplicationTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void titleAfterStart() throws Exception {
		File ini = new File(tmp.getRoot(), "language.ini");
		// The reset comes first so that a localization left by an earlier test in the same JVM
		// does not decide the language.
		LocalizationTest.restart();
		Application.init();
		Application.start("Server", "server", "server", ini, "language", Localization.SAVEVALUEFORMAT_LONG, 1.6);
		assertEquals("English", Datahandler.iniGet(ini.getPath(), "language"));
		assertEquals("Server 1.5.1 Classroom (Stable build 9)", Application.getApplicationTitle());

		Localization.getS().setProgramLanguage("fi");
		assertEquals("Server 1.5.1 Luokkahuone (Vakaa build 9)", Application.getApplicationTitle());
	}
}
