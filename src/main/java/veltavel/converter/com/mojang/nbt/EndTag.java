package veltavel.converter.com.mojang.nbt;

import java.io.DataInput;
import java.io.DataOutput;

/**
 * NBT tag 0: ends a compound; it has no name and no payload.
 */
public class EndTag extends Tag {

	public EndTag() {
		super("");
	}

	public byte getId() {
		return 0;
	}

	void write(DataOutput out) {
	}

	void load(DataInput in) {
	}
}
