// Plain stand-in for the game's log handler of the server window, not the real thing: it appends
// each log line to the text area, after the mod's hook has seen it.
package unnamed;

import java.util.logging.Handler;
import java.util.logging.LogRecord;

import javax.swing.JTextArea;

import veltavel.server.EduServerHooks;

public class in extends Handler {

	private final JTextArea textArea;

	public in(JTextArea textArea) {
		this.textArea = textArea;
	}

	public void publish(LogRecord record) {
		if (EduServerHooks.getS().guilogoutputhandler_prePublish(record))
			return;
		textArea.append(record.getMessage() + "\n");
	}

	public void flush() {
	}

	public void close() {
	}
}
