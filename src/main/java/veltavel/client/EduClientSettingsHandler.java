/*
 * Supplies the edu settings file's default entries to AbstractSettingsHandler and wraps its string
 * storage in typed accessors. EduClientSettings builds one instance with the edu settings file
 * path and an empty missing-setting value, then calls loadSettings. Getters read through the base
 * class's boolean parsing or raw lookup, and setters store lowercase "true"/"false" strings
 * through saveSetting. Only six keys have setters, so the other four change only by editing the
 * file.
 */
package veltavel.client;

import java.io.File;
import java.util.HashMap;

import veltavel.global.tools.AbstractSettingsHandler;

/**
 * Edu settings file with its default entries and typed accessors.
 */
public class EduClientSettingsHandler
		extends AbstractSettingsHandler {

	public EduClientSettingsHandler(File pathToSettingsFile, String missingSettingDefaultValue) {
		super(pathToSettingsFile, missingSettingDefaultValue);
	}

	@Override
	public HashMap getDefaultSettings() {
		// Each key here is read by one getter below, and each boolean getter's fallback argument
		// matches the default given here; keep both in step when adding or changing a key.
		HashMap settings = new HashMap();
		settings.put("disable-sp", "false");
		settings.put("use-custom-skin", "false");
		// An empty default means getCustomSPSaveFolder returns "" until the entry names a real
		// directory.
		settings.put("customsavefolder", "");
		settings.put("disable-startmenu", "false");
		settings.put("showstats", "false");
		settings.put("showachievements", "false");
		settings.put("visualfill", "true");
		settings.put("advancedbuildmode", "false");
		settings.put("allow-server-texturepacks", "true");
		settings.put("tooltips", "true");
		return settings;
	}

	/**
	 * Passing false as the fallback matches the "false" default, so single player stays enabled
	 * unless the file turns it off.
	 */
	public boolean getSingleplayerDisabled() {
		return getValueForSettingAsBoolean("disable-sp", false);
	}

	public boolean getUseCustomSkin() {
		return getValueForSettingAsBoolean("use-custom-skin", false);
	}

	/**
	 * Returns the configured path only if it names an existing directory at the time of the call.
	 * Otherwise it returns "", whether the key is missing, the path is absent or it points to a
	 * file.
	 */
	public String getCustomSPSaveFolder() {
		String path = getValueForSetting("customsavefolder");
		if ((path != null) && (new File(path).exists()) && (new File(path).isDirectory())) {
			return path;
		}
		return "";
	}

	public boolean getDisableStartMenuButton() {
		return getValueForSettingAsBoolean("disable-startmenu", false);
	}

	public boolean getShowStats() {
		return getValueForSettingAsBoolean("showstats", false);
	}

	public boolean getShowAchievements() {
		return getValueForSettingAsBoolean("showachievements", false);
	}

	public boolean getVisualFillEnabled() {
		// Unlike most flags, the fallback is true here, matching the "true" default for
		// visualfill.
		return getValueForSettingAsBoolean("visualfill", true);
	}

	public boolean getAdvancedBuildModeEnabled() {
		return getValueForSettingAsBoolean("advancedbuildmode", false);
	}

	public boolean getAllowServerTexturepacks() {
		// The fallback is true, matching the "true" default, so server texture packs are allowed
		// unless the file turns them off.
		return getValueForSettingAsBoolean("allow-server-texturepacks", true);
	}

	public boolean getTooltipsEnabled() {
		return getValueForSettingAsBoolean("tooltips", true);
	}

	/**
	 * Stored as "true" or "false", the same form as the defaults.
	 */
	public void setShowStats(boolean state) {
		saveSetting("showstats", Boolean.toString(state).toLowerCase());
	}

	public void setShowAchievements(boolean state) {
		saveSetting("showachievements", Boolean.toString(state).toLowerCase());
	}

	public void setVisualFillEnabled(boolean state) {
		saveSetting("visualfill", Boolean.toString(state).toLowerCase());
	}

	public void setAdvancedBuildModeEnabled(boolean state) {
		saveSetting("advancedbuildmode", Boolean.toString(state).toLowerCase());
	}

	public void setAllowServerTexturepacks(boolean state) {
		saveSetting("allow-server-texturepacks", Boolean.toString(state).toLowerCase());
	}

	public void setTooltipsEnabled(boolean state) {
		saveSetting("tooltips", Boolean.toString(state).toLowerCase());
	}
}
