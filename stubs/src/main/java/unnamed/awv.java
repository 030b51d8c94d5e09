// A plain stand-in for the game's font renderer, not the real thing: nothing is drawn; a
// character is taken as 6 pixels wide, colour codes as none.
package unnamed;

public class awv {
	/** The width of a text in pixels. */
	public int a(String text) {
		return text == null ? 0 : lf.a(text).length() * 6;
	}

	/** Draws a text with a shadow. */
	public int a(String text, int x, int y, int color) {
		return x + this.a(text);
	}

	/** Draws a text without a shadow. */
	public int b(String text, int x, int y, int color) {
		return x + this.a(text);
	}
}
