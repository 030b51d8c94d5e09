package veltavel.global.localization;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JToggleButton;

import veltavel.global.localization.tools.Language;
import veltavel.global.tools.Datahandler;

/**
 * Use this format for translation file entries:
 * key=Translated text
 * Lines starting with "//" and empty lines are ignored. The key is what the code passes to tr or trC.
 */
public class Localization
{
	/**
	 * The default language, used when language could not be found.
	 */
	public static final String LANGUAGE_DEFAULT = "en";
	public static final int SAVEVALUEFORMAT_SHORT = 0;
	public static final int SAVEVALUEFORMAT_LONG = 1;
	
	private static boolean initialized = false;
	private static boolean started = false;
	
	private HashMap<String, String> localizationData = new HashMap<>();
	
	/**
	 * All languages that are available for this project (aka. have translations)
	 */
	private ArrayList<Language> availableTranslations = new ArrayList<>();
	/**
	 * The name of the folder containing the localization data for a specific Java project that uses this localization system
	 */
	private String localizationFolderName;
	/**
	 * The iso code and international name for all available languages
	 */
	private ArrayList<Language> allLanguages;
	
	/**
	 * A path to the document that contains the short name (en,sv,fi etc.), a long name (like english, suomi, swedish etc.), the country and the countries name.
	 */
	private String pathToLanguageDatabase = "/veltavel/global/localization/tools/languages.txt";
	
	/**
	 * A path to all the flags for the GUI with all the available languages 
	 */
	private String pathToFlagImages = "/veltavel/global/localization/icons/";
	
	/**
	 * A path to the global translations folder for all Java programs
	 */
	private String pathGlobalTranslations = "/veltavel/global/localization/translations/global/";
	
	/**
	 * The currently used Projects Language.
	 */
	private Language currentLanguage;
	
	/**
	 * If saving language to file is enabled, this will be the File path for the document which holds the saved language information
	 */
	private File pathToLanguageFile;
	
	/**
	 * If saving language to file is enabled, this will be the key for the translated language information
	 */
	private String saveKey;
	
	/**
	 * If saving language to file is enabled, this will define if the file contains and uses international (short) name or full (long) name for each language.
	 */
	private int saveValueFormat;

	private boolean saveLanguageToFile = false;
	
	/**
	 * The singleton instance of this class
	 */
	private static Localization localization;
	
	public void init()
	{
		if(initialized)
		{
			System.out.println("Localization was already initialized before!!");
			return;
		}
		
		// Read available languages from the document "languages.txt"
		try
		{
			allLanguages = new ArrayList<>();
			addLanguagesToList();
		}
		catch (IOException e)
		{
			System.out.println("Problem adding languages to LanguageMap: " + e.getMessage());
			e.printStackTrace();
		}
		
		initialized = true;
	}

	/**
	 * The first method to be called in public when you want to start using localization in your Java program.
	 * This method will not initialize a saved language nor read saved language from file.
	 * @param localizationFolderName The folder name (in package veltavel.global.localization.translations.[]) where all "localization document-format" files are located that are individual to your project.
	 * @param startLanguage The language you want to initialize the program with.
	 */
	public void start(String localizationFolderName, Language startLanguage)
	{
		if(!initialized)
		{
			init(); // Init just in case
		}
		
		if(started)
		{
			System.out.println("Localization has already been started. Returning...");
			return;
		}
		
		this.localizationFolderName = localizationFolderName;
		postStart(startLanguage);
	}
	
	/**
	 * The first method to be called in public when you want to start using localization in your Java program.
	 * This method will also write new language changes (the first one being the language that was started with) and initialize with the user saved language.
	 * @param localizationFolderName The folder name (in package veltavel.global.localization.translations.[]) where all "localization document-format" files are located that are individual to your project.
	 * @param pathToTranslationSettingsFile A path to the document (.ini format) where the saved information about the language is stored.
	 * @param saveKey The key value pair for the Language to be written. Reading uses this same key to find the desired information.
	 * @param saveValueFormat The type of value to use when saving the language for later use. 0 for short format like "en" or "fi" and 1 for full format like "english" or "finnish".
	 */
	public void start(String localizationFolderName, File pathToTranslationSettingsFile, String saveKey, int saveValueFormat)
	{
		if(!initialized)
		{
			init(); // Init just in case
		}
		
		if(started)
		{
			System.out.println("Localization has already been started. Returning...");
			return;
		}
		
		saveLanguageToFile = true;
		pathToLanguageFile = pathToTranslationSettingsFile;
		this.localizationFolderName = localizationFolderName;
		this.saveKey = saveKey;
		this.saveValueFormat = saveValueFormat;
		
		// If file does not exist, create the dirs and file
		if(!pathToLanguageFile.exists())
		{
			Datahandler.createFile(pathToLanguageFile.getAbsolutePath());
			setProgramLanguage(getDefaultLanguage()); // Write new language
		}
		
		postStart(loadLanguageFromFile());
	}
	
	private void postStart(Language newLanguage)
	{
		currentLanguage = newLanguage;
		loadLocalizationData();
		
		// Now let's find available translations
		for(Language language : allLanguages)
		{
			InputStream in = getClass().getResourceAsStream(getProjectLocalizationPath() + language.getLangShort());
			
			// So if non-null, we have a so called "translation" for the language.
			// Non-null in reality means that there is a file /translations/projectname/language.getLangShort(), nothing special to be checked or such at least for now.
			// So if we actually have localization available for this language, we want to add this to our select of available languages
			if(in != null)
			{
				boolean found = false;
				for(Language lang : availableTranslations)
				{
					if(lang.getLangShort().equals(language.getLangShort()))
					{
						found = true;
					}
				}
				
				if(!found)
					availableTranslations.add(language);
				try { in.close(); } catch(IOException e) { }
			}
		}
		started = true;
	}
	
	private void saveCurrentLanguageToFile()
	{
		if(saveLanguageToFile)
		{
			Datahandler.iniSet(pathToLanguageFile.getAbsolutePath(), saveKey, (saveValueFormat == SAVEVALUEFORMAT_SHORT ? getCurrentLanguage().getLangShort() : getCurrentLanguage().getLangName()));
		}
	}
	
	/**
	 * Load language from file
	 * @return
	 * The Language that was on the language file. If not found, DEFAULT is returned.
	 * If saving functionality is not on, DEFAULT will always be returned.
	 */
	private Language loadLanguageFromFile()
	{
		if(!saveLanguageToFile)
		{
			System.out.println("Language loading from file has not been enabled, returning default language...");
			return getDefaultLanguage();
		}
		
		String lang = Datahandler.iniGet(pathToLanguageFile.getAbsolutePath(), saveKey);
		if(lang == null || lang.equals(""))
		{
			System.out.println("Loaded empty language from file, returning default!");
			return getDefaultLanguage();
		}
		
		// We have the lang
		Language langObj = getLanguage(lang);
		if(langObj == null)
		{
			// Unrecognized language
			System.out.println("Loaded unrecognized Language from file, returning default!");
			return getDefaultLanguage();
		}
		
		return langObj;
	}

	/**
	 * Get all languages, even languages without translation files
	 * @return All languages and their properties.
	 */
	public ArrayList<Language> getAllLanguages()
	{
		return allLanguages;
	}

	/**
	 * Returns the default language used when no other has been set.
	 * @return
	 */
	public Language getDefaultLanguage()
	{
		return getLanguage(LANGUAGE_DEFAULT);
	}
	
	/**
	 * Sets the Applications Language and saves it to file if saving is enabled.
	 * @param lang 
	 */
	public void setProgramLanguage(Language lang)
	{
		if(lang == null)
		{
			System.out.println("Trying to set null language for the program!");
			return;
		}
		
		currentLanguage = lang;
		
		saveCurrentLanguageToFile();
		loadLocalizationData();
	}
	
	/**
	 * Sets the Applications Language by its short or full name and saves it to file if saving is enabled.
	 * @param lang 
	 */
	public void setProgramLanguage(String lang)
	{
		setProgramLanguage(getLanguage(lang));
	}
	
	/**
	 * Returns the current set language for the Project.
	 * @return
	 * Returns english if no language has been set.
	 */
	public Language getCurrentLanguage()
	{
		if(currentLanguage == null)
		{
			System.out.println("Current language is null, returning english...");
			return getLanguage("en");
		}
		return currentLanguage;
	}
	
	public Language getLanguage(String name)
	{
		int i = 0;
		boolean shortLang = name.length() == 2;
		
		// Two-letter names are matched against the short name, others against the full name
		while(i < allLanguages.size())
		{
			if(shortLang)
			{
				if(allLanguages.get(i).getLangShort().equalsIgnoreCase(name))
				{
					break;
				}
			}
			else
			{
				if(allLanguages.get(i).getLangName().equalsIgnoreCase(name))
				{
					break;
				}
			}
			
			i++;
		}

		// Returns null if the language was not found
		if(i >= allLanguages.size())
			return null;

		return allLanguages.get(i);
	}
	
	/**
	 * Get all languages that have translations from this project
	 * @return All languages for this project with the correct properties
	 */
	public ArrayList<Language> getAvailableLanguages()
	{
		return availableTranslations;
	}

    /**
     * Reads a document (pathToLanguageDatabase), to get all language shortcuts and full names and adds these into the ArrayList allLanguages from this class.
     */
    private void addLanguagesToList() throws IOException
    {
    	BufferedReader reader = new BufferedReader(new InputStreamReader(Localization.class.getResourceAsStream(pathToLanguageDatabase), "UTF-8"));
    	
        for(String currentLine = reader.readLine(); currentLine != null; currentLine = reader.readLine())
        {
            try
            {
            	String[] langShort = currentLine.split("_");
                
            	String[] temp = currentLine.split("=");
                String[] langFull = temp[1].split(" \\(");
                
                String[] countryShort = temp[0].split("_");
                
                String[] countryFull = temp[1].split(" \\(");
                countryFull[1] = countryFull[1].substring(0, countryFull[1].length()-1);
                
                allLanguages.add(new Language(langFull[0], langShort[0], countryShort[1], countryFull[1], pathToFlagImages));
            }
            catch(Exception e)
            {
            	e.printStackTrace();
            }
        }
        reader.close();
    }

	private String getProjectLocalizationPath()
	{
		return "/veltavel/global/localization/translations/" + localizationFolderName + "/";
	}
    
	/**
	 * This method loads and sets the HashMap of the language data from the current language
	 */
	private void loadLocalizationData()
	{
		String langShort = currentLanguage.getLangShort();

		if(langShort == null || langShort.equals(""))
		{
			langShort = LANGUAGE_DEFAULT;
			System.out.println("Could not fetch language from settings file. Defaulting to english (en).");
		}
		
		langShort = langShort.toLowerCase();
		
		localizationData.clear();
		
		// First let's load the global data before overwriting the values with projectspecific ones
		// Make sure not to crash the program by throwing an error here
		try
		{
			HashMap<String, String> globalTr = loadTranslation(pathGlobalTranslations, langShort, "UTF-8");
			localizationData.putAll(globalTr);
		}
		catch(Exception e)
		{
			System.out.println("Error trying to load translation: " + pathGlobalTranslations + langShort);
			e.printStackTrace();
		}

		// Make sure not to crash the program by throwing an error here
		try
		{
			HashMap<String, String> programTr = loadTranslation(getProjectLocalizationPath(), langShort, "UTF-8");
			localizationData.putAll(programTr);
		}
		catch(Exception e)
		{
			System.out.println(e.getMessage());
			System.out.println("Error trying to load translation: " + getProjectLocalizationPath() + langShort);
			e.printStackTrace();
		}
	}

	private HashMap<String, String> loadTranslation(String pathToTranslationFolder, String langFilename, String characterEncoding) throws Exception
	{
		HashMap<String, String> map = new HashMap<String, String>();
		
		String loadableFile = pathToTranslationFolder + langFilename;
		
        InputStream in = getClass().getResourceAsStream(loadableFile);
    	
    	if(in == null)
    	{
    		throw new Exception(" Translation resource was null: " + loadableFile);
    	}

    	BufferedReader br = new BufferedReader(new InputStreamReader(in, characterEncoding));
    	
    	String line = "";
    	String[] splitData = new String[2];
        while(null != (line = br.readLine()))
        {
        	if(line.startsWith("//") || line.equals(""))
        		continue;
        	try
    		{
	        	splitData = line.split("=", 2);
	        	
	        	map.put(splitData[0], splitData[1]);
    		}
        	catch(Exception e)
    		{
        	}
        }
    	
    	in.close();
    	br.close();
    	
    	return map;
	}
	
	/**
	 * Returns the key used in the data file for a given value
	 * @param value The value you want to get the key from
	 * @return The key
	 */
	public String getKeyForTranslation(String value)
	{
		for(Map.Entry<String, String> entry : localizationData.entrySet())
		{
			if(entry.getValue().toLowerCase().equals(value.toLowerCase()))
			{
				return entry.getKey();
			}
		}
		
		return "";
	}

	/**
	 * Translates the label's AccessibleContext AccessibleName, which must be initialized before calling this method if your intention is NOT to use the key as prefix.
	 * @param comp The label to apply translation
	 */
	public void trC(JLabel comp)
	{
		String curText = comp.getAccessibleContext().getAccessibleName();
		comp.setText(tr(curText));
		comp.getAccessibleContext().setAccessibleName(curText);
	}

	/**
	 * Translates the button's AccessibleContext AccessibleName, which must be initialized before calling this method if your intention is NOT to use the key as prefix.
	 * @param comp The button to apply translation
	 */
	public void trC(JButton comp)
	{
		String curText = comp.getAccessibleContext().getAccessibleName();
		comp.setText(tr(curText));
		comp.getAccessibleContext().setAccessibleName(curText);
	}

	/**
	 * Translates the toggleButton's AccessibleContext AccessibleName, which must be initialized before calling this method if your intention is NOT to use the key as prefix.
	 * @param comp The button to apply translation
	 */
	public void trC(JToggleButton comp)
	{
		String curText = comp.getAccessibleContext().getAccessibleName();
		comp.setText(tr(curText));
		comp.getAccessibleContext().setAccessibleName(curText);
	}

	/**
	 * Translates the menu's AccessibleContext AccessibleName, which must be initialized before calling this method if your intention is NOT to use the key as prefix.
	 * @param comp The menu to apply translation
	 */
	public void trC(JMenu comp)
	{
		String curText = comp.getAccessibleContext().getAccessibleName();
		comp.setText(tr(curText));
		comp.getAccessibleContext().setAccessibleName(curText);
	}

	/**
	 * Translates the menuItem's AccessibleContext AccessibleName, which must be initialized before calling this method if your intention is NOT to use the key as prefix.
	 * @param comp The menu item to apply translation
	 */
	public void trC(JMenuItem comp)
	{
		String curText = comp.getAccessibleContext().getAccessibleName();
		comp.setText(tr(curText));
		comp.getAccessibleContext().setAccessibleName(curText);
	}

	/**
	 * Translates the panel's AccessibleContext AccessibleName into the panel's name, which must be initialized before calling this method if your intention is NOT to use the key as prefix.
	 * @param comp The panel to apply translation
	 */
	public void trC(JPanel comp)
	{
		String curText = comp.getAccessibleContext().getAccessibleName();
		comp.setName(tr(curText));
		comp.getAccessibleContext().setAccessibleName(curText);
	}
	
	/**
	 * Translates the label's AccessibleContext AccessibleName, which must be initialized before calling this method if your intention is NOT to use the key as prefix.
	 * It also translates the ToolTipText using the passed String.
	 * @param comp The label to apply translation
	 * @param text The key that will be passed to the method tr(String key) as the method sets the ToolTipText. This method sets the translated text. Implement this after any other operations with the comp.
	 */
	public void trC(JLabel comp, String text)
	{
		trC(comp);
		comp.setToolTipText(tr(text));
	}

	/**
	 * Translates the button's AccessibleContext AccessibleName, which must be initialized before calling this method if your intention is NOT to use the key as prefix.
	 * It also translates the ToolTipText using the passed String.
	 * @param comp The button to apply translation
	 * @param text The key that will be passed to the method tr(String key) as the method sets the ToolTipText. This method sets the translated text. Implement this after any other operations with the comp.
	 */
	public void trC(JButton comp, String text)
	{
		trC(comp);
		comp.setToolTipText(tr(text));
	}

	/**
	 * Translates the toggleButton's AccessibleContext AccessibleName, which must be initialized before calling this method if your intention is NOT to use the key as prefix.
	 * It also translates the ToolTipText using the passed String.
	 * @param comp The button to apply translation
	 * @param text The key that will be passed to the method tr(String key) as the method sets the ToolTipText. This method sets the translated text. Implement this after any other operations with the comp.
	 */
	public void trC(JToggleButton comp, String text)
	{
		trC(comp);
		comp.setToolTipText(tr(text));
	}

	/**
	 * Translates the menu's AccessibleContext AccessibleName, which must be initialized before calling this method if your intention is NOT to use the key as prefix.
	 * It also translates the ToolTipText using the passed String.
	 * @param comp The menu to apply translation
	 * @param text The key that will be passed to the method tr(String key) as the method sets the ToolTipText. This method sets the translated text. Implement this after any other operations with the comp.
	 */
	public void trC(JMenu comp, String text)
	{
		trC(comp);
		comp.setToolTipText(tr(text));
	}

	/**
	 * Translates the menuItem's AccessibleContext AccessibleName, which must be initialized before calling this method if your intention is NOT to use the key as prefix.
	 * It also translates the ToolTipText using the passed String.
	 * @param comp The menu item to apply translation
	 * @param text The key that will be passed to the method tr(String key) as the method sets the ToolTipText. This method sets the translated text. Implement this after any other operations with the comp.
	 */
	public void trC(JMenuItem comp, String text)
	{
		trC(comp);
		comp.setToolTipText(tr(text));
	}

	/**
	 * Translates the panel's AccessibleContext AccessibleName, which must be initialized before calling this method if your intention is NOT to use the key as prefix.
	 * It also translates the ToolTipText using the passed String.
	 * @param comp The panel to apply translation
	 * @param text The key that will be passed to the method tr(String key) as the method sets the ToolTipText. This method sets the translated text. Implement this after any other operations with the comp.
	 */
	public void trC(JPanel comp, String text)
	{
		trC(comp);
		comp.setToolTipText(tr(text));
	}
	
	/**
	 * Returns the translated string.
	 * @param key The key used in the language data file
	 * @return The string that was fetched. Returns the value of parameter key if no translation was found for it.
	 */
	public String tr(String key)
	{
		if(localizationData.containsKey(key))
		{
			return localizationData.get(key);
		}

		return key;
	}

	/**
	 * Returns the translated string for the given language. This method loads the translation files on every call, therefore it should be used with caution
	 * @param key The key used in the language data file
	 * @return The string that was fetched. Returns the value of parameter key if no translation was found for it.
	 */
	public String tr(String key, String lang)
	{
		HashMap<String, String> localizations = new HashMap<String, String>();
		try
		{
			HashMap<String, String> globalLocal = loadTranslation(pathGlobalTranslations, lang, "UTF-8");
			HashMap<String, String> programLocal = loadTranslation(getProjectLocalizationPath(), lang, "UTF-8");
			
			localizations.putAll(globalLocal);
			localizations.putAll(programLocal);
		}
		catch(Exception e)
		{
			e.printStackTrace();
			System.out.println("Failed to load localization data");
		}

		if(localizations.containsKey(key))
		{
			return localizations.get(key);
		}

		return key;
	}
	
	public static Localization getS()
	{
		if(localization == null)
		{
			localization = new Localization();
		}
		
		return localization;
	}
}
