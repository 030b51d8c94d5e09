// A plain stand-in for the game's sign editor screen, not the real thing: only what the mod uses.
package unnamed;

public class azk extends axr {
	private aqm sign;
	private int editLine = 0;
	private awg doneButton;

	public azk(aqm sign) {
		this.sign = sign;
	}

	/** Builds the screen: the done button. */
	public void A_() {
		this.i.clear();
		this.doneButton = new awg(0, this.g / 2 - 100, this.h / 4 + 120, bp.a().a("gui.done"));
		this.i.add(this.doneButton);
	}

	/** The done button closes the screen. */
	protected void a(awg button) {
		if (button.g && button.f == 0) {
			this.f.a((axr) null);
		}
	}

	// Added by the mod
	public aqm getEntitySign() {
		return this.sign;
	}

	// Added by the mod
	public int getEditLine() {
		return this.editLine;
	}

	// Added by the mod
	public void setEditLine(int line) {
		this.editLine = line;
	}

	// Added by the mod
	public String getAllowedCharacters() {
		return v.a;
	}

	// Added by the mod
	public awg getDoneButton() {
		return this.doneButton;
	}
}
