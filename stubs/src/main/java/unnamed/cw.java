// Plain stand-in for the game's chat packet, not the real thing.
package unnamed;

public class cw extends ei {

	/** The text. */
	public String b;

	public cw(String text) {
		b = text;
	}
}
