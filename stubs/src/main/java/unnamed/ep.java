// Plain stand-in for the game's destroy entity packet, not the real thing.
package unnamed;

public class ep extends ei {

	public int[] a;

	public ep(int... entityIds) {
		a = entityIds;
	}
}
