// Plain stand-in for the game's player capabilities, not the real thing.
package unnamed;

public class sn {

	/** Invulnerable, may fly, creative. */
	public boolean a, c, d;
}
