/*
 * Gives AbstractSettingsHandler the defaults for the server wizard settings file and exposes the
 * alias-storage flag as a boolean.
 */
package veltavel.server;

import java.io.File;
import java.util.HashMap;

import veltavel.global.tools.AbstractSettingsHandler;

public class EduServerSettingsHandler extends AbstractSettingsHandler{

	public EduServerSettingsHandler(File pathToSettingsFile, String missingSettingDefaultValue) {
		super(pathToSettingsFile, missingSettingDefaultValue);
	}

	@Override
	public HashMap getDefaultSettings() {
		HashMap defaultSettings = new HashMap();
		defaultSettings.put("store-players-with-alias", "true");
		defaultSettings.put("language", "en");
		return defaultSettings;
	}

	public boolean getSettingStorePlayersWithAlias(){
		// True only for the exact stored string "true", and the setter writes that same lowercase
		// form.
		return this.getValueForSetting("store-players-with-alias").equals("true");
	}

	public void setSettingStorePlayersWithAlias(boolean state){
		this.saveSetting("store-players-with-alias", Boolean.toString(state).toLowerCase());
	}

}
