/*
 * Shows a paged teleport-station menu built from two delimited strings. The constructors split the
 * station list on "||" and the allowed-destination list on "<>", and A_ builds parallel button
 * lists from them. The render method draws up to four rows per page, depending on whether the
 * viewer is admin or canStudentUse is set. Clicks map button ids back to station indexes and pass
 * "/eduteleportblock ..." command strings to f.g.d. Every list is rebuilt whenever A_ runs, so the
 * lists only stay in step with each other if they are rebuilt together.
 */
package veltavel.client;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;

import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;
import org.lwjgl.opengl.GL11;

import unnamed.awg;
import unnamed.axr;
import unnamed.baq;
import unnamed.bge;
import unnamed.bp;

/**
 * Each station entry is parsed as "x.y.z=name.dim". The text before "=" is the position, and the
 * segment after the name's dot is the dimension.
 */
public class EduTeleportGui extends axr {

	private String teleportLocations;
	private String[] TeleportLocationsArray;
	/**
	 * Holds one display name per index of TeleportLocationsArray. An entry without "=" leaves its
	 * slot null, and capacity is fixed at 1000 entries.
	 */
	private String[] TeleportNamesArray = new String[1000];
	private String teleportName;
	private String coordinates;
	private String[] allowedTeleportLocationsArray;
	private String allowedTeleportLocations;
	/**
	 * startPoint and stopPoint bound the current page as a half-open window of four indexes,
	 * [startPoint, stopPoint).
	 */
	private int startPoint;
	private int stopPoint;
	private int startMouseX;
	private String location;
	private int startMouseY;
	private int skip = 0;
	private String[] temp2;
	private boolean isTest = false;
    private boolean isTest2 = false;
    
    private boolean canStudentUse;
    String[] temp;
    /**
     * Starts far above any stopPoint, so skipping is not forced until the current station has been
     * found on some page.
     */
    int skipStopPoint = 10000000;
	protected List buttonList = new ArrayList();
	private List textFieldList = new ArrayList();
	private List stationButtons = new ArrayList();
	private List studentStationButtons = new ArrayList();
	private List groupSelectorList = new ArrayList();
	private List visibilityButtons = new ArrayList();
	
    bp translator = bp.a();
    
    public EduTeleportGui(String teleportlocations, String teleportName, String coordinates, String allowedTeleportLocations, int mouseX, int mouseY, boolean canStudentUse) 
    {
    	this.teleportLocations = teleportlocations;
        this.teleportName = teleportName;
        this.coordinates = coordinates;
        this.allowedTeleportLocations = allowedTeleportLocations;
        this.canStudentUse = canStudentUse;
        this.startMouseX = mouseX;
    	this.startMouseY = mouseY;
        // Both splits run here, so neither string may be null; an empty string yields one empty
        // entry.
        this.TeleportLocationsArray = teleportLocations.split("\\|\\|");
        this.allowedTeleportLocationsArray = allowedTeleportLocations.split("\\<\\>");
        this.startPoint = 0;
        // This variant leaves startMouseX and startMouseY at 0, so A_ never repositions the cursor
        // for it.
        this.stopPoint = 4;
    }
    
    public EduTeleportGui(String teleportlocations, String teleportName, String coordinates, String allowedTeleportLocations, boolean canStudentUse) 
    {
    	this.canStudentUse = canStudentUse;
    	this.teleportLocations = teleportlocations;
        this.teleportName = teleportName;
        this.coordinates = coordinates;
        this.allowedTeleportLocations = allowedTeleportLocations;
        this.TeleportLocationsArray = teleportLocations.split("\\|\\|");
        this.allowedTeleportLocationsArray = allowedTeleportLocations.split("\\<\\>");
        this.startPoint = 0;
        this.stopPoint = 4;
    }

	/**
	 * Rebuilds every control from scratch using the screen size in g and h. It clears each list
	 * before refilling it, which keeps repeated calls from stacking duplicate buttons.
	 */
	public void A_() {
		EduClientSettings.getS().eduGuiVisible = true;

		Keyboard.enableRepeatEvents(true);
		buttonList.clear();
		textFieldList.clear();
		stationButtons.clear();
		studentStationButtons.clear();
		visibilityButtons.clear();
		groupSelectorList.clear();
		int buttonX = (g / 2) - 40;
		int buttonY = (h / 2);

		textFieldList.add(0, new EduGuiTextField(this, l,
				(buttonX - 130), (buttonY - 79), 228, 12, ""));
		((EduGuiTextField) textFieldList.get(0)).setMaxStringLength(30);
		// Only the part of teleportName before its first dot is shown and editable.
		String[] temp = teleportName.split("\\.");
		((EduGuiTextField) textFieldList.get(0)).setText(temp[0]);
		if(EduClientSettings.getS().isAdmin)
		{
		buttonList.add(new EduGuiButton(0, (buttonX) + 145, (buttonY) + 45, 60, 20, translator.a("MinecraftEdu.EduTeleportGui.Close")));

		buttonList.add(new EduGuiButton(1, (buttonX) + 145, (buttonY) - 90, 60, 20, translator.a("MinecraftEdu.EduTeleportGui.Options")));
		
		buttonList.add(new EduGuiButton(4, (buttonX) + 145, (buttonY) - 57, 60, 20, translator.a("MinecraftEdu.EduTeleportGui.Settings")));
		}
		else
		{
			buttonList.add(new EduGuiButton(0, (buttonX) + 145, (buttonY) + 45, 60, 20, translator.a("MinecraftEdu.EduTeleportGui.Close")));
		}
		
		// Index 0 ("v", id 2) pages forward and index 1 ("^", id 3) pages back. The click and draw
		// code rely on this order.
		groupSelectorList.add(new EduGuiButton(2, (buttonX + 145), buttonY, 60, 20, "v"));
		groupSelectorList.add(new EduGuiButton(3, (buttonX + 145), buttonY - 30, 60, 20, "^"));
		
		// Failures such as a missing "=" are swallowed, so a bad entry just leaves a null name
		// instead of aborting the screen.
		for(int i = 0; i < TeleportLocationsArray.length; i++)
		{
			try
			{
				String[] temp1 = TeleportLocationsArray[i].split("\\=");
				temp2 = temp1[1].split("\\.");
				TeleportNamesArray[i] = temp2[0];
			}
			catch(Exception e)
			{
			}
		}
		
		// The order matters. setStationVisibilities marks visibilityButtons that addStationButtons
		// just created, and addStationButtonsForStudents reads those marks.
		addStationButtons();
		
		setStationVisibilities();
		
		addStationButtonsForStudents();
		
		// Clears the g flag on every station and visibility button. The render loop sets it again
		// only for the rows on the current page. The visibility and station lists are assumed to
		// have equal length, since they are filled in the same loop.
		for(int o = 0; o < stationButtons.size(); o++)
		{
			((EduGuiButton) stationButtons.get(o)).g = false;
			((EduGuiButton) visibilityButtons.get(o)).setTextureRenderPositions(20, -20);
			((EduGuiButton) visibilityButtons.get(o)).g = false;
		}
		for (int o = 0; o < studentStationButtons.size(); o++) {
			((EduGuiButton) studentStationButtons.get(o)).g = false;
		}
		
		// The saved cursor position is applied once and then zeroed, so later rebuilds (for
		// example after a resize) don't move the cursor again. A position with either coordinate
		// at 0 is never restored.
		if (this.startMouseX != 0 && this.startMouseY != 0) {
			Mouse.setCursorPosition(startMouseX, startMouseY);
			
			startMouseX = 0;
			startMouseY = 0;
		}
	}
	
	/**
	 * Builds a compact list of only the visible stations. Ids stay at i + 5, so a click still
	 * indexes the full TeleportLocationsArray. val counts hidden entries plus the current one,
	 * which makes the column reset fall after every four shown rows.
	 */
	private void addStationButtonsForStudents() 
	{
		int buttonX = (g / 2) - 170;
		 int buttonY = (h / 2) - 45;
		 int val = 0;
		 for(int i = 0; i < stationButtons.size(); i++)
		 {
			    if(((EduGuiButton) visibilityButtons.get(i)).isVisible)
			    {
			    	if((i - val) % 4 == 0)
					{
						buttonY = (h / 2) - 45;
					}
			    	// A current station gets a button that does not advance buttonY (it is moved
			    	// up 25 and then down 25 again), so the next row shares its slot; the render
			    	// loop skips it.
			    	studentStationButtons.add(new EduGuiButton((i + 5), buttonX, buttonY, 230, 20, TeleportNamesArray[i]));
			    	if(((EduGuiButton) visibilityButtons.get(i)).isCurrent)
					{
			    		((EduGuiButton) studentStationButtons.get(studentStationButtons.size() - 1)).isCurrent = true;
						val++;
						buttonY = buttonY - 25;
					}
			    	buttonY = buttonY + 25;
			    }
			    else
			    {
			    	val++;
			    }
		 }
	}

	/**
	 * Lays out one station button and one visibility toggle per entry, in pages of four rows
	 * starting at h/2 - 45. Example with six entries and the current one at index 1: rows 0, 1, 2
	 * and 3 take y offsets 0, 25, 25 and 50, and row 4 takes 75. Row 5 then resets to 0 because (5
	 * - 1) % 4 == 0.
	 */
	private void addStationButtons() 
	{
		 int buttonX = (this.g / 2) - 170;
		 int buttonY = (h / 2) - 45;
		 int val = 0;
		 for(int k = 0; k < TeleportLocationsArray.length; k++)
		 {
			    if((k - val) % 4 == 0)
				{
					buttonY = (h / 2) - 45;
				}
			    stationButtons.add(new EduGuiButton((k + 5), buttonX, buttonY, 230, 20, TeleportNamesArray[k]));
			    visibilityButtons.add(new EduGuiButton((k + 1000), buttonX + 235, buttonY, 20, 20, ""));
				((EduGuiButton) visibilityButtons.get(k)).setHoveringText(this.g / 2, 5, translator.a("MinecraftEdu.EduTeleportGui.HoverVisibility"), 16777215);
			    // An entry is current when its position text equals this block's coordinates. The
			    // "=" suffix stops "1.2.3" from matching "1.2.34".
			    if(TeleportLocationsArray[k].startsWith(coordinates + "="))
				{
			    	((EduGuiButton) stationButtons.get(k)).isCurrent = true;
			    	((EduGuiButton) visibilityButtons.get(k)).isCurrent = true;
					val = 1;
					buttonY = buttonY - 25;
				}
			    buttonY = buttonY + 25;
		 }
	}

	/**
	 * Finds the allowed-list record that starts with "coordinates=". It then marks as visible
	 * every station whose x.y.z matches one of that record's "||"-separated destinations.
	 */
	private void setStationVisibilities() 
	{
		for(int i = 0; i < allowedTeleportLocationsArray.length; i++)
		 {
			 if(allowedTeleportLocationsArray[i].startsWith(coordinates + "="))
			 {
				 String[] tempAllowed = allowedTeleportLocationsArray[i].split("\\|\\|");
				 // Only the first destination carries the "coordinates=" prefix, so the prefix is
				 // removed from that element alone.
				 tempAllowed[0] = tempAllowed[0].replace(coordinates + "=", "");
	             for(int u = 0; u < visibilityButtons.size(); u++)
	             {
					  for(int o = 0; o < tempAllowed.length; o++)
					  {
						  try
						  {
						     temp = tempAllowed[o].split("\\.");
							// Destinations with fewer than three dot-separated parts throw here
							// and are skipped by the empty catch.
							tempAllowed[o] = temp[0] + "." + temp[1] + "." + temp[2];  //x.y.z - removing dimension
						    if(TeleportLocationsArray[u].startsWith(tempAllowed[o] + "="))
						    {
						    	((EduGuiButton) visibilityButtons.get(u)).isVisible = true;
						    }
						  }
						  catch(Exception e)
						  {
							
						  }
					  }
				  }
			 }
		 }
	}

	/**
	 * Handles clicks by id: 0 closes, 1 opens the rename screen, 2 and 3 page, 4 requests
	 * settings, 5 to 998 teleport to a station, and 1000 and up toggle a station's visibility.
	 */
	protected void a(awg guibutton) 
	{
		if (guibutton.f == 0) 
        {
            EduClientSettings.getS().eduGuiVisible = false;
            f.a((axr) null);
            f.h();
        }
		
		if (guibutton.f == 1) 
        {
            EduClientSettings.getS().eduGuiVisible = false;
            f.a((axr) null);
            f.h();
            // Passes the current mouse position along so the next screen can put the cursor back
            // in the same spot.
            f.a(new EduTeleportGuiRename(teleportLocations, teleportName, coordinates, allowedTeleportLocations, Mouse.getX(), Mouse.getY(), canStudentUse));
        }
		
		if(guibutton.f == 2)  //next
		{
			// Paging moves in steps of four, and the window moves only while another row exists
			// past startPoint + 4. All g flags are cleared so that only the new page gets redrawn
			// as active.
			if ((startPoint + 4) < stationButtons.size()) 
            {
                startPoint = startPoint + 4;
                stopPoint = stopPoint + 4;
                
                for(int o = 0; o < stationButtons.size(); o++)
        		{
        			((EduGuiButton) stationButtons.get(o)).g = false;
        			((EduGuiButton) visibilityButtons.get(o)).g = false;
        		}
            }
		}
		
		if(guibutton.f == 3)  //back
		{
			if (startPoint > 0) 
            {
                startPoint = startPoint - 4;
                stopPoint = stopPoint - 4;
                for(int o = 0; o < stationButtons.size(); o++)
        		{
        			((EduGuiButton) stationButtons.get(o)).g = false;
        			((EduGuiButton) visibilityButtons.get(o)).g = false;
        		}
            }
		}
		
		if (guibutton.f == 4) 
        {

			location = coordinates;
			try
			{
			String[] loc = location.split("\\.");
	        String cmdStart = "/eduteleportblock openTeleportGuiSettings";
	        // Only the x, y and z parts of coordinates are sent; a dimension part, if present, is
	        // dropped.
	        f.g.d(cmdStart + " " + loc[0] + " " + loc[1] + " " + loc[2]);
			}
			catch(Exception e)
			{
				f.g.b("\u00A7cERROR: Could not split teleport coordinates: " + location);
			}
        }
		
		if(guibutton.f > 4 && guibutton.f < 999) //station buttons
		{
			int xCoord = 0;
    		int yCoord = 0;
    		int zCoord = 0;
    		
    		// Example: the entry "10.64.-5=Home.0" splits into ["10","64","-5=Home","0"], and z is
    		// taken from before "=". The command sent is "TeleportMeToStation 10 66 -5 0", because
    		// y is raised by 2. An unparsable number throws out of this method.
    		String[] coordinatesXY = TeleportLocationsArray[guibutton.f - 5].split("\\.");
    		String[] coordinatesZ = coordinatesXY[2].split("\\=");
    		
    		xCoord = Integer.parseInt(coordinatesXY[0]);
    		yCoord = Integer.parseInt(coordinatesXY[1]);
    		zCoord = Integer.parseInt(coordinatesZ[0]);
    		
    		yCoord += 2;
    		
    		// The default is "0" when the entry has no part after the name's dot.
    		String dimension = Integer.toString(0);
    		
    		try
    		{
    			dimension = coordinatesXY[3];
    		}
    		catch(Exception e)
    		{
    			//ignore
    		}
    		
    		String cmdStart = "/eduteleportblock TeleportMeToStation";
    		f.g.d(cmdStart + " " + xCoord + " " + yCoord + " " + zCoord + " " + dimension);
			EduClientSettings.getS().eduGuiVisible = false;
			f.a((axr) null);
			f.h();
		}
		
		if(guibutton.f > 999)
		{
			// The id minus 1000 gives the index shared by visibilityButtons and
			// TeleportLocationsArray.
			int value = (guibutton.f - 1000);
			if(value < 0)
			{
				value = 0;
			}
			if(value > visibilityButtons.size())
			{
				value = visibilityButtons.size();
			}
			
			String[] allowed = TeleportLocationsArray[value].split("\\=");
			String dimensionString = "0";
			try
			{
			// The dimension is the text after the name's dot. If there is none, the exception is
			// caught and dimensionString stays "0".
			String[] dimension = allowed[1].split("\\.");
			if(dimension[1] == null || dimension[1].equalsIgnoreCase(""))
			{
				dimensionString = dimension[1];
			}
			else
			{
				dimensionString = dimension[1];
			}
			}
			catch(Exception e)
			{
			}
			
			if(((EduGuiButton) visibilityButtons.get(value)).isVisible)
			{
				((EduGuiButton) visibilityButtons.get(value)).isVisible = false;
			}
			else
			{
			    ((EduGuiButton) visibilityButtons.get(value)).isVisible = true;
			}
			
			// After the toggle, the new state decides which command is sent. Each sends this
			// block's coordinates and the target as x.y.z.dim.
			if(((EduGuiButton) visibilityButtons.get(value)).isVisible)
			{
				f.g.d("/eduteleportblock AddToAllowedTeleports " + coordinates + " " + allowed[0] + "." + dimensionString);
			}
			if(!((EduGuiButton) visibilityButtons.get(value)).isVisible)
			{
				f.g.d("/eduteleportblock RemoveFromAllowedTeleports " + coordinates + " " + allowed[0] + "." + dimensionString);
			}
		}
    }

	/**
	 * Dispatches a click to every list in turn. Only left clicks reach buttonList, while the
	 * paging, station and visibility lists are tested for any mouse button.
	 */
	protected void a(int mouseX, int mouseY, int mouseButton) 
    {
        if (mouseButton == 0) {
            for (int l = 0; l < buttonList.size(); l++) {
                EduGuiButton guibutton = (EduGuiButton) buttonList.get(l);

                if (guibutton.c(f, mouseX, mouseY)) {
                    a_2 = guibutton;
                    f.B.a("random.click", 1.0F, 1.0F);
                    a(guibutton);
                }
            }
        }
        
        if (((EduGuiButton) groupSelectorList.get(0)).c(f, mouseX, mouseY)) 
        {
            f.B.a("random.click", 1.0F, 1.0F);
            a((awg) groupSelectorList.get(0));
        }
        
        if (((EduGuiButton) groupSelectorList.get(1)).c(f, mouseX, mouseY)) 
        {
            f.B.a("random.click", 1.0F, 1.0F);
            a((awg) groupSelectorList.get(1));
        }
        
        for(int o = 0; o < stationButtons.size(); o++)
		{
        	if (((EduGuiButton) stationButtons.get(o)).c(f, mouseX, mouseY)) 
        	{
                f.B.a("random.click", 1.0F, 1.0F);
                a((awg) stationButtons.get(o));
            }
		}
        
        for(int o = 0; o < studentStationButtons.size(); o++)
		{
        	if (((EduGuiButton) studentStationButtons.get(o)).c(f, mouseX, mouseY)) 
        	{
                f.B.a("random.click", 1.0F, 1.0F);
                a((awg) studentStationButtons.get(o));
            }
		}
        
        for(int o = 0; o < visibilityButtons.size(); o++)
		{
        	if (((EduGuiButton) visibilityButtons.get(o)).c(f, mouseX, mouseY)) 
        	{
                f.B.a("random.click", 1.0F, 1.0F);
                a((awg) visibilityButtons.get(o));
            }
		}
        
    }
	
	 public void a(Minecraft minecraft, int width,
	            int height) {
	        // Stores the client and the screen size in the fields the rest of the class reads,
	        // then rebuilds the layout for the new size.
	        this.m = new baq(minecraft);
	        this.f = minecraft;
	        this.l = minecraft.q;
	        this.g = width;
	        this.h = height;
	        buttonList.clear();
	        A_();
	    }

	protected void a(char typedChar, int keyCode) {
		if (keyCode == Keyboard.KEY_ESCAPE) {
			f.a((axr) null);
			f.h();
			EduClientSettings.getS().eduGuiVisible = false;
		}
	}

	/**
	 * Advances the text field cursor once per call so that it can blink.
	 */
	public void c() {
		super.c();
		int i;

		for (i = 0; i < textFieldList.size(); ++i) {
			((EduGuiTextField) textFieldList.get(i)).updateCursorCounter();
		}
	}

	/**
	 * Chooses each toggle's texture from its isVisible state, then draws the page rows. startPoint
	 * is used as the loop index and restored afterward, so paging state survives each frame.
	 */
	public void a(int mouseX, int mouseY, float partialTicks) {
		
		for(int o = 0; o < visibilityButtons.size(); o++)
		{
			if(((EduGuiButton) visibilityButtons.get(o)).isVisible)
			{
				((EduGuiButton) visibilityButtons.get(o)).buttonTextureFile = "/gui/yesVision.png";
			}
			else
			{
				((EduGuiButton) visibilityButtons.get(o)).buttonTextureFile = "/gui/noVision.png";
			}
		}
		
		drawGuiBackground(2f);

		((EduGuiTextField) textFieldList.get(0)).drawTextBox(mouseX, mouseY);
	
		int savedStartPoint = 0;
		savedStartPoint = startPoint;
		skip = 0;
		while (startPoint < stopPoint) {

			try {
				
				// Once the current station has been seen, every later page draws with a one-row
				// offset. Example: with the current station at index 1, page one draws indexes 0,
				// 2, 3 and 4, and page two draws 5 through 8.
				if(skipStopPoint < stopPoint)  //check if on current station, if it is, skip one and go to the next station
				    skip = 1;

				if (EduClientSettings.getS().isAdmin) {
					if(((EduGuiButton) stationButtons.get(startPoint)).isCurrent)
					{
						skip = 1;
						skipStopPoint = stopPoint;
					}
					((EduGuiButton) stationButtons.get(startPoint + skip)).a(f, mouseX, mouseY);
					// Visibility toggles are drawn, and get the g flag, only when canStudentUse is
					// false.
					if (canStudentUse != true)
						((EduGuiButton) visibilityButtons.get(startPoint + skip)).a(f, mouseX, mouseY);
					((EduGuiButton) stationButtons.get(startPoint + skip)).g = true;
					((EduGuiButton) visibilityButtons.get(startPoint + skip)).g = canStudentUse != true;
				}
				else
				{
					if(EduClientSettings.getS().isAdmin == false && canStudentUse == true)  //show full list to student
					{
						if(((EduGuiButton) stationButtons.get(startPoint)).isCurrent)
						{
							skip = 1;
							skipStopPoint = stopPoint;
						}
						((EduGuiButton) stationButtons.get(startPoint + skip)).a(f, mouseX, mouseY);
						((EduGuiButton) stationButtons.get(startPoint + skip)).g = true;
					}
					else //show visible list to student
					{
						// Students without full access page through studentStationButtons, so
						// startPoint indexes that shorter list here.
						if(((EduGuiButton) studentStationButtons.get(startPoint)).isCurrent)
						{
							skip = 1;
							skipStopPoint = stopPoint;
						}
						((EduGuiButton) studentStationButtons.get(startPoint + skip)).a(f, mouseX, mouseY);
						((EduGuiButton) studentStationButtons.get(startPoint + skip)).g = true;
					}
				}
			} catch (Exception e) {
			}
			startPoint++;
		}
		
		startPoint = savedStartPoint;

		for (int o = 0; o < buttonList.size(); o++) {
			((EduGuiButton) buttonList.get(o)).a(f, mouseX, mouseY);
		}
		
		drawAndUpdateUpDownButtons(mouseX, mouseY);

		EduToolTip.renderToolTipAndClear(this);

	}
	
	/**
	 * Sets the g flag on the paging buttons. "^" is off on the first page. "v" is off once
	 * stopPoint >= size - 1, because the skipped current row frees one slot. Example: five
	 * stations with one current fill the first page (stopPoint 4 >= 4).
	 */
	private void drawAndUpdateUpDownButtons(int mouseX, int mouseY)
	{
		 for(int o = 0; o < groupSelectorList.size(); o++)
		 {
			((EduGuiButton) groupSelectorList.get(o)).a(f, mouseX, mouseY);
		 }
		
		 if(startPoint == 0)
		 {
			 ((EduGuiButton) groupSelectorList.get(1)).g = false;
		 }
		 else
		 {
			 ((EduGuiButton) groupSelectorList.get(1)).g = true;
		 }
		 
		 for(int value = 0; value < 4; value++) 
		 {
			 if(EduClientSettings.getS().isAdmin || canStudentUse == true)
		     {
		        if(stopPoint >= (stationButtons.size() + value - 1) || TeleportLocationsArray.length  == 1)
		        {
		        	((EduGuiButton) groupSelectorList.get(0)).g = false;
		        	break;
		        }
		        else
		        {
		        	 ((EduGuiButton) groupSelectorList.get(0)).g = true;
		        }
		     }
		     if((EduClientSettings.getS().isAdmin == false && canStudentUse != true))
		     {
		     	// For the student list, "v" turns off when stopPoint lands within three past the
		     	// list's end, or when the list is empty.
		     	if (stopPoint == (studentStationButtons.size() + value) || studentStationButtons.size() == 0) 
		        {
		        	((EduGuiButton) groupSelectorList.get(0)).g = false;
		        	break;
		        }
		     	else
		        {
		        	 ((EduGuiButton) groupSelectorList.get(0)).g = true;
		        }
		     }
		 }
	
	}

    /**
     * Draws a full-width bar 18 pixels tall, sampling the texture from a vertical offset of 32.
     * Its texture coordinates are scaled by 1/scale.
     */
    public void drawTopBar(float scale)
    {
	   	   GL11.glDisable(GL11.GL_LIGHTING);
	       GL11.glDisable(GL11.GL_FOG);
	       bge tessellator = bge.a;
	       GL11.glBindTexture(GL11.GL_TEXTURE_2D, f.p.f("/gui/EduGuiTopBar.png"));
	       GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
	
	       float vOffset = 32.0F;
	       tessellator.b();
	       tessellator.d(4210752);
	       tessellator.a(0.0D, 18.0D, 0.0D, 0.0D, h / scale + vOffset);
	       tessellator.a(g, 18.0D, 0.0D, g / scale, h / scale + vOffset);
	       tessellator.a(g, 0.0D, 0.0D, g / scale, 0.0F + vOffset);
	       tessellator.a(0.0D, 0.0D, 0.0D, 0.0D, 0.0F + vOffset);
	       tessellator.a();
	}

	protected void drawGuiBackground(float partialticks) {
		
		int xSize = 256;
		int ySize = 191;
		GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
		this.f.p.b("/gui/EduTeleportGui.png");
		// The 256x191 panel is drawn three times at offsets of -50, 0 and +50, widening it by 100
		// pixels. The later copies start five texels in.
		int left = (g - xSize) / 2;
	    int top = (h - ySize) / 2;
	    b(left - 50, top, 0, 0, xSize, ySize);
	    b(left, top, 5, 0, xSize, ySize);
	    b(left + 50, top, 5, 0, xSize - 5, ySize);
		b(l, translator.a("MinecraftEdu.EduTeleportGui.ThisStation"), (g / 2) - 169, (h / 2) - 90, 0x000000);
		b(l, translator.a("MinecraftEdu.EduTeleportGui.Stations"), (g / 2) - 168, (h / 2) - 58, 0x000000);
	}

	@Override
	public boolean f() {
		return false;
	}
}
