// Plain stand-in for the game's sign update packet, not the real thing.
package unnamed;

public class fj extends ei {

	public int a, b, c;
	public String[] d;
	public boolean bigSign; // Added by the mod

	public fj(int x, int y, int z, String[] lines) {
		a = x;
		b = y;
		c = z;
		d = lines;
	}

	public void a(ej handler) {
		handler.a(this);
	}
}
