/*
 * Holds an int array, written as a 32-bit count then each value as four big-endian bytes, and read
 * back in that order.
 */
package veltavel.converter.com.mojang.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

/**
 * NBT tag 11: an array of 32-bit integers, prefixed by its length.
 */
public class IntArrayTag extends Tag {

	public int[] data;

	public IntArrayTag(String name) {
		super(name);
	}

	public byte getId() {
		return 11;
	}

	void write(DataOutput out) throws IOException {
		out.writeInt(data.length);
		for (int value : data) {
			out.writeInt(value);
		}
	}

	void load(DataInput in) throws IOException {
		// A count of zero yields an empty array.
		data = new int[in.readInt()];
		for (int i = 0; i < data.length; i++) {
			data[i] = in.readInt();
		}
	}
}
