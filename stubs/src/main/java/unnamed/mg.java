// Plain stand-in for the game's damage source, not the real thing.
package unnamed;

public class mg {

	private final mp attacker;

	public mg(mp attacker) {
		this.attacker = attacker;
	}

	/** The entity that caused the damage, or null. */
	public mp i() {
		return attacker;
	}
}
