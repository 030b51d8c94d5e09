// A plain stand-in for the game's disconnected screen, not the real thing: its texts are not shown.
package unnamed;

public class bdq extends axr {
	public bdq(axr parent, String titleKey, String reasonKey, Object... reasonArguments) {
	}
}
