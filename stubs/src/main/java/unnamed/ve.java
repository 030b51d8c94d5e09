// Plain stand-in for the game's creative tab, not the real thing. The mod's tab is made here; the
// game's own tabs are not, as nothing names them.
package unnamed;

import veltavel.common.EduCreativeTabBlock;

public class ve {

	public static final ve eduTab = new EduCreativeTabBlock(12, "edu"); // Added by the mod

	public ve(int index, String label) {
	}

	/** The id of the tab's icon. */
	public int e() {
		return 1;
	}
}
