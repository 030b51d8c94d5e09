// Plain stand-in for the game's entity, not the real thing.
package unnamed;

public class mp {

	private static int nextId = 1;

	public int k = nextId++;
	public aab q;
	/** Dimension. */
	public int ar;
	/** Position. */
	public double u, v, w;
	/** Motion. */
	public double x, y, z;
	/** Yaw and pitch. */
	public float A, B;
	/** Dead. */
	public boolean M;

	public mp(aab world) {
		q = world;
	}
}
