// A plain stand-in for the game's vector, not the real thing: only what the mod uses.
package unnamed;

public class arc {
	public double x;
	public double y;
	public double z;

	private arc(double x, double y, double z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public static arc a(double x, double y, double z) {
		return new arc(x, y, z);
	}
}
