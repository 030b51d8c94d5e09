package desktoplauncher;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.management.ManagementFactory;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.jar.Attributes;
import java.util.jar.JarEntry;
import java.util.jar.JarOutputStream;
import java.util.jar.Manifest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The launcher, run as its own program: it reads edupath.ini from its classpath and starts the
 * folder's Launcher.jar with the memory of launchersettings.ini.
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

	@Test
	public void startsLauncherJarWithTheSetRamOr700() throws Exception {
		assertEquals("[-Xmx512M, -Xms512M]", launch("client-ram=512\n"));
		assertEquals("[-Xmx700M, -Xms700M]", launch("alias=someone\n"));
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

	private String launch(String settings) throws Exception {
		File folder = tmp.newFolder();
		writeChildJar(new File(folder, "Launcher.jar"));
		File ini = new File(folder, "launcher_res/settings/launchersettings.ini");
		ini.getParentFile().mkdirs();
		Files.write(ini.toPath(), settings.getBytes());

		// edupath.ini ends with the line break an editor leaves
		File classpath = tmp.newFolder();
		new File(classpath, "desktoplauncher").mkdir();
		Files.write(Paths.get(classpath.getPath(), "desktoplauncher", "edupath.ini"), (folder.getPath() + "\n").getBytes());
		Process launcher = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-Djava.awt.headless=true",
				"-cp", classpath + File.pathSeparator + System.getProperty("java.class.path"), "desktoplauncher.main")
				.inheritIO().start();
		assertEquals(0, launcher.waitFor());

		File ran = new File(folder, "ran.txt");
		for (int i = 0; i < 300 && !ran.exists(); i++)
			Thread.sleep(100);
		return new String(Files.readAllBytes(ran.toPath()));
	}
}
