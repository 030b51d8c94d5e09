// Plain stand-in for the game's player on the server, not the real thing.
package unnamed;

import net.minecraft.server.MinecraftServer;
import veltavel.server.EduPlayerAbilities;

public class jc extends sq {

	public final MinecraftServer b_5;
	public final jh a;
	/** Read once, as yaw and pitch. */
	public float bR, bc;
	private final ItemInWorldManager itemInWorldManager = new ItemInWorldManager();
	public EduPlayerAbilities playerabilities = new EduPlayerAbilities(); // Added by the mod
	public String playerOriginalUsername; // Added by the mod
	public boolean playerIsAdmin; // Added by the mod

	/** A player in the world of the dimension, with its own packet handler. */
	public jc(MinecraftServer server, int dimension, String name) {
		super(server.getWorldManager(dimension), name);
		b_5 = server;
		ar = dimension;
		a = new jh(server, this);
	}

	// Added by the mod
	public String getName() {
		return bS;
	}

	// Added by the mod: a line for the mod's client, which takes chat lines that start with [edumsg]
	public void sendEduServerMessage(String message) {
		a.b(new cw("[edumsg] " + message));
	}

	// Added by the mod
	public ItemInWorldManager eduGetItemInWorldManager() {
		return itemInWorldManager;
	}

	/** How the player changes the world. */
	public class ItemInWorldManager {
		public aaj gameType = aaj.SURVIVAL;

		public void a(aaj type) {
			gameType = type;
		}

		/** Harvests the block: it is removed and dropped as an item. */
		public void a(int x, int y, int z) {
			int id = q.a(x, y, z);
			if (id == 0)
				return;
			wm stack = new wm(id, 1, q.h(x, y, z));
			q.c(x, y, z, 0);
			q.d(new rh(q, x + 0.5, y + 0.5, z + 0.5, stack));
		}

		// Added by the mod: removes the block without a drop
		public void EduSetRemoveBlock(int x, int y, int z) {
			q.c(x, y, z, 0);
		}
	}
}
