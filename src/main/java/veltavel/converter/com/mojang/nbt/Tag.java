package veltavel.converter.com.mojang.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

/**
 * A tag of the NBT format: a type id, a name and a payload that the subclasses read and write,
 * plus the searches the world converter uses.
 */
public abstract class Tag {

	private final String name;

	protected Tag(String name) {
		this.name = name == null ? "" : name;
	}

	public String getName() {
		return name;
	}

	public abstract byte getId();

	abstract void write(DataOutput out) throws IOException;

	abstract void load(DataInput in) throws IOException;

	/** The tags held directly in this one; a plain value holds none. */
	Collection<Tag> getChildren() {
		return Collections.emptyList();
	}

	/** Adds every child called name to out, with recursive also those deeper down. */
	@SuppressWarnings("unchecked")
	public void findAllChildrenByName(ArrayList out, String name, boolean recursive) {
		for (Tag child : getChildren()) {
			if (child.name.equals(name)) {
				out.add(child);
			}
			if (recursive) {
				child.findAllChildrenByName(out, name, true);
			}
		}
	}

	/** The first child called name (depth first with recursive), or null. */
	public Tag findChildByName(String name, boolean recursive) {
		for (Tag child : getChildren()) {
			if (child.name.equals(name)) {
				return child;
			}
			Tag found = recursive ? child.findChildByName(name, true) : null;
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	public static Tag readNamedTag(DataInput in) throws IOException {
		byte id = in.readByte();
		if (id == 0) {
			return new EndTag();
		}
		Tag tag = newTag(id, in.readUTF());
		tag.load(in);
		return tag;
	}

	public static void writeNamedTag(Tag tag, DataOutput out) throws IOException {
		out.writeByte(tag.getId());
		if (tag.getId() != 0) {
			out.writeUTF(tag.name);
			tag.write(out);
		}
	}

	static Tag newTag(byte id, String name) throws IOException {
		switch (id) {
		case 0: return new EndTag();
		case 1: return new ByteTag(name);
		case 2: return new ShortTag(name);
		case 3: return new IntTag(name);
		case 4: return new LongTag(name);
		case 5: return new FloatTag(name);
		case 6: return new DoubleTag(name);
		case 7: return new ByteArrayTag(name, null);
		case 8: return new StringTag(name);
		case 9: return new ListTag(name);
		case 10: return new CompoundTag(name);
		case 11: return new IntArrayTag(name);
		default: throw new IOException("Unknown tag type " + id);
		}
	}
}
