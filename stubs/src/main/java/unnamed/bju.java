// A plain stand-in for the game's texture pack, not the real thing: only what the mod uses.
package unnamed;

import net.minecraft.client.Minecraft;

public abstract class bju {
	private final String name;

	protected bju(String name) {
		this.name = name;
	}

	/** The pack's file name. */
	public String c() {
		return this.name;
	}

	/** Unloads the pack's textures. */
	public void a(Minecraft.Textures textures) {
	}
}
