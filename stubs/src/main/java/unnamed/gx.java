// Plain stand-in for the game's properties file, not the real thing.
package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.Properties;

import net.minecraft.server.MinecraftServer;

public class gx {

	public final Properties properties = new Properties();

	/** Reads the file when it exists. */
	public gx(File file, MinecraftServer.LogAgent log) {
		if (!file.exists())
			return;
		try (InputStream in = new FileInputStream(file)) {
			properties.load(in);
		} catch (Exception e) {
			log.a().warning("Failed to load " + file + ": " + e);
		}
	}

	/** The number, or the default when it is not set or no number. */
	public int a(String key, int defaultValue) {
		try {
			return Integer.parseInt(properties.getProperty(key, "").trim());
		} catch (NumberFormatException e) {
			return defaultValue;
		}
	}
}
