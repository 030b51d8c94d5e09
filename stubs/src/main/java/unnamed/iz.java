// Plain stand-in for the game's server world, not the real thing.
package unnamed;

public class iz extends aab {

	public final long seed;
	public boolean spawnMonsters = true, spawnAnimals = true;

	public iz(String name, int dimension, long seed) {
		super(name, dimension);
		this.seed = seed;
	}

	/** Which creatures may spawn. */
	public void a(boolean monsters, boolean animals) {
		spawnMonsters = monsters;
		spawnAnimals = animals;
	}

	public long F() {
		return seed;
	}
}
