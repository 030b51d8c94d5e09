// Plain stand-in for the game's command "say", not the real thing: only its name.
package unnamed;

public class hb extends x {

	public String c() {
		return "say";
	}
}
