// Plain stand-in for the game's command "me", not the real thing: only its name.
package unnamed;

public class hf extends x {

	public String c() {
		return "me";
	}
}
