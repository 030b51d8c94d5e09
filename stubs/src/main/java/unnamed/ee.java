// Plain stand-in for the game's player position packet, not the real thing.
package unnamed;

public class ee extends ei {

	/** Position. */
	public double a, b, c;
}
