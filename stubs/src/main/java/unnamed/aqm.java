// A plain stand-in for the game's sign tile entity, not the real thing: only what the mod uses.
package unnamed;

public class aqm extends aqp {
	public String[] a = new String[] {"", "", "", ""};
	/** The sign's position. */
	public int l, m_2, n;
	// Added by the mod
	public boolean bigSign = false;

	/** Sets whether the sign may be edited: nothing else edits signs here, so no flag is kept. */
	public void a(boolean editable) {
	}
}
