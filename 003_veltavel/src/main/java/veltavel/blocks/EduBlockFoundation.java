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

	public int idDropped(int par1, Random par2Random)
    {
    	return 0;
    }
}
