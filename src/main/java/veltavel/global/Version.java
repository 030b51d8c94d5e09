package veltavel.global;

import veltavel.global.localization.Localization;

public abstract class Version
{
	// All version information is stored here
	
	/**
	 * Edu version type: 1 for premium, 2 for classroom
	 */
	private static int eduVersion = 2;
	
	/**
	 * Version.getVersion() of the program
	 */
	private static double version = 1.51;
	
	/**
	 * Version.getBuildNumber() of the program
	 */
	private static int buildNumber = 9;
	
	/**
	 * Whether this version is a stable build
	 */
	private static boolean isStableBuild = true;
	
	/**
	 * Int from the full Version.getVersion, used for communication between server and client.
	 */
	private static int protocolVersion = Integer.parseInt(Double.toString(version).replace(".", "") + 0 + Integer.toString(buildNumber));
	
	/**
	 * Minecraft version
	 */
	private static String minecraftVersion = "1.5.1"; 
	
	/**
	 * Version information about the eduWorld format.
	 */
	private static String eduWorldVersion = "0.2";
	
	/**
	 * Release date of this version
	 */
	private static String releaseDate = "23Apr13/02:11";
	
	
	public static String getTranslatedEduVersionName()
	{
		if(isClassroom())
			return Localization.getS().tr("classroom");
		else
			return Localization.getS().tr("premium");
	}
	
	public static String getTranslatedBuildType()
	{
		if(isStableBuild())
			return Localization.getS().tr("stable");
		else
			return Localization.getS().tr("development");
	}
	
	public static boolean isStableBuild()
	{
		return isStableBuild;
	}
	
	public static int getBuildNumber()
	{
		return buildNumber;
	}
	
	public static String getMinecraftVersion()
	{
		return minecraftVersion;
	}
	
	public static String getEduWorldVersion()
	{
		return eduWorldVersion;
	}
	
	public static int getProtocolVersion()
	{
		return protocolVersion;
	}
	
	public static String getFormattedVersion()
	{
		String ver = Double.toString(version);
		String returnVer = "";
		if(ver.length() == 4)
			returnVer = ver.substring(0, 3) + "." + ver.substring(3, 4);
		else
			returnVer = ver;
		
		return returnVer;
	}

	public static String getFormattedVersion(double version)
	{
		String ver = Double.toString(version);
		String returnVer = "";
		if(ver.length() == 4)
			returnVer = ver.substring(0, 3) + "." + ver.substring(3, 4);
		else
			returnVer = ver;
		
		return returnVer;
	}

	
	public static double getVersion()
	{
		return version;
	}
	
	public static String getReleaseDate()
	{
		return releaseDate;
	}

	public static int getEduVersion()
	{
		return eduVersion;
	}
	
	public static boolean isClassroom()
	{
		return eduVersion == 2;
	}

	public static boolean isPremium()
	{
		return eduVersion == 1;
	}
}
