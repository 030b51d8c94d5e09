/*
 * A lazily created single instance holding short-lived client state: teleport timing, a
 * chat-message flag, server texture entries, the first block of a build-mode fill, panorama timing
 * and the last login data. All fields are public and are read and written directly by callers.
 */
package veltavel.client;

import java.util.ArrayList;

import veltavel.blocks.EduBlockStore;

public class EduClientTemp {

	public boolean isTeleporting = false;
	public int teleportStartTime = 0;
	
	public String teleportlocations;
	
	public boolean isVanillaChatMessage = false;
	
	//Texturepacks 
	public ArrayList serverTexturesFile = new ArrayList();	
	
	//BuildMode
	public EduBlockStore firstFillBlock = new EduBlockStore(0, 0, 0, 0, 0, 0);
	/**
	 * An untyped list, so callers cast whatever they take out of it.
	 */
	public ArrayList foundationLaser = new ArrayList();
	
	//MainMenu
	public int lastPanoramaTime = -100;
	public String pathPanoramaPicture;
	
	public EduLoginData lastServerData;
	/**
	 * Starts true on a new instance; nothing here sets it to false.
	 */
	public boolean firstConnect = true;
	
	private static EduClientTemp singleton;

	public static EduClientTemp getS() {
		if (singleton == null) {
			singleton = new EduClientTemp();
		}
		return singleton;
	}

	@Override
	public Object clone() throws CloneNotSupportedException {
		throw (new CloneNotSupportedException());
	}


	
}
