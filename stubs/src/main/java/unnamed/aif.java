// Plain stand-in for the game's block material, not the real thing: only the two the mod uses.
package unnamed;

public class aif {

	public static final aif c = new aif(), q = new aif();
}
