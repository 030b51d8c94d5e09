// Plain stand-in for the game's command "kick", not the real thing: only its name.
package unnamed;

public class hg extends x {

	public String c() {
		return "kick";
	}
}
