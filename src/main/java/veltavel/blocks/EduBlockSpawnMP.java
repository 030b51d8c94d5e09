/*
 * When a jc places this block, its coordinates are stored as the spawn block location in
 * settingsWorldHandler; removing it clears that record if the coordinates match. After storing,
 * placement reads the stored coordinates back and sends the placer a localized message saying
 * whether the placement took effect.
 */
package veltavel.blocks;

import java.util.Random;

import unnamed.aab;
import unnamed.aif;
import unnamed.apa;
import unnamed.bp;
import unnamed.cw;
import unnamed.jc;
import unnamed.ng;
import unnamed.wm;

public class EduBlockSpawnMP extends apa
{
    public EduBlockSpawnMP(int i)
    {
        super(i, aif.c);
    }

    @Override
	public void a(aab par1World, int i, int j, int k, int par5, int par6)
    {
        if (par1World.I)
        {
            return;
        }
        veltavel.server.EduServerSettings.getS().settingsWorldHandler.removeSpawnBlockLocationIfCoordinatesMatch(i, j, k);
    }
    
	@Override
	public void a(aab par1World, int i, int j, int k, ng par5EntityLiving, wm par6ItemStack) 
	{
		if (par5EntityLiving instanceof jc)
		{
			createNewSpawnPosition(par1World, i, j, k, par5EntityLiving.q.L().j());
			if ((i == veltavel.server.EduServerSettings.getS().settingsWorldHandler.getSpawnBlockCoordinates()[0]) && (k == veltavel.server.EduServerSettings.getS().settingsWorldHandler.getSpawnBlockCoordinates()[2]))
			{
				((jc)par5EntityLiving).a.b(new cw(bp.a().a("EduBlockSpawnMP.newSpawnBlockPlaced") +  ": " + i + "." + j + "." + k));
			}
			else
			{
				((jc)par5EntityLiving).a.b(new cw(bp.a().a("EduBlockSpawnMP.newSpawnBlockErrorPlacing")));
				// On a mismatch, this position is passed to c with 0.
				par1World.c(i, j, k, 0);
			}
		}
    }

	/**
	 * Stores the given coordinates as the world's spawn block location.
	 */
	private void createNewSpawnPosition(aab par1World, int par0, int par1, int par2, int dim)
	{
		if (par1World.I)
        {
            return;
        }
        veltavel.server.EduServerSettings.getS().settingsWorldHandler.setSpawnBlockLocation(par0, par1, par2);
	}

	@Override
	public int a(Random par1Random)
	{
    	return 0;
	}
	
}
