/*
 * Turns a typed item, an amount and a recipient into a /give or /educommand give-all command
 * passed to f.g.d. A_ builds four buttons and three text fields whose list positions the other
 * methods rely on: fields 0, 1 and 2 hold item, amount and recipient, buttons 0 and 1 send, and
 * buttons 2 and 3 clear a field. Typing in the item field refills a drop-down list through
 * EduGiveHelper, and clicking a row copies its text into that field. On a send, a(awg) cleans the
 * amount and recipient and resolves the item to an id, then give sends the command and stores the
 * field texts in static fields.
 */
package veltavel.client;

import java.util.ArrayList;
import java.util.List;

import veltavel.common.EduGiveHelper;
import veltavel.global.Version;

import org.lwjgl.input.Keyboard;

import unnamed.avb;
import unnamed.awg;
import unnamed.axr;
import unnamed.bhj;
import unnamed.bp;
import unnamed.wy;

public class EduAdminGuiGive extends EduAdminGui
{
    /**
     * Static, so they outlive this instance: give writes them after each send and A_ copies them
     * into the three fields, which is how a new tab opens with the last item, amount and
     * recipient.
     */
    private static String lastGiveItemName = "";
    private static String lastGiveAmount = "";
    private static String lastGiveUsername = "";

    /**
     * Raw list whose positions carry meaning: 0 is the item name or id, 1 the amount, 2 the
     * recipient; every method uses these indices directly.
     */
    private List textFieldList;
    /**
     * Set by the key handler when the item field is focused and non-empty, and cleared by the draw
     * method once either stops being true.
     */
    private boolean showDropDownPopup = false;
    private List dropDownList;
    private boolean firstStart;

    private boolean isSubItem = false;
	private int subItemId;

    bhj itemrenderer;

	public EduAdminGuiGive() {
		super();
		this.textFieldList = new ArrayList();
        this.showDropDownPopup = false;
        this.dropDownList = new ArrayList();
        this.firstStart = true;
        this.isSubItem = false;

        this.itemrenderer = new bhj();
	}

	/**
	 * Rebuilds buttons, fields and drop-down list from empty, then fills the fields from the
	 * static last-give values; Keyboard.enableRepeatEvents(true) makes LWJGL repeat key events
	 * while a key is held.
	 */
	public void A_(){
    	EduClientSettings.getS().currentEduAdminGuiTab = new EduAdminGuiGive();
        currentTabName = tr.a("MinecraftEdu.EduAdminGuiGive.Give");
        Keyboard.enableRepeatEvents(true);
        i.clear();
        textFieldList.clear();
        dropDownList.clear();
        int offsetX = g/2-160;
        // Fields sit 32 apart at h/2-37, h/2-5 and h/2+27; the two reset buttons at offsetX+262,
        // just right of the 260-wide fields, share the rows of field 2 and field 0.
        int offsetY = h/2-37;
        // The recipient is the player's alias until a give has saved another one.
        if(firstStart && lastGiveUsername.equals("")) lastGiveUsername = EduClientSettings.getS().clientPlayerSettings.getPlayerAlias();
        // The send buttons start with g false; c() recomputes them each time it runs, except when
        // getEduVersion is 0, where they stay false.
        i.add(new EduGuiButton(0, offsetX, h/2+45, 70, 20, tr.a("MinecraftEdu.EduAdminGuiGive.GiveItemToUser")));
        i.add(new EduGuiButton(1, offsetX+80, h/2+45, 70, 20, tr.a("MinecraftEdu.EduAdminGuiGive.GiveItemToAll")));
        ((EduGuiButton)i.get(0)).buttonTextureFile = "/gui/EduAdminGuiButtons.png";
        ((EduGuiButton)i.get(1)).buttonTextureFile = "/gui/EduAdminGuiButtons.png";
        // The buttons built with 3 and 4 land at list indices 2 and 3, which the loop below
        // styles; a(awg) maps 4 to clearing field 0 and 3 to clearing field 2.
        this.i.add(new EduGuiButton(3, offsetX+262, h/2+27, 30, 15, ""));
        i.add(new EduGuiButton(4, offsetX+262, h/2-37, 30, 15, ""));
        for(int b = 2; b<=3;b++)
        {
        	((EduGuiButton)i.get(b)).buttonTextureFile = "/gui/EduAdminGuiButtons.png";
        	((EduGuiButton)i.get(b)).setTextureRenderPositions(0,199);
        	((EduGuiButton)i.get(b)).setHoveringText(g/2, 5, tr.a("MinecraftEdu.resetButtonTextField"), 16777215);
        }
        ((EduGuiButton)i.get(0)).g = false;
        ((EduGuiButton)i.get(1)).g = false;
        ((EduGuiButton)i.get(0)).setHoveringText(g/2, 5, tr.a("MinecraftEdu.EduAdminGuiGive.HoverGiveItemToUser"), 16777215);
        ((EduGuiButton)i.get(1)).setHoveringText(g/2, 5, tr.a("MinecraftEdu.EduAdminGuiGive.HoverGiveItemToAll"), 16777215);
        //itemtogive
        textFieldList.add(0,new EduGuiTextField(this, l,  offsetX, offsetY, 260, 15, ""));
        //amount
        textFieldList.add(1,new EduGuiTextField(this, l,  offsetX, offsetY+=32, 20, 15, ""));
        //toplayer
        textFieldList.add(2,new EduGuiTextField(this, l,  offsetX, offsetY+=32, 260, 15, ""));
        ((EduGuiTextField)textFieldList.get(0)).isFocused = true;
        ((EduGuiTextField)textFieldList.get(1)).isFocused = false;
        ((EduGuiTextField)textFieldList.get(2)).isFocused = false;
        ((EduGuiTextField)textFieldList.get(0)).setMaxStringLength(27);
        ((EduGuiTextField)textFieldList.get(1)).setMaxStringLength(2);
        ((EduGuiTextField)textFieldList.get(2)).setMaxStringLength(27);
        ((EduGuiTextField)textFieldList.get(0)).helpText = tr.a("MinecraftEdu.EduAdminGuiGive.GiveItem");
        ((EduGuiTextField)textFieldList.get(1)).helpText = tr.a("MinecraftEdu.EduAdminGuiGive.Amount");
        ((EduGuiTextField)textFieldList.get(2)).helpText = tr.a("MinecraftEdu.EduAdminGui.ToUser");
        ((EduGuiTextField)textFieldList.get(0)).setHoveringText(g/2, 5, tr.a("MinecraftEdu.EduAdminGuiGive.HoverGiveItem"), 16777215);
        ((EduGuiTextField)textFieldList.get(1)).setHoveringText(g/2, 5, tr.a("MinecraftEdu.EduAdminGuiGive.HoverAmount"), 16777215);
        ((EduGuiTextField)textFieldList.get(2)).setHoveringText(g/2, 5, tr.a("MinecraftEdu.EduAdminGuiGive.HoverToUser"), 16777215);
        ((EduGuiTextField)textFieldList.get(0)).setText(lastGiveItemName);
        ((EduGuiTextField)textFieldList.get(1)).setText(lastGiveAmount);
        ((EduGuiTextField)textFieldList.get(2)).setText(lastGiveUsername);
        a('*', 100);
    }


    /**
     * Values 3 and 4 of f only clear a field and refresh the drop-down; any other value cleans the
     * fields, resolves the item to an id and calls give.
     */
    protected void a(awg guibutton)
    {
    	if(!(guibutton.f==3)&&!(guibutton.f==4))
    	{
	
	        // An empty amount becomes "1" and an empty recipient becomes the player's alias, so
	        // the fields show what will be sent.
	        if(((EduGuiTextField)textFieldList.get(1)).getText().equals("")==true)
	        {
	            ((EduGuiTextField)textFieldList.get(1)).setText("1");
	        }
	        if(((EduGuiTextField)textFieldList.get(2)).getText().equals("")==true)
	        {
	            ((EduGuiTextField)textFieldList.get(2)).setText(EduClientSettings.getS().clientPlayerSettings.getPlayerAlias());
	        }
	        // Forces the amount into 1 to 64: "ab", "-5" and "0" become "1" and "99" becomes "64";
	        // the catch rewrites bad text first, so both range checks always parse.
	        try
	        {
	            Integer.parseInt(((EduGuiTextField)textFieldList.get(1)).getText());
	
	        } catch (NumberFormatException ex)
	        {
	            ((EduGuiTextField)textFieldList.get(1)).setText("1");
	        }
	        if (Integer.parseInt(((EduGuiTextField)textFieldList.get(1)).getText()) < 1)
	        {
	            ((EduGuiTextField)textFieldList.get(1)).setText("1");
	        }
	        if (Integer.parseInt(((EduGuiTextField)textFieldList.get(1)).getText()) > 64)
	        {
	            ((EduGuiTextField)textFieldList.get(1)).setText("64");
	        }
	        
	        // Text that parses to 1 to 9999 is sent as the id unchanged, for example "35"; "0",
	        // "12000" or a name go to the name lookup instead.
	        int itemToGiveID = -1;
	        try{
	            itemToGiveID = Integer.parseInt(((EduGuiTextField)textFieldList.get(0)).getText());
	        }catch (NumberFormatException ex)
	        {
	            itemToGiveID = -1;
	        }
	     
	        if(itemToGiveID>0&&itemToGiveID<10000)
	        {
	            EduGiveHelper.isSubItem = false; // an id has no sub-item of an earlier name lookup
	            give(guibutton, Integer.toString(itemToGiveID));
	        } else
	        {
	            String itemKey = "";
	            String itemNameLocalized = "";
	            String typedItemName = ((EduGuiTextField)textFieldList.get(0)).getText().toLowerCase();
	            
	            // typedItemName is already lower case; for a grenade name the prefix and the space
	            // after it are cut and the rest goes to findItem.
	            if(typedItemName.toLowerCase().startsWith(tr.a("potion.prefix.grenade").toLowerCase()))
	            {
	
	                itemNameLocalized = typedItemName.replace(tr.a("potion.prefix.grenade").toLowerCase() + " ", "");
	            } else
	            {
	                // Record names are split on "-". The third part, with spaces removed, goes to
	                // wy.d; a name with fewer parts goes through the name lookup.
	                if(typedItemName.toLowerCase().startsWith(tr.a("item.record.name").toLowerCase()) && typedItemName.split("\\-").length > 2)
	                {
	                    // Returns right after giving, so the not-found message and the id swaps
	                    // below never apply to a record.
	                    String recordId = Integer.toString(wy.d(typedItemName
	                            .split("\\-")[2]
	                            .replace(" ", "")).cp);
	                    give(guibutton, recordId);
	                    return;
	                } else
	                {
	                    // Other names go through tr.a, then tr.getKeyForValue, then tr.a again on
	                    // the key found, and are lower-cased before findItem.
	                    itemKey = tr.getKeyForValue(tr.a(((EduGuiTextField)textFieldList.get(0)).getText().toLowerCase()));
	                    itemNameLocalized = (tr.a(itemKey)).toLowerCase();
	                }
	            }
	            // findItem reports through the static EduGiveHelper.itemID, read straight after
	            // the call; an empty string means no match.
	            EduGiveHelper.findItem(itemNameLocalized);
	            String itemID = EduGiveHelper.itemID; 
	            if(!EduGiveHelper.itemID.equals(""))
	            {
	                //replace these ids with the ones that are given instead
	                if(itemID.equals("75")) itemID = "76";
	                if(itemID.equals("63")) itemID = "323";
	                give(guibutton, itemID);
	            } else
	            {
	                // With no match nothing is sent and give is not called, so the last-give
	                // values stay as they were.
	                f.g.b(tr.a("MinecraftEdu.EduAdminGui.ItemNotFound"));
	            }
	        }
	        
	        
    	} else
    	{
    		if(guibutton.f==4)
    		{
    			((EduGuiTextField)textFieldList.get(0)).setText("");
	            ((EduGuiTextField)textFieldList.get(0)).isFocused = true;
    		}
    		if(guibutton.f==3)
    		{
    			((EduGuiTextField)textFieldList.get(2)).setText("");
	            ((EduGuiTextField)textFieldList.get(2)).isFocused = true;
    		}
    		updateDropDownList();
    	}
    }

    /**
     * Draws the fields, then the drop-down rows with their item stacks; the popup is hidden here
     * as soon as the item field loses focus or is emptied.
     */
    public void a(int mouseX, int mouseY, float partialTicks)
    {
        super.a(mouseX, mouseY, partialTicks);
        bp translator = bp.a();
        if(Version.getEduVersion()==0) b(l, translator.a("MinecraftEdu.PurchasePremium"), 180+(g/2-360), 10, 0xff0000);
        for(int y = 0; y<textFieldList.size(); y++)
        {
            ((EduGuiTextField)textFieldList.get(y)).drawTextBox(mouseX, mouseY);
        }
        if(!((EduGuiTextField)textFieldList.get(0)).isFocused  || ((EduGuiTextField)textFieldList.get(0)).getText().length()==0)
        {
            showDropDownPopup = false;
            dropDownList.clear();
        }
        if(showDropDownPopup)
        {
        	// Any exception while drawing rows ends the loop for this frame and is dropped;
        	// avb.a() sits after the try, so it runs whether or not the rows finished.
        	try
        	{
	            avb.b();
	            for(int b = 0; b<dropDownList.size(); b++)
	            { 
	                EduDropDownItem currentItem = (EduDropDownItem)dropDownList.get(b);
	                ((EduDropDownItem)dropDownList.get(b)).eduguibutton.a(this.f, mouseX, mouseY);
	                if(!(currentItem.itemstack == null))
	                {
	                    itemrenderer.a(l, this.f.p, currentItem.itemstack, ((EduDropDownItem)dropDownList.get(b)).eduguibutton.c+2, ((EduDropDownItem)dropDownList.get(b)).eduguibutton.d+2);
	                }
	            }
        	}catch(Exception ex)
        	{
        	}
            avb.a();
        }
        EduToolTip.renderToolTipAndClear(this);

    }

    /**
     * Send buttons are enabled only when the item field holds text other than whitespace, so "  "
     * leaves them off; at getEduVersion 0 this is skipped and they keep the false set in A_.
     */
    public void c()
    {
    	if(!(Version.getEduVersion()==0))
    	{
	        ((EduGuiButton)i.get(0)).g = ((EduGuiTextField)textFieldList.get(0)).getText().trim().length()>0;
	        ((EduGuiButton)i.get(1)).g = ((EduGuiTextField)textFieldList.get(0)).getText().trim().length()>0;
    	}
        for(int y = 0; y<textFieldList.size(); y++)
        {
            ((EduGuiTextField)textFieldList.get(y)).updateCursorCounter();
        }
    }

    /**
     * Clears the list and lets findItemForDropDownMenu fill it from the lower-cased item text,
     * passing g and h along.
     */
    private void updateDropDownList()
    {
        dropDownList.clear();
        String itemKey = "";
        String itemNameLocalized = "";
        EduClientSettings.getS();
        String itemID = "";
        String rowItemName = "";
        String inputtedItem = ((EduGuiTextField)textFieldList.get(0)).getText().toLowerCase();

        itemKey = tr.getKeyForValue(tr.a(((EduGuiTextField)textFieldList.get(0)).getText().toLowerCase()));
        itemNameLocalized = (tr.a(itemKey)).toLowerCase();
        EduGiveHelper.findItemForDropDownMenu(inputtedItem, dropDownList, g, h);
    }


    protected void a(char c, int keyCode) {
    	// Escape sets eduGuiVisible false and calls f.a(null) and f.h(), then does not return, so
    	// the rest of the handler still runs for it.
    	if (keyCode == Keyboard.KEY_ESCAPE) {
    		EduClientSettings.getS().eduGuiVisible = false;
    		f.a((axr)null);
    		f.h();
    	  }
        if (c == '*' && keyCode == 100) //dummy key event sent from A_
            return;

        // Each focused field gets the key, and the tab's own key closes it only when no field is
        // focused, so pressing that key while typing does not close the tab.
        boolean textfieldselected = false;
        for(int y = 0; y<textFieldList.size(); y++)
        {
            if(((EduGuiTextField)textFieldList.get(y)).isFocused)
            {
                ((EduGuiTextField)textFieldList.get(y)).textboxKeyTyped(c, keyCode);
                textfieldselected = true;
            }
        }
        if(!textfieldselected)
        {
            if (keyCode == f.z.keyBindEduGuiGive.d)
            {
                closeEduGui(f);
                return;
            }
            super.a(c, keyCode);
        }
        // Runs after every key, so each change to a focused, non-empty item field refreshes the
        // rows and shows them.
        if(((EduGuiTextField)textFieldList.get(0)).isFocused && ((EduGuiTextField)textFieldList.get(0)).getText().length()>0)
        {
            updateDropDownList();
            showDropDownPopup = true;
        }
    }

    protected void a(int mouseX, int mouseY, int mouseButton)
    {
        if(mouseButton==0)
        {
            for(int n = 0; n<dropDownList.size(); n++)
            {
                // A row whose eduguibutton.c(f, mouseX, mouseY) is true copies its eduguibutton.e
                // into the item field; the fields then get the click through mouseClicked, and
                // super.a gets every click.
                if(((EduDropDownItem)dropDownList.get(n)).eduguibutton.c(f, mouseX, mouseY))
                {
                    ((EduGuiTextField)textFieldList.get(0)).setText(((EduDropDownItem)dropDownList.get(n)).eduguibutton.e);
                }
            }
            for(int q = 0; q<textFieldList.size(); q++)
            {
                ((EduGuiTextField)textFieldList.get(q)).mouseClicked(mouseX, mouseY, mouseButton);
            }
          
        }
        super.a(mouseX, mouseY, mouseButton);
    }

    /**
     * For f 0 the command is "/give recipient id amount", plus the sub-item id when
     * EduGiveHelper.isSubItem is set: id 35, amount 3, sub-item 14 and recipient student1 give
     * "/give student1 35 3 14". For f 1 it is give-all or give-all-subitem, with no recipient.
     */
    private void give(awg guibutton, String itemID)
    {
        if(guibutton.f==0)
        {
            if(EduGiveHelper.isSubItem)
            {
                f.g.d(
                        "/give " + ((EduGuiTextField)textFieldList.get(2)).getText()
                        + " " + itemID + " " + ((EduGuiTextField)textFieldList.get(1)).getText() + " " + EduGiveHelper.subItemId);
            } else
            {
                f.g.d(
                        "/give " + ((EduGuiTextField)textFieldList.get(2)).getText()
                        + " " + itemID + " " + ((EduGuiTextField)textFieldList.get(1)).getText());
            }

        } else if(guibutton.f==1)
        {
            String cmdStart = "/educommand give-all";
            if(EduGiveHelper.isSubItem)
            {
                cmdStart = "/educommand give-all-subitem";
                f.g.d(cmdStart + " " + itemID+ " " + ((EduGuiTextField)textFieldList.get(1)).getText() + " " + EduGiveHelper.subItemId);
            } else
            {
                f.g.d(cmdStart + " " + itemID+ " " + ((EduGuiTextField)textFieldList.get(1)).getText());
            }
        }

        // Saves the raw field text, so a typed name is kept rather than the resolved id and the
        // next open shows what was typed.
        lastGiveItemName = ((EduGuiTextField)textFieldList.get(0)).getText();
        lastGiveAmount = ((EduGuiTextField)textFieldList.get(1)).getText();
        lastGiveUsername = ((EduGuiTextField)textFieldList.get(2)).getText();
    }
    
}
