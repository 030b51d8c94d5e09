// Plain stand-in for the game's block coordinates, not the real thing.
package unnamed;

public class t {

	public int a, b, c;

	public t(int x, int y, int z) {
		a = x;
		b = y;
		c = z;
	}
}
