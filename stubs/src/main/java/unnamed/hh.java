// Plain stand-in for the game's command "banlist", not the real thing: only its name.
package unnamed;

public class hh extends x {

	public String c() {
		return "banlist";
	}
}
