package veltavel.global.tools;

import java.io.File;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * One settings file of "key=value" lines. Loading adds the missing defaults to the file; every
 * value is read from the file and every change is written to it at once, so the file stays the
 * same as what Datahandler.iniGet reads.
 */
public abstract class AbstractSettingsHandler {

	private File settingsFile;
	private String missingSettingDefaultValue;

	public AbstractSettingsHandler(File settingsFile, String missingSettingDefaultValue) {
		this.settingsFile = settingsFile;
		this.missingSettingDefaultValue = missingSettingDefaultValue;
	}

	/**
	 * @return the settings with their default values
	 */
	public abstract HashMap getDefaultSettings();

	/**
	 * Creates the file if it is missing and writes each default setting it does not hold yet.
	 */
	public void loadSettings() {
		Datahandler.createFile(settingsFile.getAbsolutePath());
		for (Iterator it = getDefaultSettings().entrySet().iterator(); it.hasNext();) {
			Map.Entry setting = (Map.Entry) it.next();
			if (Datahandler.iniGet(settingsFile.getAbsolutePath(), (String) setting.getKey()) == null)
				Datahandler.iniSet(settingsFile.getAbsolutePath(), (String) setting.getKey(), (String) setting.getValue());
		}
	}

	/**
	 * @return the stored value, or the missing setting default value when the key is not there
	 */
	public String getValueForSetting(String key) {
		String value = Datahandler.iniGet(settingsFile.getAbsolutePath(), key);
		return value == null ? missingSettingDefaultValue : value;
	}

	/**
	 * @return true if the stored value is "true", the fallback when the key is not there
	 */
	public boolean getValueForSettingAsBoolean(String key, boolean fallback) {
		String value = Datahandler.iniGet(settingsFile.getAbsolutePath(), key);
		return value == null ? fallback : value.equals("true");
	}

	public void saveSetting(String key, String value) {
		Datahandler.iniSet(settingsFile.getAbsolutePath(), key, value);
	}

	public String getMissingSettingDefaultValue() {
		return missingSettingDefaultValue;
	}
}
