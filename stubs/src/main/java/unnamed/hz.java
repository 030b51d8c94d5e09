// Plain stand-in for the game's dedicated server, not the real thing: settings from
// ./server.properties, commands run at once.
package unnamed;

import java.io.File;

import net.minecraft.server.MinecraftServer;

public class hz extends MinecraftServer {

	private final gx settings = new gx(new File("server.properties"), al());
	public String worldFolder;

	/** The setting, or the default when it is not set. */
	public String a(String key, String defaultValue) {
		return settings.properties.getProperty(key, defaultValue);
	}

	/** Sets the message of the day: no one asks for it here (there is no network). */
	public void o(String motd) {
	}

	public void l(String worldFolder) {
		this.worldFolder = worldFolder;
	}

	/** Build height. */
	public int ab() {
		return 256;
	}

	/** Runs a command for the sender (the game queues it for its loop; here it runs at once). */
	public void a(String command, ab sender) {
		E().a(sender, command);
	}
}
