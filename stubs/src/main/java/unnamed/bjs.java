// A plain stand-in for the game's texture pack from a zip file, not the real thing: the file is
// not read.
package unnamed;

import java.io.File;

public class bjs extends bju {
	public bjs(String name, File file, bju fallback) {
		super(name);
	}
}
