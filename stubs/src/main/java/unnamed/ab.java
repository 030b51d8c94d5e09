// Plain stand-in for the game's command sender, not the real thing.
package unnamed;

public interface ab {

	/** Shows a message to the sender. */
	void a(String message);

	/** The translation of the key, formatted with the arguments. */
	default String a(String key, Object[] args) {
		return String.format(bp.a().a(key), args);
	}
}
