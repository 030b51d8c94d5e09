// Plain stand-in for the game's command "save-on", not the real thing: only its name.
package unnamed;

public class hq extends x {

	public String c() {
		return "save-on";
	}
}
