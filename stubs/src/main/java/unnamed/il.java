// Plain stand-in for the game's server statistics panel, not the real thing: the memory in use.
package unnamed;

import javax.swing.JLabel;

public class il extends JLabel {

	public il(hz server) {
		Runtime runtime = Runtime.getRuntime();
		setText("Memory use: " + (runtime.totalMemory() - runtime.freeMemory()) / 1024 / 1024 + " mb");
	}
}
