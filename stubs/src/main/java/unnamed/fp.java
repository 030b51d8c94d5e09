// Plain stand-in for the game's block change packet, not the real thing: nothing reads its block
// here, so it keeps none.
package unnamed;

public class fp extends ei {

	public fp(int x, int y, int z, aab world) {
	}
}
