/*
 * Keeps one editable line of text that changes only while the field is both enabled and focused.
 * Typing appends characters, Backspace removes the last one, and a char 22 appends part of the
 * string from axr.l(). A click inside the bounds gives focus and a click elsewhere takes it away.
 * Each call to updateCursorCounter advances the counter that drives the blinking "_" cursor. The
 * text can be drawn three ways: plain with fixed hover text, plain with a mouse tooltip, or masked
 * with one "*" per character.
 */
package veltavel.client;

import org.lwjgl.input.Keyboard;

import unnamed.awv;
import unnamed.awx;
import unnamed.axr;
import unnamed.v;

public class EduGuiTextField extends awx
{

    /**
     * Leaves maxStringLength at 0 and both help texts empty, so typing has no length cap until
     * setMaxStringLength is called.
     */
    public EduGuiTextField(axr par1gui, awv par2FontRenderer, int par3, int par4, int par5, int par6, String par7String)
    {
        isFocused = false;
        isEnabled = true;
        parentGuiScreen = par1gui;
        fontRenderer = par2FontRenderer;
        xPos = par3;
        yPos = par4;
        width = par5;
        height = par6;
        setText(par7String);
		
    }

    /**
     * Same as the other constructor, but also sets the first help line that every draw method
     * renders.
     */
    public EduGuiTextField(axr par1gui, awv par2FontRenderer, int par3, int par4, int par5, int par6, String par7String,String helpMessage)
    {
        isFocused = false;
        isEnabled = true;
        parentGuiScreen = par1gui;
        fontRenderer = par2FontRenderer;
        xPos = par3;
        yPos = par4;
        width = par5;
        height = par6;
        setText(par7String);
        helpText = helpMessage;
		
    }
	
    /**
     * The position is absolute rather than relative to xPos/yPos. drawTextBox() shows it while the
     * field is focused, drawPasswordTextBox shows it while the mouse is inside, and
     * drawTextBox(int, int) ignores the position and colour and uses only the text as a tooltip.
     */
    public void setHoveringText(int x, int y, String text, int textColor)
    {
        hoverX = x;
        hoverY = y;
        hoverText = text;
        hoverTextColor = textColor;
    }
    
    public void setText(String par1Str)
    {
        text = par1Str;
    }

    public String getText()
    {
        return text;
    }

    /**
     * Each draw method divides this count by 6 to time the cursor blink, so the caller sets the
     * blink speed by how often it calls this.
     */
    public void updateCursorCounter()
    {
        cursorCounter++;
    }

    public void textboxKeyTyped(char par1, int par2)
    {
        if(!isEnabled || !isFocused)
        {
            return;
        }
        // Char 22 is what Ctrl+V produces. The paste step, the Backspace step and the
        // typed-character step below are separate ifs, so one call can run more than one of them.
        if(par1 == 22)
        {
            String pasteString = axr.l();
            if(pasteString == null)
            {
                pasteString = "";
            }
            // Room left is the limit, or 32 when the limit is 0, minus the current length, capped
            // at the pasted length. With limit 20, 15 chars held and "abcdefgh" pasted, room is 5
            // and "abcde" is appended. Zero or negative room appends nothing.
            int pasteIndeX = (maxStringLength > 0 ? maxStringLength : 32) - text.length();
            if(pasteIndeX > pasteString.length())
            {
                pasteIndeX = pasteString.length();
            }
            if(pasteIndeX > 0)
            {
                text += pasteString.substring(0, pasteIndeX);
            }
        }
        if(par2 == Keyboard.KEY_BACK && text.length() > 0)
        {
            text = text.substring(0, text.length() - 1);
        }
        // Only characters found in v.a are appended. A limit of 0 means there is no cap here,
        // unlike the paste path.
        if(v.a.indexOf(par1) >= 0 && (text.length() < maxStringLength || maxStringLength == 0))
        {
            text += par1;
        }
    }

    public void mouseClicked(int par1, int par2, int par3)
    {
        // Bounds are half-open: x from xPos up to but not including xPos + width. A disabled field
        // never gains focus, and any click outside clears focus. The third argument is not used.
        boolean clickedInside = isEnabled && par1 >= xPos && par1 < xPos + width && par2 >= yPos && par2 < yPos + height;
        setFocused(clickedInside);
    }

    public void setFocused(boolean par1)
    {
        // The counter resets only when focus is newly gained, so a click puts the cursor in its
        // visible phase at once.
        if(par1 && !isFocused)
        {
            cursorCounter = 0;
        }
        isFocused = par1;
    }

    public void drawScreen(int i, int j, float f)
    {

    }

    public void drawTextBox()
    {
        a(xPos - 1, yPos - 1, xPos + width + 1, yPos + height + 1, 0xffa0a0a0);
        a(xPos, yPos, xPos + width, yPos + height,0xff000000);
        if(isEnabled)
        {
            // The cursor shows while counter/6 is even: counts 0 to 5 show it, 6 to 11 hide it,
            // and so on.
            boolean showCursor = isFocused && (cursorCounter / 6) % 2 == 0;
            // The vertical offset is (height - 8) / 2, e.g. yPos + 6 for height 20.
            b(fontRenderer, text + (showCursor ? "_" : ""), xPos + 4, yPos + (height - 8) / 2, 0xe0e0e0);
        }else
        {
            b(fontRenderer, text, xPos + 4, yPos + (height - 8) / 2, 0xe0e0e0);
        }
        
        // The help lines sit at (height - 38) / 2 plus their own Y offset; for height 20 that is 9
        // above yPos before the offset.
        b(fontRenderer, helpText, xPos + helpTextX, yPos + ((height - 38) / 2) + helpTextY, 0xffffff);
        b(fontRenderer, helpText2, xPos + helpTextX2, yPos + ((height - 38) / 2) + helpTextY2, 0xffffff);
        if(isFocused)
        {
            a(fontRenderer, hoverText, hoverX, hoverY, hoverTextColor);
        }
    }

    public void drawTextBox(int mousex, int mousey)
    {
        a(xPos - 1, yPos - 1, xPos + width + 1, yPos + height + 1, 0xffa0a0a0);
        a(xPos, yPos, xPos + width, yPos + height,0xff000000);
        if(isEnabled)
        {
            boolean showCursor = isFocused && (cursorCounter / 6) % 2 == 0;
            b(fontRenderer, text + (showCursor ? "_" : ""), xPos + 4, yPos + (height - 8) / 2, 0xe0e0e0);
        }else
        {
            b(fontRenderer, text, xPos + 4, yPos + (height - 8) / 2, 0xe0e0e0);
        }
        
        b(fontRenderer, helpText, xPos + helpTextX, yPos + ((height - 38) / 2) + helpTextY, 0xffffff);
        b(fontRenderer, helpText2, xPos + helpTextX2, yPos + ((height - 38) / 2) + helpTextY2, 0xffffff);
        // A tooltip is set only when the mouse is inside the same half-open bounds and hoverText
        // is not empty.
        boolean hovered = (mousex >= xPos && mousey >= yPos && mousex < xPos + width && mousey < yPos + height);
        if(hovered && !hoverText.equals(""))
        {
            EduToolTip.setTooltip(hoverText, mousex, mousey);
        }
    }

    public void drawPasswordTextBox(int mousex, int mousey)
    {
        a(xPos - 1, yPos - 1, xPos + width + 1, yPos + height + 1, 0xffa0a0a0);
        a(xPos, yPos, xPos + width, yPos + height,0xff000000);
        String passwordText = "";
        // Builds one "*" per character, so the length of the text shows but its characters do not.
        for(int i = 0;i < text.length();i++)
        {
            passwordText = passwordText + "*";
        }
        
        if(isEnabled)
        {
            boolean showCursor = isFocused && (cursorCounter / 6) % 2 == 0;
            b(fontRenderer, passwordText + (showCursor ? "_" : ""), xPos + 4, yPos + (height - 8) / 2, 0xe0e0e0);
        }else
        {
            b(fontRenderer, passwordText, xPos + 4, yPos + (height - 8) / 2, 0xe0e0e0);
        }
        
        b(fontRenderer, helpText, xPos + helpTextX, yPos + ((height - 38) / 2) + helpTextY, 0xffffff);
        b(fontRenderer, helpText2, xPos + helpTextX2, yPos + ((height - 38) / 2) + helpTextY2, 0xffffff);
        boolean hovered = (mousex >= xPos && mousey >= yPos && mousex < xPos + width && mousey < yPos + height);
        // Unlike drawTextBox(), this draws the hover text whenever the mouse is inside, focused or
        // not.
        if(hovered)
        {
            a(fontRenderer, hoverText, hoverX, hoverY, hoverTextColor);
        }
    }
    public void setMaxStringLength(int par1)
    {
        maxStringLength = par1;
    }
    private final awv fontRenderer;
    private final int xPos;
    private final int yPos;
    private final int width;
    private final int height;
    private String text;
    /**
     * 0 means no cap when typing, but gives 32 as the cap when pasting.
     */
    private int maxStringLength;
    private int cursorCounter;
    public boolean isFocused;
    public boolean isEnabled;
    private axr parentGuiScreen;

    protected String helpText = "";
    protected int helpTextX = 0;
    protected int helpTextY = 0;
    
    /**
     * Neither this line nor its offsets are assigned anywhere in this class, so they stay empty
     * and 0 unless set from outside.
     */
    protected String helpText2 = "";
    protected int helpTextX2 = 0;
    protected int helpTextY2 = 0;

    private int hoverX = 0;
    private int hoverY = 0;
    private int hoverTextColor = 0xffffff;
    private String hoverText = "";

}
