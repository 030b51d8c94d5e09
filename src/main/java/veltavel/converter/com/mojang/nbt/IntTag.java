/*
 * Holds one signed 32-bit int as a tag payload; write and load move its four big-endian bytes with
 * no length prefix.
 */
package veltavel.converter.com.mojang.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

/**
 * NBT tag 3: a signed 32-bit integer.
 */
public class IntTag extends Tag {

	public int data;

	public IntTag(String name) {
		super(name);
	}

	public byte getId() {
		return 3;
	}

	void write(DataOutput out) throws IOException {
		out.writeInt(data);
	}

	void load(DataInput in) throws IOException {
		data = in.readInt();
	}
}
