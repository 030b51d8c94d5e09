// Plain stand-in for the game's focus listener of the server window log, not the real thing: it
// does nothing.
package unnamed;

import java.awt.event.FocusAdapter;

public class ij extends FocusAdapter {

	public ij(ServerGUI gui) {
	}
}
