// Plain stand-in for the game's minecart entity, not the real thing.
package unnamed;

public class ri extends mp {

	public ri(aab world) {
		super(world);
	}
}
