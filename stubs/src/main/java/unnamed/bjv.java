// A plain stand-in for the game's texture pack list, not the real thing: it keeps the pack in use.
package unnamed;

public class bjv {
	private static final bju defaultPack = new bjr();
	private bju selected = defaultPack;

	/** Selects the pack to use. */
	public boolean a(bju pack) {
		if (pack == this.selected) {
			return false;
		}
		this.selected = pack;
		return true;
	}

	// Added by the mod
	public bju eduGetTexturePackBase() {
		return this.selected;
	}

	// Added by the mod
	public static bju eduGetDefaultTexturePack() {
		return defaultPack;
	}
}
