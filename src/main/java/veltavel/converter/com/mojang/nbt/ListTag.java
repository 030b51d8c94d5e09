/*
 * Holds unnamed tags of one element type: write emits type id, count and each payload with no
 * per-element name or id, and load rebuilds them.
 */
package veltavel.converter.com.mojang.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * NBT tag 9: a list of unnamed tags of one type (type id, count, payloads).
 */
public class ListTag extends Tag {

	private final List<Tag> list = new ArrayList<Tag>();
	/**
	 * Element type id, set only by load and written back as read.
	 */
	private byte type;

	public ListTag(String name) {
		super(name);
	}

	public byte getId() {
		return 9;
	}

	public int size() {
		return list.size();
	}

	public Tag get(int index) {
		return list.get(index);
	}

	Collection<Tag> getChildren() {
		return list;
	}

	void write(DataOutput out) throws IOException {
		out.writeByte(type);
		out.writeInt(list.size());
		for (Tag tag : list) {
			tag.write(out);
		}
	}

	void load(DataInput in) throws IOException {
		type = in.readByte();
		int count = in.readInt();
		list.clear();
		for (int i = 0; i < count; i++) {
			// Elements have no name on disk, so each gets an empty one.
			Tag tag = newTag(type, "");
			tag.load(in);
			list.add(tag);
		}
	}
}
