package veltavel.converter.com.mojang.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * NBT tag 10: named tags up to an end tag. Keeps their order, so a compound is written back as read.
 */
public class CompoundTag extends Tag {

	private final Map<String, Tag> tags = new LinkedHashMap<String, Tag>();

	public CompoundTag(String name) {
		super(name);
	}

	public byte getId() {
		return 10;
	}

	public Tag get(String name) {
		return tags.get(name);
	}

	/** Adds the tag under its own name, replacing one of that name. */
	public void put(Tag tag) {
		tags.put(tag.getName(), tag);
	}

	Collection<Tag> getChildren() {
		return tags.values();
	}

	void write(DataOutput out) throws IOException {
		for (Tag tag : tags.values()) {
			writeNamedTag(tag, out);
		}
		out.writeByte(0);
	}

	void load(DataInput in) throws IOException {
		tags.clear();
		for (Tag tag = readNamedTag(in); tag.getId() != 0; tag = readNamedTag(in)) {
			put(tag);
		}
	}
}
