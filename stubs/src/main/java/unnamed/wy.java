// Plain stand-in for the game's music disc, not the real thing.
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class wy extends wk {

	private static final Map<String, wy> discs = new HashMap<String, wy>();
	private final String title;

	public wy(int index, String title) {
		super(index);
		this.title = title;
		name = "record";
		discs.put(title, this);
	}

	/** The disc of the title, or null. */
	public static wy d(String title) {
		return discs.get(title);
	}

	public String g() {
		return title;
	}
}
