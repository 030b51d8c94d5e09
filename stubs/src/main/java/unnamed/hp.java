// Plain stand-in for the game's command "save-off", not the real thing: only its name.
package unnamed;

public class hp extends x {

	public String c() {
		return "save-off";
	}
}
