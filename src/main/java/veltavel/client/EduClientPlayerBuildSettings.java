/*
 * Holds the player's build-mode state as plain fields with getters and setters. resetSettings
 * clears the mode flags, amounts and saved creative/spectate flags, but it leaves the Z distance
 * alone. resetBuildModeValuesToDefault restores only that distance, so a full reset needs both
 * calls, as EduClientSettings.resetServerSettings makes them. The Z minimum and maximum are only
 * stored here; no setter clamps against them.
 */
package veltavel.client;

public class EduClientPlayerBuildSettings {
	//BuildMode
	private boolean playerBuildFillEnabled = false;
	/**
	 * Amounts are kept as text with a default of "1"; the setters store any string without parsing
	 * it.
	 */
	private String playerBuildPlaceAmount = "1";
	private String playerBuildDigAmount = "1";
	private boolean playerBuildMode = false;
	private int currentBuildMode = 0;
	/**
	 * Starts at 4, and resetBuildModeValuesToDefault puts back that same 4; setting 100 keeps 100
	 * even though the stored maximum is 70.
	 */
	private int playerBuildModeDistanceZ = 4;
	/**
	 * The bounds 1 and 70 are plain values; they are not reset by either reset method.
	 */
	private int playerBuildModeDistanceZMin = 1;
	private int playerBuildModeDistanceZMax = 70;
	
	/**
	 * Both flags go back to false in resetSettings.
	 */
	private boolean originalCreativeSetting = false;
	private boolean originalSpectateSetting = false;
	
	
	
	/**
	 * Touches only the Z distance; the minimum, maximum and every field cleared by resetSettings
	 * are left as they are.
	 */
	public void resetBuildModeValuesToDefault()
	{
		playerBuildModeDistanceZ = 4;
	}
	
	
	/**
	 * Leaves the three Z distance fields unchanged; call resetBuildModeValuesToDefault as well for
	 * a full reset.
	 */
	public void resetSettings()
	{
		playerBuildFillEnabled = false;
		playerBuildPlaceAmount = "1";
		playerBuildDigAmount = "1";	
		playerBuildMode = false;
		currentBuildMode = 0;	
		originalCreativeSetting = false;
		originalSpectateSetting = false;
	}
	
	public boolean isPlayerBuildFillEnabled() {
		return playerBuildFillEnabled;
	}


	public void setPlayerBuildFillEnabled(boolean playerBuildFillEnabled) {
		this.playerBuildFillEnabled = playerBuildFillEnabled;
	}


	public String getPlayerBuildPlaceAmount() {
		return playerBuildPlaceAmount;
	}


	public void setPlayerBuildPlaceAmount(String playerBuildPlaceAmount) {
		this.playerBuildPlaceAmount = playerBuildPlaceAmount;
	}


	public String getPlayerBuildDigAmount() {
		return playerBuildDigAmount;
	}


	public void setPlayerBuildDigAmount(String playerBuildDigAmount) {
		this.playerBuildDigAmount = playerBuildDigAmount;
	}


	public boolean isPlayerBuildMode() {
		return playerBuildMode;
	}


	public void setPlayerBuildMode(boolean playerBuildMode) {
		this.playerBuildMode = playerBuildMode;
	}

	public int getCurrentBuildMode() {
		return currentBuildMode;
	}

	public void setCurrentBuildMode(int currentBuildMode) {
		this.currentBuildMode = currentBuildMode;
	}

	public int getPlayerBuildModeDistanceZ() {
		return playerBuildModeDistanceZ;
	}

	/**
	 * Stores the value as given, with no check against the minimum or maximum.
	 */
	public void setPlayerBuildModeDistanceZ(int playerBuildModeDistanceZ) {
		this.playerBuildModeDistanceZ = playerBuildModeDistanceZ;
	}

	public int getPlayerBuildModeDistanceZMin() {
		return playerBuildModeDistanceZMin;
	}

	public void setPlayerBuildModeDistanceZMin(int playerBuildModeDistanceZMin) {
		this.playerBuildModeDistanceZMin = playerBuildModeDistanceZMin;
	}

	public int getPlayerBuildModeDistanceZMax() {
		return playerBuildModeDistanceZMax;
	}

	public void setPlayerBuildModeDistanceZMax(int playerBuildModeDistanceZMax) {
		this.playerBuildModeDistanceZMax = playerBuildModeDistanceZMax;
	}

	public boolean isOriginalCreativeSetting() {
		return originalCreativeSetting;
	}

	public void setOriginalCreativeSetting(boolean originalCreativeSetting) {
		this.originalCreativeSetting = originalCreativeSetting;
	}
	
	public boolean isOriginalSpectateSetting() {
		return originalSpectateSetting;
	}

	public void setOriginalSpectateSetting(boolean originalSpectateSetting) {
		this.originalSpectateSetting = originalSpectateSetting;
	}

	
	
	
}
