/*
 * Builds a tab of six toggle buttons for class-wide student settings; each press passes one fixed
 * command string to f.g.d. A_ fills the list i in a fixed order, and the draw method reaches the
 * buttons by index 0 to 5, so that order is shared state. The state each button shows comes from
 * the getters on EduClientSettings.getS().serverSettings every frame, not from clicks. The public
 * static command helpers also cover settings that have no button on this tab.
 */
package veltavel.client;

import java.util.List;

import veltavel.global.Version;

import org.lwjgl.opengl.GL11;

import unnamed.awg;
import unnamed.bdw;
import unnamed.bp;

public class EduAdminGuiGeneral extends EduAdminGui{

    public EduAdminGuiGeneral(){

    }

    /**
     * Clears i before adding, so repeated calls leave six buttons rather than stacking copies, and
     * stores a new EduAdminGuiGeneral, not this instance, as currentEduAdminGuiTab in the shared
     * settings.
     */
    public void A_(){
    	EduClientSettings.getS().currentEduAdminGuiTab = new EduAdminGuiGeneral();
        currentTabName = tr.a("MinecraftEdu.EduAdminGuiGeneral.General");
        i.clear();
        int buttonWidth = 150;
        // Two columns of 150-wide buttons with a 10-pixel gap, starting 160 left of g/2; for g =
        // 400 the columns start at x = 40 and x = 200.
        int offsetX1 = g/2 -160;
        int offsetX2 = g/2 -160 + buttonWidth + 10;
        int offsetY = h/2-45;
        i.add(new EduGuiButton(1, offsetX1, offsetY, buttonWidth, 20, tr.a("MinecraftEdu.EduAdminGuiGeneral.EnableStudentFreeze")));
        i.add(new EduGuiButton(2, offsetX2, offsetY, buttonWidth, 20, tr.a("MinecraftEdu.EduAdminGuiGeneral.EnableStudentMute")));
        // Rows are 25 apart at h/2-45, h/2-20 and h/2+5: freeze and mute in the first row, PvP and
        // teleport in the second, unstuck and build in the third.
        offsetY+= 25;
        i.add(new EduGuiButton(3, offsetX2, offsetY, buttonWidth, 20, tr.a("MinecraftEdu.EduAdminGuiGeneral.EnableStudentTeleport")));
        offsetY+= 25;
        i.add(new EduGuiButton(4, offsetX1, offsetY, buttonWidth, 20, tr.a("MinecraftEdu.EduAdminGuiGeneral.EnableStudentUnstuck")));
        // Added after unstuck but placed one row up by offsetY - 25, which keeps list indices 0 to
        // 5 as freeze, mute, teleport, unstuck, PvP and build, the order the draw method reads
        // them in.
        i.add(new EduGuiButton(5, offsetX1, offsetY - 25, buttonWidth, 20, tr.a("MinecraftEdu.EduAdminGuiGeneral.EnablePvp")));
        i.add(new EduGuiButton(6, offsetX2, offsetY, buttonWidth, 20, tr.a("MinecraftEdu.EduAdminGuiGeneral.DisableStudentBuild")));
        ((EduGuiButton)i.get(0)).buttonTextureFile = "/gui/EduAdminMenuButtonDisabled.png";
        ((EduGuiButton)i.get(1)).buttonTextureFile = "/gui/EduAdminMenuButtonDisabled.png";
        ((EduGuiButton)i.get(2)).buttonTextureFile = "/gui/EduAdminMenuButtonDisabled.png";
        ((EduGuiButton)i.get(3)).buttonTextureFile = "/gui/EduAdminMenuButtonDisabled.png";
        ((EduGuiButton)i.get(4)).buttonTextureFile = "/gui/EduAdminMenuButtonDisabled.png";
        ((EduGuiButton)i.get(5)).buttonTextureFile = "/gui/EduAdminMenuButtonDisabled.png";
        // The raw list is cast unchecked, which holds only while every entry of i is an
        // EduGuiButton.
        for(EduGuiButton currentButton : (List<EduGuiButton>) i)
        {
        	currentButton.alignToLeft = true;
        	currentButton.leftPadding = 20;
        }
        ((EduGuiButton)i.get(0)).setHoveringText(g/2, 5, tr.a("MinecraftEdu.EduAdminGuiGeneral.HoverFreezeStudents"), 16777215);
        ((EduGuiButton)i.get(1)).setHoveringText(g/2, 5, tr.a("MinecraftEdu.EduAdminGuiGeneral.HoverMuteStudents"), 16777215);
        ((EduGuiButton)i.get(2)).setHoveringText(g/2, 5, tr.a("MinecraftEdu.EduAdminGuiGeneral.HoverStudentTeleport"), 16777215);
        ((EduGuiButton)i.get(3)).setHoveringText(g/2, 5, tr.a("MinecraftEdu.EduAdminGuiGeneral.HoverStudentUnstuck"), 16777215);
        ((EduGuiButton)i.get(4)).setHoveringText(g/2, 5, tr.a("MinecraftEdu.EduAdminGuiGeneral.HoverPvp"), 16777215);
        ((EduGuiButton)i.get(5)).setHoveringText(g/2, 5, tr.a("MinecraftEdu.EduAdminGuiGeneral.HoverDisableStudentBuild"), 16777215);
        //disable all buttons in the free version
        if(Version.getEduVersion()==0)
        {
	        // The loop counter i hides the field i, so the list has to be reached as this.i here.
	        for(int i = 0;i<this.i.size();i++)
	        {
	        	((EduGuiButton)(this.i.get(i))).g =false;
	        }
        }
    }

    protected void a(char c, int keyCode)
    {
        // That key goes to closeEduGui and returns, so super.a never handles it; any other key
        // goes on to super.a.
        if (keyCode == f.z.keyBindEduGuiGeneral.d)
        {
            closeEduGui(f);
            return;
        }
        super.a(c, keyCode);
    }

    protected void a(awg guibutton)
    {
        // Dispatches on the pressed button's f, the same numbers 1 to 6 given as the first
        // constructor argument in A_; any other value does nothing.
        if (guibutton.f == 1)
        {
            commandFreezeStudents(f.g);
        } else if (guibutton.f == 2)
        {
            commandMuteStudents(f.g);
        } else if (guibutton.f == 3)
        {
        	commandStudentsCanTeleportToSpawn(f.g);
        } else if (guibutton.f == 4)
        {
            commandStudentsCanUnstuck(f.g);
        } else if (guibutton.f == 5)
        {
            commandTogglePvp(f.g);
        }
        else if (guibutton.f == 6)
        {
            this.f.g.d("/educommand studentBuild");
        }
    }

    public void a(int mouseX, int mouseY, float partialTicks)
    {
        super.a(mouseX, mouseY, partialTicks);
        // The x value is 180 + (g/2 - 360), which is g/2 - 180; for g = 400 that is 20.
        if(Version.getEduVersion()==0) b(l, bp.a().a("MinecraftEdu.PurchasePremium"), 180+(g/2-360), 10, 0xff0000);
        // The toggle commands carry no on or off value, so a click does not flip the shown state;
        // it is read from serverSettings again on every frame.
        if(EduClientSettings.getS().serverSettings.getStudentsFreezed())
        {
        	setButtonState(((EduGuiButton)this.i.get(0)), true);
        } else
        {
        	setButtonState(((EduGuiButton)this.i.get(0)), false);
        }
        if(EduClientSettings.getS().serverSettings.getStudentsMuted())
        {
        	setButtonState(((EduGuiButton)this.i.get(1)), true);
        } else
        {
        	setButtonState(((EduGuiButton)this.i.get(1)), false);
        }
        if(EduClientSettings.getS().serverSettings.getStudentsCanTeleport())
        {
        	setButtonState(((EduGuiButton)this.i.get(2)), true);
        } else
        {
        	setButtonState(((EduGuiButton)this.i.get(2)), false);
        }
        if(EduClientSettings.getS().serverSettings.getStudentsCanUnstuck())
        {
        	setButtonState(((EduGuiButton)this.i.get(3)), true);
        } else
        {
        	setButtonState(((EduGuiButton)this.i.get(3)), false);
        }
        if(EduClientSettings.getS().serverSettings.getPVP())
        {
        	setButtonState(((EduGuiButton)this.i.get(4)), true);
        } else
        {
        	setButtonState(((EduGuiButton)this.i.get(4)), false);
        }
        //inverted setting: the button is active while students may build
        if(EduClientSettings.getS().serverSettings.getStudentBuildDisabled())
        {
        	setButtonState(((EduGuiButton)this.i.get(5)), false);
        } else
        {
        	setButtonState(((EduGuiButton)this.i.get(5)), true);
        }
        EduToolTip.renderToolTipAndClear(this);
     
    }



    public static void commandTeleportTeachersToMe(bdw entity)
    {
        entity.d("/eduteleport TeleportTeachersToMe " + EduClientSettings.getS().clientPlayerSettings.getPlayerAlias());
    }
    public static void commandToggleGameMode(bdw entity)
    {
        // Sends the current value plus one with no wrap on this side; a getGamemode of 0 sends
        // "/educommand gamemode 1", and difficulty below works the same way.
        entity.d("/educommand gamemode " + (EduClientSettings.getS().serverSettings.getGamemode() + 1));
    }
    public static void commandToggleDifficulty(bdw entity)
    {
        entity.d("/educommand difficulty " + (EduClientSettings.getS().serverSettings.getDifficulty() + 1 ));
    }
    public static void commandFreezeStudents(bdw entity)
    {
        entity.d("/educommand freezeAllStudents");
    }
    public static void commandMuteStudents(bdw entity)
    {
        entity.d("/educommand muteAllStudents");
    }
    public static void commandStudentsCanTeleportToSpawn(bdw entity)
    {
        entity.d("/educommand studentsCanTeleport");
    }
    public static void commandStudentsCanUnstuck(bdw entity)
    {
        entity.d("/educommand studentsCanUnstuck");
    }
    public static void commandToggleNether(bdw entity)
    {

        entity.d("/educommand nether");
    }

    public static void commandTogglePvp(bdw entity)
    {
        entity.d("/educommand pvp");
    }


    protected void drawGuiBackground(float partialTicks)
    {
        int xSize = 255;
        int ySize = 166;
        // Resets the OpenGL current colour to opaque white, so the drawing that follows is not
        // tinted by a colour left from earlier.
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
        this.f.p.b("/gui/EduAdminMenuNoLogo.png");
        int actualX = (g - xSize) / 2;
        int actualY = (h - ySize) / 2;
        // Calls b three times with x at actualX - 50, actualX and actualX + 50, where actualX is
        // (g - 255) / 2, 72 for g = 400; the last two pass 5 as the third argument and the last
        // passes xSize - 5 = 250 as the fifth.
        b(actualX-50, actualY, 0, 0, xSize, ySize);
        b(actualX, actualY, 5, 0, xSize, ySize);
        b(actualX + 50, actualY, 5, 0, xSize-5, ySize);

    }


}
