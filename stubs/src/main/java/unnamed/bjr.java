// A plain stand-in for the game's default texture pack, not the real thing.
package unnamed;

public class bjr extends bju {
	public bjr() {
		super("Default");
	}
}
