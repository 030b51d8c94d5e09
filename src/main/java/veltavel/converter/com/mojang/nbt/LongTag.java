/*
 * Holds one signed 64-bit long as a tag payload; write and load move its eight big-endian bytes
 * with no length prefix.
 */
package veltavel.converter.com.mojang.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

/**
 * NBT tag 4: a signed 64-bit integer.
 */
public class LongTag extends Tag {

	public long data;

	public LongTag(String name) {
		super(name);
	}

	public byte getId() {
		return 4;
	}

	void write(DataOutput out) throws IOException {
		out.writeLong(data);
	}

	void load(DataInput in) throws IOException {
		data = in.readLong();
	}
}
