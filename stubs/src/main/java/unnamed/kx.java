// Plain stand-in for the game's math helper, not the real thing.
package unnamed;

public class kx {

	/** The largest int not above the value. */
	public static int c(double value) {
		return (int) Math.floor(value);
	}
}
