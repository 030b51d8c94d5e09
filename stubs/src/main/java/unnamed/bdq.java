// A plain stand-in for the game's disconnected screen, not the real thing: it keeps its texts.
package unnamed;

public class bdq extends axr {
	public axr parent;
	public String title;
	public String reason;
	public Object[] reasonArguments;

	public bdq(axr parent, String titleKey, String reasonKey, Object... reasonArguments) {
		this.parent = parent;
		this.title = bp.a().a(titleKey);
		this.reason = reasonKey;
		this.reasonArguments = reasonArguments;
	}
}
