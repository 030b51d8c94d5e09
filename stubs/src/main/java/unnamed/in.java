// Plain stand-in for the game's log handler of the server window, not the real thing: it appends
// each log line to the text area.
package unnamed;

import java.util.logging.Handler;
import java.util.logging.LogRecord;

import javax.swing.JTextArea;

public class in extends Handler {

	private final JTextArea textArea;

	public in(JTextArea textArea) {
		this.textArea = textArea;
	}

	public void publish(LogRecord record) {
		textArea.append(record.getMessage() + "\n");
	}

	public void flush() {
	}

	public void close() {
	}
}
