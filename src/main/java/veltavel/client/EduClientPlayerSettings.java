/*
 * Holds per-player client values such as alias, gender, skin, speed and home location in plain
 * fields. resetSettings clears only the long-building and spectate flags, the speed and the home
 * location. The alias, gender, skin, custom-skin flag and custom save folder keep their values
 * across a reset.
 */
package veltavel.client;

public class EduClientPlayerSettings {
	
	//Player specific
	private String playerAlias = "";
	private String gender = "";
	/**
	 * Default skin resource path; setPlayerSkin replaces it with any string and does not check it.
	 */
	private String playerSkin = "/mob/EduStudentMale1";
	private boolean playerLongBuildingEnabled = false;
	private boolean playerSpectateEnabled = false;
	private boolean playerCustomSkin = false;
	/**
	 * Starts at 0, and resetSettings puts it back to 0.0f.
	 */
	private float playerSpeed = 0;
	private String homeLocation = "";
	private String customSaveFolder = "";
	
	/**
	 * Leaves the identity fields alone so that a reset keeps who the player is.
	 */
	public void resetSettings()
	{
		playerLongBuildingEnabled = false;
		playerSpectateEnabled = false;
		playerSpeed = 0.0f;
		homeLocation = "";
		
	}
	
	
	
	public String getPlayerAlias() {
		return playerAlias;
	}
	public void setPlayerAlias(String playerAlias) {
		this.playerAlias = playerAlias;
	}
	
	public String getGender() {
		return this.gender;
	}
	public void setGender(String gender) {
		this.gender = gender;
	}
	
	public String getPlayerSkin() {
		return playerSkin;
	}
	
	public String getCustomSaveFolder()
	{
		return customSaveFolder;
	}
	
	public void setPlayerSkin(String playerSkin) {
		this.playerSkin = playerSkin;
	}
	public boolean isPlayerLongBuildingEnabled() {
		return playerLongBuildingEnabled;
	}
	public void setPlayerLongBuildingEnabled(boolean playerLongBuildingEnabled) {
		this.playerLongBuildingEnabled = playerLongBuildingEnabled;
	}
	public boolean isPlayerSpectateEnabled() {
		return playerSpectateEnabled;
	}
	public void setPlayerSpectateEnabled(boolean playerSpectateEnabled) {
		this.playerSpectateEnabled = playerSpectateEnabled;
	}
	public boolean isPlayerCustomSkin() {
		return playerCustomSkin;
	}
	public void setPlayerCustomSkin(boolean playerCustomSkin) {
		this.playerCustomSkin = playerCustomSkin;
	}
	public float getPlayerSpeed() {
		return playerSpeed;
	}
	public void setPlayerSpeed(float playerSpeed) {
		this.playerSpeed = playerSpeed;
	}
	
	public String getHomeLocation()
	{
		return homeLocation;
	}
	
	public void setHomeLocation(String homeLocation)
	{
		this.homeLocation = homeLocation;
	}
	
}
