// Plain stand-in for the game's command "tp", not the real thing: only its name.
package unnamed;

public class hv extends x {

	public String c() {
		return "tp";
	}
}
