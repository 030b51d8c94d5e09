package veltavel.converter.converter;

import veltavel.converter.com.mojang.nbt.ByteArrayTag;
import veltavel.converter.com.mojang.nbt.CompoundTag;
import veltavel.converter.com.mojang.nbt.Tag;

/**
 * The block ids of one chunk section: the low 8 bits from "Blocks", the high 4 bits from the
 * "Add" nibbles (even index in the low nibble). "Add" is created when an id above 255 is written.
 */
public class Area {

	private final CompoundTag section;
	private final byte[] blocks;
	private byte[] add;

	public Area(CompoundTag section) {
		this.section = section;
		blocks = ((ByteArrayTag) section.get("Blocks")).data;
		Tag addTag = section.get("Add");
		add = addTag instanceof ByteArrayTag ? ((ByteArrayTag) addTag).data : null;
	}

	public int length() {
		return blocks.length;
	}

	public Integer get(int index) {
		int high = add == null ? 0 : add[index >> 1] >> (index & 1) * 4 & 0xF;
		return high << 8 | blocks[index] & 0xFF;
	}

	public void set(int index, int id) {
		blocks[index] = (byte) id;
		int high = id >> 8 & 0xF;
		if (add == null) {
			if (high == 0) {
				return;
			}
			add = new byte[(blocks.length + 1) / 2];
			section.put(new ByteArrayTag("Add", add));
		}
		int shift = (index & 1) * 4;
		add[index >> 1] = (byte) (add[index >> 1] & ~(0xF << shift) | high << shift);
	}
}
