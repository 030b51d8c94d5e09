/*
 * A single shared helper that reaches the running Minecraft client through Minecraft.x() and hands
 * out its player, controller and game type. setCurrentGametype builds a slash command instead of
 * changing state directly, and isLanguageSupportedInEDU checks the active language against
 * EduEnums.
 */
package veltavel.client;

import veltavel.common.EduCommandEnums;
import veltavel.common.EduEnums;

import net.minecraft.client.Minecraft;

import unnamed.aaj;
import unnamed.bds;
import unnamed.bdw;
import unnamed.bp;

public class EduClientWrapper {
	

	public Minecraft getMC() {
		return Minecraft.x();
	}

	public bdw getPlayer() {
		return getMC().g;
	}

	private bds getPlayerMPController() {
		return getMC().b_2;
	}
	
	public aaj getCurrentGametype() {
		return getPlayerMPController().getCurrentGameType();
	}

	public void setCurrentGametype(aaj gameType)
	{
		// Builds "/" + command + " " + gameType.a() + " " + alias and passes it to the player's d
		// method; an empty alias leaves a trailing space.
		getPlayer().d("/" + EduCommandEnums.ORIG_CMD_GAMEMODE + " "
				+ gameType.a()
				+ " " + EduClientSettings.getS().clientPlayerSettings.getPlayerAlias());
	}
	
	/**
	 * Returns true on the first exact, case-sensitive match between bp.a().c() and an entry in
	 * SUPPORTED_EDU_LANGUAGES; if none match, it returns false.
	 */
	public boolean isLanguageSupportedInEDU()
	{
		String curLang = bp.a().c();
		for (String lang : EduEnums.SUPPORTED_EDU_LANGUAGES){
			if (lang.equals(curLang))
			{
				return true;
			}
		}
		return false;		
	}
	
	
	
	
	/*****************************
	* 
	* Singleton here
	* 
	 *****************************/
	
	private static EduClientWrapper singleton;


	public static EduClientWrapper getS()
	{	
		if (singleton == null)
		{
			singleton = new EduClientWrapper();	
		}
		return singleton;
	}

	@Override
	public Object clone() throws CloneNotSupportedException
	{
		throw (new CloneNotSupportedException());
	}
}
