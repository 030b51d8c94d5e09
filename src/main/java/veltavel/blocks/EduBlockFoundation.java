/*
 * Defines a plain block type, built with material aif.c, whose three-argument a override always
 * returns 0.
 */
package veltavel.blocks;

import java.util.Random;

import unnamed.aif;
import unnamed.apa;

public class EduBlockFoundation extends apa
{
    public EduBlockFoundation(int i)
    {
        super(i, aif.c);
    }

	@Override
	public int a(int par1, Random par2Random, int par3)
    {
    	return 0;
    }
}
