// A plain stand-in for the game's sign tile entity, not the real thing: only what the mod uses.
package unnamed;

public class aqm extends aqp {
	public String[] a = new String[] {"", "", "", ""};
	/** The sign's position. */
	public int l, m_2, n;
	private boolean editable = true;
	// Added by the mod
	public boolean bigSign = false;

	/** Sets whether the sign may be edited. */
	public void a(boolean editable) {
		this.editable = editable;
	}

	public boolean isEditable() {
		return this.editable;
	}
}
