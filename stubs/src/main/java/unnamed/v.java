// A plain stand-in for the game's list of characters allowed in chat and signs, not the real
// thing: printable ASCII and the Latin-1 letters and signs, without the colour code sign.
package unnamed;

public class v {
	public static final String a = allowed();

	private static String allowed() {
		StringBuilder chars = new StringBuilder();
		for (char c = 32; c < 256; c++) {
			if (c < 127 || (c > 160 && c != '\u00a7')) {
				chars.append(c);
			}
		}
		return chars.toString();
	}
}
