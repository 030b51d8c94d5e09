// Plain stand-in for one of the game's tree generators, not the real thing: grows no tree, as adw.
package unnamed;

public class aef extends adw {

	public aef(boolean notify) {
	}
}
