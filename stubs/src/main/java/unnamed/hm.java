// Plain stand-in for the game's command "pardon", not the real thing: only its name.
package unnamed;

public class hm extends x {

	public String c() {
		return "pardon";
	}
}
