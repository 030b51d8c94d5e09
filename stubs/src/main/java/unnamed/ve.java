// Plain stand-in for the game's creative tab, not the real thing. The mod's tab is made here, with
// the game's tabs.
package unnamed;

import veltavel.common.EduCreativeTabBlock;

public class ve {

	public static final ve[] tabs = new ve[13];
	public static final ve eduTab = new EduCreativeTabBlock(12, "edu"); // Added by the mod

	public final int index;
	public final String label;

	public ve(int index, String label) {
		this.index = index;
		this.label = label;
		tabs[index] = this;
	}

	/** The id of the tab's icon. */
	public int e() {
		return 1;
	}
}
