/*
 * Opens a clicked link's URL through the desktop and shows an error box naming the address when
 * that fails.
 */
package veltavel.global.swing;

import java.awt.Desktop;

import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;

import veltavel.global.tools.MessageBox;

/**
 * Opens a clicked link of an HTML pane in the browser.
 */
public class HyperlinkListenerOpenUrl implements HyperlinkListener {

	public void hyperlinkUpdate(HyperlinkEvent e) {
		// Entered and exited hover events, and links whose URL is null, are ignored.
		if (e.getEventType() != HyperlinkEvent.EventType.ACTIVATED || e.getURL() == null)
			return;
		try {
			Desktop.getDesktop().browse(e.getURL().toURI());
		} catch (Exception ex) {
			MessageBox.error("Cannot open browser. Error: " + ex,
					"You can open your browser and manually go to address here: " + e.getURL());
		}
	}
}
