// A plain stand-in for the game's vector, not the real thing: the mod only hands one on (the hit
// point of a block click), and nothing here reads it, so it keeps no coordinates.
package unnamed;

public class arc {
	public static arc a(double x, double y, double z) {
		return new arc();
	}
}
