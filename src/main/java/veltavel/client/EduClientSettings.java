/*
 * A single shared client settings object built on first use of getS. Its constructor creates the
 * server, player and build settings holders, runs initPaths("en"), and creates the launcher
 * settings and keybinding files. It then loads the edu settings file through
 * EduClientSettingsHandler and turns on debug file writing if the launcher ini says so. The order
 * matters: each later step reads paths that initPaths sets. resetServerSettings clears all three
 * holders and the admin and GUI flags.
 */
package veltavel.client;

import java.awt.Point;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.HashMap;

import veltavel.global.Version;
import veltavel.global.tools.Datahandler;

public class EduClientSettings
		extends EduClientPaths {

	// Client settings
	public EduClientSettingsHandler clientSettingsFile;
	public EduClientServerSettings serverSettings;
	public EduClientPlayerSettings clientPlayerSettings;
	public EduClientPlayerBuildSettings clientBuildSettings;
	

	/**
	 * Joins values from the Version getters into one credit line.
	 */
	public String getAuthorText() {
		return "Minecraft " + Version.getMinecraftVersion() + " by Mojang AB. MinecraftEdu ("
				+ Version.getFormattedVersion() + " build " + Version.getBuildNumber() + ", " + Version.getReleaseDate()
				+ ", " + Version.getProtocolVersion() + ") by Sample Games LLC.";
	}

	/**
	 * Reads external_lib_path from the edu settings ini and falls back to pathExternalLibraries
	 * when the value is null or blank; for example, a blank value gives
	 * "./lib/commons-io-2.2.jar". It then maps that jar to the class name that should be loaded
	 * from it.
	 */
	@Deprecated
	private void loadExternalJarClasses() {
		// Read the external library path from the settings
		String overrideClassPath = Datahandler.iniGet(pathEduSettingsFile, "external_lib_path");
		if ((overrideClassPath == null) || (overrideClassPath.trim().equals(""))) {
			overrideClassPath = pathExternalLibraries;
		}
		HashMap loadableJarClasses = new HashMap();
		loadableJarClasses.put(new File(overrideClassPath + "commons-io-2.2.jar"),
				"org.apache.commons.io.FileUtils");
		EduClientFunctions.loadExternalClassesToClasspath(loadableJarClasses);
	}

	/**
	 * Reflects over the fields declared in EduClientPaths, because getSuperclass is used, and maps
	 * each name starting with "path" to its value; pathExternalLibraries is included. Any
	 * exception is swallowed, which leaves debug file writing off.
	 */
	private void initFileDebugWriting() {
		try {
			HashMap paths = new HashMap();
			Field[] fields = getClass().getSuperclass().getDeclaredFields();
			for (int i = 0; i < fields.length; i++) {
				if (fields[i].getName().toString().startsWith("path")) {
					paths.put(fields[i].getName().toString(), (String) fields[i].get(this));
				}
			}
			EduClientFunctions.getS().enableDebugFileWriting(new File(pathDebugWritingFile), paths);
		} catch (Exception e) {
		}
	}

	/**
	 * The build settings need both reset calls; resetSettings alone leaves the Z distance
	 * unchanged.
	 */
	public void resetServerSettings() {
		serverSettings.resetSettings();
		clientPlayerSettings.resetSettings();
		clientBuildSettings.resetSettings();	
		clientBuildSettings.resetBuildModeValuesToDefault();

		isAdmin = false;
		eduGuiVisible = false;
	}

	/**
	 * Creates each file only when it is absent, making its parent folders first; an IOException is
	 * printed and not rethrown, so construction goes on.
	 */
	private void createRequiredFiles() {
		// Launcher settings file
		File file = new File(pathLauncherSettingsFile);
		if (!file.exists()) {
			try {
				file.getParentFile().mkdirs();
				file.createNewFile();
			} catch (IOException e) {
				System.out.println("Could not create file");
				e.printStackTrace();
			}
		}

		// Keybindings file
		File file2 = new File(pathEduKeybindings);
		if (!file2.exists()) {
			try {
				file2.getParentFile().mkdirs();
				file2.createNewFile();
			} catch (IOException e) {
				System.out.println("Could not create file");
				e.printStackTrace();
			}
		}

	}


	/***************************************************************
	 * Singleton Stuff Here
	 ***************************************************************/
	private EduClientSettings() {
		// Field initializers run before this body, but these three fields have none, so each check
		// finds null and creates a new holder.
		if (serverSettings == null) {
			serverSettings = new EduClientServerSettings();
		}
		
		if (clientPlayerSettings == null) {
			clientPlayerSettings = new EduClientPlayerSettings();
		}

		if (clientBuildSettings == null) {
			clientBuildSettings = new EduClientPlayerBuildSettings();
		}		
		
		// Initialise all the standard paths
		initPaths("en");
		// Must follow initPaths, since it builds Files from pathLauncherSettingsFile and
		// pathEduKeybindings.
		createRequiredFiles();

		if (clientSettingsFile == null) {
			clientSettingsFile = new EduClientSettingsHandler(new File(pathEduSettingsFile), "");
		}

		// Read the newly generated / filled settings into the game
		clientSettingsFile.loadSettings();

		// The null check comes first so that equalsIgnoreCase is never called on a missing key;
		// "TRUE" and "true" both match.
		if ((Datahandler.iniGet(pathLauncherSettingsFile, "writedebuglogtofile") != null)
				&& (Datahandler.iniGet(pathLauncherSettingsFile, "writedebuglogtofile").equalsIgnoreCase("true"))) {
			initFileDebugWriting();
		}
	}

	public EduTranslationHelper edutranslationhelper = new EduTranslationHelper("/lang/", false, ".lang", " ", false);

	public boolean isAdmin = false;
	public boolean eduGuiVisible = false;

	public EduAdminGui currentEduAdminGuiTab = new EduAdminGuiUserSettings();
	public int currentAdminMenuGroup = 1;

	public String skinTeacherMale = "/mob/EduTeacherMale";
	public String skinTeacherFemale = "/mob/EduTeacherFemale";
	public String skinStudentMale = "/mob/EduStudentMale";
	public String skinStudentFemale = "/mob/EduStudentFemale";
	public int skinStudentAmount = 12;

	// Debug window
	public boolean debugWindowSize = false;
	public Point debugWindowPointPos = new Point(0, 480);
	public boolean debugPackets = false;

	private static EduClientSettings singleton;

	/**
	 * Builds the instance on the first call; later calls return that same object.
	 */
	public static EduClientSettings getS() {
		if (singleton == null) {
			singleton = new EduClientSettings();
		}
		return singleton;
	}

	/**
	 * Throws so that no second copy of the settings can be made by cloning.
	 */
	@Override
	public Object clone() throws CloneNotSupportedException {
		throw (new CloneNotSupportedException());
	}
}
