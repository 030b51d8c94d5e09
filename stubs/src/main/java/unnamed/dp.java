// Plain stand-in for the game's game state packet, not the real thing.
package unnamed;

public class dp extends ei {

	/** The new value of what changed (the reason, 3 for the game type, is not kept). */
	public int c;

	public dp(int reason, int value) {
		c = value;
	}
}
