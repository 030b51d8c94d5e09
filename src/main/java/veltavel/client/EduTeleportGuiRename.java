/*
 * Shows a one-field screen for renaming a teleport location and, on Save or Close, sends an
 * EduPacketRandomClient carrying the full location list, the location's coordinates and a name,
 * then hands a new EduTeleportGui with that name to f.a. The constructors keep the '||'-separated
 * list, the name as given and the coordinates. A_ builds the Close and Save buttons and a
 * 30-character field holding only the part of the name before the first '.'; that suffix is
 * reattached on save. Each key updates teleportName, and every frame the render method checks that
 * name against every other entry in the list to set the Save button's g flag and show a warning.
 * A_ must run before any input or drawing, because buttonList, textFieldList and temp are filled
 * there.
 */
package veltavel.client;

import java.util.ArrayList;
import java.util.List;

import veltavel.packets.EduPacketRandomClient;

import net.minecraft.client.Minecraft;

import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;
import org.lwjgl.opengl.GL11;

import unnamed.awg;
import unnamed.axr;
import unnamed.baq;
import unnamed.bge;
import unnamed.bp;

public class EduTeleportGuiRename extends axr
{
	/**
	 * Raw list as received; both packets send it back unchanged, and the constructors split it on
	 * '||' into teleportLocationsArray.
	 */
	private String teleportLocations;
	private String[] teleportLocationsArray;
	/**
	 * Scratch arrays refilled for each entry in the render loop: the entry split on '=', then its
	 * second part split on '.'.
	 */
	private String[] teleportNamesArray;
	private String[] teleportNamesArray2;
	/**
	 * Name being edited; A_ cuts it to the part before the first '.', and every key that reaches
	 * the focused field replaces it with the field's text.
	 */
	private String teleportName;
	private String coordinates;
	private String allowedTeleportLocations;
	/**
	 * Name as passed to the constructor, with its suffix; Close and Escape return to it, and A_
	 * splits this rather than the edited name.
	 */
	private String originalName;
	private String[] temp;
	private int updateCounter;
	private boolean canStudentUse;

	protected List buttonList = new ArrayList();
	private List textFieldList = new ArrayList();
	bp translator = bp.a();
	
    /**
     * Cursor position that A_ restores once; the five-argument constructor leaves both at 0, which
     * means no restore, as does a position with x or y equal to 0.
     */
    private int startMouseX = 0;
    private int startMouseY = 0;

	public EduTeleportGuiRename(String teleportlocations, String teleportName, String coordinates, String allowedTeleportLocations, int mouseX, int mouseY, boolean canStudentUse)
	{
		teleportLocations = teleportlocations;
		this.teleportName = teleportName;
		this.coordinates = coordinates;
		this.allowedTeleportLocations = allowedTeleportLocations;
		this.canStudentUse = canStudentUse;
		originalName = teleportName;
		
		teleportLocationsArray = teleportLocations.split("\\|\\|");
		
        startMouseX = mouseX;
        startMouseY = mouseY;
	}
	
	public EduTeleportGuiRename(String teleportlocations, String teleportName, String coordinates, String allowedTeleportLocations, boolean canStudentUse)
	{
		teleportLocations = teleportlocations;
		this.teleportName = teleportName;
		this.coordinates = coordinates;
		this.allowedTeleportLocations = allowedTeleportLocations;
		this.canStudentUse = canStudentUse;
		
		teleportLocationsArray = teleportLocations.split("\\|\\|");
		originalName = teleportName;
	}

	@Override
	public void A_()
	{
		EduClientSettings.getS().eduGuiVisible = true;
		Keyboard.enableRepeatEvents(true);

		// A_ also runs again from a(Minecraft, int, int), so both lists are emptied first; this
		// keeps Save at index 1, where the render method looks for it.
		buttonList.clear();
		textFieldList.clear();

		// Close sits at g/2 and Save at g/2-70, both 60 wide at h/2+40; the field runs from
		// g/2-135 to g/2+125 at h/2-30.
		int buttonX = g / 2 - 40;
		int buttonY = h / 2;

		buttonList.add(new EduGuiButton(0, buttonX + 40, buttonY + 40, 60, 20, translator.a("MinecraftEdu.EduTeleportGui.Close")));
		buttonList.add(new EduGuiButton(1, buttonX - 30, buttonY + 40, 60, 20, translator.a("MinecraftEdu.EduTeleportGui.Save")));

		textFieldList.add(0, new EduGuiTextField(this, l, buttonX - 95, buttonY - 30, 260, 15, ""));
		((EduGuiTextField)textFieldList.get(0)).setMaxStringLength(30);
		((EduGuiTextField)textFieldList.get(0)).isFocused = true; 
		// Example: "Home.3" gives temp ["Home", "3"]; only "Home" goes into the 30-character
		// field, and "3" is reattached on save. temp comes from the name as the screen opened,
		// so a rebuild (a resize) keeps the suffix and the text typed so far.
		temp = originalName.split("\\.");
		teleportName = teleportName.split("\\.")[0];
		((EduGuiTextField)textFieldList.get(0)).setText(teleportName);
		// This goes through this class's own key handler, which returns at its '*' and 100 check,
		// so the field and teleportName stay as just set.
		a('*', 100);
		
		// restore the mouse position given to the constructor, once
        if(startMouseX != 0 && startMouseY != 0) {
            Mouse.setCursorPosition(startMouseX, startMouseY);
            startMouseX = 0;
            startMouseY = 0;
        }
	}

	@Override
	protected void a(awg guibutton)
	{
		// Close still sends a packet, but with the original name, so the list and coordinates go
		// back unchanged.
		if (guibutton.f == 0) // cancel
		{				
			EduPacketRandomClient packet = new EduPacketRandomClient();
			packet.allTeleportLocations = teleportLocations;
			packet.currentLocationCoordinates = coordinates;
			packet.currentLocationName = originalName;
			packet.isEduTeleportLocations = true;
			
			this.f.g.sendPacket(packet);
			
			// eduGuiVisible is cleared, then f.a is given null and h() is called before the new
			// EduTeleportGui is passed in.
			EduClientSettings.getS().eduGuiVisible = false;
			f.a((axr)null);
			f.h();
			f.a(new EduTeleportGui(teleportLocations, originalName, coordinates, allowedTeleportLocations, Mouse.getX(), Mouse.getY(), canStudentUse));
		}
		else if (guibutton.f == 1) // save
		{
			EduPacketRandomClient packet = new EduPacketRandomClient();
			packet.allTeleportLocations = teleportLocations;
			packet.currentLocationCoordinates = coordinates;
			// Example: originalName 'Home.3' and typed text 'Lab' give 'Lab.3'; the same string
			// goes to the new EduTeleportGui.
			packet.currentLocationName = teleportName + "." + temp[1];
			packet.isEduTeleportLocations = true;
			
			this.f.g.sendPacket(packet);
			
			EduClientSettings.getS().eduGuiVisible = false;
			f.a((axr)null);
			f.h();
			f.a(new EduTeleportGui(teleportLocations, teleportName + "." + temp[1], coordinates, allowedTeleportLocations, Mouse.getX(), Mouse.getY(), canStudentUse));
		}
	}

	@Override
	protected void a(int mouseX, int mouseY, int mouseButton)
	{
		super.a(mouseX, mouseY, mouseButton);

		if (mouseButton == 0)
		{
			// Every button whose c(f, x, y) check passes is stored in a_2 and handled; inside this
			// loop the index l hides the field l.
			for (int l = 0; l < this.buttonList.size(); ++l)
			{
				EduGuiButton guibutton = (EduGuiButton)this.buttonList.get(l);

				if (guibutton.c(f, mouseX, mouseY))
				{
					a_2 = guibutton;
					f.B.a("random.click", 1.0F, 1.0F);
					this.a(guibutton);
				}
			}
		}
		
		// The text fields get the click for any mouse button, after the buttons have had it.
		for (int i = 0; i < textFieldList.size(); i++)
		{
			((EduGuiTextField)textFieldList.get(i)).mouseClicked(mouseX, mouseY, mouseButton);
		}
	}

	@Override
	public void a(Minecraft minecraft, int width, int height)
	{
		// Stores the instance, its q value and the new size in f, l, g and h, then rebuilds
		// through A_, which reads them for its layout.
		m = new baq(minecraft);
		f = minecraft;
		l = minecraft.q;
		g = width;
		h = height;
		this.buttonList.clear();
		this.A_();
	}

	@Override
	protected void a(char typedChar, int keyCode)
	{
		// Key code 1 is Escape: it returns to the teleport screen with the name as it was when the
		// screen opened but sends no packet, and the key still goes on to the text field below.
		if (keyCode == Keyboard.KEY_ESCAPE)
		{
			EduClientSettings.getS().eduGuiVisible = false;
			f.a(new EduTeleportGui(teleportLocations, originalName, coordinates, allowedTeleportLocations, Mouse.getX(), Mouse.getY(), canStudentUse));
		}
		
		// Swallows the '*' and 100 pair that A_ sends through this method.
		if (typedChar == '*' && keyCode == 100)
		{
			return;
		}
		
		// The period key is dropped, so '.' cannot be typed with it; save joins the name and
		// suffix with '.'.
		if (keyCode == Keyboard.KEY_PERIOD)
		{
			return;
		}
		
		for (int i = 0; i < textFieldList.size(); i++)
		{
			if (((EduGuiTextField)textFieldList.get(i)).isFocused)
			{
				((EduGuiTextField)textFieldList.get(i)).textboxKeyTyped(typedChar, keyCode);
				// teleportName follows the field after each key, so the render check and Save both
				// use the live text.
				teleportName = ((EduGuiTextField)textFieldList.get(i)).getText();
			}
		}
	}

	@Override
	public void c() 
	{
		super.c();
		// Each field's cursor counter is advanced once per call.
		updateCounter++;
		
		for (int x = 0; x < textFieldList.size(); x++)
		{
			((EduGuiTextField)textFieldList.get(x)).updateCursorCounter();
		}
	}

	@Override
	public void a(int mouseX, int mouseY, float partialTicks)
	{
		this.drawGuiBackground(2);
		
		for (int i = 0; i < this.buttonList.size(); ++i)
		{
			((EduGuiButton)this.buttonList.get(i)).a(this.f, mouseX, mouseY);
		}
		
		for (int i = 0; i < textFieldList.size(); i++)
		{
			((EduGuiTextField)textFieldList.get(i)).drawTextBox(mouseX, mouseY);
		}
		
		// show "NameCantBeEmpty" only if the name is empty
		if(!teleportName.equals("") && teleportName != null)
		{
			((EduGuiButton)this.buttonList.get(1)).g = true;
		}
		else
		{
			((EduGuiButton)this.buttonList.get(1)).g = false;
			
			a(l, translator.a("MinecraftEdu.EduTeleportGuiRename.NameCantBeEmpty"), g / 2 - 5, h / 2 + 10, 16711680);
		}
		
		// check all teleport names for current name
		if(teleportLocationsArray != null)
		{	
			// The Save flag is set every frame: the empty check above sets it, and this loop runs
			// later and can set it false. Example: an entry 'A=Home.2' gives 'A' and 'Home', so
			// typing 'home' clears the flag and shows NameAlreadyInUse, unless 'A' equals
			// coordinates ignoring case, which marks the location being renamed.
			for (int i = 0; i < teleportLocationsArray.length; i++)
			{
				try
				{
					// An entry with no part after '=' throws here and is skipped by the catch.
					teleportNamesArray = teleportLocationsArray[i].split("\\=");
					
					teleportNamesArray2 = teleportNamesArray[1].split("\\.");
				}
				catch (ArrayIndexOutOfBoundsException ace)
				{
					continue;
				}
				
				if(!teleportNamesArray[0].equalsIgnoreCase(coordinates))
				{
					if(teleportName.equalsIgnoreCase(teleportNamesArray2[0]))
					{
						((EduGuiButton)this.buttonList.get(1)).g = false;
						
						a(l, translator.a("MinecraftEdu.EduTeleportGuiRename.NameAlreadyInUse"), g / 2 - 5, h / 2 + 10, 16711680);
					}
				}
			}
		}
		
		// tooltips are last
		EduToolTip.renderToolTipAndClear(this);
	}
	
	/**
	 * Draws one quad from EduGuiTopBar.png across the width g and 18 high; the four a(...) calls
	 * give the corners (0,18), (g,18), (g,0) and (0,0), with g/scale and h/scale + 32 as their
	 * last two values.
	 */
	public void drawTopBar(float scale)
	{
        GL11.glDisable(GL11.GL_LIGHTING);
        GL11.glDisable(GL11.GL_FOG);
        
        bge tessellator = bge.a;
        GL11.glBindTexture(GL11.GL_TEXTURE_2D, this.f.p.f("/gui/EduGuiTopBar.png"));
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
	
	/**
	 * Draws the 256 by 191 source region three times, at left-50, left and left+50 (source x 0, 5,
	 * 5), so the panel spans from left-50 to left+306; the EnterNewName label goes at g/2-65,
	 * h/2-50.
	 */
	protected void drawGuiBackground(float partialTicks)
	{
	    int xSize = 256;
	    int ySize = 191;

	    int buttonX = g / 2 - 65;
	    int buttonY = h / 2 - 50;
	    
		GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
		this.f.p.b("/gui/EduTeleportGui.png");
		
        int left = (g - xSize) / 2;
        int top = (h - ySize) / 2;
        this.b(left - 50, top, 0, 0, xSize, ySize);
        this.b(left, top, 5, 0, xSize, ySize);
        this.b(left + 50, top, 5, 0, xSize - 5, ySize);
        
        this.b(l, translator.a("MinecraftEdu.EduTeleportGuiRename.EnterNewName"), buttonX, buttonY, 0);
	}

    @Override
    public boolean f()
    {
        return false;
    }

}
