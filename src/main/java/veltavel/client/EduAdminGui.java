/*
 * Builds and drives the admin screen that every admin tab extends. a(Minecraft, width, height)
 * stores the client and the g/h size, empties buttonList, lets the subclass fill it in A_, and
 * then lays out the close button, two group-change buttons and eight tab buttons. Mouse clicks are
 * tried against the group buttons, then the tabs, then the close button, then buttonList. A tab
 * click replaces the screen with a new instance of the matching tab subclass. Rendering paints the
 * background, the subclass buttons and fields, the tab row with its icons, and a title built from
 * currentTabName.
 */
package veltavel.client;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.minecraft.client.Minecraft;

import org.lwjgl.input.Keyboard;
import org.lwjgl.opengl.GL11;

import unnamed.awg;
import unnamed.axr;
import unnamed.baq;
import unnamed.bge;
import unnamed.bp;

public class EduAdminGui extends axr
{

    /**
     * Only resets updateCounter; no layout happens here, since g and h are first assigned in
     * a(Minecraft, width, height).
     */
    public EduAdminGui()
    {
        updateCounter = 0;
    }

    /**
     * Runs from a(Minecraft, width, height) after A_, so a subclass's currentTabName is already
     * set when setTabSelected runs at the end. Both lists are cleared first, so a repeated call
     * does not stack duplicate buttons.
     */
    public void initTabs()
    {
        EduClientSettings.getS().eduGuiVisible = true;
        // With g 480 and h 320, the close button lands at x 480/2+154 = 394 and y 320/2-100 = 60.
        buttonCloseGUI = new EduGuiButton(0, g / 2 + 154, h / 2 - 100, 21, 20, "");
        buttonCloseGUI.buttonTextureFile = "/gui/EduCloseGUIButton.png";
        buttonCloseGUI.setTextureRenderPositions(20, -20);
        buttonCloseGUI.isSelected = false;
        
        buttonTabsSize = new EduGuiButton(0, g / 2 + 132, h / 2 - 100, 21, 20, "");
        buttonTabsSize.buttonTextureFile = "/gui/EduAdminGuiTabSizeButton.png";
        buttonTabsSize.setTextureRenderPositions(20, -20);
        buttonTabsSize.isSelected = false;
        
        tabList.clear();
        nextPrevButtons.clear();
        nextPrevButtons.add(new EduGuiButton(0, g / 2 - 197, h / 2 - 75, 20, 20, tr.a(""))); // group change - direction left
        nextPrevButtons.add(new EduGuiButton(1, g / 2 + 173, h / 2 - 76, 20, 20, tr.a(""))); // group change - direction right
        
        // The x values step by 113 for the first three tabs and by 62 after that.
        // updateTabVisibility, called below, then gives every tab a new c and a width of 22, so
        // the positions and bSize used here only last until that call.
        int bSize = 110; //width of button
        int nextButtonX = g / 2 - 171;
        int buttonY = h / 2 - 76;
        tabList.add(new EduGuiTabButton(0, nextButtonX, buttonY, bSize, 20, tr.a("MinecraftEdu.EduAdminGui.UserSettings")));
        nextButtonX += bSize + 3;
        tabList.add(new EduGuiTabButton(1, nextButtonX, buttonY, bSize, 20, tr.a("MinecraftEdu.EduAdminGui.World")));
        nextButtonX += bSize + 3;
        tabList.add(new EduGuiTabButton(2, nextButtonX, buttonY, bSize, 20, tr.a("MinecraftEdu.EduAdminGui.General")));
        nextButtonX += bSize - 48;
        tabList.add(new EduGuiTabButton(3, nextButtonX, buttonY, bSize, 20, tr.a("MinecraftEdu.EduAdminGui.Give")));
        nextButtonX += bSize - 48;
        tabList.add(new EduGuiTabButton(4, nextButtonX, buttonY, bSize, 20, tr.a("MinecraftEdu.EduAdminGuiAssignment.Assignment")));
        nextButtonX += bSize - 48;
        tabList.add(new EduGuiTabButton(5, nextButtonX, buttonY, bSize, 20, tr.a("MinecraftEdu.EduAdminGui.TeleportPlayers")));
        nextButtonX += bSize - 48;
        tabList.add(new EduGuiTabButton(6, nextButtonX, buttonY, bSize, 20, tr.a("MinecraftEdu.EduAdminGui.Teleports")));
        nextButtonX += bSize - 48;
        tabList.add(new EduGuiTabButton(7, nextButtonX, buttonY, bSize, 20, tr.a("MinecraftEdu.EduAdminGui.BuildMenu")));
        for (EduGuiTabButton button : (List<EduGuiTabButton>)tabList)
        {
            button.alignToLeft = true;
            button.leftPadding = 24;
        }
        updateTabVisibility();
        setTabSelected();
    }
    
    /** update the hover tooltipps of the tab buttons */
    private void updateTabHoverTexts()
    {
        // Each tab's hover text is its own label e, placed at g/2, h/2-95; the title in the render
        // method uses the same point.
        for (EduGuiTabButton button : (List<EduGuiTabButton>)tabList)
        {
            button.setHoveringText(g / 2, h / 2-95, button.e, 0xffffff);
        }
    }
    
    /**
     * Derives the two group buttons' h from currentAdminMenuGroup. With eight tabs and
     * maxGroupTabs 3, tabList.size()/maxGroupTabs is 2. The first button's h is false for group 1
     * or less, and the second's is false for group 3 or more.
     */
    private void updateNextPrevButtonStates()
    {
        if (EduClientSettings.getS().currentAdminMenuGroup <= 1)
            ((EduGuiButton)nextPrevButtons.get(0)).h = false; 
        else
            ((EduGuiButton)nextPrevButtons.get(0)).h = true;
            
        if (EduClientSettings.getS().currentAdminMenuGroup > tabList.size() / maxGroupTabs)
            ((EduGuiButton)nextPrevButtons.get(1)).h = false;
        else
            ((EduGuiButton)nextPrevButtons.get(1)).h = true;
    }
    
    /**
     * Ignores currentAdminMenuGroup and lays all eight tabs out in one icon row. Each tab gets h
     * true, no text, width 22 and c = g/2 + 25*(f+1) - 133. For f 0 that is g/2-108 and for f 7 it
     * is g/2+67, so tabs sit 25 apart with a 3 pixel gap. Both group buttons then get h false, and
     * the hover texts are refreshed because the tabs no longer show their labels.
     */
    private void updateTabVisibility()
    {
        for (EduGuiTabButton tabButton : (List<EduGuiTabButton>)tabList)
        {
            tabButton.h = true;
            tabButton.renderText = false;
            tabButton.c = g / 2 - ((tabButton.f + 1)  * -25) - 133;
            tabButton.setWidth(22);
        }
        
        ((EduGuiButton)nextPrevButtons.get(0)).h = false;
        ((EduGuiButton)nextPrevButtons.get(1)).h = false;
        
        updateTabHoverTexts();

    }
    
    /**
     * Steps currentAdminMenuGroup by one: the first button (f 0) goes down and the second (f 1)
     * goes up. Going down from 1 or 2 lands on 1, and going up from above
     * tabList.size()/maxGroupTabs (2 with eight tabs) lands on 3. Presses starting in groups 1 to
     * 3 therefore stay within 1 to 3, but a group already below 1 keeps decreasing with no floor.
     */
    private void actionPerformedTabGroupChanged(awg button)
    {
        if ((EduClientSettings.getS().currentAdminMenuGroup == 2 || EduClientSettings.getS().currentAdminMenuGroup == 1) && (button.f == 0))
        {
            EduClientSettings.getS().currentAdminMenuGroup = 1;
            updateTabVisibility();
            return;
        }
        
        if (EduClientSettings.getS().currentAdminMenuGroup > tabList.size() / maxGroupTabs && (button.f == 1))
        {
            EduClientSettings.getS().currentAdminMenuGroup = (tabList.size() / maxGroupTabs) + 1;
            updateTabVisibility();
            return;
        } 
        
        if(button.f == 0)
            EduClientSettings.getS().currentAdminMenuGroup -= 1;
        else if(button.f == 1)
            EduClientSettings.getS().currentAdminMenuGroup += 1;
        
        updateTabVisibility();
    }

    /**
     * Only mouseButton 0 is handled, and super is not called. The group buttons, the tabs and the
     * close button are tried in that order, and the first hit returns at once, so where buttons
     * overlap the earlier list wins.
     */
    @Override
    protected void a(int mouseX, int mouseY, int mouseButton)
    {
        if(mouseButton == 0)
        { //left mouse button

            for(int l = 0; l < nextPrevButtons.size(); l++)
            {
                awg guibutton = (awg)nextPrevButtons.get(l);

                if(guibutton.c(f, mouseX, mouseY))
                {
                    a_2 = guibutton;
                    f.B.a("random.click", 1.0F, 1.0F);
                    actionPerformedTabGroupChanged(guibutton);
                    return;
                }
            }
            for(int l = 0; l < tabList.size(); l++)
            {
                awg guibutton = (awg)tabList.get(l);

                if(guibutton.c(f, mouseX, mouseY))
                {
                    a_2 = guibutton;
                    f.B.a("random.click", 1.0F, 1.0F);
                    actionPerformedTab(guibutton);
                    return;
                }
            }
            
            if(buttonCloseGUI.c(f, mouseX, mouseY))
            {
                a_2 = buttonCloseGUI;
                f.B.a("random.click", 1.0F, 1.0F);
                closeEduGui(f);
                return;
            }

            // This loop has no return, so every overlapping subclass button receives a(guibutton)
            // for the same click.
            for(int l = 0; l < buttonList.size(); l++)
            {
                EduGuiButton guibutton = (EduGuiButton)buttonList.get(l);

                if(guibutton.c(f, mouseX, mouseY))
                {
                    a_2 = guibutton;
                    f.B.a("random.click", 1.0F, 1.0F);
                    a(guibutton);
                }
            }


        }
    }

    /**
     * A tab is marked selected when currentTabName starts with its label e, so a name that
     * continues past the label still matches. With an empty currentTabName, only a tab whose e is
     * also empty matches.
     */
    public void setTabSelected()
    {
        for (int i = 0; i < tabList.size(); ++i)
        {
            if (currentTabName.startsWith((((EduGuiTabButton)tabList.get(i)).e)))
                ((EduGuiTabButton)tabList.get(i)).selected = true;
            else
                ((EduGuiTabButton)tabList.get(i)).selected = false;
        }
    }
    
    /**
     * g and h take the given width and height. buttonList is emptied so that A_ adds to a fresh
     * list. initTabs runs after A_, so the tab row and close button are built last.
     */
    @Override
    public void a(Minecraft minecraft, int width, int height)
    {
        this.m = new baq(minecraft);
        this.f = minecraft;
        this.l = minecraft.q;
        this.tr = bp.a();
        this.g = width;
        this.h = height;
        this.buttonList.clear();
        A_();
        initTabs();
    }


    /**
     * Every key goes to handleEduBindKeyPresses first. Then ESC, or the key code d of
     * keyBindEduGuiLastAdminMenu, closes the screen by clearing eduGuiVisible and calling
     * f.a(null) and f.h().
     */
    @Override
    protected void a(char typedChar, int keyCode)
    {
        EduClientFunctions.handleEduBindKeyPresses(f, keyCode, false);
        if (keyCode == Keyboard.KEY_ESCAPE || keyCode == f.z.keyBindEduGuiLastAdminMenu.d)//press ESC
        {
            EduClientSettings.getS().eduGuiVisible = false; // inform the keytrigger that the gui can be shown next time
            f.a((axr) null);
            f.h();
        }
    }

    /**
     * Picks the tab screen by guibutton.f, using 0 to 7 in the order initTabs creates the tabs,
     * and passes a new instance of it to f.a. Any other f does nothing. The teleport stations
     * screen is the only one built with an argument (true).
     */
    protected void actionPerformedTab(awg guibutton)
    {
        if (guibutton.f == 0) // user settings
        {
            f.a(new EduAdminGuiUserSettings());
        }
        else if (guibutton.f == 1) // edit world
        {
            f.a(new EduAdminGuiWorld());
        }
        else if (guibutton.f == 2) // general
        {
            f.a(new EduAdminGuiGeneral());
        }
        else if(guibutton.f == 3) // give
        {
            f.a(new EduAdminGuiGive());
        }
        else if (guibutton.f == 4) //assignment
        {
            f.a(new EduAdminGuiAssignment());
        }
        else if(guibutton.f == 5) // teleport users
        {
            f.a(new EduAdminGuiUserTeleport());
        }
        else if(guibutton.f == 6) // teleport stations
        {
            f.a(new EduAdminGuiTeleportStations(true));
        }
        else if(guibutton.f == 7) // build tools
        {
            f.a(new EduAdminGuiBuildTools());
        }
    }
    
    /**
     * Counts calls after the base class's c has run.
     */
    @Override
    public void c()
    {
        super.c();
        updateCounter++;
    }

    /**
     * Paints in layers: background, subclass buttons, close button, base text fields, then the
     * tabs with their icons above them, so later items cover earlier ones where they overlap.
     */
    @Override
    public void a(int mouseX, int mouseY, float renderPartialTicks)
    {
        drawGuiBackground((float) 2);
        
        for(int k = 0; k < buttonList.size(); k++)
        {
            awg guibutton = (awg)buttonList.get(k);

            guibutton.a(f, mouseX, mouseY);
        }
        buttonCloseGUI.a(f, mouseX, mouseY);
        
        // Tab hover is checked before drawing because the tab hover texts and the title share the
        // point g/2, h/2-95. The title is drawn only when no tab shows its hover text, so the two
        // never overlap.
        boolean tabIsHovering = false;
        for(int l = 0; l < tabList.size(); l++)
        {
            if (((EduGuiTabButton)tabList.get(l)).getIsHoveringTextDisplayed())
            {
                tabIsHovering = true;
                break;
            }
        }
        
        for (EduGuiTextField textfield : (List<EduGuiTextField>)textFieldList)
        {
            textfield.drawTextBox(mouseX, mouseY);
        }

        for(int l = 0; l < tabList.size(); l++)
        {
            awg guibutton = (awg)tabList.get(l);

            guibutton.a(f, mouseX, mouseY);
        }
        
        // init receives the client and this screen before any renderIcon call.
        EduIconFactory.init(f, this);
        
        //close button
        EduIconFactory.renderIcon(13, g / 2+155, h / 2 - 97);
        
        // Each icon's x is the matching tab's c plus 3: the user settings icon sits at g/2-105
        // against the f 0 tab at g/2-108. Each following icon is 25 further right, matching the
        // tab spacing.
        EduIconFactory.renderIcon(2, g / 2 -156+51, h / 2 - 73); // user settings
        EduIconFactory.renderIcon(4, g / 2 -131+51, h / 2 - 73); // world
        EduIconFactory.renderIcon(3, g / 2 -106+51, h / 2 - 73); // general

        EduIconFactory.renderIcon(5, g / 2 - 81+51, h / 2 - 73); // give
        EduIconFactory.renderIcon(6, g / 2 - 56+51, h / 2 - 73); // assignment
        EduIconFactory.renderIcon(7, g / 2 - 31+51, h / 2 - 73); // teleport players
        EduIconFactory.renderIcon(8, g / 2 - 6+51, h / 2 - 73); // teleport stations
        EduIconFactory.renderIcon(9, g / 2 + 19+51, h / 2 - 73); // build tools
        
        if (!tabIsHovering)
            a(l, tr.a("MinecraftEdu.EduAdminGui.TeacherMenu") + currentTabName, g / 2, h / 2 - 95, 0xffffff); // Title
    }

    /**
     * Centres a 255 by 166 area using integer division: with g 480, j is (480-255)/2 = 112. The
     * texture is bound once, and the three b calls that follow use x at j-50, j and j+50.
     */
    protected void drawGuiBackground(float renderPartialTicks)
    {
        int xSize = 255;
        int ySize = 166;
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);

        f.p.b("/gui/EduAdminMenu.png");
        int j = (g - xSize) / 2;
        int k = (h - ySize) / 2;

        b(j - 50, k, 0, 0, xSize, ySize);
        b(j, k, 5, 0, xSize, ySize);
        b(j + 50, k, 5, 0, xSize - 5, ySize);
    }

    @Override
    public boolean f()
    {
        return false;
    }

    /**
     * Incremented by c and read nowhere in the code shown here.
     */
    private int updateCounter;
    /**
     * Filled by initTabs with eight tabs in creation order; index-based reads elsewhere rely on
     * that order.
     */
    protected List tabList = new ArrayList();
    /**
     * Set by a subclass in A_. setTabSelected uses it as a prefix to match tab labels, and the
     * render method appends it to the title.
     */
    protected String currentTabName = "";
    protected List buttonList = i; // the screen's list i: seven tabs fill it as i, the assignment tab as buttonList
    protected bp tr = bp.a();
    private EduGuiButton buttonCloseGUI;
    private EduGuiButton buttonTabsSize;
    private List nextPrevButtons = new ArrayList(); // group change buttons - left and right
    /**
     * Used as the divisor of tabList.size() in the group bounds; with eight tabs the integer
     * result is 2.
     */
    private static final int maxGroupTabs = 3;
    
    /**
     * g and h are divided by renderPartialTicks in the tessellator.a calls, so it must be nonzero.
     * vOffset adds 32 to the last argument of each call.
     */
    public void drawTopBar(float renderPartialTicks)
    {
        // Lighting and fog are switched off so they do not shade the bar's colour; nothing in this
        // method switches them back on.
        GL11.glDisable(GL11.GL_LIGHTING);
        GL11.glDisable(GL11.GL_FOG);
        bge tessellator = bge.a;
        GL11.glBindTexture(GL11.GL_TEXTURE_2D, f.p.f("/gui/EduGuiTopBar.png"));
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
        float vOffset = 32.0F;
        tessellator.b();
        tessellator.d(0x404040);
        tessellator.a(0.0D, 12, 0.0D, 0.0D, (float)h / renderPartialTicks + vOffset);
        tessellator.a((double)g, 12, 0.0D, (float)g / renderPartialTicks, (float)h / renderPartialTicks + vOffset);
        tessellator.a((double)g, 0.0D, 0.0D, (float)g / renderPartialTicks, 0.0F + vOffset);
        tessellator.a(0.0D, 0.0D, 0.0D, 0.0D, 0.0F + vOffset);
        tessellator.a();
    }
    
    /**
     * Swaps buttonTextureFile between the enabled and disabled admin menu images, and returns
     * early when the button already uses the requested one. buttonTextureFile must be non-null,
     * because equals is called on it.
     */
    protected void setButtonState(EduGuiButton button, boolean state)
    {
        if (state)
        {
            if (button.buttonTextureFile.equals("/gui/EduAdminMenuButtonEnabled.png"))
                return;
            button.buttonTextureFile = "/gui/EduAdminMenuButtonEnabled.png";
        }
        else
        {
            if (button.buttonTextureFile.equals("/gui/EduAdminMenuButtonDisabled.png"))
                return;
            button.buttonTextureFile = "/gui/EduAdminMenuButtonDisabled.png";
        }
    }
    
    /**
     * texts is looked up by the autoboxed Integer newIndex. An index of texts.size() or above
     * wraps to 0. Values starting with "gamemode" get the game mode label and hover text; every
     * other value is treated as a difficulty.
     */
    protected void setToggleButtonState(EduGuiButton button, HashMap texts, int newIndex)
    {
        // Only indexes at or above the size wrap to 0. A negative newIndex is used as it is.
        if (newIndex >= texts.size())
            newIndex = 0;
        
        if (button.e.equals(texts.get(newIndex)))
            return;
        
        // A key missing from texts makes get return null, and startsWith then throws a
        // NullPointerException. A present value serves as the translation key and also as the
        // suffix of the hover key.
        if (((String)texts.get(newIndex)).startsWith("gamemode"))
        {
            button.e = tr.a("MinecraftEdu.EduAdminGuiGeneral.Gamemode") + " " + tr.a((String)texts.get(newIndex));
            button.setHoveringText(g / 2, 5,tr.a("MinecraftEdu.EduAdminGui.HoverGamemode_"  + (String)texts.get(newIndex)), 0xffffff);
        }
        else
        {
            button.e = tr.a("MinecraftEdu.EduAdminGuiGeneral.Difficulty") + " " + tr.a((String)texts.get(newIndex));
            button.setHoveringText(g / 2, 5,tr.a("MinecraftEdu.EduAdminGui.HoverDifficulty_"  + (String)texts.get(newIndex)), 0xffffff);
        }
    }
    
    /**
     * Drawn by the base render loop; EduAdminGuiAssignment declares its own private list under the
     * same name.
     */
    protected List textFieldList = new ArrayList();

    
}
