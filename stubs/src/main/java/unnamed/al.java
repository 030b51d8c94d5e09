// Plain stand-in for the game's command "help", not the real thing: only its name.
package unnamed;

public class al extends x {

	public String c() {
		return "help";
	}
}
