// Plain stand-in for the game's painting entity, not the real thing.
package unnamed;

public class np extends mp {

	public np(aab world) {
		super(world);
	}
}
