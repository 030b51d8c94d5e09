// Plain stand-in for the game's command "time", not the real thing: only its name.
package unnamed;

public class ap extends x {

	public String c() {
		return "time";
	}
}
