// Plain stand-in for the game's player list panel, not the real thing: the names when it was made.
package unnamed;

import javax.swing.JList;

public class ik extends JList {

	public ik(hz server) {
		super(server.ad().eduGetPlayerAliasList());
	}
}
