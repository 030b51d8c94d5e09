/*
 * Passes both tag-compound calls, a and b, straight to the parent class and adds no state of its
 * own.
 */
package veltavel.client;

import unnamed.aqp;
import unnamed.bs;

public class EduTileEntityDialogMessage extends aqp
{
	@Override
	public void b(bs tagCompound)
	{
		super.b(tagCompound);
	}

	@Override
	public void a(bs tagCompound)
	{
		super.a(tagCompound);
	}
}
