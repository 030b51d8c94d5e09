// Plain stand-in for the game's command "op", not the real thing: only its name.
package unnamed;

public class hk extends x {

	public String c() {
		return "op";
	}
}
