/*
 * A ticking block that changes itself and its neighbours in three windows of the world's H value
 * modulo 24000, as long as getWorldTropificationEnabled is true. From 1000 to 1500, a block whose
 * h reads 0 gives blockSteppeDirt to neighbours whose a value is 12. From 1500 to 2000 it replaces
 * itself and may put a block above. From 2000 to 2500 it writes 0 with b.
 */
package veltavel.blocks;

import java.util.Random;

import unnamed.aab;
import unnamed.aif;
import unnamed.apa;

public class EduBlockSteppeDirt extends apa
{
    public EduBlockSteppeDirt(int i)
    {
        super(i, aif.c);
        b(true);
    }

	@Override
	public int a(int par1, Random par2Random, int par3)
    {
    	return 12;
    }
    
    @Override
    public void a(aab par1World, int par2, int par3, int par4)
    {
        // Schedules this block again using the tick rate a(par1World), which is 0.
        par1World.a(par2, par3, par4, cz, a(par1World));
    }

    @Override
    public int a(aab par1World)
    {
        return 0;
    }
    
    @Override
    public void a(aab par1World, int i, int j, int k, Random random)
    {
    	// All bounds are exclusive. H() = 25200 gives 1200 and spreads, while exactly 1500 or 2000
    	// falls in no window. Because the windows never overlap, each early return on the disabled
    	// setting affects only its own window.
    	if (((par1World.H() % 24000) > 1000) && ((par1World.H() % 24000) < 1500) && (par1World.h(i, j, k) == 0))
		{
    		if (veltavel.server.EduServerSettings.getS().settingsWorldHandler.getWorldTropificationEnabled() == false)
    		{
    			return;
    		}
    		
			//tropification
    		if (par1World.a(i + 1, j, k) == 12)
			{
    			// Converted neighbours get 1 in this call, while both the spread window and the
    			// conversion window require h to read 0.
    			par1World.f(i + 1, j, k, apa.blockSteppeDirt.cz, 1, 2);
			}
			if (par1World.a(i - 1, j, k) == 12)
			{
				par1World.f(i - 1, j, k, apa.blockSteppeDirt.cz, 1, 2);
			}
			if (par1World.a(i, j + 1, k) == 12)
			{
				par1World.f(i, j + 1, k, apa.blockSteppeDirt.cz, 1, 2);
			}
			if (par1World.a(i, j - 1, k) == 12)
			{
				par1World.f(i, j - 1, k, apa.blockSteppeDirt.cz, 1, 2);
			}
			if (par1World.a(i, j, k + 1) == 12)
			{
				par1World.f(i, j, k + 1, apa.blockSteppeDirt.cz, 1, 2);
			}
			if (par1World.a(i, j, k - 1) == 12)
			{
				par1World.f(i, j, k - 1, apa.blockSteppeDirt.cz, 1, 2);
			}
		}
		
		
    	
    	if (((par1World.H() % 24000) > 1500) && ((par1World.H() % 24000) < 2000))
		{
    		//grass on dirt blocks + more flowers
    		if (veltavel.server.EduServerSettings.getS().settingsWorldHandler.getWorldTropificationEnabled() == false)
    		{
    			return;
    		}
    		
    		// About 15% of conversions pass 2 to c and the rest pass 3. Each flower branch then
    		// draws a fresh Math.random() before testing l, so with l true the chances are 1% for
    		// 6, about 2.97% for 37, 3.84% for 38 and 4.61% for 31.
    		if (par1World.h(i, j, k) == 0)
			{
	    		if (Math.random() <= 0.15)
				{
	    			par1World.c(i, j, k, 2);
				}
				else
				{
					par1World.c(i, j, k, 3);
				}
	    		
	    		//flower random spread on top.
				if (Math.random() <= 0.01 && par1World.l(i, j + 1, k))
				{
					par1World.c(i, j + 1, k, 6);
				}
				else if (Math.random() <= 0.03 && par1World.l(i, j + 1, k))
				{
					par1World.c(i, j + 1, k, 37);
				}
				else if (Math.random() <= 0.04 && par1World.l(i, j + 1, k))
				{
					par1World.c(i, j + 1, k, 38);
				}
				else if (Math.random() <= 0.05 && par1World.l(i, j + 1, k))
				{
					par1World.c(i, j + 1, k, 31);
				}
			}
		}
		
    	if (((par1World.H() % 24000) > 2000) && ((par1World.H() % 24000) < 2500))
		{

    		if (veltavel.server.EduServerSettings.getS().settingsWorldHandler.getWorldTropificationEnabled() == false)
    		{
    			return;
    		}
			
			//clear metadata so the block spreads again in the next cycle.
			par1World.b(i, j, k, 0, 2);
		}
        
    }
    
    
    
}
