/*
 * Stores a byte array, written as a 32-bit length followed by the raw bytes and read back in that
 * order.
 */
package veltavel.converter.com.mojang.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

/**
 * NBT tag 7: a byte array, prefixed by its length.
 */
public class ByteArrayTag extends Tag {

	public byte[] data;

	public ByteArrayTag(String name, byte[] data) {
		super(name);
		this.data = data;
	}

	public byte getId() {
		return 7;
	}

	void write(DataOutput out) throws IOException {
		out.writeInt(data.length);
		out.write(data);
	}

	void load(DataInput in) throws IOException {
		data = new byte[in.readInt()];
		// readFully throws EOFException on a short stream.
		in.readFully(data);
	}
}
