// A plain stand-in for the game's local player, not the real thing: only what the mod uses.
package unnamed;

public class bfk extends sq {
	/** The bounding box. */
	public Box E = new Box();
	/** A countdown the mod uses to let only every second build-mode right click through. */
	public float aR;
	public boolean sneaking;

	public bfk(aab world, String name) {
		super(world, name);
	}

	/** True while sneaking. */
	public boolean ag() {
		return this.sneaking;
	}

	/** A bounding box: a, b, c the lower corner, d, e, f the upper. */
	public static class Box {
		public double a, b, c, d, e, f;
	}
}
