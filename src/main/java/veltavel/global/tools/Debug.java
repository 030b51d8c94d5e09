package veltavel.global.tools;

/**
 * Debug output of the shared code: the current call stack as text, and typed debug lines.
 */
public class Debug {

	public static final int TYPE_SIGN = 1;

	/**
	 * @return the calls that led here, the caller first, one call each followed by the separator
	 */
	public static String getStackCall(String lineSeparator) {
		StackTraceElement[] stack = Thread.currentThread().getStackTrace();
		StringBuilder text = new StringBuilder();
		// 0 is getStackTrace and 1 is this method
		for (int i = 2; i < stack.length; i++)
			text.append(stack[i]).append(lineSeparator);
		return text.toString();
	}

	public static void addDebugMessage(int type, String message) {
		System.out.println("[" + (type == TYPE_SIGN ? "SIGN" : "DEBUG") + "] " + message);
	}
}
