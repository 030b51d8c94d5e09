// Plain stand-in for the game's game state packet, not the real thing.
package unnamed;

public class dp extends ei {

	/** What changed (3: game type) and the new value. */
	public int b, c;

	public dp(int reason, int value) {
		b = reason;
		c = value;
	}
}
