// Plain stand-in for the game's item entity, not the real thing.
package unnamed;

public class rh extends mp {

	public wm stack;

	public rh(aab world, double x, double y, double z, wm stack) {
		super(world);
		u = x;
		v = y;
		w = z;
		this.stack = stack;
	}
}
