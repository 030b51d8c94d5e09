package desktoplauncher;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Scanner;

import javax.swing.JOptionPane;

import veltavel.global.tools.Datahandler;

public class main {

	private static String sep = System.getProperty("file.separator");
	private static final String DEFAULT_CLIENT_RAM = "700";
	private static final String SETTING_RAM = "client-ram";
	private static final String LAUNCHER_FILENAME = "Launcher.jar";
	
	public static void main(String args[]){
		// Starts as "" so the error dialog can still show a path if reading the config fails.
		String path = "";
		try	{
			/* First, read the path to the MinecraftEdu folder (from edupath.ini, or from default location) */
			path = readEduPath("/desktoplauncher/edupath.ini");
			/* Call the start MinecraftEdu */
			startEduLauncher(path);
		} catch(Exception e) {
			showErrorMessagebox(e, path);
			e.printStackTrace();
		}
	}
	
	private static void startEduLauncher(String path) throws Exception {
		path = new File(path).getAbsolutePath();
		String pathLauncher = path;
		
		/* Test that the path exists */
		if (!new File(path).exists())
			throw new FileNotFoundException("MinecraftEdu folder was not found. Should be here: " + path);
			
		/* Test that the path to launcher exists */
		if (!new File(pathLauncher).exists())
			throw new FileNotFoundException("Path to MinecraftEdu launcher was not found. Should be here: " + pathLauncher);

		/* Check that the launcher file exists */
		if (!new File(pathLauncher + sep + LAUNCHER_FILENAME).exists())
			throw new FileNotFoundException("Launcher file was not found. Should be here: " + pathLauncher + sep + LAUNCHER_FILENAME);
				
		/* Set the ram memory variables for Xmx and Xms */
		String ram = getRamMemory(new File(path));

		/* Launch the jar */
		launchJarFile(new File(pathLauncher), LAUNCHER_FILENAME, ram, ram, null);
		
		/* Finished, close the program */
		System.exit(0);		
	}
	
	public static void launchJarFile(File pathToFolder, String jarFileToLaunch, String xmxRam, String xmsRam, String[] arguments) throws Exception {
		String javaStart = "java";
		
		/* Check if running in windows, so we can use the javaw.exe */
		if (System.getProperty("os.name").startsWith("Windows"))
			javaStart = System.getProperty("java.home") + "\\bin\\javaw";
		
		/* Build the argument list to launch the jar file */
		List<String> commands = new ArrayList<String>();
		// Sizes are in megabytes, so "700" becomes -Xmx700M and -Xms700M.
		commands.add("-Xmx" + xmxRam + "M");
		commands.add("-Xms" + xmsRam + "M");
		commands.add("-jar");
		commands.add(jarFileToLaunch);	
		if (arguments != null)
			commands.addAll(Arrays.asList(arguments));

		/* Launch the external program */
		launchExternalProgram(pathToFolder, javaStart, commands.toArray(new String[commands.size()]));
	}
	
	
	public static void launchExternalProgram(File pathToLaunchFolder, String programToLaunch, String[] arguments) throws Exception {
		/* Build the argument list to launch the program */
		List processParams = new ArrayList<String>();
		processParams.add(programToLaunch);
		for (String arg: arguments)
			processParams.add(arg);
		
		/* Build the process to launch the program */
		ProcessBuilder pb = new ProcessBuilder(processParams);
		
		/* Debug print out the program and parameters */
		String par = "";
		for (Object param : processParams)
			par += " " + param;
		System.out.println("Pars: " + par);
		
		/* Launch the process */
		pb.directory(pathToLaunchFolder);
		// The launched process is not waited for, so the caller may exit while it keeps running.
		pb.start();
	}
	
	private static String getRamMemory(File installPath) {
		String iniSetting = Datahandler.iniGet(installPath.getAbsolutePath() + sep + "launcher_res/settings/launchersettings.ini", SETTING_RAM);
		// A missing or blank setting falls back to 700; any other value is passed through
		// unchecked.
		if (iniSetting == null || iniSetting.trim().equals(""))
			return DEFAULT_CLIENT_RAM;
		return iniSetting;
	}
	
	private static void showErrorMessagebox(Exception e, String installPath) {
		JOptionPane.showMessageDialog(null, "<html>MinecraftEdu Launch Failed.<br>Reason: " + e.toString() + "<br>Path where launch was tried: " + installPath + "</html>", "MinecraftEdu Launch Failed", JOptionPane.ERROR_MESSAGE);
	}
	
	private static String readEduPath(String fileResourceName) throws Exception {
		InputStream in = main.class.getResourceAsStream(fileResourceName);
		
		/* If missing config file, then use the default architecture location */
		if (in == null)
			return new File(Datahandler.getApplicationDataFolder().getAbsolutePath() + sep + "minecraftedu").getAbsolutePath();
		
		/* Read the configuration file */
		String content = convertStreamToString(in).trim();
		in.close();
		// An empty file falls back to the "minecraftedu" subfolder of the application data folder,
		// as a missing file does. Any other content is returned without its surrounding white
		// space (a file ends with a line break).
		if (content == null || content.equals(""))
			return new File(Datahandler.getApplicationDataFolder().getAbsolutePath() + sep + "minecraftedu").getAbsolutePath();
		else if (content.equalsIgnoreCase("usecurrentfolder"))
			return new File("./").getAbsolutePath();
		return content;
	}

	public static String convertStreamToString(InputStream is) {
	    try {
	        // The "\A" delimiter matches only at the start of input, so next() returns the whole
	        // stream as one token; an empty stream has no token and throws, which yields "".
	        return new Scanner(is).useDelimiter("\\A").next();
	    } catch (NoSuchElementException e) {
	        return "";
	    }
	}
	
}
