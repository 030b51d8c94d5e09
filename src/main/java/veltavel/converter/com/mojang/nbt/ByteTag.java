/*
 * Holds one signed byte as a tag payload; write and load move exactly that single byte, with no
 * length prefix.
 */
package veltavel.converter.com.mojang.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

/**
 * NBT tag 1: a signed byte.
 */
public class ByteTag extends Tag {

	public byte data;

	public ByteTag(String name) {
		super(name);
	}

	public byte getId() {
		return 1;
	}

	void write(DataOutput out) throws IOException {
		out.writeByte(data);
	}

	void load(DataInput in) throws IOException {
		data = in.readByte();
	}
}
