// Plain stand-in for the game's command "stop", not the real thing.
package unnamed;

import net.minecraft.server.MinecraftServer;

public class hu extends x {

	public String c() {
		return "stop";
	}

	public void b(ab sender, String[] args) {
		MinecraftServer.D().n();
	}
}
