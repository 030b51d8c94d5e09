package veltavel.blocks;

import java.util.Random;

import veltavel.global.tools.Datahandler;
import veltavel.packets.EduPacketQuizMessage;

import unnamed.aab;
import unnamed.aak;
import unnamed.aif;
import unnamed.apa;
import unnamed.jc;
import unnamed.ng;
import unnamed.sq;
import unnamed.wm;
import unnamed.zw;

public class EduBlockQuiz extends apa
{
    public EduBlockQuiz(int i)
    {
        super(i, aif.q);
    }

	@Override
	public int a(int par1, Random par2Random, int par3)
    {
    	return 0;
    }
    
	@Override
	public void a(aab par1World, int par3, int par4, int par5, zw par7Explosion)
    {
        par1World.c(par3, par4, par5, cz);
    }

	@Override
	public void a(aab par1World, int i, int j, int k, ng entityliving,
			wm itemStack) 
	{
		System.out.println("SHOULD GO HERE");
		if (par1World.I)
		{
			return;
		}
		
		String location = Integer.toString(i) + "." + Integer.toString(j) + "." + Integer.toString(k);
    	setDataToFile(veltavel.server.EduServerSettings.getS().pathMapQuestionLocationsFile, location, "");
    	Datahandler.removeLineFromFile(veltavel.server.EduServerSettings.getS().pathMapQuestionLocationsFile, "");
		
		    // Covers the block itself and the six positions sharing a face with it; diagonal
		    // positions are left out.
		    par1World.f(i, j, k, cz);
		    par1World.f(i, j - 1, k, cz);
		    par1World.f(i, j + 1, k, cz);
		    par1World.f(i - 1, j, k, cz);
		    par1World.f(i + 1, j, k, cz);
		    par1World.f(i, j, k - 1, cz);
		    par1World.f(i, j, k + 1, cz);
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
			//Location
            String location = Integer.toString(i) + "." + Integer.toString(j) + "." + Integer.toString(k);
            String data = getDataFromMapFile(veltavel.server.EduServerSettings.getS().pathMapQuestionLocationsFile, location, false);
            
            // Any exception while building or sending the packet is dropped, and the method still
            // returns true.
            try
            {
	            String[] list;
	            
	            // A missing entry warns the player and still sends a packet, with a null list.
	            if (data == null)
	            {
	            	entityplayer.b("Did you remove the block data file by hand? Can't find the block data from the file..");
	            	list = null;
	            }
	            else
	            {
	            	list = data.split(",");
	            }
	            
		        // Commas inside one item are stored as ;c;, so the comma split only separates
		        // items. For example, "2;c;5,3" becomes the two items "2,5" and "3".
		        for (int l = 0; list != null && l < list.length; l++)
		        {
		        	list[l] = list[l].replaceAll(";c;", ",");//replaces ;c; between question-strings
		        }
	            
	            ((jc)entityplayer).a.b(new EduPacketQuizMessage(list, location));
            }
            catch (Exception e)
            {
            }
		}
		
		return true;
	}
	
	@Override
    public int b(aak iblockaccess, int i, int j, int k, int l)
    {
        return iblockaccess.h(i, j, k);
    }

	/**
	 * Only bit 8 of the h value counts: 9 gives 1 and 7 gives 0.
	 */
	@Override
    public int c(aak iblockaccess, int i, int j, int k, int l)
    {
        int meta = iblockaccess.h(i, j, k);

        if ((meta & 8) == 0)
        {
            return 0;
        } else
        {
            return 1;
        }
    }
	
	@Override
    public boolean f()
    {
        return true;
    }
    
}
