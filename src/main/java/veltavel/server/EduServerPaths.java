/*
 * Builds every file and folder path the server uses from a mode-dependent base directory and a
 * language code, then makes sure the editable map data files exist. Callers run initPaths once. It
 * fills the public fields in dependency order, since tmpworld and its VeltaVel subfolder are
 * derived from the worlds directory. It ends by calling createRequiredFiles, which needs the
 * finished paths. Language-specific files carry a _<lang> suffix and shared ones do not, and
 * subclasses read the fields directly afterwards.
 */
package veltavel.server;

import java.io.File;

import veltavel.RuntimeSettings;
import veltavel.global.tools.Datahandler;

public abstract class EduServerPaths {
	/**
	 * Bare file name only, joined onto pathTmpWorld to form pathMapEduSettings.
	 */
	public String pathMapEduSettingsFile;
	public String pathEduMainDirectory;
	public String pathServerWizardFile;
	public String pathSavedMaps;
	public String pathTmpWorld;
	public String pathMapEduSettings;
	public String pathTmpWorldEduSettingsFolder;
	public String pathMapNoteLocationsFile;
	public String pathMapNoteSettingsFile;
	public String pathMapHomeBlockDataFile;
	public String pathMapSignLocationsFile;
	public String pathMapGeneralTeleportLocationsFile;
	public String pathMapTeleportLocationsFile;
	public String pathMapAllowedTeleports;
	public String pathTipFile;
	public String pathBannedCommandsFile;
	public String pathMapTexturesFile;
	public String pathServerProperties;
	public String pathWorldEditFile;
	public String pathCurrentDir;
	public String pathTeleportSettings;

	/**
	 * Default folder for extra jars. It is set at construction rather than in initPaths, so it
	 * does not depend on the base directory.
	 */
	public String pathExternalLibraries = "./lib/";

	/**
	 * initPaths sets this to a fixed relative location that ignores the single-player or MP base
	 * directory.
	 */
	public String pathDebugWritingFile;
	public void setPathToCurrentWorld(String path){}

	public String pathMapInfoFile;
	public String pathMapQuestionLocationsFile;
	public String pathQuizzesDatabase;
	public String pathMapLogFile;
	public String fileServerToolJar;

	public void initPaths(String lang) {
		// MP mode uses "../" and any other mode uses "./minecraft/". In single-player with lang
		// "en", pathTipFile becomes "./minecraft/worlds/tmpworld/VeltaVel/tips_en.txt".
		String basePath = "../";
		if(RuntimeSettings.isMP())
			basePath = "../";
		else
			basePath = "./minecraft/";

		pathMapEduSettingsFile = "EduWorldSettings.ini";
		pathEduMainDirectory = basePath+"worlds/";
		pathServerWizardFile = basePath+"settings/serverwizardsettings.ini";
		pathWorldEditFile = basePath+"settings/worldedit.ini";
		pathTmpWorld = pathEduMainDirectory+"tmpworld";
		pathSavedMaps = pathEduMainDirectory+"savedworlds";
		pathMapEduSettings = pathTmpWorld+"/"+pathMapEduSettingsFile;
		pathMapInfoFile = pathTmpWorld+"/"+"EduMapInfo.ini";
		pathBannedCommandsFile = basePath+"settings/bannedservercommands.txt";
		pathTmpWorldEduSettingsFolder = pathTmpWorld+"/VeltaVel/";
		pathMapTexturesFile = pathTmpWorldEduSettingsFolder+"textures.zip";
		// With MP and lang "de" this is "../worlds/tmpworld/VeltaVel/infoLocations_de.ini", and
		// every name below that is built with lang follows the same pattern.
		pathMapNoteLocationsFile = pathTmpWorldEduSettingsFolder+"infoLocations_"+lang+".ini";
		pathMapSignLocationsFile = pathTmpWorldEduSettingsFolder+"signLocations_"+lang+".ini";
		pathMapNoteSettingsFile = pathTmpWorldEduSettingsFolder+"infoSettings.ini";
		pathDebugWritingFile = "../../debug/server.log";
		pathMapQuestionLocationsFile = pathTmpWorldEduSettingsFolder+"questionLocations_"+lang+".ini";
		pathQuizzesDatabase = pathTmpWorldEduSettingsFolder+"quizzes_"+lang+".csv";
		pathMapLogFile = pathTmpWorldEduSettingsFolder+"log.csv";
		pathTipFile = pathTmpWorldEduSettingsFolder+"tips_"+lang+".txt";
		pathMapTeleportLocationsFile = pathTmpWorldEduSettingsFolder+"teleportlocations_"+lang+".ini";
		pathMapGeneralTeleportLocationsFile = pathTmpWorldEduSettingsFolder+"teleportlocations.ini";
		pathMapAllowedTeleports = pathTmpWorldEduSettingsFolder+"allowedteleports.ini";
		pathTeleportSettings = pathTmpWorldEduSettingsFolder+"teleportsettings.ini";
		// These two are relative to the working directory, not to basePath.
		pathServerProperties = "server.properties";
		fileServerToolJar = "ServerWizard.jar";

		try{
			// The canonical form turns "." into an absolute path. On failure the error is printed
			// and pathCurrentDir keeps its previous value, which is null on a first call.
			pathCurrentDir = new File(".").getCanonicalPath()+"/";
		}
		catch(Exception e){
			System.out.println("Error getting path to current directory: "+e);
		}

		createRequiredFiles();
	}

	/**
	 * Passes twelve of the derived paths to Datahandler.createFile. The settings ini files, the
	 * map info file, the textures archive and server.properties are not included.
	 */
	private void createRequiredFiles() {
		Datahandler.createFile(pathTeleportSettings);
		Datahandler.createFile(pathMapAllowedTeleports);
		Datahandler.createFile(pathMapGeneralTeleportLocationsFile);
		Datahandler.createFile(pathMapTeleportLocationsFile);
		Datahandler.createFile(pathTipFile);
		Datahandler.createFile(pathMapLogFile);
		Datahandler.createFile(pathMapQuestionLocationsFile);
		Datahandler.createFile(pathQuizzesDatabase);
		Datahandler.createFile(pathMapNoteSettingsFile);
		Datahandler.createFile(pathMapNoteLocationsFile);
		Datahandler.createFile(pathMapSignLocationsFile);
		Datahandler.createFile(pathBannedCommandsFile);
	}



}
