// A plain stand-in for the game's client network handler, not the real thing: there is no
// network. It keeps the online player list the server sent.
package unnamed;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;

public class bdl extends ej {
	/** The online players (bdx). */
	public List c = new ArrayList();
	/** The most players the server takes. */
	public int d = 20;

	public bdl(Minecraft mc) {
	}
}
