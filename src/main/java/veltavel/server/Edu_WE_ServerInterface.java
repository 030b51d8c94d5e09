/*
 * Supplies the server-side answers that WorldEdit asks for. It reloads from a properties
 * configuration shared with its creator, accepts every mob type, names four custom blocks, and
 * reports the map height as the top Y.
 */
package veltavel.server;

import com.sk89q.worldedit.BiomeTypes;
import com.sk89q.worldedit.ServerInterface;

import veltavel.common.EduEnums;

import unnamed.apa;

public class Edu_WE_ServerInterface extends ServerInterface{

	Edu_WE_PropertiesConfiguration configuration;

	public Edu_WE_ServerInterface(Edu_WE_PropertiesConfiguration configuration){
		this.configuration=configuration;
	}

	@Override
	public boolean isValidMobType(String type) {
		return true;
	}

	@Override
	public void reload() {
		configuration.load();
	}

	@Override
	public int resolveItem(String name) {
	    // Names are matched case-insensitively, so "Border" and "BORDER" both work; any other name
	    // gives 0.
	    if(name.equalsIgnoreCase("border"))
	    {
	      return apa.blockBorder.cz;
	    } else if(name.equalsIgnoreCase("infosign"))
	    {
	      return apa.blockInfoSign.cz;
	    }else if(name.equalsIgnoreCase("allow"))
	    {
	      return apa.blockBuildAllow.cz;
	    }else if(name.equalsIgnoreCase("disallow"))
	    {
	      return apa.blockBuildDisallow.cz;
	    }else
	    {
	      return 0;
	    }
	}

	@Override
	public int getMaxY() {
		return EduEnums.MAP_HEIGHT;
	}

	@Override
	public BiomeTypes getBiomes() {
		return null;
	}
}
