// Plain stand-in for the game's block change packet, not the real thing.
package unnamed;

public class fp extends ei {

	/** Position, block id and metadata. */
	public int a, b, c, d, e;

	/** The block at x, y, z of the world as it is now. */
	public fp(int x, int y, int z, aab world) {
		a = x;
		b = y;
		c = z;
		d = world.a(x, y, z);
		e = world.h(x, y, z);
	}
}
