/*
 * Looks up a typed name among the entries of apa.r_2 and wk.f and their sub-item lists, either to
 * resolve one exact match or to offer up to five partial matches as drop-down buttons. findItem
 * scans apa.r_2 first and reaches wk.f only when nothing there matched. It reports through the
 * static fields itemID, isSubItem and subItemId rather than a return value.
 * findItemForDropDownMenu uses substring matching and appends EduDropDownItem entries to the
 * caller's list; its wk.f scan runs only while itemID is empty, so its results depend on the last
 * findItem call.
 */
package veltavel.common;

import java.util.ArrayList;
import java.util.List;

import veltavel.RuntimeSettings;
import veltavel.client.EduDropDownItem;
import veltavel.client.EduGuiButton;

import unnamed.apa;
import unnamed.bp;
import unnamed.ve;
import unnamed.wk;
import unnamed.wm;
import unnamed.wy;

public class EduGiveHelper {

    /**
     * Every name compared or shown, and every id string stored in itemID, passes through
     * translator.a.
     */
    private static bp translator     = bp.a();

    /**
     * Result of findItem: stays empty when no name matches, and while it is empty
     * findItemForDropDownMenu also scans wk.f.
     */
    public static String itemID = "";
    /**
     * True only when findItem matched a sub-item; subItemId then holds that sub-item's k() value,
     * otherwise 0.
     */
    public static boolean isSubItem = false;
    public static int subItemId = 0;

    /**
     * Expects itemNameLocalized in lower case: block names are compared against the lowercased row
     * name without lowercasing the input, while sub-item and wk.f comparisons lowercase both
     * sides. The first match in array order wins, with an entry's own name checked before its
     * sub-items.
     */
    public static void findItem(String itemNameLocalized)
    {
        boolean blockFound = false;

        // Clearing the outputs first means a failed search leaves itemID empty, isSubItem false
        // and subItemId 0 instead of values from an earlier call.
        isSubItem = false;
        boolean noSubItem = false;
        itemID = "";
        subItemId = 0;

        for(int i=0;i<apa.r_2.length;i++)
        {
            noSubItem = false;
            if (apa.r_2[i] == null)
            {
                continue;
            }
            String rowItemName = translator.a(apa.r_2[i].A());


            if(itemNameLocalized.equals(rowItemName.toLowerCase()))
            {
                // itemID is the block's cz as a decimal string passed through translator.a, so cz
                // 35 gives translator.a("35").
                itemID = translator.a(Integer.toString(apa.r_2[i].cz));
                noSubItem = true;
                blockFound = true;
                break;
            }
            else
            {
                if(noSubItem == false)
                {
                    // A fresh list is filled for each block: getBlockSubBlocks in multiplayer
                    // mode, otherwise the a(cz, null, list) overload.
                    List list = new ArrayList();
                    apa currentBlock = apa.r_2[i];

                    //MP Server side
                    if(RuntimeSettings.isMP())
                        apa.r_2[i].getBlockSubBlocks(currentBlock.cz, list);
                    else
                        apa.r_2[i].a(currentBlock.cz, (ve)null, list);
                    if(list != null){
                        for (int o = 0; o < list.size(); o++)
                        {
                            // The cast sits outside the try, so a list element that is not a wm
                            // throws out of findItem.
                            wm subItem = (wm) list.get(o);
                            try
                            {
                                // If this lookup throws, the exception is swallowed and
                                // rowItemName is empty. An empty or null result falls back to
                                // translator.a of subItem.a() plus ".name".
                                rowItemName = subItem.b().l(subItem);

                                if ((rowItemName == null) || (rowItemName.equals("")))
                                {
                                    rowItemName = translator.a(subItem.a() + ".name").toLowerCase();
                                }
                            }
                            catch (Exception e) { rowItemName = ""; }


                            if (itemNameLocalized.toLowerCase().equals(rowItemName.toLowerCase()))
                            {
                                // A sub-item match records the parent block's cz in itemID and the
                                // sub-item's k() in subItemId.
                                isSubItem = true;
                                subItemId = subItem.k();
                                itemID = translator.a(Integer.toString(apa.r_2[i].cz));
                                blockFound = true;
                                break;   
                            }
                        }
                    }
                }
            }
            if(blockFound) break;

        }


        if(blockFound == false)
        {
            // The loop index is offset by 256: for an array of length 32000, i runs 0 to 31743 and
            // reads wk.f[256] through wk.f[31999].
            noSubItem = false;
            // item ids start at 256
            for(int i=0;i<wk.f.length-256;i++)
            {
                if (wk.f[i + 256] == null) {
                    continue;
                }
                String rowItemName = translator.a(wk.f[i+256].u());

                if(itemNameLocalized.toLowerCase().equals(rowItemName.toLowerCase()))
                {
                    // A direct item match sets only itemID, from the entry's cp, and leaves
                    // isSubItem false and subItemId 0.
                    itemID = translator.a(Integer.toString(wk.f[i+256].cp));
                    noSubItem = true;
                    break;
                }
                else
                {
                    //MP SERVER SIDE FIX
                    if(noSubItem == false && wk.f[i + 256].m())
                    {
                        // Only entries whose m() is true are searched for sub-items, and the list
                        // source again follows RuntimeSettings.isMP().
                        List list = new ArrayList();
                        wk currentItem = wk.f[i + 256];
                        if(RuntimeSettings.isMP())
                            currentItem.getItemSubItems(currentItem.cp, list);
                        else
                            currentItem.a(currentItem.cp, (ve)null, list);


                        for (int i2 = 0; i2 < list.size(); i2++)
                        {

                            wm subItem = (wm) list.get(i2);
                            try
                            {
                                rowItemName = subItem.b().l(subItem);

                                if((rowItemName==null) || (rowItemName.equals(""))) {
                                    rowItemName = translator.a(subItem.a() + ".name").toLowerCase();
                                }
                            }
                            catch(Exception e) { rowItemName = ""; }

                            if(itemNameLocalized.toLowerCase().equals(rowItemName.toLowerCase()))
                            {
                                isSubItem = true;
                                subItem = (wm)list.get(i2);
                                subItemId = subItem.k();
                                itemID = translator.a(Integer.toString(wk.f[i + 256].cp));
                                break;
                            }

                        }
                        // isSubItem was cleared at the start, so it is true here only after a
                        // match in this scan, which ends the outer loop.
                        if(isSubItem) break;

                    }
                }
            }
        }
    }


    /**
     * Appends at most five EduDropDownItem entries to dropDownList, in place, for names containing
     * inputtedItem; names are lowercased before the contains test, so inputtedItem should be lower
     * case. width and height only position the buttons.
     */
    public static void findItemForDropDownMenu(String inputtedItem, List dropDownList, int width, int height)
    {
        // itemsAdded is shared by every scan, so the cap counts blocks, block sub-items, items and
        // item sub-items together, and reaching it returns from the whole method.
        int itemsAdded = 0;
        int maxItems = 5;

        boolean foundSameItemInList = false;

        // Searching for the string in blocks
        for (int i = 1; i < apa.r_2.length; i++) {
            // The scan starts at index 1, so apa.r_2[0] is never offered.
            if(itemsAdded >= maxItems) return;

            if (apa.r_2[i] == null) {
                continue;
            }

            String rowItemName = translator.a(apa.r_2[i].A());

            if(rowItemName.equals("null.name"))
            {
                continue;
            }


            if(rowItemName.toLowerCase().contains(inputtedItem))
            {
                foundSameItemInList = false;
                // An entry counts as a duplicate if any button already in the list, including ones
                // from earlier calls, has the same e text ignoring case.
                for(int lstlen = 0; lstlen <dropDownList.size(); lstlen++)
                {
                    if(((EduDropDownItem)dropDownList.get(lstlen)).eduguibutton.e.toLowerCase().equals(rowItemName.toLowerCase()))
                    {
                        foundSameItemInList = true;
                    }
                }
                if(foundSameItemInList==false && !rowItemName.startsWith("tile."))
                {
                    EduDropDownItem dropitem = new EduDropDownItem();
                    // Buttons stack 20 units apart by list size: with width 400, height 240 and
                    // two entries already listed, this one goes at x 40, y 138, 260 wide and 20
                    // high.
                    dropitem.eduguibutton = new EduGuiButton(itemsAdded, width / 2 - 160, height / 2 - 22 + (dropDownList.size()) * 20, 260, 20, rowItemName);
                    dropitem.eduguibutton.setButtonTextureFile("/gui/EduAdminMenuGiveDropDown.png");

                    dropitem.id = i;
                    dropitem.itemstack = new wm(apa.r_2[i], 1, 0);

                    dropDownList.add(dropitem);
                    itemsAdded++;
                }
            }


            // Sub-items are checked for every block, even when the block's own name did not match,
            // and here always through a(cz, null, list) whatever RuntimeSettings.isMP() returns.
            List list = new ArrayList();
            apa currentBlock = apa.r_2[i];

            currentBlock.a(currentBlock.cz, (ve)null, list);



            if(list != null && list.size()>0)
            {
                for (int o = 0; o < list.size(); o++)
                {
                    if(itemsAdded >= maxItems) return;
                    wm subItem = (wm) list.get(o);
                    try
                    {
                        // If this lookup throws, rowItemName keeps its previous value, the block's
                        // name or the prior sub-item's, rather than being cleared as in findItem.
                        rowItemName = subItem.b().l(subItem);

                        if ((rowItemName == null) || (rowItemName.equals("")))
                        {
                            rowItemName = translator.a(subItem.a() + ".name");
                        }
                    }
                    catch (Exception e)
                    {
                    }

                    if(rowItemName.toLowerCase().contains(inputtedItem))
                    {
                        foundSameItemInList = false;
                        for(int lstlen = 0; lstlen <dropDownList.size(); lstlen++)
                        {
                            if(((EduDropDownItem)dropDownList.get(lstlen)).eduguibutton.e.toLowerCase().equals(rowItemName.toLowerCase()))
                            {
                                foundSameItemInList = true;
                            }
                        }
                        // This filter uses contains("tile."), so it drops that text anywhere in
                        // the name, while the block entry above uses startsWith.
                        if((foundSameItemInList==false) && !rowItemName.contains("tile."))
                        {

                            EduDropDownItem dropitem = new EduDropDownItem();
                            dropitem.eduguibutton = new EduGuiButton(itemsAdded, width / 2 - 160, height / 2 - 22 + (dropDownList.size()) * 20, 260, 20, rowItemName);
                            dropitem.eduguibutton.setButtonTextureFile("/gui/EduAdminMenuGiveDropDown.png");

                            // Sub-item entries keep the parent block's index in id, the sub-item's
                            // k() in subId, and the listed wm itself as itemstack.
                            dropitem.id = i;
                            dropitem.subId = subItem.k();
                            dropitem.isSubItem = true;
                            dropitem.itemstack = subItem;

                            dropDownList.add(dropitem);
                            itemsAdded++;
                        }
                    }
                }
            }
        }


        //CHECK for items
        if(itemID.equals(""))
        {
            // This scan reads the static itemID left by the last findItem call and runs only if
            // that call found nothing or findItem has not run.
            for(int i=0;i<wk.f.length-256;i++)
            {

                if(itemsAdded>=maxItems) return;
                if (wk.f[i + 256] == null) {
                    continue;
                }
                String rowItemName = translator.a(wk.f[i + 256].u());

                if(rowItemName.toLowerCase().contains(inputtedItem))
                {
                    foundSameItemInList = false;

                    // wy entries skip the duplicate check and are added whenever they match and
                    // pass the "item." filter; for other entries the check here is case-sensitive,
                    // unlike the block scan.
                    if(!(wk.f[i + 256] instanceof wy))
                    {
                        for(int lstlen = 0; lstlen <dropDownList.size(); lstlen++)
                        {
                            if(((EduDropDownItem)dropDownList.get(lstlen)).eduguibutton.e.equals(rowItemName))
                            {
                                foundSameItemInList = true;
                            }
                        }
                    }

                    if(foundSameItemInList==false && !rowItemName.contains("item."))
                    {
                        //EXTRA DECORATION FOR MUSIC DISCS - to know, what music disc is that
                        if(wk.f[i + 256] instanceof wy)
                        {
                            wy record = (wy)wk.f[i + 256];
                            // The suffix is added after the duplicate check, so the button text is
                            // the name, " - ", then record.g().
                            rowItemName =rowItemName + " - "+ record.g();
                        }

                        EduDropDownItem dropitem = new EduDropDownItem();
                        dropitem.eduguibutton = new EduGuiButton(itemsAdded, width / 2 - 160, height / 2 -22+ (dropDownList.size())*20, 260, 20, rowItemName);
                        dropitem.eduguibutton.setButtonTextureFile("/gui/EduAdminMenuGiveDropDown.png");

                        dropitem.id = i+255;
                        dropitem.itemstack = new wm(wk.f[i + 256].cp, 1, 0);
                        dropDownList.add(dropitem);
                        itemsAdded++;
                    }
                }

                //Check subitems
                if(wk.f[i + 256].m())
                {
                    // Sub-items of entries whose m() is true are checked whether or not the
                    // entry's own name matched, always through a(cp, null, list).
                    List list = new ArrayList();
                    wk currentItem = wk.f[i + 256];

                    currentItem.a(currentItem.cp, (ve)null, list);
                    for (int o = 0; o < list.size(); o++)
                    {
                        if(itemsAdded >= maxItems) return;
                        wm subItem = (wm) list.get(o);
                        try
                        {
                            rowItemName = subItem.b().l(subItem);

                            if ((rowItemName == null) || (rowItemName.equals("")))
                            {
                                rowItemName = translator.a(subItem.a() + ".name");
                            }
                        }
                        catch (Exception e) { }

                        if(rowItemName.toLowerCase().contains(inputtedItem))
                        {
                            foundSameItemInList = false;
                            for(int lstlen = 0; lstlen <dropDownList.size(); lstlen++)
                            {
                                if(((EduDropDownItem)dropDownList.get(lstlen)).eduguibutton.e.equals(rowItemName))
                                {
                                    foundSameItemInList = true;
                                }
                            }
                            if(foundSameItemInList==false && !rowItemName.contains("item."))
                            {

                                EduDropDownItem dropitem = new EduDropDownItem();
                                dropitem.eduguibutton = new EduGuiButton(itemsAdded, width / 2 - 160, height / 2 -22+ (dropDownList.size())*20, 260, 20, rowItemName);
                                dropitem.eduguibutton.setButtonTextureFile("/gui/EduAdminMenuGiveDropDown.png");


                                dropitem.id = i+255;
                                dropitem.subId = subItem.k();
                                dropitem.isSubItem = true;
                                //assigns itemstack
                                dropitem.itemstack = subItem;
                                dropDownList.add(dropitem);
                                itemsAdded++;
                            }
                        }
                    }

                }

                }
            }
    }  
}
