/*
 * Builds and runs the build-tools tab of the admin GUI. It has ten buttons and two text fields:
 * place amount at index 0 and dig amount at index 1. Button clicks and Enter in a field clamp the
 * typed amount to 1..45, save it in the shared EduClientSettings singleton and pass an "/edubuild"
 * command to f.g.d. Each render call syncs the textures of toggle buttons 0, 1 and 7 with the
 * flags in that singleton. The static toggle helpers flip those same flags and can also be called
 * outside this screen.
 */
package veltavel.client;

import java.util.List;

import veltavel.global.Version;
import veltavel.packets.EduPacketRandomClient;

import net.minecraft.client.Minecraft;

import org.lwjgl.input.Keyboard;

import unnamed.aaj;
import unnamed.awg;
import unnamed.bdw;
import unnamed.bfk;
import unnamed.bp;

public class EduAdminGuiBuildTools extends EduAdminGui{
	
	@Override
	public void A_()
	{
		// Records a new instance of this tab as the current admin tab in the settings singleton
		// before the widgets are built.
		EduClientSettings.getS().currentEduAdminGuiTab=new EduAdminGuiBuildTools();
		currentTabName=tr.a("MinecraftEdu.EduBuildToolsMain.BuildTools");
		
		// Both lists are emptied before refilling, so a repeated A_ call rebuilds the widgets
		// instead of appending ten more. Every later get(n) depends on the add order below.
		this.i.clear();
		textFieldList.clear();
		
		// Each button's first constructor argument equals its list index (0..9), and these are the
		// same numbers a(awg) compares against guibutton.f.
		this.i.add(new EduGuiButton(0, g / 2, h / 2 - 50, 165, 20, tr.a("MinecraftEdu.EduBuildTools.EnableLongBuilding")));
		this.i.add(new EduGuiButton(1, g / 2 - 170, h / 2-27, 165, 20, tr.a("MinecraftEdu.EduBuildTools.fillTool")));
		this.i.add(new EduGuiButton(2, g / 2-143, h / 2+10, 60, 20, tr.a("MinecraftEdu.EduBuildTools.Set")));
		this.i.add(new EduGuiButton(3, g / 2-143, h / 2+50, 60, 20, tr.a("MinecraftEdu.EduBuildTools.Set")));
		this.i.add(new EduGuiButton(4, g / 2, h / 2 , 125, 20, tr.a("MinecraftEdu.EduBuildTools.UndoLastFill")));
		this.i.add(new EduGuiButton(5, g / 2, h / 2 + 25, 125, 20, tr.a("MinecraftEdu.EduBuildTools.UndoLastPlace")));
		this.i.add(new EduGuiButton(6, g / 2, h / 2 + 50, 125, 20, tr.a("MinecraftEdu.EduBuildTools.UndoLastDig")));
		this.i.add(new EduGuiButton(7, g / 2 - 170, h / 2-50, 165, 20, tr.a("MinecraftEdu.EduBuildTools.EnableHorizontalBuildMode")));
		this.i.add(new EduGuiButton(8, g / 2-82, h / 2+13, 30, 15, ""));
		this.i.add(new EduGuiButton(9, g / 2-82, h / 2+53, 30, 15, ""));
		// Buttons 8 and 9 are the blank 30x15 reset buttons beside the place and dig fields. They
		// draw an icon from the button sheet at texture offset (0, 199), since 111+88 gives 199.
		for(int i=8;i<=9;i++)
		{
				((EduGuiButton)this.i.get(i)).buttonTextureFile = "/gui/EduAdminGuiButtons.png";
				((EduGuiButton)this.i.get(i)).setTextureRenderPositions(0, 111+88);
				((EduGuiButton)this.i.get(i)).setHoveringText(g/2, 5, tr.a("MinecraftEdu.resetButtonValue"),16777215);
		}
			
		// Both fields are limited to two characters below. That still allows values like 99, which
		// the submit code clamps down to 45.
		textFieldList.add(0,new EduGuiTextField(this,l, g/2-170, h / 2+10, 25, 20, "", tr.a("MinecraftEdu.EduBuildTools.PlaceAmount")));
		textFieldList.add(1,new EduGuiTextField(this,l, g/2-170, h / 2+50, 25, 20, "", tr.a("MinecraftEdu.EduBuildTools.DigAmount")));
		((EduGuiTextField)textFieldList.get(0)).helpTextY=-2;
		((EduGuiTextField)textFieldList.get(1)).helpTextY=-2;
		((EduGuiTextField)textFieldList.get(0)).setText(EduClientSettings.getS().clientBuildSettings.getPlayerBuildPlaceAmount());
		((EduGuiTextField)textFieldList.get(1)).setText(EduClientSettings.getS().clientBuildSettings.getPlayerBuildDigAmount());
		((EduGuiTextField)textFieldList.get(0)).setMaxStringLength(2);
		((EduGuiTextField)textFieldList.get(1)).setMaxStringLength(2);
		((EduGuiButton)this.i.get(0)).buttonTextureFile="/gui/EduAdminMenuButtonDisabled.png";
		((EduGuiButton)this.i.get(1)).buttonTextureFile="/gui/EduAdminMenuButtonDisabled.png";
		((EduGuiButton)this.i.get(7)).buttonTextureFile="/gui/EduAdminMenuButtonDisabled.png";
		
		// Every button is left-aligned with 20 pixels of padding, and then the two "Set" buttons
		// (2 and 3) are switched back.
		for(EduGuiButton button:(List<EduGuiButton>)this.i)
		{
			button.alignToLeft=true;
			button.leftPadding=20;
		}
		((EduGuiButton)this.i.get(2)).alignToLeft=false;
		((EduGuiButton)this.i.get(3)).alignToLeft=false;
		
		((EduGuiButton)this.i.get(0)).setHoveringText(g/2, 5, tr.a("MinecraftEdu.EduBuildTools.HoverLongBuilding"),16777215);
		((EduGuiButton)this.i.get(1)).setHoveringText(g/2, 5, tr.a("MinecraftEdu.EduBuildTools.HoverFill"),16777215);
		((EduGuiButton)this.i.get(2)).setHoveringText(g/2, 5, tr.a("MinecraftEdu.EduBuildTools.HoverSetPlace"),16777215);
		((EduGuiButton)this.i.get(3)).setHoveringText(g/2, 5, tr.a("MinecraftEdu.EduBuildTools.HoverSetDig"),16777215);
		((EduGuiButton)this.i.get(4)).setHoveringText(g/2, 5, tr.a("MinecraftEdu.EduBuildTools.HoverUndoLastFill"),16777215);
		((EduGuiButton)this.i.get(5)).setHoveringText(g/2, 5, tr.a("MinecraftEdu.EduBuildTools.HoverUndoLastPlace"),16777215);
		((EduGuiButton)this.i.get(6)).setHoveringText(g/2, 5, tr.a("MinecraftEdu.EduBuildTools.HoverUndoLastDig"),16777215);
		((EduGuiButton)this.i.get(7)).setHoveringText(g/2, 5, tr.a("MinecraftEdu.EduBuildTools.HoverHorizontalBuildMode"),16777215);
		
		// When Version.getEduVersion() returns 0, field g is set to false on buttons 0 through 4,
		// which are long building, fill, both Set buttons and undo fill.
		if(Version.getEduVersion()==0)
		{
			for(int i=0;i<5;i++)
			{
				((EduGuiButton)this.i.get(i)).g=false;
			}
		}
		
	}				
	
	
	
    @Override
    protected void a(awg guibutton)
    {
    	// A null button prints "null" and returns, so the dispatch below never dereferences it.
    	if(guibutton==null)
    	{System.out.println("null");return;}
    	
    	// Ids 0-6 form one else-if chain and ids 7-9 a second chain. Because each button has a
    	// distinct id, at most one branch runs per click.
    	if(guibutton.f==0)//Enable long building
		{
			EduAdminGuiBuildTools.commandToggleLongBuilding(f.g);
		}
		else if(guibutton.f==1)//Enable fill tool
		{
			// Passing true makes the command end in " true" as its notify argument.
			EduAdminGuiBuildTools.commandToggleFillTool(f.g,true);
		}
		else if(guibutton.f==2)
		{
			// If the text is empty or not a number, Integer.parseInt throws and the value becomes
			// 1, which is also written back to the field. Examples: "0" becomes 1, "99" becomes
			// 45, and "12" is kept, sending "/edubuild place 12".
			int number=1;
			try
			{
				number=Integer.parseInt(((EduGuiTextField)textFieldList.get(0)).getText().toString());
			}
			catch(Exception e)
			{
				number=1;
				((EduGuiTextField)textFieldList.get(0)).setText(Integer.toString(number));
			}
			if(number<1)
			{
				number=1;
				((EduGuiTextField)textFieldList.get(0)).setText(Integer.toString(number));
			}
			if(number>45)
			{
				number=45;
				((EduGuiTextField)textFieldList.get(0)).setText(Integer.toString(number));
			}
			// The clamped value is saved in settings before the command goes out. A_ reads it back
			// into field 0, so a rebuilt tab shows the last value submitted.
			EduClientSettings.getS().clientBuildSettings.setPlayerBuildPlaceAmount(Integer.toString(number));
			String cmdStart="/edubuild place ";
			
			
			f.g.d(cmdStart+Integer.toString(number));
		}
		else if(guibutton.f==3)
		{
			// Same parse and clamp as the place branch, but reading field 1 and sending
			// "digamount".
			int number=1;
			try
			{
				number=Integer.parseInt(((EduGuiTextField)textFieldList.get(1)).getText().toString());
				
			}
			catch(Exception e)
			{
				number=1;
				((EduGuiTextField)textFieldList.get(1)).setText(Integer.toString(number));
			}
			if(number<1)
			{
				number=1;
				((EduGuiTextField)textFieldList.get(1)).setText(Integer.toString(number));
			}
			if(number>45)
			{
				number=45;
				((EduGuiTextField)textFieldList.get(1)).setText(Integer.toString(number));
			}
			EduClientSettings.getS().clientBuildSettings.setPlayerBuildDigAmount(Integer.toString(number));
			String cmdStart="/edubuild digamount ";
			f.g.d(cmdStart+Integer.toString(number));
		}
		else if(guibutton.f==4)
		{
			// The three undo buttons send fixed commands that take no argument.
			f.g.d("/edubuild undofill");
		}
		else if(guibutton.f==5)
		{
			f.g.d("/edubuild undoplace");
		}
		else if(guibutton.f==6)
		{
			f.g.d("/edubuild undodig");
		}
		
		if(guibutton.f==7)
		{
			// f is passed as the Minecraft argument of commandToggleBuildMode.
			commandToggleBuildMode(f.g,f);
		}
		else if(guibutton.f==8)
		{
			((EduGuiTextField)textFieldList.get(0)).setText("1");
			// A reset writes "1" straight to the field and settings, with no parsing or clamping
			// needed.
			EduClientSettings.getS().clientBuildSettings.setPlayerBuildPlaceAmount("1");
			String cmdStart="/edubuild place ";
			f.g.d(cmdStart+"1");
		}
		else if(guibutton.f==9)
		{
			((EduGuiTextField)textFieldList.get(1)).setText("1");
			EduClientSettings.getS().clientBuildSettings.setPlayerBuildDigAmount("1");
			String cmdStart="/edubuild digamount ";
			f.g.d(cmdStart+"1");
		}
		
    }
	
    @Override
    protected void setButtonState(EduGuiButton button,boolean state)
    {
		// The texture is reassigned only when it differs from the target. This method runs for
		// three buttons on every render call.
		if(state)
		{
			if(button.buttonTextureFile.equals("/gui/EduAdminMenuButtonEnabled.png"))
			{return;}
			button.buttonTextureFile="/gui/EduAdminMenuButtonEnabled.png";
		}
		else
		{
			if(button.buttonTextureFile.equals("/gui/EduAdminMenuButtonDisabled.png"))
			{return;}
			button.buttonTextureFile="/gui/EduAdminMenuButtonDisabled.png";
		}
    }
    
    

    @Override
    protected void a(char c, int keyCode)
    {
    	// The '*' character with key code 100 is dropped entirely before any field or keybinding
    	// sees it.
    	if(c=='*'&&keyCode==100)
    	{return;}
    	
    	// Enter submits the focused field exactly like its Set button, with the same 1..45 clamp.
    	// If both fields report focus, only the place field is submitted, because it is checked
    	// first.
    	if(keyCode==Keyboard.KEY_RETURN&&(((EduGuiTextField)textFieldList.get(0)).isFocused||((EduGuiTextField)textFieldList.get(1)).isFocused))//Enter has been pressed
    	{
    		if(((EduGuiTextField)textFieldList.get(0)).isFocused)//place
    		{
    			int number=1;
    			try
    			{
    				number=Integer.parseInt(((EduGuiTextField)textFieldList.get(0)).getText().toString());
    			}
    			catch(Exception e)
    			{
    				number=1;
    				((EduGuiTextField)textFieldList.get(0)).setText(Integer.toString(number));
    			}
    			if(number<1)
    			{
    				number=1;
    				((EduGuiTextField)textFieldList.get(0)).setText(Integer.toString(number));
    			}
    			if(number>45)
    			{
    				number=45;
    				((EduGuiTextField)textFieldList.get(0)).setText(Integer.toString(number));
    			}
    			EduClientSettings.getS().clientBuildSettings.setPlayerBuildPlaceAmount(Integer.toString(number));
    			String cmdStart="/edubuild place ";
    			f.g.d(cmdStart+Integer.toString(number));
    		}
    		else if(((EduGuiTextField)textFieldList.get(1)).isFocused)//dig
    		{
    			int number=1;
    			try
    			{
    				number=Integer.parseInt(((EduGuiTextField)textFieldList.get(1)).getText().toString());
    			}
    			catch(Exception e)
    			{
    				number=1;
    				((EduGuiTextField)textFieldList.get(1)).setText(Integer.toString(number));
    			}
    			if(number<1)
    			{
    				number=1;
    				((EduGuiTextField)textFieldList.get(1)).setText(Integer.toString(number));
    			}
    			if(number>45)
    			{
    				number=45;
    				((EduGuiTextField)textFieldList.get(1)).setText(Integer.toString(number));
    			}
    			EduClientSettings.getS().clientBuildSettings.setPlayerBuildDigAmount(Integer.toString(number));
    			String cmdStart="/edubuild digamount ";
    			f.g.d(cmdStart+Integer.toString(number));
    		}
    	}
    	
    	
    	
    	// After any Enter submission, the key is still passed to every focused field's
    	// textboxKeyTyped.
    	boolean textfieldselected=false;
    	
        for(int m=0;m<textFieldList.size();m++)
        {
        	if(((EduGuiTextField)textFieldList.get(m)).isFocused)
        	{
        		((EduGuiTextField)textFieldList.get(m)).textboxKeyTyped(c, keyCode);
        		textfieldselected=true;
        	}
        }
        // The build-tools keybinding closes the GUI only when no field has focus, so typing that
        // key into a field does not close the screen.
        if(textfieldselected==false)
    	{
    		if ((keyCode == f.z.keyBindEduGuiBuildTools.d) && (textfieldselected==false))
            {
    			closeEduGui(f);
                return; 
            }
    		// Any other key with no focused field falls through to the superclass handler.
    		super.a(c, keyCode);
    	}
    }
    
    

    @Override
	public void a(int mouseX, int mouseY, float partialTicks)
	{
    	// The base screen is drawn first. The toggle textures then follow the settings flags, so a
    	// change made by the static helpers appears on the next render.
    	super.a(mouseX, mouseY, partialTicks);
    	
		if(EduClientSettings.getS().clientPlayerSettings.isPlayerLongBuildingEnabled())
		{
			setButtonState(((EduGuiButton)this.i.get(0)),true);
		}
		else
		{
			setButtonState(((EduGuiButton)this.i.get(0)),false);
		}
		if(EduClientSettings.getS().clientBuildSettings.isPlayerBuildFillEnabled())
		{
			setButtonState(((EduGuiButton)this.i.get(1)),true);
		}
		else
		{
			setButtonState(((EduGuiButton)this.i.get(1)),false);
		}
		if(EduClientSettings.getS().clientBuildSettings.isPlayerBuildMode())
		{
			setButtonState(((EduGuiButton)this.i.get(7)),true);
		}
		else
		{
			setButtonState(((EduGuiButton)this.i.get(7)),false);
		}
		
		// EduToolTip.renderToolTipAndClear is called after everything else in this method.
		EduToolTip.renderToolTipAndClear(this);
	}
    
    @Override
    protected void a(int mouseX, int mouseY, int mouseButton)
    {
    	// Every text field receives the click, not just one, so each field handles the click
    	// coordinates itself.
    	super.a(mouseX, mouseY, mouseButton);
        for(int m=0;m<textFieldList.size();m++)
        {
        	((EduGuiTextField)textFieldList.get(m)).mouseClicked(mouseX, mouseY, mouseButton);
        }
    }
    
    @Override
	public void c()
    {
    	// Calls updateCursorCounter on every text field each time c() runs.
    	for(int i=0;i<textFieldList.size();i++)
    	{
    		((EduGuiTextField)textFieldList.get(i)).updateCursorCounter();
    	}
    	
    }
    
	
	
	/**
	 * Flips the fill flag and sends "/edubuild buildfill <new state> <notifyChange>". For example,
	 * with fill off and notifyChange true, the flag becomes true and "/edubuild buildfill true
	 * true" is sent.
	 */
	public static void commandToggleFillTool(bdw p, boolean notifyChange)
	{
		String notifyMessage=" false";
		if(notifyChange)
		{notifyMessage=" true";}
		
		if(EduClientSettings.getS().clientBuildSettings.isPlayerBuildFillEnabled())
		{
			EduClientSettings.getS().clientBuildSettings.setPlayerBuildFillEnabled(false);
			p.d("/edubuild buildfill false"+notifyMessage);
		}
		else
		{
			EduClientSettings.getS().clientBuildSettings.setPlayerBuildFillEnabled(true);
			p.d("/edubuild buildfill true"+notifyMessage);
		}
	}
	
	/**
	 * Changes only the local long-building flag and passes p.b a translated message. The prefix is
	 * the Minecraft formatting code §c (red) when disabling and §2 (dark green) when enabling.
	 */
	public static void commandToggleLongBuilding(bfk p)
	{
		if(EduClientSettings.getS().clientPlayerSettings.isPlayerLongBuildingEnabled())
		{
			EduClientSettings.getS().clientPlayerSettings.setPlayerLongBuildingEnabled(false);
			p.b("§c"+bp.a().a("MinecraftEdu.EduBuildTools.LongBuildingDisabled"));
		}
		else
		{
			EduClientSettings.getS().clientPlayerSettings.setPlayerLongBuildingEnabled(true);
			p.b("§2"+bp.a().a("MinecraftEdu.EduBuildTools.LongBuildingEnabled"));
		}
	}
	
	/**
	 * Branches on the current build-mode flag. Both branches zero p.x, p.y and p.z, clear p.bG,
	 * set mc.z.aa to 0, send "newbuildmodeactivated false" and send a free-fly packet whose
	 * freeMode matches the new state.
	 */
	public static void commandToggleBuildMode(bdw p, Minecraft mc)
	{
		EduPacketRandomClient packet=new EduPacketRandomClient();
		
		if(EduClientSettings.getS().clientBuildSettings.isPlayerBuildMode())
		{
			p.x = 0;
			p.y = 0;
			p.z = 0;
			p.bG=false;
			p.d("/edubuild newbuildmodeactivated false");
			EduClientSettings.getS().clientPlayerSettings.setPlayerLongBuildingEnabled(false);
			p.d("/edubuild buildfill false false");
			p.b("§c"+bp.a().a("MinecraftEdu.EduBuildTools.HorizontalBuildDisabled"));
			mc.z.aa=0;
			// The game type is restored from the value saved when build mode was entered: CREATIVE
			// if it was creative then, otherwise EDU.
			if(EduClientSettings.getS().clientBuildSettings.isOriginalCreativeSetting())
			{
				EduClientWrapper.getS().setCurrentGametype(aaj.CREATIVE);
			}
			else
			{
				EduClientWrapper.getS().setCurrentGametype(aaj.EDU);
			}
			// Spectate is restored from the saved setting before resetSettings runs on the build
			// settings.
			EduClientSettings.getS().clientPlayerSettings.setPlayerSpectateEnabled(EduClientSettings.getS().clientBuildSettings.isOriginalSpectateSetting());
			EduClientSettings.getS().clientBuildSettings.setPlayerBuildMode(false);
			EduClientSettings.getS().clientBuildSettings.resetSettings();
			
			//send the free fly mode status
			packet.handleFreeFlyModePacket=true;
			packet.freeMode=false;
			p.sendPacket(packet);
		}
		else
		{
			p.x = 0;
			p.y = 0;
			p.z = 0;
			p.bG=false;
			p.d("/edubuild newbuildmodeactivated false");
			p.b("§2"+bp.a().a("MinecraftEdu.EduBuildTools.HorizontalBuildEnabled"));
			p.b(bp.a().a("MinecraftEdu.EduBuildTools.BuildModeChatMessage"));
			p.b(bp.a().a("MinecraftEdu.EduBuildTools.BuildModeChatMessage2"));
			
			
			mc.z.aa=0;
			
			EduClientSettings.getS().clientBuildSettings.setPlayerBuildMode(true);
			// Entering build mode starts at build mode 0 and switches long building on.
			EduClientSettings.getS().clientBuildSettings.setCurrentBuildMode(0);
			EduClientSettings.getS().clientPlayerSettings.setPlayerLongBuildingEnabled(true);
			// The current game type must be recorded here, before the CREATIVE switch at the end
			// of this branch. Otherwise leaving build mode would always restore CREATIVE.
			EduClientSettings.getS().clientBuildSettings.setOriginalCreativeSetting(EduClientWrapper.getS().getCurrentGametype()==aaj.CREATIVE);
			
			packet.handleFreeFlyModePacket=true;
			packet.freeMode=true;
			p.sendPacket(packet);
			
			// The spectate flag is saved before it is turned off on the next line, so the disable
			// branch can put it back.
			EduClientSettings.getS().clientBuildSettings.setOriginalSpectateSetting(EduClientSettings.getS().clientPlayerSettings.isPlayerSpectateEnabled());
			EduClientSettings.getS().clientPlayerSettings.setPlayerSpectateEnabled(false);
			EduClientWrapper.getS().setCurrentGametype(aaj.CREATIVE);
		}
	}
	
	
	
    
}
