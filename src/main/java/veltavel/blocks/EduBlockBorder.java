/*
 * Subclass of apa built with aif.c whose a(Random) returns 0 for any input.
 */
package veltavel.blocks;

import java.util.Random;

import unnamed.aif;
import unnamed.apa;

public class EduBlockBorder extends apa
{
    public EduBlockBorder(int i)
    {
        super(i, aif.c);
    }

    public int a(Random random)
    {
    	return 0;
    }
}
