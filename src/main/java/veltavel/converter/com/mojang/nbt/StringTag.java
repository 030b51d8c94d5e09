/*
 * Holds a string payload, written by writeUTF as a 16-bit byte length then modified UTF-8;
 * encodings over 65535 bytes make writeUTF throw.
 */
package veltavel.converter.com.mojang.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

/**
 * NBT tag 8: a string, length-prefixed modified UTF-8.
 */
public class StringTag extends Tag {

	public String data;

	public StringTag(String name) {
		super(name);
	}

	public byte getId() {
		return 8;
	}

	void write(DataOutput out) throws IOException {
		out.writeUTF(data);
	}

	void load(DataInput in) throws IOException {
		data = in.readUTF();
	}
}
