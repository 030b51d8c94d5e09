// Plain stand-in for the game's command "save-all", not the real thing: only its name.
package unnamed;

public class ho extends x {

	public String c() {
		return "save-all";
	}
}
