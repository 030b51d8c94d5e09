// A plain stand-in for the game's screen particles, not the real thing: there are none.
package unnamed;

import net.minecraft.client.Minecraft;

public class baq {
	public baq(Minecraft mc) {
	}
}
