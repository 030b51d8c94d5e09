// A plain stand-in for the game's local player, not the real thing: only what the mod uses.
package unnamed;

public class bfk extends sq {
	public bfk(aab world, String name) {
		super(world, name);
	}
}
