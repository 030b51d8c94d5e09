/*
 * Holds one 32-bit float as a tag payload; write and load move its four big-endian IEEE 754 bytes,
 * with no prefix.
 */
package veltavel.converter.com.mojang.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

/**
 * NBT tag 5: a 32-bit float.
 */
public class FloatTag extends Tag {

	public float data;

	public FloatTag(String name) {
		super(name);
	}

	public byte getId() {
		return 5;
	}

	void write(DataOutput out) throws IOException {
		out.writeFloat(data);
	}

	void load(DataInput in) throws IOException {
		data = in.readFloat();
	}
}
