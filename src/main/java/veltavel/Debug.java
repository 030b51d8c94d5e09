package veltavel;

/**
 * Debug lines of the mod, printed to the standard output (the debug log when file writing is on).
 */
public class Debug {

	public static void printDebug(String message) {
		System.out.println("[DEBUG] " + message);
	}
}
