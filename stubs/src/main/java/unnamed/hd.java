// Plain stand-in for the game's command "deop", not the real thing: only its name.
package unnamed;

public class hd extends x {

	public String c() {
		return "deop";
	}
}
