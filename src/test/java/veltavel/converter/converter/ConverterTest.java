/*
 * Checks Converter against region files built byte by byte. writeRegion packs chunk trees into the
 * region layout, Converter rewrites the folder using an id map, and readRegion unpacks every chunk
 * while checking sector bounds, overlaps and timestamps. Chunks are trees of LinkedHashMap, List
 * and boxed values, serialized by write and parsed by read through the TYPES table. They are
 * compared as bytes, so arrays are compared by content. The expected trees come from the same
 * builders given the id map, so each expected chunk is the input with every mapped id already
 * replaced.
 */
package veltavel.converter.converter;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.zip.DeflaterOutputStream;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;
import java.util.zip.InflaterInputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Converts a world whose region files the test writes and reads back with its own NBT and region
 * code (a compound is a Map, a list a List, the other tags their Java types).
 */
public class ConverterTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/**
	 * Indexed by NBT tag id: 1 to 8 are the numbers, byte arrays and strings, 9 is a list, 10 a
	 * compound and 11 an int array. Slot 0 stands for the end tag and is never matched.
	 */
	private static final Class<?>[] TYPES = {null, Byte.class, Short.class, Integer.class, Long.class, Float.class,
			Double.class, byte[].class, String.class, List.class, Map.class, int[].class};

	@Test
	public void convertsTheAnvilAndOldRegionsOfAWorld() throws IOException {
		// One anvil region with chunks in slots 0 and 33, and one old-format region in the DIM-1
		// folder with a chunk in slot 5.
		File mca = new File(tmp.getRoot(), "region/r.0.0.mca");
		File mcr = new File(tmp.getRoot(), "DIM-1/region/r.0.0.mcr");
		Map<Integer, Integer> none = new HashMap<Integer, Integer>();
		// Slot 0 is written with compression 2 and slot 33 with compression 1, so both decoders
		// are exercised.
		writeRegion(mca, new Object[] {0, 2, anvilChunk(none)}, new Object[] {33, 1, smallChunk(none)});
		writeRegion(mcr, new Object[] {5, 2, oldChunk(none)});
		long before = mca.length();
		HashMap<Integer, Integer> hook = new HashMap<Integer, Integer>();
		// Maps 137..146 to 3720..3729, so every target needs more than eight bits.
		for (int i = 137; i <= 146; i++) {
			hook.put(i, i + 3583);
		}

		new Converter(tmp.getRoot()).convert(hook);

		Map<Integer, Object> anvil = readRegion(mca);
		// Slots that had no chunk must stay empty, so only 0 and 33 come back.
		assertEquals("the empty slots stay empty", new TreeSet<Integer>(asList(0, 33)), anvil.keySet());
		assertArrayEquals(bytes(anvilChunk(hook)), bytes(anvil.get(0)));
		assertArrayEquals(bytes(smallChunk(hook)), bytes(anvil.get(33)));
		// The converted first chunk gains Add arrays in its ten random sections, so the file has
		// to grow to hold it.
		assertTrue("the first chunk grew past its sectors", mca.length() > before);
		assertArrayEquals(bytes(oldChunk(hook)), bytes(readRegion(mcr).get(5)));
	}

	/** Sections with 12-bit ids, one with an Add array already, ten with random ids that make it grow. */
	static Map<String, Object> anvilChunk(Map<Integer, Integer> conv) {
		int[] first = new int[4096], withAdd = new int[4096];
		// Indexes 0..9 hold 137..146, index 10 holds the unmapped id 1, and index 11 holds 140
		// again.
		for (int i = 0; i < 10; i++) {
			first[i] = 137 + i;
		}
		first[10] = 1;
		first[11] = 140; // odd index: the high nibble of Add[5]
		withAdd[0] = 393; // Add 1 over Blocks 137: no old id
		withAdd[1] = 137;
		List<Object> sections = new ArrayList<Object>(asList(section(0, first, conv), section(1, withAdd, conv)));
		Random random = new Random(7);
		for (int y = 2; y < 12; y++) {
			int[] ids = new int[4096];
			for (int i = 0; i < ids.length; i++) {
				// Seed 7 makes every call build the same sections, so the input and the expected
				// chunk match block for block. Each 140 becomes 3723, which gives its section an
				// Add array.
				ids[i] = random.nextBoolean() ? 1 : 140;
			}
			sections.add(section(y, ids, conv));
		}
		Object chest = map("id", "Chest", "x", 1, "y", 2, "z", 3,
				"Items", asList(item(0, 137, conv), item(1, 140, conv), item(2, 1, conv)));
		Object pig = map("id", "Pig", "Pos", asList(1.5, 2.0, 3.5), "Rotation", asList(0f, 90f));
		// LastUpdate, HeightMap, the entities and the tile ticks are included so that the byte
		// comparison also covers values that should pass through unchanged.
		return map("Level", map("xPos", 0, "zPos", 0, "LastUpdate", 99L, "HeightMap", new int[256],
				"Sections", sections, "Entities", asList(pig), "TileEntities", asList(chest), "TileTicks", asList()));
	}

	private static Map<String, Object> smallChunk(Map<Integer, Integer> conv) {
		int[] ids = new int[4096];
		ids[4095] = 146;
		return map("Level", map("Sections", asList(section(0, ids, conv))));
	}

	/** Its blocks stay: every target of the map is above 255. */
	private static Map<String, Object> oldChunk(Map<Integer, Integer> conv) {
		// Old chunks keep one byte per block, 32768 of them, so targets of 3720 and up cannot be
		// stored there.
		byte[] blocks = new byte[32768];
		blocks[0] = (byte) 137;
		blocks[1] = (byte) 140;
		blocks[2] = 1;
		Object chest = map("id", "Chest", "Items", asList(item(0, 137, conv), item(1, 140, conv)));
		return map("Level", map("Blocks", blocks, "TileEntities", asList(chest)));
	}

	/** The "Add" nibbles (even index low) come last and only where an id needs them. */
	private static Map<String, Object> section(int y, int[] ids, Map<Integer, Integer> conv) {
		byte[] blocks = new byte[4096], add = new byte[2048];
		boolean high = false;
		for (int i = 0; i < ids.length; i++) {
			// Mapped ids are replaced first, so the same call builds the input (with an empty map)
			// or the expected section.
			int id = conv.containsKey(ids[i]) ? conv.get(ids[i]) : ids[i];
			blocks[i] = (byte) id;
			// The low eight bits go to Blocks and the rest to an Add nibble, and (i % 2) * 4 puts
			// odd indexes in the high half. For example, 3723 is 0xE8B: Blocks gets 0x8B and Add
			// gets E.
			add[i / 2] |= (id >> 8) << i % 2 * 4;
			high |= id > 255;
		}
		Map<String, Object> section = map("Y", (byte) y, "Blocks", blocks, "Data", new byte[2048]);
		// Add is left out when every id fits in a byte.
		if (high) {
			section.put("Add", add);
		}
		return section;
	}

	private static Object item(int slot, int id, Map<Integer, Integer> conv) {
		// Item ids are shorts and are mapped the same way as block ids.
		return map("id", (short) (conv.containsKey(id) ? conv.get(id) : id), "Damage", (short) 0, "Count", (byte) 1, "Slot", (byte) slot);
	}

	private static Map<String, Object> map(Object... keysAndValues) {
		// Insertion order is kept because chunks are compared by their serialized bytes, where key
		// order matters.
		Map<String, Object> map = new LinkedHashMap<String, Object>();
		for (int i = 0; i < keysAndValues.length; i += 2) {
			map.put((String) keysAndValues[i], keysAndValues[i + 1]);
		}
		return map;
	}

	/** Chunks {slot, compression, root} one after another from sector 2, timestamp 12345. */
	static void writeRegion(File file, Object[]... chunks) throws IOException {
		// 8192 bytes: the first 4096 hold each slot's location and the second 4096 its timestamp.
		ByteBuffer header = ByteBuffer.allocate(8192);
		ByteArrayOutputStream body = new ByteArrayOutputStream();
		for (Object[] chunk : chunks) {
			int slot = (Integer) chunk[0], compression = (Integer) chunk[1];
			ByteArrayOutputStream packed = new ByteArrayOutputStream();
			// Compression 1 means gzip; any other value means zlib deflate.
			DataOutputStream out = new DataOutputStream(compression == 1 ? new GZIPOutputStream(packed) : new DeflaterOutputStream(packed));
			// The root is a compound tag (10) with an empty name.
			out.writeByte(10);
			out.writeUTF("");
			write(out, chunk[2]);
			out.close();
			// Whole sectors for the packed data plus 4 length bytes and 1 compression byte,
			// rounded up; for example, 5000 packed bytes need (5000 + 5 + 4095) / 4096 = 2
			// sectors.
			int sectors = (packed.size() + 5 + 4095) / 4096;
			// The location is the start sector shifted left eight bits, ORed with the sector
			// count. body always holds whole sectors, so its size / 4096 plus the two header
			// sectors gives the next free sector.
			header.putInt(4 * slot, (2 + body.size() / 4096) << 8 | sectors).putInt(4096 + 4 * slot, 12345);
			DataOutputStream out2 = new DataOutputStream(body);
			// The length counts the compression byte but not its own four bytes.
			out2.writeInt(packed.size() + 1);
			out2.writeByte(compression);
			packed.writeTo(out2);
			// Pads the chunk to the end of its last sector.
			out2.write(new byte[sectors * 4096 - packed.size() - 5]);
		}
		file.getParentFile().mkdirs();
		ByteArrayOutputStream region = new ByteArrayOutputStream();
		region.write(header.array());
		body.writeTo(region);
		Files.write(file.toPath(), region.toByteArray());
	}

	/** Reads every chunk, checking that each fits its sectors and none overlap. */
	static Map<Integer, Object> readRegion(File file) throws IOException {
		byte[] bytes = Files.readAllBytes(file.toPath());
		ByteBuffer buffer = ByteBuffer.wrap(bytes);
		// A region file must consist of whole sectors.
		assertEquals(0, bytes.length % 4096);
		boolean[] used = new boolean[bytes.length / 4096];
		Map<Integer, Object> roots = new TreeMap<Integer, Object>();
		for (int slot = 0; slot < 1024; slot++) {
			int location = buffer.getInt(4 * slot), start = (location >>> 8) * 4096;
			if (location == 0) {
				continue;
			}
			// The length field plus its own 4 bytes must fit in the sectors that the location
			// claims.
			assertTrue(buffer.getInt(start) + 4 <= (location & 0xFF) * 4096);
			for (int sector = location >>> 8; sector < (location >>> 8) + (location & 0xFF); sector++) {
				// A chunk may not start inside the header or share a sector with another chunk.
				assertTrue(sector >= 2 && !used[sector]);
				used[sector] = true;
			}
			// The converter must keep each slot's timestamp as written.
			assertEquals(12345, buffer.getInt(4096 + 4 * slot));
			// The packed data starts after the 4-byte length and the compression byte, and is one
			// byte shorter than the length.
			InputStream packed = new ByteArrayInputStream(bytes, start + 5, buffer.getInt(start) - 1);
			DataInputStream in = new DataInputStream(bytes[start + 4] == 1 ? new GZIPInputStream(packed) : new InflaterInputStream(packed));
			assertEquals(10, in.readByte());
			assertEquals("", in.readUTF());
			// Roots are kept in a TreeMap ordered by slot.
			roots.put(slot, read(in, 10));
		}
		return roots;
	}

	/**
	 * Serializes the payload without type or name, so trees holding arrays can be compared with
	 * assertArrayEquals; equals would compare those arrays by identity.
	 */
	static byte[] bytes(Object tag) throws IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		write(new DataOutputStream(bytes), tag);
		return bytes.toByteArray();
	}

	/**
	 * Takes the first tag id whose class matches, starting at 1. A value of no listed class runs
	 * past the table and throws ArrayIndexOutOfBoundsException.
	 */
	private static int type(Object value) {
		int type = 1;
		while (!TYPES[type].isInstance(value)) {
			type++;
		}
		return type;
	}

	private static void write(DataOutputStream out, Object value) throws IOException {
		switch (type(value)) {
		case 1: out.writeByte((Byte) value); break;
		case 2: out.writeShort((Short) value); break;
		case 3: out.writeInt((Integer) value); break;
		case 4: out.writeLong((Long) value); break;
		case 5: out.writeFloat((Float) value); break;
		case 6: out.writeDouble((Double) value); break;
		case 7: out.writeInt(((byte[]) value).length); out.write((byte[]) value); break;
		case 8: out.writeUTF((String) value); break;
		case 9:
			List<?> list = (List<?>) value;
			// An empty list writes element type 0, since there is no element to take the type
			// from.
			out.writeByte(list.isEmpty() ? 0 : type(list.get(0)));
			out.writeInt(list.size());
			for (Object element : list) {
				write(out, element);
			}
			break;
		case 10:
			// Each entry is written as type, name and payload, and the compound ends with tag 0.
			for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
				out.writeByte(type(entry.getValue()));
				out.writeUTF((String) entry.getKey());
				write(out, entry.getValue());
			}
			out.writeByte(0);
			break;
		// Only int arrays reach this branch, since type returns 11 for nothing else.
		default:
			out.writeInt(((int[]) value).length);
			for (int i : (int[]) value) {
				out.writeInt(i);
			}
		}
	}

	private static Object read(DataInputStream in, int type) throws IOException {
		switch (type) {
		case 1: return in.readByte();
		case 2: return in.readShort();
		case 3: return in.readInt();
		case 4: return in.readLong();
		case 5: return in.readFloat();
		case 6: return in.readDouble();
		case 7: byte[] bytes = new byte[in.readInt()]; in.readFully(bytes); return bytes;
		case 8: return in.readUTF();
		case 9:
			// The element type is read once and used for every element.
			int elementType = in.readByte();
			List<Object> list = new ArrayList<Object>();
			for (int n = in.readInt(); n > 0; n--) {
				list.add(read(in, elementType));
			}
			return list;
		case 10:
			Map<String, Object> map = new LinkedHashMap<String, Object>();
			// Reads entries until the end tag 0.
			for (int tagType = in.readByte(); tagType != 0; tagType = in.readByte()) {
				map.put(in.readUTF(), read(in, tagType));
			}
			return map;
		// Tag 11, an int array: a length followed by that many ints.
		default:
			int[] ints = new int[in.readInt()];
			for (int i = 0; i < ints.length; i++) {
				ints[i] = in.readInt();
			}
			return ints;
		}
	}
}
