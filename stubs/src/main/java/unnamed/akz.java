// Plain stand-in for the game's block with a tile entity, not the real thing.
package unnamed;

public abstract class akz extends apa {

	protected akz(int id, aif material) {
		super(id, material);
	}

	/** The tile entity a new block of this kind gets. */
	public abstract aqp b(aab world);
}
