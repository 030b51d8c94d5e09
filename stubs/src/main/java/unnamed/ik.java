// Plain stand-in for the game's player list panel, not the real thing: the players' names, read
// again every second (the game does it on its ticks).
package unnamed;

import javax.swing.JList;
import javax.swing.Timer;

public class ik extends JList {

	public ik(final hz server) {
		super(server.ad().eduGetPlayerAliasList());
		new Timer(1000, event -> setListData(server.ad().eduGetPlayerAliasList())).start();
	}
}
