// Plain stand-in for the game's command "pardon-ip", not the real thing: only its name.
package unnamed;

public class hl extends x {

	public String c() {
		return "pardon-ip";
	}
}
