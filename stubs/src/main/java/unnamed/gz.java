// Plain stand-in for the game's command "ban-ip", not the real thing: only its name.
package unnamed;

public class gz extends x {

	public String c() {
		return "ban-ip";
	}
}
