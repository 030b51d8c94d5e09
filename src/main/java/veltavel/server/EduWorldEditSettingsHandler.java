/*
 * Settings handler for the world-edit options, which are read from a file through the base class.
 * getDefaultSettings provides the fallback values.
 */
package veltavel.server;

import java.io.File;
import java.util.HashMap;

import veltavel.global.tools.AbstractSettingsHandler;

public class EduWorldEditSettingsHandler extends AbstractSettingsHandler {

	public EduWorldEditSettingsHandler(File pathToSettingsFile,String missingSettingDefaultValue) {
		super(pathToSettingsFile,missingSettingDefaultValue);
	}
	
	@Override
	public HashMap getDefaultSettings() {
		HashMap defaultSettings = new HashMap();
		defaultSettings.put("history-size", "60");
		defaultSettings.put("max-super-pickaxe-size", "10"); // NOTE: int
		defaultSettings.put("max-brush-radius", "10"); // NOTE: int
		defaultSettings.put("wand-item", "280"); // NOTE: int
		defaultSettings.put("nav-wand-distance", "100");  // NOTE: int
		
		return defaultSettings;
	}
	
}
