// Plain stand-in for the game's game types, not the real thing.
package unnamed;

public enum aaj {

	SURVIVAL(0), CREATIVE(1),
	EDU(3); // Added by the mod

	private final int id;

	aaj(int id) {
		this.id = id;
	}

	public int a() {
		return id;
	}

	/** The game type of the id; survival for an unknown one. */
	public static aaj a(int id) {
		for (aaj type : values())
			if (type.id == id)
				return type;
		return SURVIVAL;
	}

	/** Creative. */
	public boolean d() {
		return this == CREATIVE;
	}
}
