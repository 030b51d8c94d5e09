// Plain stand-in for the game's animal, not the real thing.
package unnamed;

public class qh extends ng {

	public qh(aab world) {
		super(world);
	}
}
