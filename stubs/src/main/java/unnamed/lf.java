// A plain stand-in for the game's text helper, not the real thing: only what the mod uses.
package unnamed;

public class lf {
	/** The text without its colour codes. */
	public static String a(String text) {
		return text == null ? null : text.replaceAll("(?i)\u00a7[0-9a-fk-or]", "");
	}
}
