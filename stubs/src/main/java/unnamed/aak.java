// Plain stand-in for the game's read access to blocks, not the real thing.
package unnamed;

public interface aak {

	/** The metadata of the block at x, y, z. */
	int h(int x, int y, int z);
}
