// Plain stand-in for the game's command "toggledownfall", not the real thing: only its name.
package unnamed;

public class aq extends x {

	public String c() {
		return "toggledownfall";
	}
}
