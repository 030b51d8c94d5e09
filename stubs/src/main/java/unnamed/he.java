// Plain stand-in for the game's command "debug", not the real thing: only its name.
package unnamed;

public class he extends x {

	public String c() {
		return "debug";
	}
}
