/*
 * Plain holder pairing an EduGuiButton and a wm value with an id, a subId and a sub-item flag.
 */
package veltavel.client;

import unnamed.wm;

public class EduDropDownItem 
{
    public EduGuiButton eduguibutton;
	public wm itemstack;
	public int id;
	public int subId;
	public EduDropDownItem()
    {
        super();
    }
	public boolean isSubItem = false;
	/**
	 * Fills only the button and the id; itemstack, subId and isSubItem keep their defaults.
	 */
	public EduDropDownItem(EduGuiButton eduguibutton1, int id1)
    {
        super();
        eduguibutton = eduguibutton1;
        id = id1;
    }
}
