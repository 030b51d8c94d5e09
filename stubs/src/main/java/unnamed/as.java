// Plain stand-in for the game's command exception, not the real thing.
package unnamed;

public class as extends RuntimeException {

	public as(String message) {
		super(message);
	}
}
