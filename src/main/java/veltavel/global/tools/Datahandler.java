package veltavel.global.tools;

import java.awt.Desktop;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Reads and writes the plain text files of the programs: ini files hold one "key=value" line per
 * setting, the other files one entry per line. All files are read and written as UTF-8.
 */
public class Datahandler {

	private static final String CHARSET = "UTF-8";

	/**
	 * @return the text after the first "=" of the first line that starts with "key=", or null
	 *         when the file or the key is missing
	 */
	public static String iniGet(String pathToFile, String key) {
		for (String line : readLinesFromFileToList(pathToFile)) {
			if (line.startsWith(key + "="))
				return line.substring(key.length() + 1);
		}
		return null;
	}

	/**
	 * Same as iniGet: the value of the first "key=" line of a file in which a key may stand on
	 * several lines (one line a page).
	 */
	public static String iniGetAlternative(String pathToFile, String key) {
		return iniGet(pathToFile, key);
	}

	/**
	 * Replaces the first "key=" line of the file with "key=value", or appends it. The file is
	 * created when it is missing.
	 */
	public static void iniSet(String pathToFile, String key, String value) {
		ArrayList<String> lines = readLinesFromFileToList(pathToFile);
		boolean replaced = false;
		for (int i = 0; i < lines.size() && !replaced; i++) {
			if (lines.get(i).startsWith(key + "=")) {
				lines.set(i, key + "=" + value);
				replaced = true;
			}
		}
		if (!replaced)
			lines.add(key + "=" + value);
		writeLinesFromListToFile(pathToFile, lines);
	}

	/**
	 * Creates the file and its folders when the file is missing.
	 * @return true if the file was created now
	 */
	public static boolean createFile(String pathToFile) {
		File file = new File(pathToFile);
		if (file.exists())
			return false;
		try {
			if (file.getParentFile() != null)
				file.getParentFile().mkdirs();
			return file.createNewFile();
		} catch (IOException e) {
			e.printStackTrace();
			return false;
		}
	}

	public static void createFolder(String pathToFolder) {
		new File(pathToFolder).mkdirs();
	}

	/**
	 * @return every line of the file; an empty list when the file is missing or unreadable
	 */
	public static ArrayList<String> readLinesFromFileToList(String pathToFile) {
		ArrayList<String> lines = new ArrayList<String>();
		File file = new File(pathToFile);
		if (!file.isFile())
			return lines;
		try {
			BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(file), CHARSET));
			try {
				String line;
				while ((line = reader.readLine()) != null)
					lines.add(line);
			} finally {
				reader.close();
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		return lines;
	}

	/**
	 * Overwrites the file with the lines, one line each. The file is created when it is missing.
	 */
	public static void writeLinesFromListToFile(String pathToFile, List lines) {
		createFile(pathToFile);
		try {
			Writer writer = new OutputStreamWriter(new FileOutputStream(pathToFile), CHARSET);
			try {
				for (Object line : lines)
					writer.write(line + "\n");
			} finally {
				writer.close();
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public static void appendLineToFile(String pathToFile, String line) {
		ArrayList<String> lines = readLinesFromFileToList(pathToFile);
		lines.add(line);
		writeLinesFromListToFile(pathToFile, lines);
	}

	/**
	 * Removes every line that equals the given line ("" removes the blank lines).
	 */
	public static void removeLineFromFile(String pathToFile, String lineToRemove) {
		removeLines(pathToFile, lineToRemove, true);
	}

	public static void removeLineFromFileThatStartsWith(String pathToFile, String start) {
		removeLines(pathToFile, start, false);
	}

	/**
	 * Removes the lines that equal the text (or that start with it); the file is written only when
	 * a line went.
	 */
	private static void removeLines(String pathToFile, String text, boolean wholeLine) {
		ArrayList<String> lines = readLinesFromFileToList(pathToFile);
		ArrayList<String> kept = new ArrayList<String>();
		for (String line : lines)
			if (wholeLine ? !line.equals(text) : !line.startsWith(text))
				kept.add(line);
		if (kept.size() < lines.size())
			writeLinesFromListToFile(pathToFile, kept);
	}

	/**
	 * Reads "key[separator]value" lines into a map; lines without the separator are skipped.
	 */
	public static HashMap<String, String> loadDataInMapFromFile(String pathToFile, String separator) {
		HashMap<String, String> map = new HashMap<String, String>();
		for (String line : readLinesFromFileToList(pathToFile)) {
			int index = line.indexOf(separator);
			if (index > 0)
				map.put(line.substring(0, index), line.substring(index + separator.length()));
		}
		return map;
	}

	public static void writeMapToFile(String pathToFile, Map map, String separator) {
		ArrayList<String> lines = new ArrayList<String>();
		for (Iterator it = map.entrySet().iterator(); it.hasNext();) {
			Map.Entry entry = (Map.Entry) it.next();
			lines.add(entry.getKey() + separator + entry.getValue());
		}
		writeLinesFromListToFile(pathToFile, lines);
	}

	public static void copyfile(String source, String destination) {
		try {
			createFile(destination);
			Files.copy(new File(source).toPath(), new File(destination).toPath(), StandardCopyOption.REPLACE_EXISTING);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Copies the folder with everything in it.
	 * @return false if the source is no folder or a file could not be copied
	 */
	public static boolean copyFolder(String source, String destination) {
		File from = new File(source);
		File to = new File(destination);
		if (!from.isDirectory())
			return false;
		to.mkdirs();
		File[] children = from.listFiles();
		if (children == null)
			return false;
		for (File child : children) {
			File target = new File(to, child.getName());
			if (child.isDirectory()) {
				if (!copyFolder(child.getPath(), target.getPath()))
					return false;
			} else {
				try {
					Files.copy(child.toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING);
				} catch (IOException e) {
					e.printStackTrace();
					return false;
				}
			}
		}
		return true;
	}

	/**
	 * Deletes the folder with everything in it.
	 */
	public static void removeFolder(String pathToFolder) {
		File folder = new File(pathToFolder);
		File[] children = folder.listFiles();
		if (children != null) {
			for (File child : children) {
				if (child.isDirectory())
					removeFolder(child.getPath());
				else
					child.delete();
			}
		}
		folder.delete();
	}

	/**
	 * Opens the folder in the desktop's file browser.
	 */
	public static void openFolder(String pathToFolder) throws IOException {
		Desktop.getDesktop().open(new File(pathToFolder));
	}

	/**
	 * @return the whole file, or null if it cannot be read
	 */
	public static byte[] getBytesFromFile(File file) {
		try {
			return Files.readAllBytes(file.toPath());
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * @return the body of the page, fetched with HTTP GET (through the proxy the system
	 *         properties name, if any)
	 */
	public static String getContentFromWebpage(String address) throws IOException {
		InputStream in = new URL(address).openStream();
		try {
			StringBuilder content = new StringBuilder();
			BufferedReader reader = new BufferedReader(new InputStreamReader(in, CHARSET));
			String line;
			while ((line = reader.readLine()) != null) {
				if (content.length() > 0)
					content.append("\n");
				content.append(line);
			}
			return content.toString();
		} finally {
			in.close();
		}
	}

	/**
	 * Starts the jar with java in the given folder, the same way as the desktop launcher does.
	 */
	public static void launchJarFile(File pathToFolder, String jarFileToLaunch, String xmxRam, String xmsRam, String[] arguments) throws Exception {
		desktoplauncher.main.launchJarFile(pathToFolder, jarFileToLaunch, xmxRam, xmsRam, arguments);
	}

	/**
	 * @return the user's application data folder: %APPDATA% on Windows, Library/Application
	 *         Support on Mac OS, the home folder elsewhere
	 */
	public static File getApplicationDataFolder() {
		String home = System.getProperty("user.home", ".");
		int os = GetOS.getOS();
		if (os == GetOS.WINDOWS && System.getenv("APPDATA") != null)
			return new File(System.getenv("APPDATA"));
		if (os == GetOS.MAC)
			return new File(home, "Library/Application Support");
		return new File(home);
	}
}
