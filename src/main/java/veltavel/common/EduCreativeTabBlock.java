/*
 * Subclass of ve whose e() returns the cz field of apa.blockInfoSign.
 */
package veltavel.common;

import unnamed.apa;
import unnamed.ve;

public class EduCreativeTabBlock extends ve {

	public EduCreativeTabBlock(int par1, String par2Str) {
		super(par1, par2Str);
	}
	
	public int e() {
        return apa.blockInfoSign.cz;
    }
}
