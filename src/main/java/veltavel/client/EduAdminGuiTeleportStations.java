/*
 * Shows a paged list of teleport stations as buttons and sends a teleport command for the one
 * clicked. The station list arrives as one string in EduClientTemp.getS().teleportlocations, with
 * entries separated by "||". A_ splits it into TeleportLocationsArray, puts the display names into
 * TeleportNamesArray at the same indices, and builds one button per entry with id index+4. The
 * window from startPoint up to stopPoint, four entries wide, is moved by the two selector buttons.
 * Paging clears the g flag on all stations, and the draw method renders only the stations inside
 * the window and sets their flag again. Clicking a station parses its entry again into coordinates
 * and dimension.
 */
package veltavel.client;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;

import org.lwjgl.input.Keyboard;

import unnamed.awg;
import unnamed.axr;
import unnamed.baq;
import unnamed.bdl;
import unnamed.bp;

public class EduAdminGuiTeleportStations extends EduAdminGui {
	// translator instance
	bp translator = bp.a();
	
	/**
	 * Both arrays share indices, so location i pairs with name i. A_ replaces the locations array
	 * with the split result, so the 1000-slot array only remains when the split throws.
	 */
	private String[] TeleportLocationsArray = new String[1000];
	private String[] TeleportNamesArray = new String[1000];
	
	/**
	 * The page window runs from startPoint up to but not including stopPoint, and the two are
	 * always four apart. startPoint stays a multiple of four because it only moves in steps of
	 * four from zero.
	 */
	private int startPoint;
	private int stopPoint;
	
	/**
	 * A_ is the only place that sets this to false, and nothing sets it back to true. When it is
	 * false, the draw method shows the no-teleports message instead of the list.
	 */
	private boolean areThereTeleports = true;
	
	private String[] nameAndDimension;
	
    private List textFieldList = new ArrayList();
    private List stationButtons = new ArrayList();
    private List groupSelectorList = new ArrayList();
    
    private String teleportLocations;
    
    private boolean requestRefreshFromServer = false;
    
    /**
     * Constructor
     */
    public EduAdminGuiTeleportStations(boolean sendReq) {
    		// request the current stations from the server
    	if(sendReq) {
    		// The request only goes out when getMC() and its g are both non-null.
    		if ( (EduClientHooks.getS().getMC() != null) && (EduClientHooks.getS().getMC().g != null) ) {
    			EduClientHooks.getS().getMC().g.d("/eduteleportblock sendMeTeleportPacket true");	    		
    		}	    		
    	}    	
    	startPoint = 0;
    	stopPoint = 4;
       
    }

    /**
     * Adds the page and station buttons.
     */
    public void A_() {
    	
    	// Registers a fresh instance as the current tab. It is built with false, so laying out the
    	// screen does not send another station request.
    	EduClientSettings.getS().currentEduAdminGuiTab = new EduAdminGuiTeleportStations(false);
    	
    	currentTabName = translator.a("MinecraftEdu.EduTeleportTabGui.TabTeleports");
    	
    	// Make GUI visible
    	EduClientSettings.getS().eduGuiVisible = true;
    	
    	// Enable key repeat events
    	Keyboard.enableRepeatEvents(true);
    	
    	// Clear all stuff
    	this.i.clear();
    	textFieldList.clear();
    	stationButtons.clear();
    	groupSelectorList.clear();
    	
    	int buttonX = this.g / 2 - 40;
    	int buttonY = this.h / 2;
    	
    	String lang = EduClientSettings.getS().serverSettings.getServerLanguage();
    	bdl netclienthandler = this.f.g.a;
    	
    	// Either null or holds our teleport locations
    	teleportLocations = EduClientTemp.getS().teleportlocations;
    	
    	// Split up the teleport locations
    	try{
    		// A null string throws here and the exception is swallowed, which leaves the 1000 null
    		// slots in place. The name loop below then throws at index 0 and marks the list empty.
    		TeleportLocationsArray = teleportLocations.split("\\|\\|");
    	} 
    	catch (Exception e) {
    	}
    	
    	// If we have any locations, extract their names
    	try {
    		// Any single malformed entry throws and ends the loop, so one bad entry makes the
    		// whole list count as empty.
    		for(int i=0;i<TeleportLocationsArray.length;i++) {
    			// Entries read like "10.64.-5=Home.0". The name is the text between "=" and the
    			// next ".", here "Home". An empty string has no part after "=", so coordsAndName[1] throws
    			// and the list counts as empty.
    			String[] coordsAndName = TeleportLocationsArray[i].split("\\=");
    			nameAndDimension = coordsAndName[1].split("\\."); 			
    			TeleportNamesArray[i] = nameAndDimension[0];
    		}
    	} catch (Exception e){
    		areThereTeleports = false;
    	}
    	
    	// Next Button
    	groupSelectorList.add(new EduGuiButton(2, buttonX + 120, buttonY + 15, 60, 20, "v"));
    	
    	// Previous Button
    	groupSelectorList.add(new EduGuiButton(3, buttonX + 120, buttonY - 9, 60, 20, "^"));
    	
    	// All station buttons share one x position. y restarts every four entries, so each page
    	// fills the same four slots, 25 pixels apart, starting 35 above the centre.
    	buttonX = this.g / 2 - 170;
    	buttonY = this.h / 2 - 35;
    	
    	// Create a button for each available teleport
    	for(int k = 0;k<TeleportLocationsArray.length;k++) {
    		     			
    		// reset ypos
    		if (k % 4 == 0) {
    			buttonY = this.h / 2 - 35;
    		}
    		
    		// The id is the array index plus 4, which keeps ids 2 and 3 free for the selector
    		// buttons. a(awg) subtracts 4 to find the entry again.
    		stationButtons.add(new EduGuiButton(k+4, buttonX, buttonY, 230, 20, TeleportNamesArray[k]));
   			// increase y by 25
			buttonY += 25;
    	}
    	
    	// The draw method sets g again only for the stations of the current page.
    	for (int o=0; o < stationButtons.size(); o++) {
            EduGuiButton egb =  (EduGuiButton)stationButtons.get(o);
            egb.g = false;
    	}
    	
    	// add TabGui buttons
    	this.initTabs();
    	
    }

    /**
     * Fires when a control is clicked.
     */
    protected void a(awg guibutton) {

    	if(guibutton.f == 2) {    		
	    	// Next only moves when another page exists. With 6 stations and startPoint 0, the test
	    	// 0+4 < 6 moves the window to 4..8. From there 8 < 6 fails and the window stays put.
	    	if ((startPoint + 4) < stationButtons.size()) {
	    		startPoint += 4;
	    		stopPoint += 4;
	    		
	    		// Clearing g on every station removes the flag that the draw method set on the
	    		// page just left.
	    		for(int o=0;o<stationButtons.size();o++) {
		    		EduGuiButton egb =  (EduGuiButton)stationButtons.get(o);
		    		egb.g = false;
		    	}
	    	}
	    } 
		else if (guibutton.f == 3) {
	    	// Previous stops at the first page, so startPoint never drops below zero.
	    	if (startPoint > 0) {
	    		startPoint -= 4;
	    		stopPoint -= 4;
	    		
	    		for(int o=0;o<stationButtons.size();o++) {
		    		EduGuiButton egb =  (EduGuiButton)stationButtons.get(o);
		    		egb.g = false;
		    	}
    		}
		}
		else if (guibutton.f > 3) {	
			
			int xCoord = 0;
			int yCoord = 0;
			int zCoord = 0;
			// Example entry "10.64.-5=Home.0": splitting on dots gives 10, 64, "-5=Home" and 0.
			// Splitting the third part on "=" then yields z = -5.
			String xyzStr[] = TeleportLocationsArray[guibutton.f - 4].split("\\.");
			String xyzStr1[] = xyzStr[2].split("\\="); // z Coord
            
			xCoord = Integer.parseInt(xyzStr[0]); // X Coord
			yCoord = Integer.parseInt(xyzStr[1]); // Y Coord
			zCoord = Integer.parseInt(xyzStr1[0]); // Z Coord
			
			yCoord = yCoord + 2; // Raise the target by two blocks
			
			String dimension = Integer.toString(0); // Default dimension
			// An entry without a fourth dot-separated part throws here, and dimension keeps "0".
			try {
				dimension = xyzStr[3]; // Dimension
			} catch (Exception e) {
				
			}
			
			// For the example entry, y goes from 64 to 66, and the command reads
			// "/eduteleportblock TeleportMeToStation 10 66 -5 0".
			String cmdStart = "/eduteleportblock TeleportMeToStation";
			
			// Send the command to the server
			this.f.g.d(cmdStart + " " + xCoord + " " + yCoord + " " + zCoord + " " + dimension);
			EduClientSettings.getS().eduGuiVisible = false;
			f.a((axr)null);
			f.h();
		}
    }
 
    /**
     * Called when the mouse is clicked.
     */
    protected void a(int mouseX, int mouseY, int mouseButton)
    {
    	super.a(mouseX, mouseY, mouseButton);
        // Tabs are only tested for mouse button 0. A tab hit returns at once, so the same click
        // cannot also reach the selector or station buttons, which are tested for any button.
        if (mouseButton == 0)
        {
        	for (int l = 0; l < this.tabList.size(); ++l) {
                awg guibutton = (awg)this.tabList.get(l);
    	    	
                if (guibutton.c(f, mouseX, mouseY)) {
                	this.a_2 = guibutton;
                	f.B.a("random.click", 1.0F, 1.0F);
                    this.actionPerformedTab(guibutton);
                    return;
                }
            }
        }
        
        // The selector is passed to a(awg) as if it had been pressed, and a(awg) itself checks
        // whether paging is possible.
        if (((EduGuiButton)groupSelectorList.get(0)).c(f, mouseX, mouseY))
        {
            f.B.a("random.click", 1.0F, 1.0F);
            this.a((awg)groupSelectorList.get(0));
        }
        if (((EduGuiButton)groupSelectorList.get(1)).c(f, mouseX, mouseY))
        {
            f.B.a("random.click", 1.0F, 1.0F);
            this.a((awg)groupSelectorList.get(1));
        }
        // Every station button is tested, not only those on the current page. a(awg) handles each
        // one whose c returns true.
        for(int o = 0;o<stationButtons.size();o++) {
        	
        	if (((EduGuiButton)stationButtons.get(o)).c(f, mouseX, mouseY))
            {
                f.B.a("random.click", 1.0F, 1.0F);
                this.a((awg)stationButtons.get(o));
            }
        }
        
    }
    
    /**
     * Stores the client and size, then rebuilds all controls through A_, so a resize recomputes
     * every position from the new g and h.
     */
    public void a(Minecraft minecraft, int width, int height)
    {
    	this.m = new baq(minecraft);
        f = minecraft;
        l = minecraft.q;
        this.g = width;
        this.h = height;
        this.i.clear();
        this.A_();
    }
    
    protected void a(char c, int keyCode)
    {
    	// The key bound to keyBindEduGuiStations closes the GUI, and that key is not passed on to
    	// the parent handler.
    	if (keyCode == this.f.z.keyBindEduGuiStations.d)
        {
    		closeEduGui(f);
            return;
        }
    	super.a(c, keyCode);
    }
    
    public void c() {
    	super.c();
    }

    /**
     * Draws the screen and all the components in it.
     */
    public void a(int mouseX, int mouseY, float partialTicks)
    {   
    	super.a(mouseX, mouseY, partialTicks);
		// startPoint is borrowed as the loop counter and restored afterwards, so drawing leaves
		// the page window unchanged.
		int savedStartPoint = 0;
    	if(areThereTeleports) {
    		savedStartPoint = startPoint;
	    	// Draw the stations of the current page
	    	while(startPoint < stopPoint) {
	    		// On the last page the window can reach past the list. With 6 stations and a
	    		// window of 4..8, the gets for 6 and 7 throw and are ignored.
	    		try {
	    			((EduGuiButton)stationButtons.get(startPoint)).a(this.f, mouseX, mouseY);
	    			((EduGuiButton)stationButtons.get(startPoint)).g = true;
	    		}
	    		catch (Exception e) {
	    		}
	    		startPoint++;
	    	}
	    	
	    	startPoint = savedStartPoint;
	    	
	    	for (int o=0; o < groupSelectorList.size(); o++) {
	            EduGuiButton egb =  (EduGuiButton)groupSelectorList.get(o);
	            egb.a(this.f, mouseX, mouseY);
	        }
	    	
	    	// Previous has g cleared on the first page only.
	    	if (startPoint == 0) {
	    		((EduGuiButton)groupSelectorList.get(1)).g = false;
	    	} else {
	    		((EduGuiButton)groupSelectorList.get(1)).g = true;
	    	}
	    	
	    	// Next has g cleared when stopPoint lies between the list size and three past it,
	    	// meaning the window covers the last entry. With 6 stations, stopPoint 8 matches at
	    	// value 2. Otherwise the loop leaves the flag set.
	    	for (int value = 0; value < 4; ++value) {
		    	if (stopPoint == (stationButtons.size() + value)) {
		    		((EduGuiButton)groupSelectorList.get(0)).g = false;
		    		return;
		    	} else {
		    		((EduGuiButton)groupSelectorList.get(0)).g = true;
		    	}
	    	}
	    	
    	}
    	
    	else {
    		// With no parsed stations, the list is replaced by the message, a cleared g flag on
    		// both selectors and icon 1 drawn left of the message.
    		this.b(this.l, translator.a("MinecraftEdu.EduTeleportTabGui.ThereAreNoTeleports"), this.g / 2 - 110, this.h / 2, 0xffffff);
    		((EduGuiButton)groupSelectorList.get(0)).g = false;
    		((EduGuiButton)groupSelectorList.get(1)).g = false;
    		// Warning icon
    		EduIconFactory.init(this.f, this);
    		EduIconFactory.renderIcon(1, this.g / 2 - 128, this.h / 2 - 7);
    	}    	
    }
    
    public boolean f()
    {
        return false;
    }
}
