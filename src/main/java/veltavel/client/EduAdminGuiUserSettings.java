/*
 * Personal-settings tab with three command buttons (return to spawn, toggle own creative mode,
 * toggle spectate) and a movement-speed slider. It also has static helpers that carry out those
 * commands and a speed cycle. A_ lays out the buttons in this.i and the slider in sliderList, and
 * button clicks reach a(awg), which dispatches on button id to the helpers. Each frame, the draw
 * method recomputes the creative and spectate button states from the current gametype and client
 * settings, so they follow changes made through the helpers.
 */
package veltavel.client;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;

import unnamed.aaj;
import unnamed.awg;
import unnamed.axr;
import unnamed.bdw;
import unnamed.bfk;
import unnamed.bp;

public class EduAdminGuiUserSettings extends EduAdminGui {
	/**
	 * Holds exactly one slider. The draw and click methods read index 0 without a size check, so
	 * A_ must run first.
	 */
	ArrayList sliderList = new ArrayList();
	
	public EduAdminGuiUserSettings() {
	}
	
	/**
	 * init the GUI
	 */
	public void A_() {
		
		// Registers a fresh instance as the current tab.
		EduClientSettings.getS().currentEduAdminGuiTab = new EduAdminGuiUserSettings();
    	
    	currentTabName = tr.a("MinecraftEdu.EduAdminGuiUserSettings.UserSettings");
		
		this.i.clear();
		
		// init sliderlist
		sliderList.clear();
		
		// params
		int bSize = 150;
		int nextButtonY = this.h / 2 - 45;
		// Column one starts 160 left of centre. Column two starts at g/2 - 160 + 150 + 10, which
		// is exactly the horizontal centre, and the second row sits 25 pixels lower.
		int nextButtonX = this.g / 2 - 160;
		
		// Second column and row
		int nextButtonX2 = (this.g / 2) - 160 + bSize + 10;
		int nextButtonY2 = nextButtonY + 25;
		
		
		
		// Create buttons
		i.add(new EduGuiButton(0, nextButtonX, nextButtonY, bSize, 20, tr.a("MinecraftEdu.EduAdminGuiUserSettings.TeleportBackToSpawn")));
		// Ids 0 to 2 match the branches in a(awg). The slider's id 3 has no branch there.
		i.add(new EduGuiButton(1, nextButtonX2, nextButtonY, bSize, 20, tr.a("MinecraftEdu.EduAdminGuiUserSettings.EnableCreativeMode")));
		i.add(new EduGuiButton(2, nextButtonX, nextButtonY2, bSize, 20, tr.a("MinecraftEdu.EduAdminGuiUserSettings.EnableSpectate")));		
		
		// Create slider
		sliderList.add(new EduGuiSlider(3, (this.g / 2) - 160, (this.h / 2) + 40, "speed", "playerspeed", EduClientSettings.getS().clientPlayerSettings.getPlayerSpeed() , tr.a("MinecraftEdu.EduAdminGuiUserSettings.HoverSlider")));
    
		// Set all to disabled text box
		for(EduGuiButton button : (List<EduGuiButton>) i) {
			// Every button gets the disabled texture and left-aligned text padded by 20 pixels.
			// The first button is switched back to the normal texture right after, and the two
			// toggles are passed to setButtonState on each draw.
			button.buttonTextureFile = "/gui/EduAdminMenuButtonDisabled.png";
			button.alignToLeft = true;
			button.leftPadding = 20;
		}
		
		// except the first button
		((EduGuiButton)i.get(0)).buttonTextureFile = "/gui/EduAdminGuiButtons.png";
		
		// now set hovering text
		((EduGuiButton)i.get(0)).setHoveringText(this.g / 2, 5, tr.a("MinecraftEdu.EduAdminGuiUserSettings.HoverTeleportBackToSpawn"), 0xffffff);
		((EduGuiButton)i.get(1)).setHoveringText(this.g / 2, 5, tr.a("MinecraftEdu.EduAdminGuiUserSettings.HoverCreativeMode"), 0xffffff);
		((EduGuiButton)i.get(2)).setHoveringText(this.g / 2, 5, tr.a("MinecraftEdu.EduAdminGuiUserSettings.HoverSpectate"), 0xffffff);
	}
	
	/**
     * Called when the mouse is clicked.
     */
    protected void a(int mouseX, int mouseY, int mouseButton)
    {
    	super.a(mouseX, mouseY, mouseButton);
        // this will select a slider when clicked
         if (((EduGuiSlider)sliderList.get(0)).c(f, mouseX, mouseY))
         {
                // A slider click is only stored in a_2, the same field the teleport tab fills for
                // a clicked tab button.
                a_2 = (awg)sliderList.get(0);
             
        }
    }

	protected void a(awg guibutton) {
		// teleport back to spawn
		if (guibutton.f == 0) {
			// Each helper receives f.g as the player and f as the client.
			this.commandTeleportMeBackToSpawn(f.g, f);
		
		// enable creative mode
		} else if(guibutton.f == 1) {	
			this.commandToggleCreativeModeSelf(f.g, f);	
	    }
	    // enable spectate
		else if(guibutton.f == 2) {	
			// Passes the negation of the stored spectate setting, so each click flips it. In build
			// mode the helper refuses, and the setting stays as it was.
			this.commandToggleSpectateMode(f.g, f, !EduClientSettings.getS().clientPlayerSettings.isPlayerSpectateEnabled());	
	    }
    }
    
    protected void a(char c, int keyCode)
    {
    	if (keyCode == this.f.z.keyBindEduGuiPersonal.d)
    		{
    			closeEduGui(f);
    			return;
    		}
    	super.a(c, keyCode);
    }
    
    public void a(int mouseX, int mouseY, float partialTicks) {
    	super.a(mouseX, mouseY, partialTicks);
    	
    	// render slider
    	((EduGuiSlider)sliderList.get(0)).a(this.f, mouseX, mouseY);
    
        // draw text
    	b(this.l, bp.a().a("MinecraftEdu.EduAdminGuiUserSettings.playerMovementSpeed"), this.g / 2 - 160, this.h / 2 + 30, 16777215);
        
        // recolor states of buttons
        if(EduClientWrapper.getS().getCurrentGametype() == aaj.CREATIVE) {
        	// The state is read again every frame instead of being cached, so a toggle made
        	// through the helpers or a key shows up on the next draw.
        	this.setButtonState((EduGuiButton)this.i.get(1), true);
        }
        else {
        	this.setButtonState((EduGuiButton)this.i.get(1), false);
        }
        
        if(EduClientSettings.getS().clientPlayerSettings.isPlayerSpectateEnabled()) {
        	this.setButtonState((EduGuiButton)this.i.get(2), true);
        } else {
        	this.setButtonState((EduGuiButton)this.i.get(2), false);
        }
        
        EduToolTip.renderToolTipAndClear(this);
    }

    /**
     * Personal Commands
     */
    
    /**
     * Teleport back to server spawn
     */
    public static void commandTeleportMeBackToSpawn(bdw entityplayer, Minecraft mc) {
		// Sends the command, shows the translated message through mc.g.b and closes the GUI, in
		// that order, without checking the command's result.
		entityplayer.d("/eduteleport TeleportMeToSpawn");
		mc.g.b(bp.a().a("MinecraftEdu.EduAdminGuiUserSettings.TeleportToSpawn"));
		axr.closeEduGui(mc);
    }
    
    
	/**
     * CLIENT Command to enable creative or normal mode
     */
    public static void commandToggleCreativeModeSelf(bdw entityplayer, Minecraft mc) {
		
	        // From CREATIVE it switches to the gametype that aaj.a gives for the server's
	        // configured gamemode; from anything else it switches to CREATIVE.
	        EduClientWrapper.getS().setCurrentGametype((EduClientWrapper.getS().getCurrentGametype() == aaj.CREATIVE) ? aaj.a(EduClientSettings.getS().serverSettings.getGamemode())  : aaj.CREATIVE);
	        // The message depends on d() of the new gametype. When d() is false the "enabled" text
	        // is shown with the §2 formatting prefix; when it is true the "disabled" text is shown
	        // with §c.
	        if (!EduClientWrapper.getS().getCurrentGametype().d()) {
	        	mc.g.b("\u00A72" +bp.a().a("MinecraftEdu.EduAdminGuiUserSettings.OwnCreativeEnabled"));
	        }
	        else {
	        	mc.g.b("\u00A7c" +bp.a().a("MinecraftEdu.EduAdminGuiUserSettings.OwnCreativeDisabled"));
	        
    }
}
    
    public static void commandRefreshPLayerInWorld(bdw entityplayer){
    		entityplayer.d("/eduuser refresh");
    }
    
    public static void commandToggleSpectateMode(bdw entityPlayer, Minecraft mc, boolean state) {
		// In build mode only the refusal message is shown; no command is sent and the stored
		// setting is not changed.
		if(EduClientSettings.getS().clientBuildSettings.isPlayerBuildMode()) {
			entityPlayer.b("\u00A7c" + bp.a().a("MinecraftEdu.EduAdminGuiUserSettings.CantEnableSpectateWhenBuild"));
		}
		else {
			// The command and the local setting are always changed together, so the client setting
			// follows the state that was requested.
			if(state == false) {
				entityPlayer.d("/eduuser spectate false");
				EduClientSettings.getS().clientPlayerSettings.setPlayerSpectateEnabled(false);
			}
			else {
				entityPlayer.d("/eduuser spectate true");
				EduClientSettings.getS().clientPlayerSettings.setPlayerSpectateEnabled(true);
			}
		}
		
	}
    
    /**
     * Change the current player movement speed
     * @param entityplayer CLIENT PLAYER
     */
    public static void commandToggleMovementSpeed(bfk entityplayer)
	{			
		// Get the settings instance
		EduClientSettings edus = EduClientSettings.getS();
		
		// Up to 49%: switch to 50% speed
		if((edus.clientPlayerSettings.getPlayerSpeed() >= 0) && (edus.clientPlayerSettings.getPlayerSpeed() <= 0.49F) ) {
			// Cycle example: 0.3 becomes 0.5, then 1, then 0.01, then 0.5 again. A speed that fits
			// no range, such as a negative value or 0.495, matches no branch and is left
			// unchanged.
			edus.clientPlayerSettings.setPlayerSpeed(0.5F);
			entityplayer.b(bp.a().a("EduAdminGuiUserSettings.changedMovementSpeed") + ": 50%%");
		}
		// 50% to 99%: switch to 100% speed
		else if ((edus.clientPlayerSettings.getPlayerSpeed() >= 0.5F) && (edus.clientPlayerSettings.getPlayerSpeed() <= 0.99F) ) {
			edus.clientPlayerSettings.setPlayerSpeed(1);
			entityplayer.b(bp.a().a("EduAdminGuiUserSettings.changedMovementSpeed") + ": 100%%");

		}
		// 100%: switch to minimal speed
		else if (edus.clientPlayerSettings.getPlayerSpeed() >= 1) {
			edus.clientPlayerSettings.setPlayerSpeed(0.01F);
			entityplayer.b(bp.a().a("EduAdminGuiUserSettings.changedMovementSpeed") + ": 0%%");
		}
		
		
	}
}
