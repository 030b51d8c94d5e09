// Plain stand-in for the game's living entity, not the real thing.
package unnamed;

public class ng extends mp {

	/** Jumping. */
	public boolean bG;

	public ng(aab world) {
		super(world);
	}
}
