// Plain stand-in for the game's command "xp", not the real thing: only its name.
package unnamed;

public class ag extends x {

	public String c() {
		return "xp";
	}
}
