/*
 * Holds one signed 16-bit short as a tag payload; write and load move its two big-endian bytes
 * with no length prefix.
 */
package veltavel.converter.com.mojang.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

/**
 * NBT tag 2: a signed 16-bit integer.
 */
public class ShortTag extends Tag {

	public short data;

	public ShortTag(String name) {
		super(name);
	}

	public byte getId() {
		return 2;
	}

	void write(DataOutput out) throws IOException {
		out.writeShort(data);
	}

	void load(DataInput in) throws IOException {
		data = in.readShort();
	}
}
