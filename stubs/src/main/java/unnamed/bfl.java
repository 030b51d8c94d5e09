// A plain stand-in for the game's other players seen by the client, not the real thing.
package unnamed;

public class bfl extends sq {
	/** The skin's web address. */
	public String cv;
	// Added by the mod
	public String playerOriginalUsername = "";
	// Added by the mod
	public boolean playerIsAdmin = false;

	public bfl(aab world, String name) {
		super(world, name);
	}
}
