/*
 * Sets up WorldEdit for the server and hands out per-player adapters. The constructor builds a
 * single properties configuration and shares it with the server interface, then loads it before
 * creating the WorldEdit controller. Each player adapter later gets its own server interface that
 * reuses the same configuration.
 */
package veltavel.server;

import com.sk89q.worldedit.LocalWorld;
import com.sk89q.worldedit.WorldEdit;
import com.sk89q.worldedit.WorldVector;

import java.io.File;

import unnamed.gu;
import unnamed.jc;

public class Edu_WE_WorldEdit{
	public WorldEdit controller;
	public Edu_WE_LocalPlayer localplayer;
	public Edu_WE_ServerInterface serverinterface ;
	public gu serverconfigmanager;
	public Edu_WE_PropertiesConfiguration localconfiguration;
	
	public Edu_WE_WorldEdit(String pathToPropertiesFile,gu serverconfigmanager) throws Exception{
		this.serverconfigmanager=serverconfigmanager;
		localconfiguration=new Edu_WE_PropertiesConfiguration(new File(pathToPropertiesFile));
		serverinterface = new Edu_WE_ServerInterface(this.localconfiguration);
		// Loading here, before the controller is built, means WorldEdit is created with the values
		// from the file already in place.
		this.localconfiguration.load();
		controller = new WorldEdit(serverinterface,this.localconfiguration);
	}
	
	public Edu_WE_LocalPlayer createLocalPlayer(jc player){
		// Any failure while building the player, such as the global server settings not being
		// ready yet, gives null, so callers must check for null.
		try {
			return new Edu_WE_LocalPlayer(new Edu_WE_ServerInterface(localconfiguration),player);
		} catch (Exception e) {
			return null;
		}
	}
	
	public WorldVector getWorldVector(LocalWorld localworld,int x,int y,int z){
		return new WorldVector(localworld, x, y, z);
	}
	public WorldEdit getWorldEdit(){
		return controller;
	}
	public Edu_WE_ServerInterface getServerinterface(){
		return serverinterface;
	}
	public Edu_WE_PropertiesConfiguration getLocalconfiguration(){
		return localconfiguration;
	}
}
