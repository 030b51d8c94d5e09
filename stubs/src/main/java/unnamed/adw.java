// Plain stand-in for one of the game's tree generators, not the real thing: no world is generated
// here, so it grows no tree.
package unnamed;

import java.util.Random;

public class adw {

	public boolean a(aab world, Random random, int x, int y, int z) {
		return false;
	}
}
