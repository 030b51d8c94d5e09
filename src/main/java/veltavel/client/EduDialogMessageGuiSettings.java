/*
 * Lets an admin set a dialog block's teleport direction, wiki flag and distance, passing each
 * choice as a "/edudialogblock" command string to f.g.d. Every action turns location into
 * coordinates with EduClientFunctions.getCoordsForLocationString and stops when that returns null.
 * The direction and wiki highlights come only from the values given to the constructor, so a
 * change made here shows only when the screen is built again with new values. Non-admins get the
 * distance field but no buttons; Back sends the opendialoggui command for the same block.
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

public class EduDialogMessageGuiSettings extends axr {

    private String location;
    /**
     * Teleport direction 2 to 5, matching buttons 1 to 4; 0 after the one-argument constructor,
     * which lights no direction button.
     */
    private int direction;
    /**
     * Initial value of the one-character distance field; A_ writes it into the field every time it
     * runs.
     */
    private int distance;
    private boolean isWikiBlock;
    private int updateCounter;
    protected List buttonList = new ArrayList();

    bp translator = bp.a();
    private List textFieldList = new ArrayList();

    public EduDialogMessageGuiSettings(String location, int direction, int distance, boolean isWikiBlock)
    {
        this.location = location;
        this.direction = direction;
        this.distance = distance;
        this.isWikiBlock = isWikiBlock;
        this.updateCounter = 0;
    }

    /**
     * Leaves direction, distance and isWikiBlock at 0, 0 and false, so the field shows "0" and
     * nothing is lit.
     */
    public EduDialogMessageGuiSettings(String location)
    {
        this.location = location;
    }

    @Override
    public void A_()
    {
        EduClientSettings.getS().eduGuiVisible = true;
        Keyboard.enableRepeatEvents(true);
        buttonList.clear();
        this.textFieldList.clear();

        int nextTextFieldX = g / 2 + 20;
        int nextTextFieldY = h / 2 - 37;
        int textFieldSize = 145;
        // Focused from the start, so typed keys reach this field and the 'b' shortcut in the key
        // handler does not close the screen while it keeps focus; the length limit of 1 allows a
        // single digit.
        this.textFieldList.add(0,new EduGuiTextField(this, l, nextTextFieldX - 119, nextTextFieldY - -17, 20, 18, ""));
        ((EduGuiTextField)textFieldList.get(0)).setFocused(true);
        ((EduGuiTextField)textFieldList.get(0)).setMaxStringLength(1);
        ((EduGuiTextField)textFieldList.get(0)).setText(distance + "");
        ((EduGuiTextField)textFieldList.get(0)).setHoveringText(g / 2, 5, translator.a("MinecraftEdu.EduDialogMessageGuiSettings.HoverDistance"), 0xffffff);

        // Replaces the shared currentEduAdminGuiTab each time the widgets are built, including on
        // resize.
        EduClientSettings.getS().currentEduAdminGuiTab = new EduAdminGuiGeneral();

        int bSize = 40;

        if(EduClientSettings.getS().isAdmin)
        {
            this.buttonList.add(new EduGuiButton(0, g / 2 - 45, h / 2 + 65, 80, 20, translator.a("MinecraftEdu.EduDialogMessageGuiSettings.Back")));
            
            // Four direction buttons 50 pixels apart; leftPadding 20 leaves room for the 13-pixel
            // icons the render method draws over them.
            this.buttonList.add(new EduGuiButton(1, g / 2 - 100, h / 2 - 55, bSize, 20, translator.a("")));
            this.buttonList.add(new EduGuiButton(2, g / 2 - 50, h / 2 - 55, bSize, 20, translator.a("")));
            this.buttonList.add(new EduGuiButton(3, g / 2, h / 2 - 55, bSize, 20, translator.a("")));
            this.buttonList.add(new EduGuiButton(4, g / 2 + 50, h / 2 - 55, bSize, 20, translator.a("")));
            
            ((EduGuiButton)this.buttonList.get(1)).alignToLeft = true;
            ((EduGuiButton)this.buttonList.get(1)).leftPadding = 20;
            ((EduGuiButton)this.buttonList.get(2)).alignToLeft = true;
            ((EduGuiButton)this.buttonList.get(2)).leftPadding = 20;
            ((EduGuiButton)this.buttonList.get(3)).alignToLeft = true;
            ((EduGuiButton)this.buttonList.get(3)).leftPadding = 20;
            ((EduGuiButton)this.buttonList.get(4)).alignToLeft = true;
            ((EduGuiButton)this.buttonList.get(4)).leftPadding = 20;
            
            ((EduGuiButton)this.buttonList.get(1)).buttonTextureFile = "/gui/EduAdminMenuButtonDisabled.png";
            ((EduGuiButton)this.buttonList.get(2)).buttonTextureFile = "/gui/EduAdminMenuButtonDisabled.png";
            ((EduGuiButton)this.buttonList.get(3)).buttonTextureFile = "/gui/EduAdminMenuButtonDisabled.png";
            ((EduGuiButton)this.buttonList.get(4)).buttonTextureFile = "/gui/EduAdminMenuButtonDisabled.png";
            
            ((EduGuiButton)this.buttonList.get(1)).setHoveringText(g / 2, 5, translator.a("MinecraftEdu.EduDialogMessageGuiSettings.HoverNorth"),0xffffff);
            ((EduGuiButton)this.buttonList.get(2)).setHoveringText(g / 2, 5, translator.a("MinecraftEdu.EduDialogMessageGuiSettings.HoverEast"),0xffffff);
            ((EduGuiButton)this.buttonList.get(3)).setHoveringText(g / 2, 5, translator.a("MinecraftEdu.EduDialogMessageGuiSettings.HoverSouth"),0xffffff);
            ((EduGuiButton)this.buttonList.get(4)).setHoveringText(g / 2, 5, translator.a("MinecraftEdu.EduDialogMessageGuiSettings.HoverWest"),0xffffff);
            
            
            // Wiki toggle; like the direction buttons it starts with the Disabled texture and is
            // switched by setButtonState while rendering.
            this.buttonList.add(new EduGuiButton(5, g / 2 - 100, h / 2 + 10, 190, 20, translator.a("MinecraftEdu.EduDialogMessageGuiSettings.AllowStudentWiki")));
            ((EduGuiButton)this.buttonList.get(5)).buttonTextureFile = "/gui/EduAdminMenuButtonDisabled.png";
            ((EduGuiButton)this.buttonList.get(5)).setHoveringText(g / 2, 5, translator.a("MinecraftEdu.EduDialogMessageGuiSettings.HoverAllowStudentWiki"),0xffffff);
            ((EduGuiButton)this.buttonList.get(5)).alignToLeft = true;
            ((EduGuiButton)this.buttonList.get(5)).leftPadding = 20;
            
            
            
            this.buttonList.add(new EduGuiButton(6, g / 2 - 75, h / 2 - 21, bSize + 15, 20, translator.a("MinecraftEdu.EduDialogMessageGuiSettings.SendDistance")));
            // The key handler returns at its '*' / 100 check for exactly this pair, and 100 is not
            // KEY_ESCAPE, so this call changes no widget or setting.
            this.a('*', 100);
        }
    }

    @Override
    protected void a(awg button)
    {
        // Coordinates are looked up once per click; each branch returns when they are null, before
        // any command is built.
        int[] coords = EduClientFunctions.getCoordsForLocationString(location);

        if(button.f == 0)
        {
            if(coords == null) return;
           
                String cmdStart = "/edudialogblock opendialoggui ";
                // Builds, for example, "/edudialogblock opendialoggui 10 64 -3" and resets
                // eduGuiVisible; this branch does not call f.a itself.
                f.g.d(cmdStart + coords[0] + " " + coords[1] + " " + coords[2]);
                EduClientSettings.getS().eduGuiVisible = false;
        }
        else if(button.f >= 1 && button.f <= 4)
        {
            if(coords == null) return;
            
                 String cmdStart = "/edudialogblock toggledialogboxsettings teleportdirection";
                 // The direction code is the button id + 1, so button 1 sends 2 and button 4 sends
                 // 5, the same values the render method compares direction against.
                 f.g.d(cmdStart + " " + coords[0] + " " + coords [1] + " " + coords[2] + " " + (button.f + 1));
        }
        else if(button.f == 5)
        {
            if(coords == null) return;
          
                 String cmdStart = "/edudialogblock toggledialogboxsettings togglewikiblock";
                 // The command carries no value, and the highlight still follows the constructor's
                 // isWikiBlock, not the result of the toggle.
                 f.g.d(cmdStart + " " + coords[0] + " " + coords[1] + " " + coords[2]);
        }

        if(button.f == 6)
        {
            int distance = 0;
            try
            {
                // Text that is not a number, including an empty field or "-", falls back to 1; the
                // result is then clamped to 0..5, so "7" becomes 5 and "0" stays 0.
                distance = Integer.parseInt(((EduGuiTextField)textFieldList.get(0)).getText());
            } catch(Exception e)
            {
                distance = 1;
            }
            
            if(distance > 5) distance = 5;
            if(distance <= 0) distance = 0;
            
            // Parsing and clamping run before the null check, but the field is rewritten only when
            // a command was sent.
            if(coords == null) return;
          
                 String cmdStart = "/edudialogblock toggledialogboxsettings sendDistance";
                 f.g.d(cmdStart + " " + coords[0] + " " + coords[1] + " " + coords[2] + " " + distance);
                 ((EduGuiTextField)textFieldList.get(0)).setText(distance + "");
        }
    }

    @Override
    protected void a(int mouseX, int mouseY, int mouseButton)
    {
        if(mouseButton == 0)
        {
            // As on the dialog screen, every button under the pointer is handled, in list order.
            for (int index = 0; index < this.buttonList.size(); index++)
            {
                EduGuiButton guibutton = (EduGuiButton)this.buttonList.get(index);
                if (guibutton.c(this.f, mouseX, mouseY))
                {
                    this.a_2 = guibutton;
                    this.f.B.a("random.click", 1.0F, 1.0F);
                    this.a(guibutton);
                }
            }
        }
        // Fields receive clicks of every mouse button, not only the left one.
        for (int index = 0; index < this.textFieldList.size(); index++)
        {
            ((EduGuiTextField)this.textFieldList.get(index)).mouseClicked(mouseX, mouseY, mouseButton);
        }
    }

    @Override
    protected void a(char typedChar, int keyCode)
    {
        // Escape runs the close sequence first, then still falls through to the focused field and,
        // when no field is focused, to the close sequence again.
        if (keyCode == Keyboard.KEY_ESCAPE)
        {
            EduClientSettings.getS().eduGuiVisible = false;
            f.a((axr)null);
            f.h();
        }

        if(typedChar == '*' && keyCode == 100)
        {
            return;
        }

        boolean textfieldselected = false;
        for (int index = 0; index < this.textFieldList.size(); index++)
        {
            if(((EduGuiTextField)this.textFieldList.get(index)).isFocused)
            {
                ((EduGuiTextField)this.textFieldList.get(index)).textboxKeyTyped(typedChar, keyCode);
                textfieldselected = true;
            }
        }
        // 'b' closes the screen only when no field has focus; with the distance field focused it
        // goes to textboxKeyTyped instead, under the one-character limit.
        if(!textfieldselected && (keyCode == Keyboard.KEY_ESCAPE || typedChar == 'b'))
        {
            EduClientSettings.getS().eduGuiVisible = false;
            f.a((axr)null);
            f.h();
        }
    }

    @Override
    public void a(Minecraft minecraft, int width, int height)
    {
        // Stores the client and size, then rebuilds through A_, which refocuses the distance field
        // and resets it to the constructor's distance, dropping any unsent text.
        m = new baq(minecraft);
        this.f = minecraft;
        this.l = minecraft.q;
        this.g = width;
        this.h = height;
        this.buttonList.clear();
        this.A_();
    }

    @Override
    public void c()
    {
        super.c();
        this.updateCounter++;
    }

    /**
     * Draws one textured quad 18 pixels tall across the full width g, bound to the texture id that
     * f.p.f returns for the top bar image.
     */
    public void drawTopBar(float scale)
    {
        GL11.glDisable(GL11.GL_LIGHTING);
        GL11.glDisable(GL11.GL_FOG);
        bge tessellator = bge.a;
        int textr = this.f.p.f("/gui/EduGuiTopBar.png");
        GL11.glBindTexture(GL11.GL_TEXTURE_2D, textr);
        GL11.glColor4f(1F, 1F, 1F, 1.0F);
        // Texture coordinates run from 0 to g / scale across and from vOffset to h / scale +
        // vOffset down, so a larger scale narrows the sampled range.
        float vOffset = 32F;
        tessellator.b();
        tessellator.d(0x404040);
        tessellator.a(0, 18, 0, 0, h / scale + vOffset);
        tessellator.a(g, 18, 0, g / scale, h / scale + vOffset);
        tessellator.a(g, 0, 0, g / scale, 0.0F + vOffset);
        tessellator.a(0, 0, 0, 0, 0.0F + vOffset);
        tessellator.a();
    }

    @Override
    public void a(int mouseX, int mouseY, float partialTicks)
    {
        this.drawGuiBackground(2f);

        // These labels are drawn for every user, even when buttonList is empty.
        b(this.l, translator.a("MinecraftEdu.EduDialogMessageGuiSettings.TeleportDirection"), this.g / 2 - 100, this.h / 2 - 66, 0xffffff);
        b(this.l, translator.a("MinecraftEdu.EduDialogMessageGuiSettings.SetDistance"), this.g / 2 - 100, this.h / 2 - 32, 0xffffff);

        for (int index = 0; index < this.textFieldList.size(); index++)
        {
            ((EduGuiTextField)this.textFieldList.get(index)).drawTextBox(mouseX, mouseY);
        }

        for (int index = 0; index < this.buttonList.size(); index++)
        {
            ((EduGuiButton)this.buttonList.get(index)).a(this.f, mouseX, mouseY);
        }

        // Highlights are set from the constructor's direction and isWikiBlock after the buttons
        // are drawn, so a state change shows from the next frame. A non-admin has no buttons.
        if(!this.buttonList.isEmpty())
        {
            // Direction values 2, 3, 4 and 5 light buttons 1 to 4, whose hover keys are North,
            // East, South and West; any other value, such as 0, lights none.
            if(direction == 2)
                setButtonState((EduGuiButton)this.buttonList.get(1), true);
            else
                setButtonState((EduGuiButton)this.buttonList.get(1), false);
            if(direction == 3)
                setButtonState((EduGuiButton)this.buttonList.get(2), true);
            else
                setButtonState((EduGuiButton)this.buttonList.get(2), false);
            if(direction == 4)
                setButtonState((EduGuiButton)this.buttonList.get(3), true);
            else
                setButtonState((EduGuiButton)this.buttonList.get(3), false);
            if(direction == 5)
                setButtonState((EduGuiButton)this.buttonList.get(4), true);
            else
                setButtonState((EduGuiButton)this.buttonList.get(4), false);

            // Index 5 is the wiki toggle, lit whenever isWikiBlock was true at construction.
            if(isWikiBlock)
            	setButtonState((EduGuiButton)this.buttonList.get(5), true);
            else
            	setButtonState((EduGuiButton)this.buttonList.get(5), false);
        }
           

        this.f.p.b("/gui/EduGUISettingsIcons.png");
        // Each 13 by 13 icon sits 18 to 20 pixels right of its direction button's left edge
        // (button at -100, icon at -80), inside the 20-pixel left padding.
        b(g / 2 - 80, h / 2 - 50, 0, 0, 13, 13);
        b(g / 2 - 32, h / 2 - 51, 12, 0, 13, 13);
        b(g / 2 - -20, h / 2 - 50, 24, 0, 13, 13);
        b(g / 2 - -68, h / 2 - 50, 35, 0, 13, 13);

        EduToolTip.renderToolTipAndClear(this);
    }

    protected void drawGuiBackground(float partialTicks)
    {
        int xSize = 254;
        int ySize = 191;

        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);

        this.f.p.b("/gui/EduDialogMessageOptions.png");
        // Centres the 254 by 191 options panel in the same way as the dialog screen's 256-wide
        // panel.
        int left = (this.g - xSize) / 2;
        int top = (this.h - ySize) / 2;
        this.b(left, top, 5, 0, xSize, ySize);
    }

    @Override
    public boolean f()
    {
        return false;
    }

    /** used to change the state of a button to active or not */
    protected void setButtonState(EduGuiButton button, boolean state)
    {
        // Each state maps to one texture path, and the equality checks skip the assignment when
        // that path is already set. The button needs a non-null buttonTextureFile, which every
        // button this class passes in has.
        if(state)
        {
            if(button.buttonTextureFile.equals("/gui/EduAdminMenuButtonEnabled.png"))
                return;
            button.buttonTextureFile = "/gui/EduAdminMenuButtonEnabled.png";
        }
        else
        {
            if(button.buttonTextureFile.equals("/gui/EduAdminMenuButtonDisabled.png"))
                return;
            button.buttonTextureFile = "/gui/EduAdminMenuButtonDisabled.png";
        }
    }
}
