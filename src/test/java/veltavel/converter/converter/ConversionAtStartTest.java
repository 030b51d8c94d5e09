package veltavel.converter.converter;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.GraphicsEnvironment;
import java.io.File;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import org.junit.Assume;
import org.junit.Test;

import veltavel.global.tools.Datahandler;
import veltavel.server.ServerRun;

import net.minecraft.server.MinecraftServer;

/**
 * A world of the old format (settings without the format key, ids 137..146 in its region file) is
 * converted when the server starts; at the next start it is left alone. The converter asks first
 * in dialogs, so a display is needed.
 */
public class ConversionAtStartTest {

	@Test(timeout = 120000)
	public void oldWorldIsConvertedOnce() throws Exception {
		Assume.assumeFalse(GraphicsEnvironment.isHeadless());
		ServerRun.emptyRunFolder();
		String world = "../worlds/tmpworld/EduWorldSettings.ini";
		ServerRun.write(world, "pvp=true\n");
		File region = new File("../worlds/tmpworld/region/r.0.0.mca");
		Map<Integer, Integer> none = new HashMap<Integer, Integer>(), hook = new HashMap<Integer, Integer>();
		for (int i = 137; i <= 146; i++)
			hook.put(i, i + 3583);
		ConverterTest.writeRegion(region, new Object[] { 0, 2, ConverterTest.anvilChunk(none) });
		byte[] old = Files.readAllBytes(region.toPath());

		ServerRun.answer("Yes", "OK", "OK");
		MinecraftServer.startServer(new String[] { "nogui" });

		assertEquals(3, ServerRun.seen.size());
		assertTrue(ServerRun.seen.get(0), ServerRun.seen.get(0).contains("must be converted"));
		assertTrue(ServerRun.seen.get(2), ServerRun.seen.get(2).contains("Conversion complete."));
		assertArrayEquals(old, Files.readAllBytes(new File("../worlds/tmpworld/region_eduf1_backup/r.0.0.mca").toPath()));
		assertArrayEquals(ConverterTest.bytes(ConverterTest.anvilChunk(hook)), ConverterTest.bytes(ConverterTest.readRegion(region).get(0)));
		assertEquals("0.2", Datahandler.iniGet(world, "edu-world-format"));
		assertEquals("true", Datahandler.iniGet(world, "pvp"));

		// at 0.2 the next start asks nothing (a dialog would stop it) and changes nothing
		byte[] converted = Files.readAllBytes(region.toPath());
		MinecraftServer.startServer(new String[] { "nogui" });
		assertEquals(3, ServerRun.seen.size());
		assertArrayEquals(converted, Files.readAllBytes(region.toPath()));
	}
}
