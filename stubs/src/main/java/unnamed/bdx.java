// A plain stand-in for the game's entry of the online player list, not the real thing.
package unnamed;

public class bdx {
	public String a;

	public bdx(String name) {
		this.a = name;
	}
}
