/*
 * A multi-line text box that stores its content as one string and shows it as rows of maxWidth
 * characters, cut by a regex split on each draw. Keys are handled only while the box is enabled
 * and focused, and it holds at most maxRows * maxWidth characters. Enter pads the current row with
 * spaces, Delete drops the partial last row, and backspace, paste and typed characters edit the
 * end of the string. A click inside the bounds focuses it, and updateCursorCounter, called from
 * outside, drives the blinking cursor. One draw method shows the hover text while focused; the
 * other passes it to EduToolTip while the mouse is over the box.
 */
package veltavel.client;

import org.lwjgl.input.Keyboard;

import unnamed.awv;
import unnamed.awx;
import unnamed.axr;
import unnamed.v;

public class EduGuiTextArea extends awx
{
    /** Have the font renderer from GuiScreen */
    private final awv fontRenderer;
    private int xPos;
    private int yPos;
    /** The width of this text field. */
    private int width;
    private int height;
    /** Has the current text being edited on the textbox. */
    private String text;
    /**
     * Limits only typed characters; 0, the default, means no limit.
     */
    private int maxStringLength;
    /**
     * The cursor shows while cursorCounter / 6 is even, so counts 0 to 5 show it and 6 to 11 hide
     * it.
     */
    private int cursorCounter;
    /** If this value is true along with isEnabled, keyTyped will process the keys. */
    public boolean isFocused;
    public boolean isEnabled;
    private axr parentGuiScreen;

    /**
     * maxWidth and maxRows keep their field defaults of 20 here, since the field initializers at
     * the bottom run before this body.
     */
    public EduGuiTextArea(axr screen, awv fontRenderer, int x, int y, int width, int height, String text)
    {
        isFocused = false;
        isEnabled = true;
        parentGuiScreen = screen;
        this.fontRenderer = fontRenderer;
        xPos = x;
        yPos = y;
        this.width = width;
        this.height = height;
        setText(text);
    }


    public EduGuiTextArea(axr screen, awv fontRenderer, int x, int y, int width, int height, String text, String helpText, int maxWidth, int maxRows)
    {
    	isFocused = false;
        isEnabled = true;
        parentGuiScreen = screen;
        this.fontRenderer = fontRenderer;
        xPos = x;
        yPos = y;
        this.width = width;
        this.height = height;
        setText(text);
        this.helpText = helpText;
        this.maxWidth = maxWidth;
        // These run after the field initializers, so they replace the defaults of 20.
        this.maxRows = maxRows;
    }

    public void setHoveringText(int hoverX, int hoverY, String hoverText, int hoverTextColor)
    {
        this.hoverX = hoverX;
        this.hoverY = hoverY;
        this.hoverText = hoverText;
        this.hoverTextColor = hoverTextColor;
    }

    public void setText(String text)
    {
        this.text = text;
    }

    public String getText()
    {
        return text;
    }

    public void updateCursorCounter()
    {
        ++cursorCounter;
    }

    /**
     * Every edit acts on the end of the string; no cursor position is kept.
     */
    public void textboxKeyTyped(char typedChar, int keyCode)
    {
        if (isEnabled && isFocused)
        {
        	// Only backspace is accepted once the area is full
        	if(text.length()> maxRows*maxWidth-1 && keyCode!=Keyboard.KEY_BACK)
        		return;
        	
        	// Enter: pad the current row with spaces so the text continues on the next row
        	if(keyCode == Keyboard.KEY_RETURN)
        	{

        		// maxWidth must be above 0 or the modulo throws. Example with maxWidth 20: length
        		// 45 leaves 5 in the last row, so 15 spaces bring it to 60. At length 40, or with
        		// empty text, charsToAdd is 20 and the method returns early, so nothing else in
        		// this call runs.
        		int charsToAdd = maxWidth-text.length()%maxWidth;
        		if(charsToAdd == maxWidth)
        				return;
        			
        		for(int i = 0; i<charsToAdd; i++)
        		{
        			text += " ";
        		}
            	++cursorCounter;
        	}
        	// Delete: remove the characters of the current row
        	if(keyCode == Keyboard.KEY_DELETE)
        	{
        		// Example: length 45 keeps the first 40 characters. When the length is a whole
        		// number of rows, del is 0 and nothing is removed.
        		int del =text.length()%maxWidth;
        		text=text.substring(0, (text.length()-del));
        	}
            if (typedChar == 22)
            {
                // A null from axr.l() is treated as empty.
                String clipboard = axr.l();

                if (clipboard == null)
                {
                    clipboard = "";
                }

                // Paste caps the total at 32, independent of maxRows * maxWidth. At length 20, a
                // 50-character string adds 12; at length 32 or more, nothing is added.
                int maxClipboard = 32 - text.length();

                if (maxClipboard > clipboard.length())
                {
                    maxClipboard = clipboard.length();
                }

                if (maxClipboard > 0)
                {
                    text += clipboard.substring(0, maxClipboard);
                }
            }

            // Padding spaces added by Enter come off one per press.
            if (keyCode == Keyboard.KEY_BACK && text.length() > 0)
            {
                text = text.substring(0, text.length() - 1);
            }

            // Checked after the keys above in the same call; a character is added only if v.a
            // contains it.
            if (v.a.indexOf(typedChar) >= 0 && (text.length() < maxStringLength || maxStringLength == 0))
            {
                text += typedChar;
            }
        }
    }

    public void mouseClicked(int mouseX, int mouseY, int mouseButton)
    {
        // Any mouse button counts, and a click outside, or on a disabled box, removes focus.
        boolean clickedInside = isEnabled && mouseX >= xPos && mouseX < xPos + width && mouseY >= yPos && mouseY < yPos + height;
        setFocused(clickedInside);
    }

    public void setFocused(boolean focused)
    {
        // Resetting only on the change to focused makes the cursor visible at once.
        if (focused && !isFocused)
        {
            cursorCounter = 0;
        }

        isFocused = focused;
    }

    public void drawTextBox()
    {
        if (!disableBackground)
        {
        	// Passes a rectangle one larger on every side first, then the inner box over it.
        	a(xPos - 1, yPos - 1, xPos + width + 1, yPos + height + 1, -6250336);
        	a(xPos, yPos, xPos + width, yPos + height, -16777216);
        }

        if (isEnabled)
        {
            boolean showCursor = isFocused && cursorCounter / 6 % 2 == 0;
            int rowOffset = 0;

        	// Example with maxWidth 20: a 45-character text gives rows of 20, 20 and 5, drawn 12
        	// apart, with the cursor after the 5. A 40-character text gives two rows, because
        	// split drops the trailing empty piece, so the cursor sits at the end of row 2. An
        	// empty text gives one empty row.
        	this.textSplit = this.text.split(this.splitRegex.replace("value", Integer.toString(maxWidth)));
        	for(int i = 0; i < this.textSplit.length; i++)
            {
            	if(i == this.textSplit.length-1)
        			this.b(this.fontRenderer, this.textSplit[i]+((showCursor ? "_" : "")), this.xPos + 4, this.yPos + 1 + rowOffset, this.textColor);
            	else
            		this.b(this.fontRenderer, this.textSplit[i]+"", this.xPos + 4, this.yPos + 1 + rowOffset, this.textColor);
            		
            	rowOffset += 12;
            }

        }
        else
        {
        	// A disabled box draws its rows 1 lower and without a cursor.
        	int rowOffset = 0;
        	this.textSplit = this.text.split(this.splitRegex.replace("value", Integer.toString(maxWidth)));
        	for(int i = 0; i < this.textSplit.length; i++)
            {
        		this.b(this.fontRenderer, this.textSplit[i]+"", this.xPos + 4, this.yPos + 2 + rowOffset, this.textColor);
        		rowOffset += 12;
            }
        }
        // Both help texts are offset from yPos + (height - 60) / 2, which is yPos itself for a
        // height of 60.
        this.b(this.fontRenderer, helpText, xPos + helpTextX, yPos + (height - 60)/2 + helpTextY, 16777215);
        this.b(this.fontRenderer, helpText2, xPos + helpTextX2, yPos + (height - 60)/2 + helpTextY2, 16777215);

        if (this.isFocused)
        {
        	// Drawn only while focused, at the absolute hoverX and hoverY.
        	this.a(this.fontRenderer, this.hoverText, this.hoverX, this.hoverY, this.hoverTextColor);
        }
    }

    public void drawTextBox(int mouseX, int mouseY)
    {
        if (!disableBackground)
        {
        	a(xPos - 1, yPos - 1, xPos + width + 1, yPos + height + 1, -6250336);
        	a(xPos, yPos, xPos + width, yPos + height, -16777216);
        }

        if (isEnabled)
        {
            boolean showCursor = isFocused && cursorCounter / 6 % 2 == 0;
            int rowOffset = 0;

        	this.textSplit = this.text.split(this.splitRegex.replace("value", Integer.toString(maxWidth)));
        	for(int i = 0; i < this.textSplit.length; i++)
            {
            	if(i == this.textSplit.length-1)
        			this.b(this.fontRenderer, this.textSplit[i]+((showCursor ? "_" : "")), this.xPos + 4, this.yPos + 1 + rowOffset, this.textColor);
            	else
            		this.b(this.fontRenderer, this.textSplit[i]+"", this.xPos + 4, this.yPos + 1 + rowOffset, this.textColor);
            		
            	rowOffset += 12;
            }

        }
        else
        {
        	int rowOffset = 0;
        	this.textSplit = this.text.split(this.splitRegex.replace("value", Integer.toString(maxWidth)));
        	for(int i = 0; i < this.textSplit.length; i++)
            {
        		this.b(this.fontRenderer, this.textSplit[i]+"", this.xPos + 4, this.yPos + 2 + rowOffset, this.textColor);
        		rowOffset += 12;
            }            
        }
        this.b(this.fontRenderer, helpText, xPos + helpTextX, yPos + (height - 60)/2 + helpTextY, 16777215);
        this.b(this.fontRenderer, helpText2, xPos + helpTextX2, yPos + (height - 60)/2 + helpTextY2, 16777215);
        // Uses the same bounds as the click test. The tooltip is set only when hoverText is not
        // empty, and focus is not checked here.
        boolean hovered = mouseX >= this.xPos && mouseY >= this.yPos && mouseX < this.xPos + this.width && mouseY < this.yPos + this.height;

        if(hovered && !hoverText.equals(""))
        {
            EduToolTip.setTooltip(hoverText, mouseX, mouseY);
        }
    }

    /**
     * Sets the maximum length for the text in this text box.
     */
    public void setMaxStringLength(int length)
    {
        maxStringLength = length;
    }

    /**
     * The click test and both draw methods read xPos directly, so they follow the move at once.
     */
    public void increaseXPos(int inc)
    {
        xPos += inc;
    }

    public void increaseYPos(int inc)
    {
        yPos += inc;
    }

    public void increaseWidth(int inc)
    {
        width += inc;
    }

    public void increaseHeight(int inc)
    {
        height += inc;
    }

    public int getXPos()
    {
        return xPos;
    }

    public int getYPos()
    {
        return yPos;
    }

    public int getWidth()
    {
        return width;
    }

    public int getHeight()
    {
        return height;
    }

    protected int maxWidth = 20;
    protected int maxRows = 20;
    /**
     * Overwritten by split on every draw, so its length is whatever the split yields.
     */
    private String[] textSplit = new String[maxRows];

    // Splits the text into rows of maxWidth characters
    private String splitRegex = "(?<=\\G.{value})";

    /**
     * When true, both draw methods skip the two background rectangles.
     */
    protected boolean disableBackground = false;
    protected int textColor = 14737632;
    protected String helpText = "";
    protected int helpTextX = 0;
    protected int helpTextY = 0;
    protected String helpText2 = "";
    protected int helpTextX2 = 0;
    protected int helpTextY2 = 0;
    private int hoverX = 0;
    private int hoverY = 0;
    private int hoverTextColor = 16777215;
    private String hoverText = "";
}
