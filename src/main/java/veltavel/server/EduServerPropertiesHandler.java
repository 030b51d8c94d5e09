/*
 * Supplies server.properties defaults to AbstractSettingsHandler and wraps single keys in typed
 * getters and setters. The getters read through getValueForSetting and the setters write through
 * saveSetting.
 */
package veltavel.server;

import java.io.File;
import java.util.HashMap;

import veltavel.global.tools.AbstractSettingsHandler;

public class EduServerPropertiesHandler extends AbstractSettingsHandler{

	public EduServerPropertiesHandler(File pathToSettingsFile, String missingSettingDefaultValue) {
		super(pathToSettingsFile, missingSettingDefaultValue);
	}

	@Override
	public HashMap getDefaultSettings() {
		HashMap defaultSettings = new HashMap();
		defaultSettings.put("online-mode", "false"); //false=offline server, true= online server
		defaultSettings.put("difficulty", "0");
		defaultSettings.put("generator-settings", "");
		defaultSettings.put("level-type", "DEFAULT");
		defaultSettings.put("enable-command-block", "true");
		return defaultSettings;
	}

	public String getGeneratorSettings() {
		return this.getValueForSetting("generator-settings");
	}

	public String getSettingLevelType() {
		return this.getValueForSetting("level-type");
	}

	public boolean getSettingOnlineMode(){
		// Only the exact string "true" counts as online, and any other stored value reads as
		// offline.
		return this.getValueForSetting("online-mode").equals("true");
	}

	public int getSettingDifficulty(){
		int difficulty = 0;
		try{
			// Any parse failure, such as a stored "hard", is caught and leaves difficulty at 0
			// instead of throwing.
			difficulty = Integer.parseInt(this.getValueForSetting("difficulty"));
		}
		catch(Exception e){}

		return difficulty;
	}

	public void setSettingOnlineMode(boolean state){
		// Written as "true" or "false", the same form getSettingOnlineMode compares against.
		this.saveSetting("online-mode", Boolean.toString(state).toLowerCase());
	}

	public void setSettingDifficulty(int difficulty){
		this.saveSetting("difficulty", Integer.toString(difficulty));
	}

}
