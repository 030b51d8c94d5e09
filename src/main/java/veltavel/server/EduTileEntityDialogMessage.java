/*
 * Tile entity whose tag read and write methods only hand the compound to the parent class.
 */
package veltavel.server;

import unnamed.aqp;
import unnamed.bs;

public class EduTileEntityDialogMessage extends aqp {
	
	public void b(bs nbttagcompound)
    {
        super.b(nbttagcompound);
    }

    public void a(bs nbttagcompound)
    {
        super.a(nbttagcompound);
    }

}
