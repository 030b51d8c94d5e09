/*
 * Runs the shared startup for an application: it stores the name, sets the menu-bar name and dock
 * icon on macOS, starts the Localization singleton, then warns if the running Java is older than a
 * minimum. The two start overloads differ only in how Localization picks its language: either a
 * given one, or one saved under a key in a settings file. The title methods combine the stored
 * name with Version data and translated words, so they show untranslated keys until Localization
 * has been started.
 */
package veltavel.global;

import java.awt.Image;
import java.awt.Toolkit;
import java.io.File;
import java.lang.reflect.Method;

import veltavel.global.localization.Localization;
import veltavel.global.localization.tools.Language;
import veltavel.global.tools.GetOS;
import veltavel.global.tools.MessageBox;

public abstract class Application
{
	private static String applicationName = "";
	
	public static void init()
	{
		Localization.getS().init();
	}
	
	public static void start(String appName, String iconFileName, String localizationDataName, Language startLanguage, double minimumJavaVersion)
	{
		applicationName = appName;
		if(GetOS.getOS() == GetOS.MAC)
		{
			initMacFunctionality(iconFileName, appName);
		}
		
		Localization.getS().start(localizationDataName, startLanguage);
		
		checkJavaVersion(minimumJavaVersion);
	}

	public static void start(String appName, String iconFileName, String localizationDataName, File pathToLocalizationFile, String saveKey, int saveValueFormat, double minimumJavaVersion)
	{
		applicationName = appName;
		if(GetOS.getOS() == GetOS.MAC)
		{
			initMacFunctionality(iconFileName, appName);
		}
		
		Localization.getS().start(localizationDataName, pathToLocalizationFile, saveKey, saveValueFormat);

		checkJavaVersion(minimumJavaVersion);
	}
	
	public static void initMacFunctionality(String iconFileName, String appName)
	{
		// If on MacOSX, try to change the title in the menu bar and set the dock icon
		System.setProperty("com.apple.mrj.application.apple.menu.about.name", appName);
		try
		{
			Image dockIcon;

			// The icon name selects a folder under /veltavel/global/icons/ that holds
			// icon_256.png.
			dockIcon = Toolkit.getDefaultToolkit().getImage(Application.class.getResource("/veltavel/global/icons/" + iconFileName + "/icon_256.png"));
			if(dockIcon == null)
			{
				System.out.println("Mac Dock icon was null!");
				return;
			}
			
			// The macOS application class is reached by reflection so this code compiles and runs
			// on other systems; if the class is absent, the exception is caught and only printed.
			Class<?> macAppClass = Class.forName("com.apple.eawt.Application");
			Method getApp = macAppClass.getMethod("getApplication");
			Object result = getApp.invoke(null);
			Method setDock = result.getClass().getMethod("setDockIconImage",Image.class);
			setDock.invoke(result, dockIcon);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		
	}
	
	private static void checkJavaVersion(double minimumJavaVersion)
	{
		try
		{
			// Parse Java version
			double javaVersion = Double.parseDouble(System.getProperty("java.version").substring(0, 3));
			// Only the first three characters are parsed: 1.7.0_21 gives 1.7, and 11.0.2 gives
			// "11." which parses as 11.0. Any parse failure just prints a message.
			if(javaVersion < minimumJavaVersion)
			{
				MessageBox.notice("Old Java version", "<html>Your system java version is below " + minimumJavaVersion + ".<br>Some functionality might not work correctly with server / client / servertool.<br>Please update your Java.</html>");
			}
		}
		catch(Exception e)
		{
			System.out.println("Could not parse Java version!");
			e.printStackTrace();
		}
	}
	
	public static String getApplicationName()
	{
		return applicationName;
	}

	public static String getApplicationTitleWithoutVersion()
	{
		return getApplicationName() + " (" + Version.getTranslatedEduVersionName() + ")";
	}
	
	public static String getApplicationTitle()
	{
		// With version 1.51 and build 9 this reads as name, then 1.5.1, then the edition, then
		// (type build 9), where the edition and type words come from the translations.
		return getApplicationName() + " " + Version.getFormattedVersion() + " " + Version.getTranslatedEduVersionName() + " (" + Version.getTranslatedBuildType() + " build " + Version.getBuildNumber() + ")";
	}
	
	/**
	 * Returns the title String with "MinecraftEdu" as prefix.
	 * @return
	 */
	public static String getClientTitle()
	{
		// Uses a fixed prefix instead of the stored application name.
		return "MinecraftEdu " + Version.getFormattedVersion() + " " + Version.getTranslatedEduVersionName() + " (" + Version.getTranslatedBuildType() + " build " + Version.getBuildNumber() + ")";
	}
}
