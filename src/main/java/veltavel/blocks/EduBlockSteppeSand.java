/*
 * A ticking block that spreads to neighbours and turns into apa.I in three windows of the world's
 * H value modulo 24000, as long as getWorldDesertificationEnabled is true. From 1000 to 1500, a
 * block whose h reads 0 gives blockSteppeSand to neighbours matching one of three blocks. From
 * 1500 to 2000 it swaps itself and may put a plant above. From 2000 to 2500 it writes 0 with b.
 */
package veltavel.blocks;

import java.util.Random;

import unnamed.aab;
import unnamed.aif;
import unnamed.apa;

public class EduBlockSteppeSand extends apa
{
    public EduBlockSteppeSand(int i)
    {
        super(i, aif.c);
        b(true);
    }

	@Override
    public int a(int par1, Random par2Random, int par3)
    {
        // Delegates to apa.z's a with 0 and 1, passing the random through.
        return apa.z.a(0, par2Random, 1);
    }
	
    @Override
    public void a(aab par1World, int par2, int par3, int par4)
    {
        // Schedules this block at its own coordinates with a(par1World), which returns 0.
        par1World.a(par2, par3, par4, cz, a(par1World));
    }
    
    public int a(aab par1World)
    {
        return 0;
    }
	
    @Override
    public void a(aab par1World, int i, int j, int k, Random random)
    {
    	// Bounds are exclusive: H() = 48100 gives 100 and matches no window, and H() = 1499
    	// spreads. Since the windows never overlap, each early return affects only its own window.
    	if (((par1World.H() % 24000) > 1000) && ((par1World.H() % 24000) < 1500) && (par1World.h(i, j, k) == 0))
		{
    		if (veltavel.server.EduServerSettings.getS().settingsWorldHandler.getWorldDesertificationEnabled() == false)
    		{
    			return;
    		}
    		
    		
    		// A neighbour matches when its a value equals the cz of apa.z, apa.y or apa.J. Each
    		// match is set with f to blockSteppeSand's cz and 1, while spreading and swapping
    		// require h to read 0.
    		int dirt = apa.z.cz;
    		int grass = apa.y.cz;
    		int gravel = apa.J.cz;
    		int sandSteppe = apa.blockSteppeSand.cz;
    		
			//desertification
    		if (par1World.a(i + 1, j, k) == dirt || par1World.a(i + 1, j, k) == grass || par1World.a(i + 1, j, k) == gravel)
			{
    			par1World.f(i + 1, j, k, sandSteppe, 1, 2);
			}
			if (par1World.a(i - 1, j, k) == dirt || par1World.a(i - 1, j, k) == grass || par1World.a(i - 1, j, k) == gravel)
			{
				par1World.f(i - 1, j, k, sandSteppe, 1, 2);
			}
			if (par1World.a(i, j + 1, k) == dirt || par1World.a(i, j + 1, k) == grass || par1World.a(i, j + 1, k) == gravel)
			{
				par1World.f(i, j + 1, k, sandSteppe, 1, 2);
			}
			if (par1World.a(i, j - 1, k) == dirt || par1World.a(i, j - 1, k) == grass || par1World.a(i, j - 1, k) == gravel)
			{
				par1World.f(i, j - 1, k, sandSteppe, 1, 2);
			}
			if (par1World.a(i, j, k + 1) == dirt || par1World.a(i, j, k + 1) == grass || par1World.a(i, j, k + 1) == gravel)
			{
				par1World.f(i, j, k + 1, sandSteppe, 1, 2);
			}
			if (par1World.a(i, j, k - 1) == dirt || par1World.a(i, j, k - 1) == grass || par1World.a(i, j, k - 1) == gravel)
			{
				par1World.f(i, j, k - 1, sandSteppe, 1, 2);
			}
		}
		
		
    	
    	if (((par1World.H() % 24000) > 1500) && ((par1World.H() % 24000) < 2000))
		{
    		//turn the block into sand
    		if (veltavel.server.EduServerSettings.getS().settingsWorldHandler.getWorldDesertificationEnabled() == false)
    		{
    			return;
    		}
    		
    		if (par1World.h(i, j, k) == 0)
			{
	    		// With l true, apa.aZ goes above 1% of the time and apa.ac about 2.97% (0.99 ×
	    		// 3%), because the second branch draws its own random number.
	    		par1World.c(i, j, k, apa.I.cz);
	    		
	    		//plants random spread on top.
			    	if (Math.random() <= 0.01 && par1World.l(i, j + 1, k))
					{
						par1World.c(i, j + 1, k, apa.aZ.cz);
					}
					else if (Math.random() <= 0.03 && par1World.l(i, j + 1, k))
					{
						par1World.c(i, j + 1, k, apa.ac.cz);
					}
			}
		}
		
    	if (((par1World.H() % 24000) > 2000) && ((par1World.H() % 24000) < 2500))
		{
    		if (veltavel.server.EduServerSettings.getS().settingsWorldHandler.getWorldDesertificationEnabled() == false)
    		{
    			return;
    		}
			
			//clear metadata so the block spreads again in the next cycle.
			par1World.b(i, j, k, 0, 2);
		}
        
    }
    
}
