package veltavel.global.swing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.GraphicsEnvironment;
import java.awt.Window;
import java.io.File;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JEditorPane;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.Assume;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import veltavel.global.localization.Localization;
import veltavel.global.localization.LocalizationTest;
import veltavel.global.tools.Datahandler;
import veltavel.global.tools.MessageBox;

/**
 * The dialogs and the language menu on a display, in Finnish; a second thread reads each dialog
 * and presses its button as a user would.
 */
public class SwingTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private volatile String seen;

	@Test(timeout = 60000)
	public void dialogsAndLanguageMenu() throws Exception {
		Assume.assumeFalse(GraphicsEnvironment.isHeadless());
		String ini = new File(tmp.getRoot(), "language.ini").getPath();
		LocalizationTest.restart();
		Localization.getS().start("client", new File(ini), "language", Localization.SAVEVALUEFORMAT_SHORT);
		Localization.getS().setProgramLanguage("fi");

		pressLater(null, "OK");
		MessageBox.notice("Error", "ThereWasError");
		assertEquals("Virhe Tapahtui virhe.", seen);

		pressLater("Matti", "OK");
		assertEquals("Matti", MessageBox.input("Error", "ErrorCode"));
		assertEquals("Virhe Virhekoodi", seen);

		pressLater(null, "Ei");
		assertEquals(1, MessageBox.confirmDialog("Error", "ThereWasError"));

		pressLater(null, "OK");
		MessageBox.error("broken", "detail");
		assertTrue(seen, seen.contains("Tapahtui virhe.") && seen.contains("Tarkempi virhe"));

		JFrameTemplate frame = new JFrameTemplate() {
			public void translateComponents() {
			}
		};
		JMenu menu = new JMenu();
		SwingHelper.addSupportedLanguagesToJmenu(menu, frame);
		assertEquals(2, menu.getItemCount());
		final JMenuItem english = menu.getItem(0);
		assertEquals("English", english.getText());
		SwingUtilities.invokeAndWait(english::doClick);
		assertEquals("en", Localization.getS().getCurrentLanguage().getLangShort());
		assertEquals("en", Datahandler.iniGet(ini, "language"));
		frame.dispose();
	}

	/** Waits for the dialog, notes its title and texts, types into its field and presses the button. */
	private void pressLater(final String typed, final String button) {
		new Thread(() -> {
			try {
				for (int i = 0; i < 200; i++) {
					Thread.sleep(100);
					final boolean[] pressed = { false };
					SwingUtilities.invokeAndWait(() -> {
						for (Window window : Window.getWindows())
							if (window instanceof JDialog && window.isShowing()) {
								StringBuilder text = new StringBuilder(((JDialog) window).getTitle());
								JButton target = walk(window, text, typed, button);
								seen = text.toString();
								target.doClick();
								pressed[0] = true;
							}
					});
					if (pressed[0])
						return;
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}).start();
	}

	private static JButton walk(Container container, StringBuilder text, String typed, String button) {
		JButton target = null;
		for (Component c : container.getComponents()) {
			if (c instanceof JLabel && ((JLabel) c).getText() != null)
				text.append(' ').append(((JLabel) c).getText());
			if (c instanceof JEditorPane)
				text.append(' ').append(((JEditorPane) c).getText());
			if (c instanceof JTextField && typed != null)
				((JTextField) c).setText(typed);
			if (c instanceof JButton && button.equals(((JButton) c).getText()))
				target = (JButton) c;
			if (c instanceof Container) {
				JButton inner = walk((Container) c, text, typed, button);
				if (inner != null)
					target = inner;
			}
		}
		return target;
	}
}
