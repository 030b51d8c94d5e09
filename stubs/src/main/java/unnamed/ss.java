// Plain stand-in for the game's arrow entity, not the real thing.
package unnamed;

public class ss extends mp {

	public ss(aab world) {
		super(world);
	}
}
