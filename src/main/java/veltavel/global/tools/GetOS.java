/*
 * Maps the lower-cased os.name system property to one of four int codes by prefix or substring; a
 * missing property reads as empty and yields UNKNOWN.
 */
package veltavel.global.tools;

/**
 * Tells on which operating system the program runs.
 */
public class GetOS {

	public static final int UNKNOWN = 0;
	public static final int WINDOWS = 1;
	public static final int MAC = 2;
	public static final int LINUX = 3;

	public static int getOS() {
		String name = System.getProperty("os.name", "").toLowerCase();
		if (name.startsWith("windows"))
			return WINDOWS;
		if (name.startsWith("mac"))
			return MAC;
		if (name.contains("nux") || name.contains("nix") || name.contains("bsd") || name.contains("sunos"))
			return LINUX;
		return UNKNOWN;
	}
}
