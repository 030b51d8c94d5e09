// Plain stand-in for the game's command "publish", not the real thing: only its name.
package unnamed;

public class hn extends x {

	public String c() {
		return "publish";
	}
}
