// Plain stand-in for the game's item stack, not the real thing.
package unnamed;

public class wm {

	/** Item id, stack size. */
	public int c, a_2;
	private final int damage;

	public wm(int id, int amount, int damage) {
		c = id;
		a_2 = amount;
		this.damage = damage;
	}

	public wm(apa block, int amount, int damage) {
		this(block.cz, amount, damage);
	}

	public wm(wk item) {
		this(item.cp, 1, 0);
	}

	public wk b() {
		return wk.f[c];
	}

	/** The name key of the item. */
	public String a() {
		return b().u();
	}

	public int k() {
		return damage;
	}
}
