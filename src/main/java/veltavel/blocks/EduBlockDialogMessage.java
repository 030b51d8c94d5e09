/*
 * Keeps note data for each position under the key "x.y.z" in two EduServerSettings files: the note
 * locations file, with one "x.y.z=..." line per page, and the note settings file, with "_wiki" and
 * "_distance" keys. Placing the block writes an empty entry, sets the distance to 0 and toggles
 * the wiki flag when eduIsOp is false for the placer, then runs activation for that placer.
 * Activation sends an EduPacketDialogMessage; removal deletes the block's location lines and its
 * wiki flag.
 */
package veltavel.blocks;

import java.util.ArrayList;
import java.util.Random;

import veltavel.Debug;
import veltavel.global.tools.Datahandler;
import veltavel.packets.EduPacketDialogMessage;

import unnamed.aab;
import unnamed.aif;
import unnamed.akz;
import unnamed.aqp;
import unnamed.jc;
import unnamed.kx;
import unnamed.ng;
import unnamed.sq;
import unnamed.wm;
import unnamed.zw;

public class EduBlockDialogMessage extends akz
{
    public EduBlockDialogMessage(int i)
    {
        super(i, aif.c);
    }

    @Override
	public void a(aab par1World, int par3, int par4, int par5, zw par7Explosion)
    {
        par1World.c(par3, par4, par5, cz);
    }

    @Override
	public int a(Random random)
    {
    	return 0;
    }

	@Override
	public void a(aab par1World, int i, int j, int k, ng entityliving,
			wm itemStack) 
	{
		// Writes the value from determineOrientation, one of 2 to 5, at this position through b
		// with flag 2; teleportPlayerToDirection treats these same four values as its directions.
		int orientation = determineOrientation(par1World, i, j, k, (sq)entityliving);
        par1World.b(i, j, k, orientation, 2);
        
        String location = Integer.toString(i) + "." + Integer.toString(j) + "." + Integer.toString(k);
    	setDataToFile(veltavel.server.EduServerSettings.getS().pathMapNoteLocationsFile, location, "");
    	// Distance 0 makes teleportPlayerToDirection return without moving anyone; without this
    	// write, a missing entry would read as 3.
    	setTeleportDistance(i, j, k, 0);
    	
    	if ((entityliving instanceof jc))
    	{
    		// Once the removal callback has run, the position has no _wiki entry, so the toggle in
    		// setIsWikiBlock sets the flag to true for these placers.
    		if (((jc) entityliving).b_5.ad().eduIsOp(((jc) entityliving).getName()) == false)
    		{
    			setIsWikiBlock(i, j, k);
    		}
    	}
    	
    	if (entityliving instanceof jc)
    	{
    		a(par1World, i, j, k, (jc)entityliving, 0, 0.0F, 0.0F, 0.0F);
    	}
   	}

	/**
	 * Scales A by 4 / 360 and adds 0.5 before kx.c, and & 3 keeps the quarter within 0 to 3;
	 * quarters 0, 1, 2 and 3 become 2, 5, 3 and 4. For A = 90, the value passed to kx.c is 1.5.
	 */
	private static int determineOrientation( aab par0World, int par1, int par2, int par3, sq par4EntityLivingBase )
    {
        int quarter = kx.c(par4EntityLivingBase.A * 4.0F / 360.0F + 0.5D) & 3;
        return quarter == 0 ? 2 : (quarter == 1 ? 5 : (quarter == 2 ? 3 : (quarter == 3 ? 4 : 0)));
    }

	@Override
	public void a(aab par1World, int i, int j,
			int k, int blockId, int metaData) 
	{
		if (par1World.I)
        {
            return;
        }
		
        String location = Integer.toString(i) + "." + Integer.toString(j) + "." + Integer.toString(k);
		// The trailing "=" stops "1.2.3" from also removing lines for "1.2.34". The wiki flag goes
		// with the block, so a new block here starts without it.
		Datahandler.removeLineFromFileThatStartsWith(veltavel.server.EduServerSettings.getS().pathMapNoteLocationsFile, location + "=");
		Datahandler.removeLineFromFileThatStartsWith(veltavel.server.EduServerSettings.getS().pathMapNoteSettingsFile, location + "_wiki=");
	}

	@Override
	public boolean a(aab par1World, int i, int j,
			int k, sq entityplayer, int side, float hitX, float hitY,
			float hitZ) 
	{
		if (par1World.I)
        {
            return false;
        }
		
		if (entityplayer instanceof jc)
		{
			openDialogGUI(((jc) entityplayer), i, j, k);
			return true;
		}
		
		return false;
	}
	
	/**
	 * A missing or empty "_wiki" entry counts as false; only "true", in any letter case, gives
	 * true.
	 */
	public static boolean getIsWikiBlock(int x, int y, int z)
	{
		String coords = x + "." + y + "." + z + "_wiki";
    	String wikiBlock = Datahandler.iniGet(veltavel.server.EduServerSettings.getS().pathMapNoteSettingsFile, coords);
    	boolean retval = false;
    	
    	if ((wikiBlock == null) || (wikiBlock.equals("")))
		{
    		wikiBlock = "false";
		}
    	if (wikiBlock.equalsIgnoreCase("true"))
    	{
    		retval = true;
    	}
    	return retval;
	}
	
	/**
	 * Toggles instead of setting: a stored "true" (any case) becomes "false", and a missing, empty
	 * or other value becomes "true".
	 */
	public static void setIsWikiBlock(int x, int y, int z)
	{
		String coords = x + "." + y + "." + z + "_wiki";
    	String storedValue = Datahandler.iniGet(veltavel.server.EduServerSettings.getS().pathMapNoteSettingsFile, coords);
    	boolean state = false;
    	
		if ((storedValue == null) || (storedValue.equalsIgnoreCase("")))
		{
			storedValue = "false";
		}
		if (storedValue.equalsIgnoreCase("true"))
		{
			state = true;
		}
		else
		{
			state = false;
		}
		
		Datahandler.iniSet(veltavel.server.EduServerSettings.getS().pathMapNoteSettingsFile, coords, (state == true ? "false" : "true"));
		// Prints the value read before the toggle, so "SETTING: false" appears when the flag has
		// just become true.
		Debug.printDebug("SETTING: " + state);
	}
	
	/**
	 * A missing or empty entry gives 3, text that does not parse gives 0, values above 5 come back
	 * as 4 and values at or below 0 as 0. For example, "7" gives 4, "5" gives 5 and "-2" gives 0.
	 */
	public static int getTeleportDistance(int x, int y, int z)
	{
		String coordinates = x + "." + y + "." + z + "_distance";
		String distance = Datahandler.iniGet(veltavel.server.EduServerSettings.getS().pathMapNoteSettingsFile, coordinates);
		
		if ((distance == null) || (distance.equals("")))
		{
			return 3;
		}
		else
		{
			
			int numberDistance = 0;
			try
			{
				numberDistance = Integer.parseInt(distance);
			}
			catch (Exception ex)
			{
				numberDistance = 0;
			}
			
			if (numberDistance > 5)
			{
				numberDistance = 4;
			}
			if (numberDistance <= 0)
			{
				numberDistance = 0;
			}
			
			return numberDistance;
		}
	}
	
	/**
	 * Stores the number as decimal text with no range check; clamping happens only when
	 * getTeleportDistance reads it.
	 */
	public static void setTeleportDistance(int x, int y, int z, int distance)
	{
		String coordinates = x + "." + y + "." + z + "_distance";
		Datahandler.iniSet(veltavel.server.EduServerSettings.getS().pathMapNoteSettingsFile, coordinates, distance + "");
	}
	
	/**
	 * Writes through entity.q with b in the same (x, y, z, value, 2) form used at placement;
	 * getTeleportDirection reads it back with h.
	 */
	public static void setTeleportDirection(jc entity, int x, int y, int z, int direction)
	{
        entity.q.b(x, y, z, direction, 2);
	}
	
	public static int getTeleportDirection(jc entity, int x, int y, int z)
	{
        return entity.q.h(x, y, z);
	}
	
	/**
	 * Places the player at y + 1 and keeps the player's A and B.
	 */
	public static void teleportPlayerToDirection(jc playerEntity, int x, int y, int z)
	{
		int orientation = getTeleportDirection(playerEntity, x, y, z);
		int distance = getTeleportDistance(x, y, z);
		
		if (distance == 0)
		{
			return;
		}
		
		// Both offsets reach the centre of the block that is distance away. With distance 3,
		// orientation 2 gives z + 3.5 and orientation 3 gives z - 2.5, each 3 from z + 0.5.
		double distance1 = (double) distance + 0.5;
		double distance2 = (double) distance - 0.5;
		
		// Values outside 2 to 5 move to the nearer end, so 0 or 1 act as 2, and 6 or more act as
		// 5.
		if (orientation < 2)
		{
			orientation = 2;
		}
		if (orientation > 5)
		{
			orientation = 5;
		}
		
        if (orientation == 2) //SOUTH
        {
        	playerEntity.b_5.eduGetServerConfigManager().sendPlayerToOtherDimensionXYZ(playerEntity, playerEntity.ar, x + 0.5, y + 1, z + distance1, playerEntity.A, playerEntity.B);
        }
        if (orientation == 3) //NORTH
        {
        	playerEntity.b_5.eduGetServerConfigManager().sendPlayerToOtherDimensionXYZ(playerEntity, playerEntity.ar, x + 0.5, y + 1, z - distance2, playerEntity.A, playerEntity.B);
        }
        if (orientation == 4) //EAST
        {
        	playerEntity.b_5.eduGetServerConfigManager().sendPlayerToOtherDimensionXYZ(playerEntity, playerEntity.ar, x + distance1, y + 1, z + 0.5, playerEntity.A, playerEntity.B);
        }
        if (orientation == 5) //WEST
        {
        	playerEntity.b_5.eduGetServerConfigManager().sendPlayerToOtherDimensionXYZ(playerEntity, playerEntity.ar, x - distance2, y + 1, z + 0.5, playerEntity.A, playerEntity.B);
        }
		
	}
	
	public static void openDialogGUI(jc playerEntity, int x, int y, int z)
	{
		String location = Integer.toString(x) + "." + Integer.toString(y) + "." + Integer.toString(z);
		
    	String data = Datahandler.iniGetAlternative(veltavel.server.EduServerSettings.getS().pathMapNoteLocationsFile, location);
    	if (data == null)
    	{
    		data = "";
    	}
        
    	// Lines "1.2.3=a", "1.2.3=b" and "1.2.34=c" give 2 pages for 1.2.3, because a match needs
    	// the "=" after the location.
    	ArrayList noteDatas = Datahandler.readLinesFromFileToList(veltavel.server.EduServerSettings.getS().pathMapNoteLocationsFile);
    	
    	int pageAmount = 0;
        
        // every line of this block's location counts as one page
        for (int k = 0; k < noteDatas.size(); k++) 
        {
        	if (((String)noteDatas.get(k)).startsWith(location + "="))
        	{
   		    	pageAmount++;
        	}
        }
    	
    	boolean isWikiBlock = getIsWikiBlock(x, y, z);
    	
		EduPacketDialogMessage dialogPacket = new EduPacketDialogMessage(data, location, 0, pageAmount, isWikiBlock);
		playerEntity.a.b(dialogPacket);
	}
	
	public static void openDialogSettingsGui(jc entity, int x, int y, int z)
	{
		String location = x  + "." + y + "." + z;
		int direction = getTeleportDirection(entity, x, y, z);
		int distance = getTeleportDistance(x, y, z);
		boolean isWikiBlock = getIsWikiBlock(x, y, z);
		
		// Sends one space-separated command, for example "clientOpenDialogGuiSettings 1.2.3 2 3
		// false".
		entity.sendEduServerMessage("clientOpenDialogGuiSettings " + location + " " + direction + " " + distance + " " + isWikiBlock);
	}
	
	public static boolean createDialogBlockSettingsFile()
	{
		return Datahandler.createFile(veltavel.server.EduServerSettings.getS().pathMapNoteSettingsFile);
	}

	@Override
	public aqp b(aab par1World)
	{
		return null;
	}

}
