/*
 * Shows one page of a dialog block's text in an editable text area with page navigation, and
 * reports edits as EduPacketDialogMessage packets through f.g.sendPacket. A_ builds the buttons
 * and the text area from the constructor's message, page and permission values. The key and paste
 * handlers copy the area's text back into message. Every save, page change or settings jump first
 * sends message with location, currentPage and maxPages. Editing rights are checked on each use
 * from EduClientSettings isAdmin or canStudentUse, and the Next button's g flag is set in A_ and
 * set again on every c() tick because it depends on whether message is empty.
 */
package veltavel.client;

import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.StringSelection;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import veltavel.packets.EduPacketDialogMessage;

import net.minecraft.client.Minecraft;

import org.lwjgl.input.Keyboard;
import org.lwjgl.opengl.GL11;

import unnamed.awg;
import unnamed.axr;
import unnamed.baq;
import unnamed.bp;

public class EduDialogMessageGui extends axr {

    /**
     * Current page text; kept equal to the text area after each typed key or paste, and sent in
     * every outgoing packet.
     */
    private String message;
    /**
     * Dot-separated block location; the settings button needs at least three parts, as in
     * "10.64.-3".
     */
    private String location;
    private int updateCounter;
    protected List buttonList = new ArrayList();
    private List textareaList = new ArrayList();
    /**
     * Zero-based page index; the title shows currentPage + 1 out of maxPages, so page 0 of 3 reads
     * as 1/3.
     */
    private int currentPage = 0;
    private int maxPages = 0;
    private boolean canStudentUse;
    private int startMouseX;
    private int startMouseY;

    bp translator = bp.a();
    /**
     * Admin-only button kept outside buttonList, so its click and drawing are handled separately
     * and it never shifts the list indices 0 to 4 that other code reads with get().
     */
    private EduGuiButton buttonSettings;

    public EduDialogMessageGui(String message, String location, int currentPage, int maxPages, boolean canStudentUse)
    {
        this.updateCounter = 0;
        this.message = message;
        this.location = location;

        this.currentPage = currentPage;
        this.maxPages = maxPages;

        this.canStudentUse = canStudentUse;
    }

    @Override
    public void A_()
    {
        EduClientSettings.getS().eduGuiVisible = true;
        Keyboard.enableRepeatEvents(true);
        buttonList.clear();
        textareaList.clear();

        // g and h are the width and height stored by a(Minecraft, int, int), so these positions
        // are measured from the screen centre.
        int nextTextFieldX = g / 2 - 40;
        int nextTextFieldY = h / 2;
        // Read-only view: only a close button, the copy/paste slots are hidden placeholders
        if(!(EduClientSettings.getS().isAdmin || canStudentUse))
        {
        	this.buttonList.add(new EduGuiButton(0, nextTextFieldX, h / 2 + 63, 60, 20, translator.a("MinecraftEdu.EduDialogMessageGui.Close")));
        	
        	// The two placeholders keep Previous and Next at list indices 3 and 4 in both
        	// branches; without them those buttons would land at 1 and 2, and the get(3)/get(4)
        	// calls below would reach the wrong buttons or go past the end of the list.
        	for(int index = 1; index <= 2; index++)
        	{
                this.buttonList.add(new EduGuiButton(index, nextTextFieldX, h / 2 + 10000, 60, 20, translator.a("")));
                ((EduGuiButton)this.buttonList.get(index)).g = false;
        	}
        }
        else
        {
            this.buttonList.add(new EduGuiButton(0, nextTextFieldX - 21, h / 2 + 70, 100, 20, translator.a("MinecraftEdu.EduDialogMessageGui.Save")));
            ((EduGuiButton)this.buttonList.get(0)).setHoveringText(g / 2, 2, bp.a().a("MinecraftEdu.EduDialogMessageGui.HoverSave"),0xffffff);
            this.buttonList.add(new EduGuiButton(1, nextTextFieldX - 21, h / 2 + 48, 60, 20, translator.a("MinecraftEdu.EduDialogMessageGui.Copy")));
            ((EduGuiButton)this.buttonList.get(1)).setHoveringText(g / 2, 2, bp.a().a("MinecraftEdu.EduDialogMessageGui.HoverCopy"),0xffffff);
            this.buttonList.add(new EduGuiButton(2, nextTextFieldX + 40, h / 2 + 48, 60, 20, translator.a("MinecraftEdu.EduDialogMessageGui.Paste")));
            ((EduGuiButton)this.buttonList.get(2)).setHoveringText(g / 2, 2, bp.a().a("MinecraftEdu.EduDialogMessageGui.HoverPaste"),0xffffff);
            
            if(EduClientSettings.getS().isAdmin)
            {
                // The "- -70" puts it 70 pixels below the centre, level with the Save button row
                // at h / 2 + 70.
                buttonSettings    = new EduGuiButton(5, nextTextFieldX + 80, h / 2 - -70, 20, 20, "");
                buttonSettings.buttonTextureFile = "/gui/EduOptionsGUIButton.png";
                buttonSettings.setTextureRenderPositions(20, 1);
                buttonSettings.isSelected = false;
            }
        }
        this.buttonList.add(new EduGuiButton(3, g / 2 - 148, h / 2 - 25, 20, 20, translator.a("MinecraftEdu.GuiConnecting.Previous")));
        this.buttonList.add(new EduGuiButton(4, g / 2 + 116, h / 2 - 25, 20, 20, translator.a("MinecraftEdu.GuiConnecting.Next")));
        
        // Page 0 has no previous page, so Previous gets g = false there; the click handler also
        // returns on page 0.
        if(currentPage == 0)
        {
            ((EduGuiButton)this.buttonList.get(3)).g = false;
        }
        
        // Read-only users lose Next on the last page. Editors keep it on the last page unless
        // message is empty: with currentPage 2 and maxPages 3, an editor whose page reads "hi"
        // keeps Next, but one with a blank page does not.
        if(!(EduClientSettings.getS().isAdmin || canStudentUse) && currentPage + 1 >= maxPages)
        {
            ((EduGuiButton)this.buttonList.get(4)).g = false;
        }
        else if(currentPage + 1 >= maxPages && message.equals(""))
        {
            ((EduGuiButton)this.buttonList.get(4)).g = false;
        }
        else
        {
            ((EduGuiButton)this.buttonList.get(4)).g = true;
        }

        // This single text area is what index 0 refers to everywhere below; it starts blank and
        // then takes message, so a resize that reruns A_ keeps the current text.
        this.textareaList.add(new EduGuiTextArea(this, l, g / 2 - 115, h / 2 - 83, 320, 100, "", "", 35, 11));
        
        ((EduGuiTextArea)textareaList.get(0)).disableBackground = true;
        ((EduGuiTextArea)textareaList.get(0)).textColor = 0;
        
        ((EduGuiTextArea)textareaList.get(0)).setText(message);
    }

    @Override
    protected void a(awg button)
    {
        // Button ids: 0 Save or Close, 1 Copy, 2 Paste, 3 Previous, 4 Next, 5 settings.
        if(button.f == 0)
        {
            // Save and Close both send the current text before resetting eduGuiVisible and calling
            // f.a with null and then f.h.
            f.g.sendPacket(new EduPacketDialogMessage(message, location, currentPage, maxPages));
            
            EduClientSettings.getS().eduGuiVisible = false;
            f.a((axr)null);
            f.h();
        }
        else if(button.f == 1)
        {
            Toolkit toolkit = Toolkit.getDefaultToolkit();
            Clipboard clipboard = toolkit.getSystemClipboard();
            // Copies the text area rather than message; the two match because every edit path
            // updates message from the area.
            StringSelection strSel = new StringSelection(((EduGuiTextArea)textareaList.get(0)).getText());
            clipboard.setContents(strSel, null);
        }
        else if(button.f == 2)
        {
            Clipboard systemClipboard = Toolkit.getDefaultToolkit().getSystemClipboard();
            Transferable clipboardContents = systemClipboard.getContents(null);
            if(clipboardContents != null)
            {
                try
                {
                    if(clipboardContents.isDataFlavorSupported(DataFlavor.stringFlavor))
                    {
                        String returnText = (String) clipboardContents.getTransferData(DataFlavor.stringFlavor);
                        // Line breaks are stripped before appending, so "a\r\nb" pastes as "ab".
                        returnText = returnText.replaceAll("(\\r|\\n)", "");
                        System.out.println("text: " + returnText);
                        ((EduGuiTextArea)textareaList.get(0)).setText(((EduGuiTextArea)textareaList.get(0)).getText() + returnText);
                        // Text longer than maxRows * maxWidth characters is cut to that length;
                        // with a limit of 100 and 120 combined characters, the first 100 stay.
                        if(((EduGuiTextArea)textareaList.get(0)).getText().length() > ((EduGuiTextArea)textareaList.get(0)).maxRows * ((EduGuiTextArea)textareaList.get(0)).maxWidth)
                        {
                            ((EduGuiTextArea)textareaList.get(0)).setText( ((EduGuiTextArea)textareaList.get(0)).getText().substring(0,  ((EduGuiTextArea)textareaList.get(0)).maxRows * ((EduGuiTextArea)textareaList.get(0)).maxWidth ));
                        }
                        
                        // message changes only when string data was read; other clipboard contents
                        // leave it as it was.
                        message = ((EduGuiTextArea)textareaList.get(0)).getText();
                    }
                } catch(UnsupportedFlavorException ufe)
                {
                    ufe.printStackTrace();
                } catch(IOException ioe)
                {
                    ioe.printStackTrace();
                }
            }
        }
        else if(button.f == 3)
        {
            if(currentPage == 0)
            {
                return;
            }
            // The current page is sent first, so its edits go out before the second packet, which
            // carries location, the target page and canStudentUse.
            f.g.sendPacket(new EduPacketDialogMessage(message, location, currentPage, maxPages));
            f.g.sendPacket(new EduPacketDialogMessage(location, this.currentPage - 1, canStudentUse));
        }
        else if(button.f == 4)
        {
            // Only read-only users are stopped here on the last page; for editors the target index
            // can equal maxPages.
            if(currentPage + 1 >= maxPages && !(EduClientSettings.getS().isAdmin || canStudentUse))
            {
                return;
            }
            f.g.sendPacket(new EduPacketDialogMessage(message, location, currentPage, maxPages));
            f.g.sendPacket(new EduPacketDialogMessage(location, this.currentPage + 1, canStudentUse));
        }
        else if (button.f == 5)
        {
            try
            {
                // A location such as "10.64.-3" becomes "/edudialogblock openDialogGuiSettings 10
                // 64 -3"; with fewer than three parts split[2] throws, and the catch passes a
                // message to f.g.b instead.
                String[] split = location.split("\\.");
                String cmdStart = "/edudialogblock openDialogGuiSettings ";
                f.g.d(cmdStart + split[0] + " " + split[1] + " " + split[2]);
                // The page text is sent after the command string.
                f.g.sendPacket(new EduPacketDialogMessage(message, location, currentPage, maxPages));
            } catch(Exception e) {
                f.g.b("Could not split location: " + location);
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void a(int mouseX, int mouseY, int mouseButton)
    {
        if(mouseButton == 0)
        {
            // Every button under the pointer is handled, not only the first. buttonSettings is not
            // in buttonList, so it is tested separately and without the click sound.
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
            if(buttonSettings != null && buttonSettings.c(this.f, mouseX, mouseY))
            {
                this.a(buttonSettings);
            }
        }

        // Text area clicks are passed on only for editors, so read-only users cannot move focus
        // into the area here.
        if(EduClientSettings.getS().isAdmin || canStudentUse)
        {
            for (int index = 0; index < textareaList.size(); index++)
            {
                ((EduGuiTextArea)textareaList.get(index)).mouseClicked(mouseX, mouseY, mouseButton);
            }
        }
    }

    @Override
    public void a(Minecraft minecraft, int width, int height)
    {
        // Stores the client, width g, height h and l from minecraft.q, then rebuilds every widget
        // through A_, which reads these fields and so must run after them.
        m = new baq(minecraft);
        this.f = minecraft;
        this.l = minecraft.q;
        this.g = width;
        this.h = height;
        this.buttonList.clear();
        this.A_();
    }

    @Override
    protected void a(char typedChar, int keyCode)
    {
        // Read-only users get no key handling at all from this method.
        if(!(EduClientSettings.getS().isAdmin || canStudentUse))
        {
            return;
        }

        boolean textareaselected = false;
        for (int index = 0; index < textareaList.size(); index++)
        {
            if(((EduGuiTextArea)textareaList.get(index)).isFocused)
            {
                ((EduGuiTextArea)textareaList.get(index)).textboxKeyTyped(typedChar, keyCode);
                // message follows each key, so Save and page changes send what is on screen.
                message = ((EduGuiTextArea)textareaList.get(index)).getText();
                textareaselected = true;
            }
        }
    }

    @Override
    public void c()
    {
        super.c();
        this.updateCounter++;

        // Same rule as in A_, checked again every tick because typing can empty or fill message
        // while the screen is open.
        if(!(EduClientSettings.getS().isAdmin || canStudentUse) && currentPage + 1 >= maxPages)
        {
            ((EduGuiButton)this.buttonList.get(4)).g = false;
        }
        else if(currentPage + 1 >= maxPages && message.equals(""))
        {
            ((EduGuiButton)this.buttonList.get(4)).g = false;
        }
        else
        {
            ((EduGuiButton)this.buttonList.get(4)).g = true;
        }

        for (int index = 0; index < textareaList.size(); index++)
        {
            ((EduGuiTextArea)textareaList.get(index)).updateCursorCounter();
        }
    }

    @Override
    public void a(int mouseX, int mouseY, float partialTicks)
    {
        drawGuiBackground(2f);
        // Title is the translated Page label followed by, for example, "2/5" when currentPage is 1
        // and maxPages is 5.
        this.a(this.l, translator.a("MinecraftEdu.EduDialogMessageGui.Page") + " " + (currentPage + 1) + "/" + maxPages, this.g / 2, this.h / 2 - 105, 0xffffff);

        for (int index = 0; index < textareaList.size(); index++)
        {
            ((EduGuiTextArea)textareaList.get(index)).drawTextBox(mouseX, mouseY);
        }

        for (int index = 0; index < this.buttonList.size(); index++)
        {
            ((EduGuiButton)this.buttonList.get(index)).a(this.f, mouseX, mouseY);
        }

        // buttonSettings is drawn after buttonList, and EduToolTip is called last, after all
        // widgets are drawn.
        if(buttonSettings != null)
        {
            buttonSettings.a(this.f, mouseX, mouseY);
        }

        EduToolTip.renderToolTipAndClear(this);
    }

    protected void drawGuiBackground(float partialTicks)
    {
        int xSize = 256;
        int ySize = 191;

        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);

        this.f.p.b("/gui/EduDialogMessage.png");
        // Centres the 256 by 191 panel: with g 480 and h 271 it starts at 112, 40.
        int left = (this.g - xSize) / 2;
        int top = (this.h - ySize) / 2;
        this.b(left, top, 5, 0, xSize, ySize);
    }

    @Override
    public boolean f()
    {
        return false;
    }
}
