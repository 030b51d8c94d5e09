package veltavel.blocks;

import java.util.Random;

import unnamed.aab;
import unnamed.aif;
import unnamed.apa;

public class EduBlockBuildAllow extends apa
{
    public EduBlockBuildAllow(int i)
    {
        super(i, aif.c);
    }

	/**
	 * Hands this position and the block's own cz back to the world, whatever the explosion.
	 */
	public void onBlockDestroyedByExplosion(aab par1World, int par3, int par4, int par5)
    {
        par1World.c(par3, par4, par5, cz);
    }

    @Override
	public int a(Random random)
    {
    	return 0;
    }

    
}
