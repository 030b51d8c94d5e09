package desktoplauncher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.GraphicsEnvironment;
import java.io.File;
import java.io.FileOutputStream;
import java.lang.management.ManagementFactory;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.jar.Attributes;
import java.util.jar.JarEntry;
import java.util.jar.JarOutputStream;
import java.util.jar.Manifest;

import org.junit.Assume;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import veltavel.server.ServerRun;

/**
 * The launcher, run as its own program: it reads edupath.ini from its classpath and starts the
 * folder's Launcher.jar with the memory of launchersettings.ini, or shows why it could not.
 */
public class LauncherTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/** The Launcher.jar program: writes the JVM options it was started with. */
	public static class Child {
		public static void main(String[] args) throws Exception {
			Files.write(Paths.get("ran.tmp"), ManagementFactory.getRuntimeMXBean().getInputArguments().toString().getBytes());
			Files.move(Paths.get("ran.tmp"), Paths.get("ran.txt"));
		}
	}

	/** The launcher whose user reads its error dialog and presses OK; prints what the dialog said. */
	public static class ReadsTheError {
		public static void main(String[] args) {
			ServerRun.answer("OK");
			main.main(args);
			System.out.println(ServerRun.seen);
		}
	}

	@Test
	public void startsLauncherJarWithTheSetRamOr700() throws Exception {
		assertEquals("[-Xmx512M, -Xms512M]", launch("client-ram=512\n", ""));
		assertEquals("[-Xmx700M, -Xms700M]", launch("alias=someone\n", "\n")); // edupath.ini ends with a line break
	}

	@Test(timeout = 60000)
	public void missingFolderShowsTheReasonAndThePath() throws Exception {
		Assume.assumeFalse(GraphicsEnvironment.isHeadless());
		String missing = new File(tmp.getRoot(), "missing").getPath();
		String said = run(missing, ReadsTheError.class.getName());
		assertTrue(said, said.contains("Reason: java.io.FileNotFoundException: "));
		assertTrue(said, said.contains("Should be here: " + missing + "<br>Path where launch was tried: " + missing + "</html>"));
	}

	/** Writes a jar that runs Child: it writes ran.txt into its working folder. */
	public static void writeChildJar(File file) throws Exception {
		Manifest manifest = new Manifest();
		manifest.getMainAttributes().put(Attributes.Name.MANIFEST_VERSION, "1.0");
		manifest.getMainAttributes().put(Attributes.Name.MAIN_CLASS, Child.class.getName());
		JarOutputStream jar = new JarOutputStream(new FileOutputStream(file), manifest);
		String entry = Child.class.getName().replace('.', '/') + ".class";
		jar.putNextEntry(new JarEntry(entry));
		jar.write(Files.readAllBytes(Paths.get(Child.class.getResource("/" + entry).toURI())));
		jar.close();
	}

	private String launch(String settings, String edupathEnd) throws Exception {
		File folder = tmp.newFolder();
		writeChildJar(new File(folder, "Launcher.jar"));
		File ini = new File(folder, "launcher_res/settings/launchersettings.ini");
		ini.getParentFile().mkdirs();
		Files.write(ini.toPath(), settings.getBytes());
		run(folder.getPath() + edupathEnd, "desktoplauncher.main", "-Djava.awt.headless=true");

		File ran = new File(folder, "ran.txt");
		for (int i = 0; i < 300 && !ran.exists(); i++)
			Thread.sleep(100);
		return new String(Files.readAllBytes(ran.toPath()));
	}

	/**
	 * Runs the program's class (with those JVM options) with desktoplauncher/edupath.ini on its
	 * classpath holding that text (the folder); its output.
	 */
	private String run(String folder, String mainClass, String... options) throws Exception {
		File classpath = tmp.newFolder(), out = tmp.newFile();
		new File(classpath, "desktoplauncher").mkdir();
		Files.write(Paths.get(classpath.getPath(), "desktoplauncher", "edupath.ini"), folder.getBytes());
		List<String> command = new ArrayList<String>(Arrays.asList(System.getProperty("java.home") + "/bin/java"));
		command.addAll(Arrays.asList(options));
		command.addAll(Arrays.asList("-cp", classpath + File.pathSeparator + System.getProperty("java.class.path"), mainClass));
		Process program = new ProcessBuilder(command).redirectErrorStream(true).redirectOutput(out).start();
		assertEquals(0, program.waitFor());
		return new String(Files.readAllBytes(out.toPath()));
	}
}
