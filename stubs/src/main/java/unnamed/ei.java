// Plain stand-in for the game's packet, not the real thing: nothing goes over a network.
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public abstract class ei {

	public void a(DataInputStream in) throws IOException {
	}

	public void a(DataOutputStream out) throws IOException {
	}

	/** Hands the packet to the handler. */
	public void a(ej handler) {
	}

	/** Size in bytes. */
	public int a() {
		return 0;
	}

	/** Writes a string as its length and its chars. */
	public static void a(String text, DataOutputStream out) throws IOException {
		out.writeShort(text.length());
		out.writeChars(text);
	}

	/** Reads a string written by a(String, DataOutputStream). */
	public static String a(DataInputStream in, int maxLength) throws IOException {
		int length = in.readShort();
		if (length > maxLength || length < 0)
			throw new IOException("Received string length is " + length + ", not 0.." + maxLength);
		StringBuilder text = new StringBuilder();
		for (int i = 0; i < length; i++)
			text.append(in.readChar());
		return text.toString();
	}
}
