/*
 * Lets the player rebind each entry of options.eduCommandKeyBindings. Clicking a binding button
 * stores its id in buttonId, and the next key or mouse press is passed to setEduCommandKeyBinding.
 * A refused binding sets the warning and keeps buttonId, so the next press is tried again. Each
 * draw refreshes every label and marks bindings that share a d value.
 */
package veltavel.client;

import org.lwjgl.input.Keyboard;

import unnamed.ava;
import unnamed.avy;
import unnamed.awg;
import unnamed.axr;
import unnamed.axy;
import unnamed.bp;

public class EduSettingsGuiCommandKeyBindings extends axr
{

    private axr parentScreen;

    protected String screenTitle;

    /** Reference to the game settings. */
    private avy options;

    /** The ID of the button that has been pressed. */
    private int buttonId;
    private boolean drawKeyInUseWarning;

    public EduSettingsGuiCommandKeyBindings(axr par1GuiScreen, avy par2GameSettings)
    {
        drawKeyInUseWarning = false;
        screenTitle = "Controls";
        buttonId = -1;
        parentScreen = par1GuiScreen;
        options = par2GameSettings;
    }

    /**
     * Returns a leftbound position  index of the xSize and the width of the gui.
     */
    private int getLeftColumnX()
    {
        return g / 2 - 155;
    }

    /**
     * Adds the buttons (and other controls) to the screen in question.
     */
    public void A_()
    {
        bp stringtranslate = bp.a();
        int xAxe = getLeftColumnX();

        for(int i = 0; i < options.eduCommandKeyBindings.length; i++)
        {
            // Binding buttons are added first, so list index equals binding index, which later
            // lookups rely on. Layout is two per row: binding 3 sits at column 1 (+160) and row 1
            // (+24).
            this.i.add(new axy(i, xAxe + (i % 2) * 160, h / 6 + 24 * (i >> 1), 70, 20, options.getEduCommandOptionDisplayString(i)));
        }

        i.add(new awg(200, g / 2 - 100, h / 2 + 90, stringtranslate.a("MinecraftEdu.EduSettingsGui.Close")));
        screenTitle = stringtranslate.a("EduSettingsGuiCommandKeyBindings.title");
    }

    /**
     * Called when a button is clicked.
     */
    protected void a(awg guibutton)
    {
        // Every label is restored first, so only one button at a time shows the "> <" waiting
        // marker.
        for(int i = 0; i < options.eduCommandKeyBindings.length; i++)
        {
            ((awg)this.i.get(i)).e = options.getEduCommandOptionDisplayString(i);
        }

        if(guibutton.f == 200)
        {
            f.a(parentScreen);
        }
        else
        {
            buttonId = guibutton.f;
            guibutton.e = "> " + options.getEduCommandOptionDisplayString(guibutton.f) + " <";
        }
    }

    /**
     * Called when the mouse is clicked; binds the mouse button while a binding is being edited.
     */
    protected void a(int par1, int par2, int par3)
    {
        if(buttonId >= 0)
        {
            // A mouse button is stored as -100 plus its number, e.g. button 1 becomes -99, which
            // keeps it negative and apart from keyboard codes.
            if(!options.setEduCommandKeyBinding(buttonId, -100 + par3))
            {
                drawKeyInUseWarning = true;
                return;
            }

            drawKeyInUseWarning = false;
            ((awg)i.get(buttonId)).e = options.getEduCommandOptionDisplayString(buttonId);
            buttonId = -1;
            ava.b();
        }
        else
        {
            super.a(par1, par2, par3);
        }
    }

    protected void a(char par1, int par2)
    {
        if(buttonId >= 0)
        {
            if(par2 == Keyboard.KEY_ESCAPE)
            {
                // Escape stores code 0 rather than its own code, which the on-screen hint offers
                // as the way to unbind.
                par2 = 0;
            }

            if(!options.setEduCommandKeyBinding(buttonId, par2))
            {
                drawKeyInUseWarning = true;
                return;
            }

            drawKeyInUseWarning = false;
            ((awg)i.get(buttonId)).e = options.getEduCommandOptionDisplayString(buttonId);
            buttonId = -1;
            ava.b();
        }
        else
        {
            super.a(par1, par2);
        }
    }

    /**
     * Draws the screen and all the components in it.
     */
    public void a(int i, int j, float f)
    {
        e();
        a(l, screenTitle, g / 2, 7, 0xffffff);
        a(l, bp.a().a("MinecraftEdu.EduSettingsGui.pressEscToUnbind"), g / 2, 22, 0xbebebe);

        if(drawKeyInUseWarning)
        {
            a(l, bp.a().a("MinecraftEdu.EduSettingsGui.KeyAlreadyInUse"), g / 2, 150, 0xff0000);
        }

        int xAxe = getLeftColumnX();

        for(int k = 0; k < options.eduCommandKeyBindings.length; k++)
        {
            boolean duplicate = false;

            for(int i1 = 0; i1 < options.eduCommandKeyBindings.length; i1++)
            {
                // Each binding is checked against every other, so with n bindings this loop runs n
                // × n times per frame; a match on d marks this one as a duplicate.
                if(i1 != k && options.eduCommandKeyBindings[k].d == options.eduCommandKeyBindings[i1].d)
                {
                    duplicate = true;
                }
            }

            // The waiting button's label is overwritten on every frame, replacing the "> <" form
            // set when it was clicked.
            if(buttonId == k)
            {
                ((awg)this.i.get(k)).e = "\247f> \247e??? \247f<";
            }
            else if(duplicate)
            {
                ((awg)this.i.get(k)).e = "\247c" + options.getEduCommandOptionDisplayString(k);
            }
            else
            {
                ((awg)this.i.get(k)).e = options.getEduCommandOptionDisplayString(k);
            }

            b(l, options.getEduCommandKeyBindingDescription(k), xAxe + (k % 2) * 160 + 70 + 6, h / 6 + 24 * (k >> 1) + 7, -1);
        }

        super.a(i, j, f);
    }

}
