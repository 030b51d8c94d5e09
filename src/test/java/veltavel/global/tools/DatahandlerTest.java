/*
 * Pins down the key=value file helpers. iniGet returns null for a missing file or key, and iniSet
 * creates the file together with its folder. readLinesFromFileToList returns an empty list, never
 * null, for a missing path or a directory.
 */
package veltavel.global.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The rules of the "key=value" files that every settings file of the programs rests on.
 */
public class DatahandlerTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void iniGetAndSet() {
		String file = new File(tmp.getRoot(), "settings/new.ini").getPath();
		assertNull(Datahandler.iniGet(file, "key"));

		// The value itself contains '=', so a read must split at the first '=' only.
		Datahandler.iniSet(file, "key", "a=b");
		Datahandler.iniSet(file, "other", "1");
		assertEquals("a=b", Datahandler.iniGet(file, "key"));
		assertNull(Datahandler.iniGet(file, "missing"));
		// A prefix of a stored key does not match it.
		assertNull(Datahandler.iniGet(file, "ke"));

		Datahandler.iniSet(file, "key", "c");
		// Setting an existing key replaces its line in place, keeping the order rather than
		// appending a new line.
		assertEquals(Arrays.asList("key=c", "other=1"), Datahandler.readLinesFromFileToList(file));
	}

	@Test
	public void readLinesFromFileToListIsNeverNull() {
		List<String> lines = Datahandler.readLinesFromFileToList(new File(tmp.getRoot(), "missing.txt").getPath());
		assertTrue(lines.isEmpty());
		assertTrue(Datahandler.readLinesFromFileToList(tmp.getRoot().getPath()).isEmpty());
	}
}
