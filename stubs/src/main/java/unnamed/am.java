// Plain stand-in for the game's command "kill", not the real thing: only its name.
package unnamed;

public class am extends x {

	public String c() {
		return "kill";
	}
}
