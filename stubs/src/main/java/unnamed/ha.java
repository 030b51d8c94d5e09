// Plain stand-in for the game's command "ban", not the real thing: only its name.
package unnamed;

public class ha extends x {

	public String c() {
		return "ban";
	}
}
