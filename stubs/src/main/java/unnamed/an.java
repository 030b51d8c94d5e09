// Plain stand-in for the game's command "seed", not the real thing: only its name.
package unnamed;

public class an extends x {

	public String c() {
		return "seed";
	}
}
