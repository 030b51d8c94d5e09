// A plain stand-in for the game's gui base class, not the real thing: only what the mod uses.
// Nothing is drawn (the renderer is absent); the drawing helpers do nothing.
package unnamed;

public class awx {
	/** Fills a rectangle with a colour. */
	public void a(int x1, int y1, int x2, int y2, int color) {
	}

	/** Draws a textured rectangle from the bound texture. */
	public void b(int x, int y, int u, int v, int width, int height) {
	}

	/** Draws a text centred on x. */
	public void a(awv font, String text, int x, int y, int color) {
	}

	/** Draws a text. */
	public void b(awv font, String text, int x, int y, int color) {
	}
}
