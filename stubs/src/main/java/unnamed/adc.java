// Plain stand-in for one of the game's tree generators, not the real thing: grows no tree, as adw.
package unnamed;

public class adc extends adw {

	public adc(boolean notify) {
	}
}
