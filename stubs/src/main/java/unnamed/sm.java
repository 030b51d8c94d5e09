// Plain stand-in for the game's animal, not the real thing.
package unnamed;

public class sm extends ng {

	public sm(aab world) {
		super(world);
	}
}
