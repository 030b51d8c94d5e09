// A plain stand-in for the game's screen the I key opens, not the real thing: it only keeps what
// it was opened with.
package unnamed;

public class azg extends axr {
	public sq player;
	public boolean flag;

	public azg(sq player, boolean flag) {
		this.player = player;
		this.flag = flag;
	}
}
