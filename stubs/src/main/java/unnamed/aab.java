// Plain stand-in for the game's world, not the real thing: block ids and metadata in a map, entities
// in a list. Setting a block calls no block code; nothing is generated, ticked or lit.
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class aab implements aak {

	private final Map<String, int[]> blocks = new HashMap<String, int[]>();
	private final String name;
	public final int dimension;
	/** Loaded entities. */
	public List e = new ArrayList();
	/** True on the client. */
	public boolean I;
	/** World time in ticks. */
	public long time;
	public final Provider t = new Provider();

	public aab(String name, int dimension) {
		this.name = name;
		this.dimension = dimension;
	}

	/** The map key of a block position. */
	private static String key(int x, int y, int z) {
		return x + "," + y + "," + z;
	}

	public int a(int x, int y, int z) {
		int[] block = blocks.get(key(x, y, z));
		return block == null ? 0 : block[0];
	}

	public int h(int x, int y, int z) {
		int[] block = blocks.get(key(x, y, z));
		return block == null ? 0 : block[1];
	}

	public boolean c(int x, int y, int z, int id) {
		return f(x, y, z, id, 0, 3);
	}

	public boolean f(int x, int y, int z, int id, int meta, int flags) {
		if (id == 0)
			blocks.remove(key(x, y, z));
		else
			blocks.put(key(x, y, z), new int[] { id, meta });
		return true;
	}

	/** Sets the metadata of a block that is there. */
	public boolean b(int x, int y, int z, int meta, int flags) {
		int id = a(x, y, z);
		return id != 0 && f(x, y, z, id, meta, flags);
	}

	/** Would tell the neighbours of a change: no block code runs here. */
	public void f(int x, int y, int z, int id) {
	}

	/** Would schedule a block update: there is no game loop. */
	public void a(int x, int y, int z, int id, int delay) {
	}

	public long H() {
		return time;
	}

	/** True when no block stands above x, y, z. */
	public boolean l(int x, int y, int z) {
		for (int above = y + 1; above < 256; above++)
			if (a(x, above, z) != 0)
				return false;
		return true;
	}

	/** Light level: full daylight everywhere. */
	public int n(int x, int y, int z) {
		return 15;
	}

	public boolean d(mp entity) {
		e.add(entity);
		return true;
	}

	public Info L() {
		return new Info();
	}

	public ChunkProvider J() {
		return new ChunkProvider();
	}

	public class Info {
		public String k() {
			return name;
		}

		public int j() {
			return dimension;
		}
	}

	public class ChunkProvider {
		/** Would load or make the chunk at cx, cz: nothing is generated. */
		public void c(int cx, int cz) {
		}
	}

	public static class Provider {
		public t spawn = new t(0, 64, 0);

		// Added by the mod loader: where a player spawns
		public t getRandomizedSpawnPoint() {
			return new t(spawn.a, spawn.b, spawn.c);
		}
	}
}
