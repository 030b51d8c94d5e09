// Plain stand-in for the game's tile entity, not the real thing.
package unnamed;

public class aqp {

	/** Reads its state from the compound. */
	public void a(bs compound) {
	}

	/** Writes its state into the compound. */
	public void b(bs compound) {
	}
}
