package veltavel.converter.converter;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.util.HashMap;

import veltavel.converter.com.mojang.nbt.NbtIo;
import veltavel.converter.com.mojang.nbt.Tag;

/**
 * One region file: 1024 chunk slots behind a table of sector offsets and a table of timestamps
 * (4 KiB each). Each chunk is a length, a compression type and the compressed root tag; the
 * subclass converts that root.
 */
public abstract class SubRegion {

	private static final int SECTOR = 4096;

	protected File regionFile;

	public SubRegion(File regionFile) {
		this.regionFile = regionFile;
	}

	protected abstract void convertArea(Tag root, HashMap translations);

	protected abstract void convertItems(Tag root, HashMap translations);

	/**
	 * Converts every chunk and writes the file again, the chunks one after another in slot order,
	 * so a chunk that grew gets the sectors it needs. Timestamps stay; the file is only written
	 * once every chunk was read.
	 */
	public void convert(HashMap translations) throws IOException {
		byte[] file = Files.readAllBytes(regionFile.toPath());
		if (file.length < 2 * SECTOR) {
			return;
		}
		int[] locations = new int[1024];
		ByteBuffer.wrap(file).asIntBuffer().get(locations);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		out.write(file, 0, 2 * SECTOR);
		for (int slot = 0; slot < locations.length; slot++) {
			if (locations[slot] == 0) {
				continue;
			}
			int start = (locations[slot] >>> 8) * SECTOR;
			int length = ByteBuffer.wrap(file).getInt(start);
			int compression = file[start + 4];
			Tag root = NbtIo.readCompressed(new ByteArrayInputStream(file, start + 5, length - 1), compression);
			convertArea(root, translations);
			convertItems(root, translations);
			byte[] chunk = NbtIo.writeCompressed(root, compression);
			int sectors = (chunk.length + 5 + SECTOR - 1) / SECTOR;
			locations[slot] = out.size() / SECTOR << 8 | sectors;
			out.write(ByteBuffer.allocate(5).putInt(chunk.length + 1).put((byte) compression).array());
			out.write(chunk);
			out.write(new byte[sectors * SECTOR - chunk.length - 5]);
		}
		byte[] result = out.toByteArray();
		ByteBuffer.wrap(result).asIntBuffer().put(locations);
		Files.write(regionFile.toPath(), result);
	}
}
