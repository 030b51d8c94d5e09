// Plain stand-in for the game's custom payload packet, not the real thing.
package unnamed;

public class dk extends ei {

	/** Channel, length of the data, data. */
	public String a;
	public int b;
	public byte[] c;

	public void a(ej handler) {
		handler.a(this);
	}
}
