// Plain stand-in for the game's experience orb entity, not the real thing.
package unnamed;

public class te extends mp {

	public te(aab world) {
		super(world);
	}
}
