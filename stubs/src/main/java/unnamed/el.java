// Plain stand-in for the game's block dig packet, not the real thing.
package unnamed;

public class el extends ei {

	/** Position, face, status (2: finished). */
	public int a, b, c, d, e;
}
