/*
 * Subclass of apa built with aif.c whose a(Random) returns 0.
 */
package veltavel.blocks;

import java.util.Random;

import unnamed.aab;
import unnamed.aif;
import unnamed.apa;
import unnamed.zw;

public class EduBlockBuildAllow extends apa
{
    public EduBlockBuildAllow(int i)
    {
        super(i, aif.c);
    }

	/**
	 * On the zw callback it calls c on the world at its own coordinates with its own cz.
	 */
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

    
}
