/*
 * Turns a compressed stream into a root tag and a root tag into compressed bytes, using GZIP for
 * type 1 and zlib deflate for any other type number.
 */
package veltavel.converter.com.mojang.nbt;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.DeflaterOutputStream;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;
import java.util.zip.InflaterInputStream;

/**
 * Reads and writes a compressed root tag; the compression types are those of the region files.
 */
public class NbtIo {

	public static final int GZIP = 1;
	public static final int ZLIB = 2;

	public static Tag readCompressed(InputStream in, int compression) throws IOException {
		InputStream unpacked = compression == GZIP ? new GZIPInputStream(in) : new InflaterInputStream(in);
		DataInputStream data = new DataInputStream(new BufferedInputStream(unpacked));
		try {
			return Tag.readNamedTag(data);
		} finally {
			// Closing the data stream also closes the input stream passed in, beneath the
			// decompressor.
			data.close();
		}
	}

	public static byte[] writeCompressed(Tag root, int compression) throws IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		DataOutputStream data = new DataOutputStream(new BufferedOutputStream(
				compression == GZIP ? new GZIPOutputStream(bytes) : new DeflaterOutputStream(bytes)));
		Tag.writeNamedTag(root, data);
		// Closing flushes the buffer and finishes the GZIP or deflate trailer, so the byte array
		// is only complete after this call.
		data.close();
		return bytes.toByteArray();
	}
}
