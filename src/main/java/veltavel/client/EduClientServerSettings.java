/*
 * Keeps the client's copy of server-wide game settings: game mode, difficulty, student
 * restrictions, world toggles, language and an announcement. Only setGameMode and setDifficulty
 * check their input, by looking the value up as a key in maps from EduEnums; an unknown value is
 * printed and ignored. Every other setter stores what it is given. resetSettings puts each field
 * back to the same value as its initializer.
 */
package veltavel.client;

import veltavel.common.EduEnums;

public class EduClientServerSettings {

	//Server specific
	private int gamemode = 3;
	/**
	 * The defaults 3 for game mode and 2 for difficulty are assigned directly here and in
	 * resetSettings, so they do not pass through the key checks in the setters.
	 */
	private int difficulty = 2;
	private boolean studentsFreezed = false;
	private boolean studentsMuted = false;
	private boolean gameSpeedFast = false;
	private boolean gameWeatherDisabled = false;
	private boolean gameFireAndTntDisabled = false;
	private boolean gameDesertificationEnabled = false;
	private boolean gameTropificationEnabled = false;
	private boolean gameStudentBuildDisabled = false;
	private boolean gameMonstersEnabled = false;
	private boolean gameAnimalsEnabled = false;
	private boolean gameGenerateStructures = false;
	private boolean studentsCanTeleport = false;
	private boolean studentsCanUnstuck = false;
	private boolean allowNether = false;
	private boolean allowPVP = false;
	private String serverLanguage = "";
	/**
	 * A flag kept apart from the three announcement strings; each of them is set on its own, and
	 * nothing here ties the flag to whether the text is empty.
	 */
	private boolean announcementSet = false;
	private String announcementTitle = "";
	private String announcementTitleInGame = "";
	private String announcementDescription = "";
	
	/**
	 * Resets each of the 22 fields to its initializer value; a new field needs a matching line
	 * here, or it will survive a reset.
	 */
	public void resetSettings()
	{
		gamemode = 3;
		difficulty = 2;
		gameWeatherDisabled = false;
		gameSpeedFast = false;
		gameFireAndTntDisabled = false;
		gameDesertificationEnabled = false;
		gameTropificationEnabled = false;
		gameStudentBuildDisabled = false;
		gameMonstersEnabled = false;
		gameAnimalsEnabled = false;
		gameGenerateStructures = false;
		studentsCanTeleport = false;
		allowNether = false;
		studentsCanUnstuck = false;
		allowPVP = false;
		studentsFreezed = false;
		studentsMuted = false;
		serverLanguage = "";
		announcementSet = false;
		announcementTitle = "";
		announcementTitleInGame = "";
		announcementDescription = "";
	}

	public int getGamemode()
	{
		return gamemode;
	}
	
	public int getDifficulty()
	{
		return difficulty;
	}
	
	public boolean getStudentsFreezed()
	{
		return studentsFreezed;
	}
	
	public boolean getStudentsMuted()
	{
		return studentsMuted;
	}
	
	public boolean getGameSpeedFast()
	{
		return gameSpeedFast;
	}

	public boolean getWeatherDisabled()
	{
		return gameWeatherDisabled;
	}
	
	public boolean getFireAndTntDisabled()
	{
		return gameFireAndTntDisabled;
	}
	
	public boolean getDesertification()
	{
		return gameDesertificationEnabled;
	}
	
	public boolean getTropification()
	{
		return gameTropificationEnabled;
	}
	
	public boolean getStudentBuildDisabled()
	{
		return gameStudentBuildDisabled;
	}
	
	/**
	 * The getter names drop the "game" prefix and the "Enabled" suffix, so getMonsters returns
	 * gameMonstersEnabled.
	 */
	public boolean getMonsters()
	{
		return gameMonstersEnabled;
	}
	
	public boolean getAnimals()
	{
		return gameAnimalsEnabled;
	}
	
	public boolean getGenerateStructures()
	{
		return gameGenerateStructures;
	}
	
	public boolean getStudentsCanTeleport()
	{
		return studentsCanTeleport;
	}
	
	public boolean getStudentsCanUnstuck()
	{
		return studentsCanUnstuck;
	}

	public boolean getAllowNether()
	{
		return allowNether;
	}
	
	public String getServerLanguage()
	{
		return serverLanguage;
	}
	
	public boolean getAnnouncementSet()
	{
		return announcementSet;
	}
	
	public String getAnnouncementTitle()
	{
		return announcementTitle;
	}

	public String getAnnouncementTitleInGame()
	{
		return announcementTitleInGame;
	}
	
	public String getAnnouncementDescription()
	{
		return announcementDescription;
	}	
	
	/**
	 * Returns allowPVP; its pair is setPVP.
	 */
	public boolean getPVP()
	{
		return allowPVP;
	}
	
	/**
	 * The int is boxed to Integer for containsKey. For example, if 99 is not a key in
	 * EduEnums.gameModes, setGameMode(99) prints a message and gamemode keeps its old value.
	 */
	public void setGameMode(int newGameMode)
	{
		if (!EduEnums.gameModes.containsKey(newGameMode)) {
			System.out.println("Tried to set invalid gamemode in client: " + newGameMode);
			return;
		}
		this.gamemode = newGameMode;
	}
	

	/**
	 * Uses the same guard as setGameMode, but against EduEnums.difficulties; a rejected value
	 * leaves difficulty unchanged.
	 */
	public void setDifficulty(int newDifficulty)
	{
		if (!EduEnums.difficulties.containsKey(newDifficulty)) {
			System.out.println("Tried to set invalid difficulty in client: " + newDifficulty);
			return;
		}
		this.difficulty = newDifficulty;
	}
	
	public void setStudentsFreezed(boolean state)
	{
		this.studentsFreezed = state;
	}
	
	public void setStudentsMuted(boolean state)
	{
		this.studentsMuted = state;
	}
	
	public void setGameSpeedFast(boolean state)
	{
		this.gameSpeedFast = state;
	}

	public void setWeatherDisabled(boolean state)
	{
		this.gameWeatherDisabled = state;
	}
	
	public void setFireAndTntDisabled(boolean state)
	{
		this.gameFireAndTntDisabled = state;
	}
	
	public void setDesertification(boolean state)
	{
		this.gameDesertificationEnabled = state;
	}
	
	public void setTropification(boolean state)
	{
		this.gameTropificationEnabled = state;
	}
	
	public void setStudentBuildDisabled(boolean state)
	{
		this.gameStudentBuildDisabled = state;
	}
	
	public void setMonsters(boolean state)
	{
		this.gameMonstersEnabled = state;
	}
	
	public void setAnimals(boolean state)
	{
		this.gameAnimalsEnabled = state;
	}
	
	public void setGenerateStructures(boolean state)
	{
		this.gameGenerateStructures = state;
	}
	
	public void setStudentsCanTeleport(boolean state)
	{
		this.studentsCanTeleport = state;
	}
	
	public void setStudentsCanUnstuck(boolean state)
	{
		this.studentsCanUnstuck = state;
	}
	
	public void setAllowNether(boolean state)
	{
		this.allowNether = state;
	}
	
	/**
	 * Stores the language code without checking it against any list.
	 */
	public void setServerLanguage(String lang)
	{
		this.serverLanguage = lang;
	}
	
	public void setAnnouncementSet(boolean state)
	{
		this.announcementSet = state;
	}
	
	public void setAnnouncementTitle(String txt)
	{
		this.announcementTitle = txt;
	}
	
	public void setAnnouncementTitleInGame(String txt)
	{
		this.announcementTitleInGame = txt;
	}	
	
	public void setAnnouncementDescription(String txt)
	{
		this.announcementDescription = txt;
	}		

	public void setPVP(boolean state)
	{
		this.allowPVP = state;
	}
	
	
}
