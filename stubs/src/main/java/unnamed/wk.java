// Plain stand-in for the game's item, not the real thing. Items are kept in f by id (256 and up);
// every block has its item at its own id. Of the game's items only those the mod names exist, with
// stand-in ids, and the music discs.
package unnamed;

import java.util.List;

public class wk {

	public static final wk[] f = new wk[32000];

	public static final wk l = item(0, "l"), k = item(1, "k"), V = item(2, "V"), ar = item(3, "ar"), as = item(4, "as"),
			au = item(5, "au"), aA = item(6, "aA"), aF = item(7, "aF"), aM = item(8, "aM"), aO = item(9, "aO"),
			aP = item(10, "aP"), aS = item(11, "aS"), aV = item(12, "aV"), aW = item(13, "aW"), ba = item(14, "ba"),
			bd = item(15, "bd"), bg = item(16, "bg"), bj = item(17, "bj"), bk = item(18, "bk"), bl = item(19, "bl"),
			bm = item(20, "bm"), bn = item(21, "bn"), bt = item(22, "bt"), bv = item(23, "bv"), bG = item(24, "bG"),
			bH = item(25, "bH"), bL = item(26, "bL"), bM = item(27, "bM"), bN = item(28, "bN"), bO = item(29, "bO"),
			bQ = item(30, "bQ"), bU = item(31, "bU");

	static {
		String[] discs = { "13", "cat", "blocks", "chirp", "far", "mall", "mellohi", "stal", "strad", "ward", "11", "wait" };
		for (int i = 0; i < discs.length; i++)
			new wy(2000 + i, discs[i]);
	}

	public final int cp;
	public String name = "";
	/** The block of a block's item. */
	public apa block;
	public boolean hasSubtypes;

	public wk(int index) {
		cp = 256 + index;
		f[cp] = this;
	}

	private static wk item(int index, String name) {
		wk item = new wk(index);
		item.name = name;
		return item;
	}

	public String u() {
		return block != null ? block.A() : "item." + name;
	}

	public boolean m() {
		return hasSubtypes;
	}

	/** The stacks this item shows in a creative tab: one, of damage 0. */
	public void a(int id, ve tab, List list) {
		list.add(new wm(id, 1, 0));
	}

	// Added by the mod: a(int, ve, List) for the server, where no tab is at hand
	public void getItemSubItems(int id, List list) {
		a(id, null, list);
	}

	/** The name shown for the stack. */
	public String l(wm stack) {
		return bp.a().a(u() + ".name");
	}
}
