// A plain stand-in for the game's small button, not the real thing: only what the mod uses.
package unnamed;

public class axy extends awg {
	public axy(int id, int x, int y, int width, int height, String label) {
		super(id, x, y, width, height, label);
	}
}
