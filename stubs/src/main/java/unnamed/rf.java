// Plain stand-in for the game's boat entity, not the real thing.
package unnamed;

public class rf extends mp {

	public rf(aab world) {
		super(world);
	}
}
