// A plain stand-in for the game's tessellator, not the real thing: nothing is drawn.
package unnamed;

public class bge {
	public static final bge a = new bge();

	/** Starts a quad. */
	public void b() {
	}

	/** Sets the colour. */
	public void d(int rgb) {
	}

	/** Adds a vertex with texture coordinates. */
	public void a(double x, double y, double z, double u, double v) {
	}

	/** Draws what was added. */
	public int a() {
		return 0;
	}
}
