// Plain stand-in for the game's translations, not the real thing: key=value lines of the resource
// /lang/<language>.lang when there is one; a key without a translation stands for itself.
package unnamed;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;

public class bp {

	private static final bp instance = new bp();
	private final String language = "en_US";
	public final Map<String, String> entries = new HashMap<String, String>();

	public bp() {
		InputStream in = bp.class.getResourceAsStream("/lang/" + language + ".lang");
		if (in == null)
			return;
		try (BufferedReader reader = new BufferedReader(new InputStreamReader(in, "UTF-8"))) {
			for (String line; (line = reader.readLine()) != null;) {
				int split = line.indexOf('=');
				if (split > 0)
					entries.put(line.substring(0, split), line.substring(split + 1));
			}
		} catch (Exception e) {
			System.out.println("Could not read the translations: " + e);
		}
	}

	public static bp a() {
		return instance;
	}

	public String a(String key) {
		String text = entries.get(key);
		return text == null ? key : text;
	}

	/** The language code. */
	public String c() {
		return language;
	}

	// Added by the mod: the key whose translation is the text (case ignored), or ""
	public String getKeyForValue(String text) {
		for (Map.Entry<String, String> entry : entries.entrySet())
			if (entry.getValue().equalsIgnoreCase(text))
				return entry.getKey();
		return "";
	}
}
