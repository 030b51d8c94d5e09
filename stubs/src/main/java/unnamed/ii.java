// Plain stand-in for the game's console input of the server window, not the real thing: Enter runs
// the typed line as a command of the server.
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JTextField;

public class ii implements ActionListener {

	private final ServerGUI gui;
	private final JTextField field;

	public ii(ServerGUI gui, JTextField field) {
		this.gui = gui;
		this.field = field;
	}

	public void actionPerformed(ActionEvent event) {
		String line = field.getText().trim();
		if (line.length() > 0) {
			hz server = ServerGUI.a(gui);
			server.a(line, server);
		}
		field.setText("");
	}
}
