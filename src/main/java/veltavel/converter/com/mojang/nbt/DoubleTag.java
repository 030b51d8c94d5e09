/*
 * Holds one 64-bit double as a tag payload; write and load move its eight big-endian IEEE 754
 * bytes, with no prefix.
 */
package veltavel.converter.com.mojang.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

/**
 * NBT tag 6: a 64-bit float.
 */
public class DoubleTag extends Tag {

	public double data;

	public DoubleTag(String name) {
		super(name);
	}

	public byte getId() {
		return 6;
	}

	void write(DataOutput out) throws IOException {
		out.writeDouble(data);
	}

	void load(DataInput in) throws IOException {
		data = in.readDouble();
	}
}
