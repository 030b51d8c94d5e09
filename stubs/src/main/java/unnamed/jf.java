// Plain stand-in for the game's login handler, not the real thing.
package unnamed;

public class jf extends ej {

	/** Why the login was refused, null while it was not. */
	public String kickReason;

	// Added by the mod: refuses the login
	public void kickUser(String reason) {
		kickReason = reason;
		System.out.println("Login refused: " + reason);
	}
}
