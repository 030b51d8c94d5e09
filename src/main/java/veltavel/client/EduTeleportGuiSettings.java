/*
 * Shows the settings screen for one teleport location: four direction buttons, a one-character
 * distance field with a Set Distance button, a students-can-use toggle and Back. On each click the
 * location string is turned into three coordinates by
 * EduClientFunctions.getCoordsForLocationString, and a '/eduteleportblock' command built from them
 * is passed to f.g.d. The screen never changes direction, distance or studentCanUse after
 * construction. Every frame the render method maps direction 2 to 5 and studentCanUse onto the
 * button textures through setButtonState. A_ expects buttonList to be empty, and a(Minecraft, int,
 * int) empties it before each call.
 */
package veltavel.client;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;

import org.lwjgl.input.Keyboard;
import org.lwjgl.opengl.GL11;

import unnamed.awg;
import unnamed.axr;
import unnamed.baq;
import unnamed.bge;
import unnamed.bp;

public class EduTeleportGuiSettings extends axr
{
	protected List buttonList = new ArrayList();
	private List textFieldList = new ArrayList();
	bp translator = bp.a();
	/**
	 * Passed to getCoordsForLocationString on every click; the one-argument constructor sets only
	 * this, leaving direction 0, distance 0 and studentCanUse true.
	 */
	private String location;
	/**
	 * Values 2 to 5 select buttons 1 to 4 in the render method; any other value selects none.
	 */
	private int direction;
	private int distance;
	private boolean studentCanUse = true;
	private int updateCounter;
	
	int buttonX = g / 2 - 40;
	int buttonY = h / 2;

	public EduTeleportGuiSettings(String location, int direction, int distance, boolean studentCanUse)
	{
		this.location = location;
		this.direction = direction;
		this.distance = distance;
		this.studentCanUse = studentCanUse;
		this.updateCounter = 0;
	}
	
	public EduTeleportGuiSettings(String location)
	{
		this.location = location;
	}
	
	@Override
	public void A_() 
	{
		EduClientSettings.getS().eduGuiVisible = true;
		Keyboard.enableRepeatEvents(true);
		
		// Only the text field list is cleared here. buttonList is cleared by a(Minecraft, int,
		// int) before it calls A_; calling A_ on its own would add a second set of buttons behind
		// the indices 0 to 6 used below.
		textFieldList.clear();
		
		int textFieldSize = 145;
		
		int nextTextFieldX = g / 2+20;
		int nextTextFieldY = h / 2-37;
	    int bSize = 40;
	    
		// The field sits at g/2-97, h/2-30 and is 20 wide; it holds one character, starts focused
		// and shows distance.
		textFieldList.add(0, new EduGuiTextField(this, l, nextTextFieldX-117, nextTextFieldY-(-7), 20, 18, ""));
		((EduGuiTextField)textFieldList.get(0)).setFocused(true);
		((EduGuiTextField)textFieldList.get(0)).setMaxStringLength(1);
		((EduGuiTextField)textFieldList.get(0)).setText(distance+"");
		((EduGuiTextField)textFieldList.get(0)).setHoveringText(g / 2, 5, translator.a("MinecraftEdu.EduTeleportGuiSettings.HoverDistance"), 0xffffff);
		
		// a(awg) compares guibutton.f with 0 to 6, the same numbers given first to these
		// constructors, while the render method reaches the buttons by list index, and that index
		// matches the number only when the list starts empty.
		buttonList.add(new EduGuiButton(0, g / 2 - 45, h / 2 - -40, 80, 20, translator.a("MinecraftEdu.EduTeleportGuiSettings.Back")));

		buttonList.add(new EduGuiButton(1, g / 2 - 98, h / 2 - 67, bSize, 20, translator.a(""))); //north
		buttonList.add(new EduGuiButton(2, g / 2 - 48, h / 2 - 67, bSize, 20, translator.a(""))); //south
		buttonList.add(new EduGuiButton(3, g / 2 - -2, h / 2 - 67, bSize, 20, translator.a(""))); //west
		buttonList.add(new EduGuiButton(4, g / 2 - -52, h / 2 - 67, bSize, 20, translator.a(""))); //east
		
		((EduGuiButton)buttonList.get(1)).setHoveringText(g / 2, 5, translator.a("MinecraftEdu.EduTeleportGuiSettings.HoverNorth"), 0xffffff);
		((EduGuiButton)buttonList.get(2)).setHoveringText(g / 2, 5, translator.a("MinecraftEdu.EduTeleportGuiSettings.HoverSouth"), 0xffffff);
		((EduGuiButton)buttonList.get(3)).setHoveringText(g / 2, 5, translator.a("MinecraftEdu.EduTeleportGuiSettings.HoverWest"), 0xffffff);
		((EduGuiButton)buttonList.get(4)).setHoveringText(g / 2, 5, translator.a("MinecraftEdu.EduTeleportGuiSettings.HoverEast"), 0xffffff);

		buttonList.add(new EduGuiButton(5, g / 2 - 70, h / 2 - 31, 80, 20, translator.a("MinecraftEdu.EduTeleportGuiSettings.SetDistance")));
		
		buttonList.add(new EduGuiButton(6, g / 2 - 98, h / 2 - 3, 190, 20, translator.a("MinecraftEdu.EduTeleportGuiSettings.StudentCanUse")));
		((EduGuiButton)buttonList.get(6)).setHoveringText(g / 2, 5, translator.a("MinecraftEdu.EduTeleportGuiSettings.HoverStudentCanUse"), 0xffffff);
		((EduGuiButton)buttonList.get(6)).alignToLeft = true;
		((EduGuiButton)buttonList.get(6)).leftPadding = 25;
		
		((EduGuiButton)buttonList.get(1)).buttonTextureFile = "/gui/EduAdminMenuButtonDisabled.png";
		((EduGuiButton)buttonList.get(2)).buttonTextureFile = "/gui/EduAdminMenuButtonDisabled.png";
		((EduGuiButton)buttonList.get(3)).buttonTextureFile = "/gui/EduAdminMenuButtonDisabled.png";
		((EduGuiButton)buttonList.get(4)).buttonTextureFile = "/gui/EduAdminMenuButtonDisabled.png";
		
		((EduGuiButton)buttonList.get(6)).buttonTextureFile = "/gui/EduAdminMenuButtonDisabled.png";
	}
	
	@Override
	protected void a(awg guibutton)
	{
		// With a null coords, every branch returns without sending; for button 5 the parse and
		// clamp still run first.
		int[] coords = EduClientFunctions.getCoordsForLocationString(location);
		
		if (guibutton.f == 0) // back
		{
			if(coords == null)
			{
				return;
			}
			String cmdStart = "/eduteleportblock openteleportgui";
			// Example: coords {10, 64, -5} give '/eduteleportblock openteleportgui 10 64 -5'.
			f.g.d(cmdStart + " " + coords[0] + " " + coords[1] + " " + coords[2]);
		}
		else if (guibutton.f >= 1 && guibutton.f <= 4) // set teleport direction
		{
			if(coords == null)
			{
				return;
			}
			String cmdStart = "/eduteleportblock changeteleportsettings teleportdirection";
			// The value sent is the number plus one, so 1 to 4 send 2 to 5, the same values the
			// render method reads from direction; for example, pressing 3 (west) sends 4.
			f.g.d(cmdStart + " " + coords[0] + " " + coords[1] + " " + coords[2]+ " " + (guibutton.f+1));
		}
		if (guibutton.f == 5) // set teleport distance
		{
			// A non-number, such as an empty field or a lone '-', falls back to 3; the result is
			// then clamped to 0 to 5, so '7' sends 5.
			int distance = 0;
			try
			{
				distance = Integer.parseInt(((EduGuiTextField)textFieldList.get(0)).getText());
			}
			catch(Exception e)
			{
				distance = 3;
			}
			if (distance > 5)
			{
				distance = 5;
			}
			if (distance < 0)
			{
				distance = 0;
			}
			if(coords == null)
			{
				return;
			}
			String cmdStart = "/eduteleportblock changeteleportsettings senddistance";
			f.g.d(cmdStart + " " + coords[0] + " " + coords[1] + " " + coords[2] + " " + distance);
		}
		// The toggle command carries only the coordinates and no value.
		if (guibutton.f == 6) // students can use it or not
		{
			if(coords == null)
			{
				return;
			}
			String cmdStart = "/eduteleportblock changeteleportsettings studentscanuse";
			f.g.d(cmdStart + " " + coords[0] + " " + coords[1] + " " + coords[2]);
		}
	}

	@Override
	protected void a(int mouseX, int mouseY, int button)
	{
		if (button == 0)
		{
			// Every button whose c(f, x, y) check passes is stored in a_2 and handled; the loop
			// index l hides the field l here, and clicks are not passed on to the text field.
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
	}
	
	@Override
	public void a(Minecraft minecraft, int width, int height)
	{
		// Stores the instance, its q value and the new size in f, l, g and h, then clears
		// buttonList so that A_ can rebuild it.
		m = new baq(minecraft);
		f = minecraft;
		l = minecraft.q;
		g = width;
		h = height;
		this.buttonList.clear();
		this.A_();
	}
	

	@Override
	protected void a(char c, int keyCode)
	{
		// Escape passes null to f.a, calls h() and clears eduGuiVisible; the key still goes on to
		// the focused field below.
		if (keyCode == Keyboard.KEY_ESCAPE)
		{
			f.a((axr)null);
			f.h();
			EduClientSettings.getS().eduGuiVisible = false;
		}
		
		// Escape or 'b' reaches the second path only when no field is focused; field 0 starts
		// focused, so a 'b' goes to the field instead.
		boolean textfieldselected = false;
		
		for (int i = 0; i < this.textFieldList.size(); i++)
		{
			if (((EduGuiTextField)textFieldList.get(i)).isFocused)
			{
				((EduGuiTextField)textFieldList.get(i)).textboxKeyTyped(c, keyCode);
				textfieldselected = true;
			}
		}
		
		if(!textfieldselected)
		{
			if(keyCode == Keyboard.KEY_ESCAPE || c == 'b')
			{
				EduClientSettings.getS().eduGuiVisible = false;
				f.a((axr)null);
				f.h();
			}
		}
	}
	
	@Override
	public void c()
	{
		super.c();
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
		
		// The two labels sit above the direction row (h/2-80) and the distance field (h/2-43).
		b(l, translator.a("MinecraftEdu.EduDialogMessageGuiSettings.TeleportDirection"), g / 2 - 98, h / 2 - 80, 0xffffff);
		b(l, translator.a("MinecraftEdu.EduDialogMessageGuiSettings.Distance"), g / 2 - 98, h / 2 - 43, 0xffffff);
		
		for (int i = 0; i < this.buttonList.size(); ++i)
		{
			((EduGuiButton)this.buttonList.get(i)).a(this.f, mouseX, mouseY);
		}
		
		for (int i = 0; i < textFieldList.size(); i++)
		{
			((EduGuiTextField)textFieldList.get(i)).drawTextBox(mouseX, mouseY);
		}
		
		// These calls run every frame: direction 2, 3, 4 or 5 selects button 1, 2, 3 or 4, and
		// every other button gets the disabled texture.
		if(direction == 2)
		{
			setButtonState(((EduGuiButton)this.buttonList.get(1)), true);
		}
		else
		{
			setButtonState(((EduGuiButton)this.buttonList.get(1)), false);
		}
		
		if(direction == 3)
		{
			setButtonState(((EduGuiButton)this.buttonList.get(2)), true);
		}
		else
		{
			setButtonState(((EduGuiButton)this.buttonList.get(2)), false);
		}

		if(direction == 4)
		{
			setButtonState(((EduGuiButton)this.buttonList.get(3)), true);
		}
		else
		{
			setButtonState(((EduGuiButton)this.buttonList.get(3)), false);
		}
		
		if(direction == 5)
		{
			setButtonState(((EduGuiButton)this.buttonList.get(4)), true);
		}
		else
		{
			setButtonState(((EduGuiButton)this.buttonList.get(4)), false);
		}
		
		if(studentCanUse)
		{
			setButtonState(((EduGuiButton)this.buttonList.get(6)), true);
		}
		else
		{
			setButtonState(((EduGuiButton)this.buttonList.get(6)), false);
		}
		
        // The four 13 by 13 icons come from source x 0, 12, 24 and 35 and are drawn at g/2+73,
        // g/2-30, g/2+22 and g/2-80, which puts each one inside buttons 4, 2, 3 and 1 in turn.
        this.f.p.b("/gui/EduGUISettingsIcons.png");
        
        b(g / 2 - -73, h / 2 - 62, 0, 0, 13, 13);
        b(g / 2 - 30, h / 2 - 63, 12, 0, 13, 13);
        b(g / 2 - -22, h / 2 - 62, 24, 0, 13, 13);
        b(g / 2 - 80, h / 2 - 63, 35, 0, 13, 13);
		
		// tooltips are last
		EduToolTip.renderToolTipAndClear(this);
	}
	
	/**
	 * Changes the state of a button
	 * @param button is the button
	 * @param state button state = enabled/disabled?
	 */
	protected void setButtonState(final EduGuiButton button, boolean state)
	{
		// The current path is compared first and assigned only when it differs, so the per-frame
		// calls leave a matching button alone; buttonTextureFile must be non-null for equals, and
		// A_ sets it for buttons 1 to 4 and 6.
		if(state)
		{
			if(button.buttonTextureFile.equals("/gui/EduAdminMenuButtonEnabled.png")) return;
			button.buttonTextureFile = "/gui/EduAdminMenuButtonEnabled.png";
		}
		else
		{
			if(button.buttonTextureFile.equals("/gui/EduAdminMenuButtonDisabled.png")) return;
			button.buttonTextureFile = "/gui/EduAdminMenuButtonDisabled.png";
		}
	}
	
	/**
	 * Draws one quad from EduGuiTopBar.png across the width g and 18 high, with corners (0,18),
	 * (g,18), (g,0) and (0,0) and with g/scale and h/scale + 32 as their last two values.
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
	 * Draws the 254 by 191 region three times, at left, left-5 and left+5 (source x 5, 0, 5, the
	 * last one 249 wide), so the panel spans from left-5 to left+254.
	 */
	protected void drawGuiBackground(float partialTicks)
	{
	    int xSize = 254;
	    int ySize = 191;

		GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
		this.f.p.b("/gui/EduTeleportGuiSettings.png");
		
        int left = (g - xSize) / 2;
        int top = (h - ySize) / 2;
        this.b(left, top, 5, 0, xSize, ySize);
        this.b(left-5, top, 0, 0, xSize, ySize);
        this.b(left+5, top, 5, 0, xSize - 5, ySize);
	}
	
    @Override
    public boolean f()
    {
        return false;
    }
}
