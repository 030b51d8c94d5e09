// A plain stand-in for the game's player controller on a server, not the real thing: there is no
// network; it keeps the game type and records the block clicks it would send, as text lines.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class bds {
	public final List<String> clicks = new ArrayList<String>();
	public aaj gameType = aaj.SURVIVAL;

	/** A right click on a block with the held item. */
	public boolean a(bdw player, aab world, wm item, int x, int y, int z, int side, arc hit) {
		this.clicks.add("place " + x + " " + y + " " + z + " " + side);
		return true;
	}

	/** A left click on a block. */
	public void c(int x, int y, int z, int side) {
		this.clicks.add("dig " + x + " " + y + " " + z + " " + side);
	}

	// Added by the mod
	public aaj getCurrentGameType() {
		return this.gameType;
	}
}
