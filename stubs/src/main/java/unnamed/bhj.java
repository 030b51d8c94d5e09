// A plain stand-in for the game's item renderer, not the real thing: nothing is drawn.
package unnamed;

import net.minecraft.client.Minecraft;

public class bhj {
	/** Draws an item in a screen. */
	public void a(awv font, Minecraft.Textures textures, wm item, int x, int y) {
	}
}
