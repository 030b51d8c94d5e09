package veltavel;

/**
 * Which program runs: the dedicated server (MP) or the client.
 */
public class RuntimeSettings {

	private static boolean isMP = false;

	public static boolean isMP() {
		return isMP;
	}

	public static void setIsMP(boolean state) {
		isMP = state;
	}
}
