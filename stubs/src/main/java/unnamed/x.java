// Plain stand-in for the game's command base, not the real thing.
package unnamed;

public abstract class x {

	/** The name typed after the slash. */
	public abstract String c();

	/** Runs the command. */
	public void b(ab sender, String[] args) {
	}

	/** How to use it. */
	public String a(ab sender) {
		return "/" + c();
	}

	/** The sender as a player; a command exception when it is none. */
	public static jc c(ab sender) {
		if (sender instanceof jc)
			return (jc) sender;
		throw new as("You must specify which player you wish to perform this action on.");
	}
}
