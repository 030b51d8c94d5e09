/*
 * Builds the client's file paths by appending fixed names to the directory returned by
 * Minecraft.b(), sets one download URL, and then makes sure some of those files exist. initPaths
 * fills the fields and calls createRequiredPaths as its last step, because that method reads three
 * of the paths just assigned.
 */
package veltavel.client;

import veltavel.global.tools.Datahandler;

import net.minecraft.client.Minecraft;

public abstract class EduClientPaths {

	/**
	 * Field names starting with "path" matter: EduClientSettings collects them by reflection for
	 * debug file writing.
	 */
	public String pathEduSettingsFile;
	public String pathTmpWorldEduSettingsFolder;
	public String pathMapEduSettings;
	public String pathMapNoteLocationsFile;
	public String pathLauncherSettingsFile;
	public String pathEduKeybindings;
	public String pathDebugWritingFile;
	public String pathMapQuestionLocationsFile;

	public String pathServerTexturesFile;
	public String serverTexturesFileName;

	/**
	 * The lang argument is not read in this body; every path is built the same way whatever is
	 * passed.
	 */
	public void initPaths(String lang)
	{
		// Edu settings
		pathEduSettingsFile = Minecraft.b() + "/minecraftedusettings.ini";

		// Server textures
		pathServerTexturesFile = Minecraft.b() + "/texturepacks/eduservertextures.zip";
		// The bare name of the same zip that pathServerTexturesFile points to, with no folder.
		serverTexturesFileName = "eduservertextures.zip";

		// Launcher
		pathLauncherSettingsFile = Minecraft.b() + "/../launcher_res/settings/launchersettings.ini";

		// EDU Keybindings
		pathEduKeybindings = Minecraft.b() + "/../launcher_res/settings/edukeybindings.ini";

		// Client Logger
		pathDebugWritingFile = Minecraft.b() + "/../debug/client.log";

		// External libraries
		urlToExternalLibraries = "http://downloads.example/extra/libs/";

		// Map quiz questions & answers
		pathMapQuestionLocationsFile = Minecraft.b() + "/quizQuestions.ini";				

		// Options
		pathOptionsFile = Minecraft.b() + "/options.txt";	
		// The "/../" segment steps one level above the game directory into the launcher_res
		// folder.
		pathOrigOptionsFile = Minecraft.b() + "/../launcher_res/settings/options_orig.txt";	



		// Must stay after the assignments above, since it passes three of those paths to
		// Datahandler.createFile.
		createRequiredPaths();
	}

	/**
	 * A field initializer, so it is set when the object is constructed, before initPaths runs, and
	 * it is relative to the working directory rather than Minecraft.b().
	 */
	public String pathExternalLibraries = "./lib/";
	public String urlToExternalLibraries;

	public String pathOptionsFile;
	public String pathOrigOptionsFile;

	/**
	 * Asks Datahandler to create the launcher settings, debug log and quiz question files; each
	 * path is null until initPaths has run.
	 */
	public void createRequiredPaths()
	{
		// Launcher settings
		Datahandler.createFile(pathLauncherSettingsFile);

		// Client Debugger
		Datahandler.createFile(pathDebugWritingFile);					
	
		// Map quiz Questions & answers
		Datahandler.createFile(pathMapQuestionLocationsFile);

	}
}
