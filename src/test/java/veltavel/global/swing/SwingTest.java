/*
 * Runs only with a display, because Assume skips it when headless. It starts localization in
 * Finnish and queues scripted button answers with ServerRun.answer. It then calls four MessageBox
 * dialogs and compares what ServerRun.seen recorded. Last, it builds the language menu for an
 * empty JFrameTemplate and clicks the English entry.
 */
package veltavel.global.swing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.GraphicsEnvironment;
import java.io.File;
import java.util.Arrays;
import java.util.List;

import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.SwingUtilities;

import org.junit.Assume;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import veltavel.global.localization.Localization;
import veltavel.global.localization.LocalizationTest;
import veltavel.global.tools.Datahandler;
import veltavel.global.tools.MessageBox;
import veltavel.server.ServerRun;

/**
 * The dialogs and the language menu on a display, in Finnish; a user reads each dialog and
 * presses its button (ServerRun.answer).
 */
public class SwingTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test(timeout = 60000)
	public void dialogsAndLanguageMenu() throws Exception {
		Assume.assumeFalse(GraphicsEnvironment.isHeadless());
		String ini = new File(tmp.getRoot(), "language.ini").getPath();
		LocalizationTest.restart();
		Localization.getS().start("client", new File(ini), "language", Localization.SAVEVALUEFORMAT_SHORT);
		Localization.getS().setProgramLanguage("fi");

		// The answers are used in call order, one per dialog: input returns Matti from "Matti>OK",
		// and the "Ei" answer makes confirmDialog return 1.
		ServerRun.answer("OK", "Matti>OK", "Ei", "OK");
		MessageBox.notice("Error", "ThereWasError");
		assertEquals("Matti", MessageBox.input("Error", "ErrorCode"));
		assertEquals(1, MessageBox.confirmDialog("Error", "ThereWasError"));
		MessageBox.error("broken", "detail");
		List<String> seen = ServerRun.seen;
		assertEquals(Arrays.asList("Virhe Tapahtui virhe.", "Virhe Virhekoodi"), seen.subList(0, 2));
		// Entry 2, from the confirm dialog, is not compared; entry 3 must hold both the translated
		// message and the detail heading.
		assertTrue(seen.get(3), seen.get(3).contains("Tapahtui virhe.") && seen.get(3).contains("Tarkempi virhe"));

		JFrameTemplate frame = new JFrameTemplate() {
			public void translateComponents() {
			}
		};
		JMenu menu = new JMenu();
		SwingHelper.addSupportedLanguagesToJmenu(menu, frame);
		assertEquals(2, menu.getItemCount());
		final JMenuItem english = menu.getItem(0);
		assertEquals("English", english.getText());
		// The click runs on the event dispatch thread, and invokeAndWait blocks until it finishes,
		// so the checks below see the switched language.
		SwingUtilities.invokeAndWait(english::doClick);
		assertEquals("en", Localization.getS().getCurrentLanguage().getLangShort());
		assertEquals("en", Datahandler.iniGet(ini, "language"));
		frame.dispose();
	}
}
