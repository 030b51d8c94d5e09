/*
 * Builds the single process-wide settings object. It resolves paths for the current or default
 * language, optionally enables debug log writing, creates and loads the settings handlers, sets
 * player limits from the edition and stamps the current version into the server wizard ini. All of
 * this runs inside the private constructor, which is reached through getS, so the first getS call
 * performs these file reads and writes.
 */
package veltavel.server;

import java.awt.Point;
import java.io.File;
import java.lang.reflect.Field;
import java.util.HashMap;

import veltavel.global.Application;
import veltavel.global.Version;
import veltavel.global.localization.Localization;
import veltavel.global.tools.Datahandler;

public class EduServerSettings extends EduServerPaths
{
	public int maxPlayers;

    public String versionText;
    public String world_type;

    public boolean debugWindowSize;
    public Point debugWindowPointPos;

    public boolean debugPackets;

    @Deprecated
    public EduStringListHandler freezedPlayersList;
    @Deprecated
    public EduStringListHandler mutedPlayersList;

    public static EduMessageHandler edumsghandler;
    
    public Edu_WE_WorldEdit worldEdit;
    public boolean worldEditFound;
    
    
    public EduMapSettingsHandler settingsWorldHandler;
    public EduServerSettingsHandler settingsServerHandler;
    public EduWorldEditSettingsHandler settingsWorldEditHandler;
    public EduServerPropertiesHandler settingsServerProperties;
    
    /**
     * Creates the instance on the first call and returns the same one afterwards.
     */
    public static EduServerSettings getS()
    {
        if(singleton == null)
        {
            singleton = new EduServerSettings();
        }
        return singleton;
    }

    public String getTitleText()
    {
    	return Application.getApplicationTitle();
    }
    
    private void initFileDebugWriting(){
    	try
		{
			HashMap paths = new HashMap();
			// getSuperclass is EduServerPaths, so this collects only the fields declared there
			// whose names start with "path", mapping each name to its current value. It must run
			// after initPaths, or the fields set there are still null.
			Field fields[] = this.getClass().getSuperclass().getDeclaredFields();
			for(int i = 0; i < fields.length; i++)
			{
				if(!fields[i].getName().startsWith("path"))
				   continue;
				paths.put(fields[i].getName(), (String)fields[i].get(this));
			}

			
			EduServerFunctions.enableDebugFileWriting(new File(pathDebugWritingFile), paths);
		}
		catch(Exception e)
		{
			// Any failure, including a reflection error, is printed and the constructor carries
			// on.
			System.out.println("Could not initialize debug writing: " + e.getMessage());
			e.printStackTrace();
		}
    }
    
    private void loadExternalJarClasses(){
    	String overrideClassPath = Datahandler.iniGet(pathServerWizardFile, "external_lib_path");
    	if(overrideClassPath == null || overrideClassPath.trim().equals(""))
    		overrideClassPath = pathExternalLibraries;
    	HashMap loadableJarClasses = new HashMap();
    	loadableJarClasses.put(new File(overrideClassPath+"worldedit-5.5.1.jar"), "com.sk89q.worldedit.WorldEdit");
    	EduServerFunctions.loadExternalClassesToClasspath(loadableJarClasses);
    }
    
    private EduServerSettings(){
    	// Both the map name and the description must exist for the current language. With current
    	// language "de", a missing name_de key builds every language-suffixed path with the
    	// default language's suffix instead.
    	String mapName = Datahandler.iniGet("../worlds/tmpworld/EduMapInfo.ini", "name_"+Localization.getS().getCurrentLanguage().getLangShort());
    	String description = Datahandler.iniGet("../worlds/tmpworld/EduMapInfo.ini", "description_"+Localization.getS().getCurrentLanguage().getLangShort());
    	if(mapName != null && description != null)
    		initPaths(Localization.getS().getCurrentLanguage().getLangShort());
    	else
    		initPaths(Localization.getS().getDefaultLanguage().getLangShort());
    	
    	// Runs after initPaths, because pathServerWizardFile and the reflected path values are
    	// only set there.
    	if(Datahandler.iniGet(pathServerWizardFile, "writedebuglogtofile") != null && Datahandler.iniGet(pathServerWizardFile, "writedebuglogtofile").equals("true"))
    		initFileDebugWriting();
    	
    	
    	maxPlayers = 10;
    	world_type = "";
    	
    	debugWindowSize = false;
    	debugWindowPointPos = new Point(800, 480);
    	
    	debugPackets = false;
    	
    	freezedPlayersList = new EduStringListHandler();
    	mutedPlayersList = new EduStringListHandler();
    	
    	worldEditFound = false;
        
        if(settingsWorldHandler == null)
    		settingsWorldHandler = new EduMapSettingsHandler((new File(pathMapEduSettings)), "false");
        if(settingsServerHandler == null)
    		settingsServerHandler = new EduServerSettingsHandler((new File(pathServerWizardFile)), "false");
        if(settingsWorldEditHandler == null)
    		settingsWorldEditHandler = new EduWorldEditSettingsHandler((new File(pathWorldEditFile)), "");
        if(settingsServerProperties == null)
    		settingsServerProperties = new EduServerPropertiesHandler((new File(pathServerProperties)), "true");
    	
        // Handlers are built and loaded only after initPaths, since each one takes its file from a
        // path field.
        settingsWorldEditHandler.loadSettings();
        settingsServerProperties.loadSettings();
        settingsServerHandler.loadSettings();
        
        // Edition 0 allows 3 players, 1 allows 10, and any other value allows 999, replacing the
        // earlier 10.
        if(Version.getEduVersion() == 0)
        {
        	maxPlayers = 3;
        	versionText = "Free version";
        }
        else if(Version.getEduVersion() == 1)
        {
        	maxPlayers = 10;
        	versionText = "Premium version";
        }
        else
        {
        	maxPlayers = 999;
        	versionText = "Classroom";
        }
        
        // A missing or empty version key is written with the current version. A differing one, for
        // example "1.0" when the running version is 1.1, is overwritten, so the ini ends up
        // holding Double.toString of the current version.
        String verCheck = Datahandler.iniGet(pathServerWizardFile, "version");
        if(verCheck == null || verCheck.equals(""))
        {
        	Datahandler.iniSet(pathServerWizardFile, "version", Double.toString(Version.getVersion()));
        	verCheck = Double.toString(Version.getVersion());
        }
        
        if(!Double.toString(Version.getVersion()).equals(verCheck))
        	Datahandler.iniSet(pathServerWizardFile, "version", Double.toString(Version.getVersion()));
    }

	@Override
	public Object clone() throws CloneNotSupportedException {
		// Always throws, so clone cannot make a second instance.
		throw new CloneNotSupportedException();
	}


	private static EduServerSettings singleton;
}
