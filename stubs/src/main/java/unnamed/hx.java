// Plain stand-in for the game's command "whitelist", not the real thing: only its name.
package unnamed;

public class hx extends x {

	public String c() {
		return "whitelist";
	}
}
