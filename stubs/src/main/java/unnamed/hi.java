// Plain stand-in for the game's command "list", not the real thing: only its name.
package unnamed;

public class hi extends x {

	public String c() {
		return "list";
	}
}
