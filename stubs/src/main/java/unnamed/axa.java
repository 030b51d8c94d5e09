// A plain stand-in for the game's server list screen, not the real thing: no servers are listed.
package unnamed;

public class axa extends axr {
	public axa(axr parent) {
	}
}
