// Plain stand-in for the game's player, not the real thing: it keeps its inventory and the chat
// lines sent to it, and prints them.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class sq extends ng implements ab {

	/** User name. */
	public String bS;
	public Inventory bK = new Inventory();
	public final List<String> chat = new ArrayList<String>();
	public String playerSkin; // Added by the mod
	public boolean playerUseCustomSkinFromURL; // Added by the mod

	public sq(aab world, String name) {
		super(world);
		bS = name;
	}

	public void a(String message) {
		chat.add(message);
		System.out.println("[" + bS + "] " + message);
	}

	/** Shows the translation of the text. */
	public void b(String text) {
		a(bp.a().a(text));
	}

	/** The held stack. */
	public wm cb() {
		return bK.h();
	}

	/** Drops the stack where the player stands. */
	public void c(wm stack) {
		q.d(new rh(q, u, v, w, stack));
	}

	// Added by the mod: the skin texture drawn for the player; nothing is drawn here
	public void setTexture(String skin) {
	}

	public static class Inventory {
		public wm[] a = new wm[36];
		/** Selected slot. */
		public int c;

		/** Puts the stack in the first free slot; false when none is free. */
		public boolean a(wm stack) {
			for (int i = 0; i < a.length; i++) {
				if (a[i] == null) {
					a[i] = stack;
					return true;
				}
			}
			return false;
		}

		/** The stack in the selected slot. */
		public wm h() {
			return a[c];
		}
	}
}
