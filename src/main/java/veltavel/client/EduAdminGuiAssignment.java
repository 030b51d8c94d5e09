/*
 * Admin tab for setting or clearing the assignment. A_ builds a Set and a Remove button, a title
 * field limited to 40 characters and a description area, and fills the last two from the server
 * settings' announcement title and description. Set sends an EduPacketAssignment with the typed
 * title and description, and Remove sends one with two empty strings. Each c call keeps the Set
 * button's g true only while the trimmed title is non-empty, and advances the cursors. Keys reach
 * focused widgets first; the assignment key binding and the base key handling apply only when
 * nothing is focused.
 */
package veltavel.client;

import java.util.ArrayList;
import java.util.List;

import veltavel.packets.EduPacketAssignment;

import org.lwjgl.input.Keyboard;

import unnamed.awg;
import unnamed.axr;

public class EduAdminGuiAssignment extends EduAdminGui
{

    @Override
    public void A_()
    {
        // Each A_ call stores a new instance in currentEduAdminGuiTab, not this screen. The three
        // lists are cleared so that a repeated A_ does not duplicate widgets.
        EduClientSettings.getS().currentEduAdminGuiTab = new EduAdminGuiAssignment();
        currentTabName = tr.a("MinecraftEdu.EduAdminGuiAssignment.Assignment");
        // With LWJGL repeat events on, a held key keeps arriving as new key events, so held keys
        // repeat in the text widgets; nothing in this class switches them off.
        Keyboard.enableRepeatEvents(true);
        buttonList.clear();
        textFieldList.clear();
        textareaList.clear();

        // All widgets start at x g/2-160. The title sits at h/2-37 and the description area 30
        // lower, and the two buttons sit at h/2+35 and h/2+57, 22 apart.
        int nextTextFieldX = g / 2 - 160;
        int nextTextFieldY = h / 2 - 37;

        buttonList.add(new EduGuiButton(0, nextTextFieldX, h / 2 + 35, 130, 20, tr.a("MinecraftEdu.EduAdminGuiAssignment.SetAssignment")));
        buttonList.add(new EduGuiButton(1, nextTextFieldX, h / 2 + 57, 130, 20, tr.a("MinecraftEdu.EduAdminGuiAssignment.RemoveAssignment")));
        ((EduGuiButton)buttonList.get(0)).buttonTextureFile = "/gui/EduAdminGuiButtons.png";
        ((EduGuiButton)buttonList.get(1)).buttonTextureFile = "/gui/EduAdminGuiButtons.png";
        ((EduGuiButton)buttonList.get(0)).g = false;
        
        ((EduGuiButton)buttonList.get(0)).setHoveringText(g / 2, 5,tr.a("MinecraftEdu.EduAdminGuiAssignment.HoverSetAssignment"), 0xffffff);
        ((EduGuiButton)buttonList.get(1)).setHoveringText(g / 2, 5,tr.a("MinecraftEdu.EduAdminGuiAssignment.HoverRemoveAssignment"), 0xffffff);
        
        
        
        // ASSIGNMENT TITLE
        textFieldList.add(0, new EduGuiTextField(this, l, nextTextFieldX, nextTextFieldY, 260, 15, ""));
        ((EduGuiTextField)(textFieldList.get(0))).setMaxStringLength(40);
        ((EduGuiTextField)(textFieldList.get(0))).isFocused = true;
        ((EduGuiTextField)(textFieldList.get(0))).helpText = tr.a("MinecraftEdu.EduAdminGuiAssignment.AssignmentTitle");
        ((EduGuiTextField)(textFieldList.get(0))).setHoveringText(g / 2, 5,tr.a("MinecraftEdu.EduAdminGuiAssignment.HoverAssignmentTitle"), 0xffffff);
        ((EduGuiTextField)(textFieldList.get(0))).setText(EduClientSettings.getS().serverSettings.getAnnouncementTitle());
        
        textareaList.add(new EduGuiTextArea(this, l, nextTextFieldX, nextTextFieldY+30, 260, 40, "", tr.a("MinecraftEdu.EduAdminGuiAssignment.AssignmentDescription"), 40, 3));
        ((EduGuiTextArea)(textareaList.get(0))).setHoveringText(g / 2, 5,tr.a("MinecraftEdu.EduAdminGuiAssignment.HoverAssignmentDescription"), 0xffffff);
        ((EduGuiTextArea)(textareaList.get(0))).setText(EduClientSettings.getS().serverSettings.getAnnouncementDescription());
    }

    /**
     * Reached from the base click handler for each hit in buttonList. f 0 sends the title and
     * description exactly as typed, without trimming; f 1 sends empty strings for both. Either
     * branch then passes a translated confirmation to f.g.b.
     */
    @Override
    protected void a(awg guibutton)
    {
        if(guibutton.f == 0)//0 = set as assignment
        {
            f.g.sendPacket(new EduPacketAssignment(((EduGuiTextField)textFieldList.get(0)).getText(),((EduGuiTextArea)textareaList.get(0)).getText()));
            f.g.b(tr.a("MinecraftEdu.EduAdminGuiAssignment.AssignmentSet"));
        }
        else if (guibutton.f == 1) // 1 = delete assignment
        {
            f.g.sendPacket(new EduPacketAssignment("",""));
            f.g.b(tr.a("MinecraftEdu.EduAdminGuiAssignment.AssignmentRemoved"));
        }
    }

    /**
     * The base render runs first, then this class's own field and area lists are drawn above it.
     * The tooltip is drawn last, so it lies over every widget.
     */
    @Override
    public void a(int mouseX, int mouseY, float renderPartialTicks)
    {
        super.a(mouseX, mouseY, renderPartialTicks);

        for (int o = 0; o < textFieldList.size(); ++o)
        {
            ((EduGuiTextField)textFieldList.get(o)).drawTextBox(mouseX, mouseY);
        }
        
        for (int o = 0; o < textareaList.size(); ++o)
        {
            ((EduGuiTextArea)textareaList.get(o)).drawTextBox(mouseX, mouseY);
        }
        
        EduToolTip.renderToolTipAndClear(this);

    }
    
    /**
     * The Set button's g follows the title: "  " trims to empty and gives false, while "Quiz"
     * gives true. The cursor counters of every field and area advance on each call.
     */
    @Override
    public void c()
    {
        ((EduGuiButton)buttonList.get(0)).g = ((EduGuiTextField)textFieldList.get(0)).getText().trim().length() > 0;
        for (int i = 0; i < textFieldList.size(); ++i)
        {
            ((EduGuiTextField)textFieldList.get(i)).updateCursorCounter();
        }
        
        for (int i = 0; i < textareaList.size(); ++i)
        {
            ((EduGuiTextArea)textareaList.get(i)).updateCursorCounter();
        }
    }

    /**
     * ESC closes the screen but does not return, so the key still reaches focused widgets and,
     * when none is focused, the base handler.
     */
    @Override
    protected void a(char typedChar, int keyCode)
    {
        if (keyCode == Keyboard.KEY_ESCAPE)//press ESC
        {
            EduClientSettings.getS().eduGuiVisible = false; // inform the keytrigger that the gui can be shown next time
            f.a((axr) null);
            f.h();
        }
        
        boolean textfieldselected = false;
        boolean textareaselected = false;

        // Both loops always run, so every focused field and area receives the same key.
        for (int m = 0; m < textFieldList.size(); ++m)
        {
            if (((EduGuiTextField)textFieldList.get(m)).isFocused)
            {
                ((EduGuiTextField)textFieldList.get(m)).textboxKeyTyped(typedChar, keyCode);
                textfieldselected = true;
            }
        }
        
        for (int m = 0; m < textareaList.size(); ++m)
        {
            if (((EduGuiTextArea)textareaList.get(m)).isFocused)
            {
                ((EduGuiTextArea)textareaList.get(m)).textboxKeyTyped(typedChar, keyCode);
                textareaselected = true;
            }
        }

        // The title field starts focused, and while any widget is focused the assignment key
        // binding types into it instead of closing the screen.
        if (!textfieldselected && !textareaselected)
        {
            if (keyCode == f.z.keyBindEduGuiAssignment.d)
            {
                closeEduGui(f);
                return;
            }
            super.a(typedChar, keyCode);
        }
    }
    
    /**
     * The base handler runs first, so when a tab is clicked a new screen has already been passed
     * to f.a while the loops below still forward the click to every field and area here.
     */
    @Override
    protected void a(int mouseX, int mouseY, int mouseButton)
    {
        super.a(mouseX, mouseY, mouseButton);

        for (int m = 0; m < textFieldList.size(); ++m)
        {
            ((EduGuiTextField)textFieldList.get(m)).mouseClicked(mouseX, mouseY, mouseButton);
        }
        for (int m = 0; m < textareaList.size(); ++m)
        {
            ((EduGuiTextArea)textareaList.get(m)).mouseClicked(mouseX, mouseY, mouseButton);
        }
        
    }

    /**
     * These private lists hide the base class's textFieldList inside this class. A_, c and the
     * loops here use them, while the base render loop iterates the base list.
     */
    private List textFieldList = new ArrayList();
    private List textareaList = new ArrayList();
}
