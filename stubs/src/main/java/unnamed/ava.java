// A plain stand-in for the game's key binding, not the real thing: only what the mod uses.
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ava {
	private static final List<ava> all = new ArrayList<ava>();
	private static final Map<Integer, ava> byKey = new HashMap<Integer, ava>();

	public String description;
	public int d;
	private int presses;

	public ava(String description, int keyCode) {
		this.description = description;
		this.d = keyCode;
		all.add(this);
		byKey.put(keyCode, this);
	}

	/** True once for each press of the key since the last call. */
	public boolean c() {
		if (this.presses == 0) {
			return false;
		}
		--this.presses;
		return true;
	}

	/** Rebuilds the map from key codes to bindings after a binding changed. */
	public static void b() {
		byKey.clear();
		for (ava binding : all) {
			byKey.put(binding.d, binding);
		}
	}

	/** The game's tick counts a key press for the binding of that key. */
	public static void press(int keyCode) {
		ava binding = byKey.get(keyCode);
		if (binding != null) {
			++binding.presses;
		}
	}
}
