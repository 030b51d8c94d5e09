// A plain stand-in for the game's screen the I key opens, not the real thing: it shows nothing.
package unnamed;

public class azg extends axr {
	public azg(sq player, boolean flag) {
	}
}
