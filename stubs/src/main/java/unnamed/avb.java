// A plain stand-in for the game's lighting helper, not the real thing: nothing is drawn.
package unnamed;

public class avb {
	/** Turns the item lighting off. */
	public static void a() {
	}

	/** Turns the item lighting on. */
	public static void b() {
	}
}
