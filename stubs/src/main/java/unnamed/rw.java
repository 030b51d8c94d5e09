// Plain stand-in for the game's monster, not the real thing.
package unnamed;

public class rw extends ng {

	public rw(aab world) {
		super(world);
	}
}
