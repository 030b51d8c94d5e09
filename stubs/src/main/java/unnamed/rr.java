// Plain stand-in for the game's primed TNT entity, not the real thing.
package unnamed;

public class rr extends mp {

	public rr(aab world) {
		super(world);
	}
}
