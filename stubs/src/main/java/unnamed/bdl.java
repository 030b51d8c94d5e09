// A plain stand-in for the game's client network handler, not the real thing: there is no
// network. It keeps the online player list the server sent.
package unnamed;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import veltavel.client.EduClientFunctions;
import veltavel.client.EduClientSettings;
import veltavel.client.EduClientTemp;

public class bdl extends ej {
	/** The online players (bdx). */
	public List c = new ArrayList();
	/** The most players the server takes. */
	public int d = 20;
	private final Minecraft mc;

	public bdl(Minecraft mc) {
		this.mc = mc;
	}

	// Added by the mod: the server's texture pack comes in "textures start", "textures data" and
	// "textures end" packets; it is written to the texture-pack folder as the server pack and
	// selected when server texture packs are allowed
	public void a(dk packet) {
		List chunks = EduClientTemp.getS().serverTexturesFile;
		if (packet.a.equals("textures start")) {
			chunks.clear();
		} else if (packet.a.equals("textures data")) {
			chunks.add(packet.c);
		} else if (packet.a.equals("textures end")) {
			File file = new File(EduClientSettings.getS().pathServerTexturesFile);
			file.getParentFile().mkdirs();
			try (FileOutputStream out = new FileOutputStream(file)) {
				for (Object chunk : chunks) {
					out.write((byte[]) chunk);
				}
			} catch (IOException e) {
				System.out.println("Could not write the server textures: " + e);
				return;
			}
			chunks.clear();
			if (EduClientSettings.getS().clientSettingsFile.getAllowServerTexturepacks()) {
				EduClientFunctions.getS().changeTexturePack(file.getPath(), this.mc);
			}
		}
	}
}
