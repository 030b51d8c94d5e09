// A plain stand-in for the game's connecting screen, not the real thing: there is no network,
// it only keeps where it would connect to.
package unnamed;

import net.minecraft.client.Minecraft;

public class bdo extends axr {
	public String host;
	public int port;

	public bdo(axr parent, Minecraft mc, String host, int port) {
		this.host = host;
		this.port = port;
	}
}
