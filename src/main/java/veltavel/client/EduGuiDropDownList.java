/*
 * Builds a drop-down choice box: a text field for the choice, a toggle button, a draggable
 * scrollbar and one button per item, all kept in buttonList with the toggle at 0, the scrollbar at
 * 1 and item k at k + 2. While the list is open, the draw method turns the scrollbar's d into
 * startDrawingIndex and lays out at most maxSize item rows below the field. Clicks toggle the
 * list, start a drag or pick a visible item; b moves the scrollbar while the drag lasts, and a
 * pick copies the button's e into the field and closes the list.
 */
package veltavel.client;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;

import unnamed.awg;
import unnamed.awv;
import unnamed.axr;

public class EduGuiDropDownList extends axr 
{
    /**
     * Item labels; each must be a String, since the constructor casts them.
     */
    List itemList = new ArrayList();
    List buttonList = new ArrayList();
    EduGuiTextField choice;
    axr guiscreen;
    int posX;
    int posY;
    /**
     * The field keeps 150; the constructor's parameter of the same name shadows it, and the
     * parameter is what sizes the field and the item textures.
     */
    int textboxWidth = 150;
    int BUTTON_WIDTH = 150;
    int BUTTON_HEIGHT = 20;
    boolean dropDownEnabled;
    /**
     * Item index of the last pick, -1 until one is made.
     */
    int selected;
    String helpText;
    boolean scrollEnabled;
    int clickInitialY;
    /**
     * Gap between the click and the scrollbar's d at drag start, kept so the bar moves with the
     * pointer instead of jumping to it.
     */
    int offset;
    /**
     * Rows visible at once; the scrollbar travels (maxSize - 1) rows.
     */
    int maxSize;
    int scrollBarDivisionsNumber;
    int scrollBarDivisionsHeight;
    int startDrawingIndex;
	
	public EduGuiDropDownList(Minecraft mc, awv fontrenderer, axr gui, int x, int y, int textboxWidth, int buttonWidth, List list)
    {
        super();
        this.f = mc;
        this.l = fontrenderer;
        guiscreen = gui;
        posX = x;
        posY = y;
        this.itemList = list;
        dropDownEnabled = false;
        scrollEnabled = false;
        maxSize = 3;
        // With 5 items this gives 3 divisions of 20 * 2 / 3 = 13; with 2 items it gives 0, raised
        // to 1 division 40 high.
        scrollBarDivisionsNumber = (itemList.size() - maxSize) + 1;
        if(scrollBarDivisionsNumber < 1)
        {
            scrollBarDivisionsNumber = 1;
            scrollBarDivisionsHeight = 20 * itemList.size();
        } else
        {
            scrollBarDivisionsHeight = (20 * (maxSize - 1)) / scrollBarDivisionsNumber;
        }
        startDrawingIndex = 0;
        selected = -1;
        choice = new EduGuiTextField(this, l, posX, posY, textboxWidth, 20, "");
        // The toggle sits at posX + buttonWidth; its texture path and positions are set just
        // below.
        buttonList.add(new EduGuiButton(0, posX + buttonWidth, posY + 2, 30, 16, ""));
        ((EduGuiButton)buttonList.get(0)).buttonTextureFile = "/gui/EduAdminMenuGiveDropDown.png";
        ((EduGuiButton)buttonList.get(0)).setTextureRenderPositions(0, -10);
        //List scrollbar
        buttonList.add(new EduGuiButton(1, posX + buttonWidth, posY + BUTTON_HEIGHT, 16, 20, ""));
        for(int counter = 1; counter <= itemList.size(); counter++)
        {
            // Item k (from 0) starts at posY + (k + 1) * 20, one row under the field; the draw
            // method repositions the rows it shows.
            buttonList.add(new EduGuiButton(counter + 1, posX, posY + (counter * BUTTON_HEIGHT), buttonWidth, BUTTON_HEIGHT, 
                    (String)list.get(counter - 1)));
            ((EduGuiButton)buttonList.get(counter + 1)).buttonTextureFile = "/gui/EduAdminMenuGiveDropDown.png";
            ((EduGuiButton)buttonList.get(counter + 1)).setTextureRenderPositions(textboxWidth, 26);
        }

    }
	
    public void setHelpText(String s)
    {
        helpText = s;
    }
	public void a(int i, int j, float f)
    {
        choice.drawTextBox();
        ((EduGuiButton)buttonList.get(0)).a(this.f, ((EduGuiButton)buttonList.get(0)).c, ((EduGuiButton)buttonList.get(0)).d);
        if(dropDownEnabled)
        {
            ((EduGuiButton)buttonList.get(1)).a(this.f, ((EduGuiButton)buttonList.get(1)).c, ((EduGuiButton)buttonList.get(1)).d);
            for(int counter = 0; counter < scrollBarDivisionsNumber; counter++)
            {
                // Finds the division holding the scrollbar's offset below the first row: with
                // height 13, offset 26 lies in [26, 39), so startDrawingIndex becomes 2. If no
                // division matches, the previous value stays.
                if((((EduGuiButton)buttonList.get(1)).d - posY - BUTTON_HEIGHT) < counter * scrollBarDivisionsHeight || 
                        (((EduGuiButton)buttonList.get(1)).d - posY - BUTTON_HEIGHT) >= ((counter + 1) * scrollBarDivisionsHeight))
                {
                    continue;
                }
                startDrawingIndex = counter;
            }

            int stopIterationIndex;
            if(itemList.size() < 3)
            {
                stopIterationIndex = startDrawingIndex + itemList.size();
            } else
            {
                if((itemList.size() - startDrawingIndex) < 3)
                {
                    // This sum reduces to itemList.size(), so drawing stops at the last item: with
                    // 5 items and start 2, the check 5 - 2 < 3 fails and the else branch gives 2 +
                    // 3 = 5.
                    stopIterationIndex = startDrawingIndex + itemList.size() - startDrawingIndex;
                } else
                {
                    stopIterationIndex = startDrawingIndex + maxSize;
                }
            }
            int tmpCounter = 1;
            // Visible rows are packed from row 1 down, whatever their item index.
            for(int counter = startDrawingIndex; counter < stopIterationIndex; counter++)
            {
                ((EduGuiButton)buttonList.get(counter + 2)).d = posY + (tmpCounter * BUTTON_HEIGHT);
                ((EduGuiButton)buttonList.get(counter + 2)).a(this.f, ((EduGuiButton)buttonList.get(counter + 2)).c, 
                        ((EduGuiButton)buttonList.get(counter + 2)).d);
                tmpCounter++;
            }

        }
        b(l, helpText, posX, posY - 12, 0xffffff);
    }

    protected void a(awg guibutton)
    {
        // Copies the clicked button's e into the field and closes the list.
        choice.setText(guibutton.e);
        dropDownEnabled = false;
    }

	protected void a(int mouseX, int mouseY, int mouseButton)
    {
        if(mouseButton == 0)
        {
            for(int index = 0; index < buttonList.size(); index++)
            {
                awg guibutton = (awg)buttonList.get(index);
                if(guibutton.c(f, mouseX, mouseY))
                {
                    a_2 = guibutton;
                    f.B.a("random.click", 1.0F, 1.0F);
                    if(index == 0)
                    {
                        // Toggles only when at least one item exists, and reopening resets the
                        // scrollbar and the first drawn row to the top.
                        if (buttonList.size() > 2)
                        {
                            dropDownEnabled = !dropDownEnabled;
                            ((EduGuiButton)buttonList.get(1)).d = posY + BUTTON_HEIGHT;
                            startDrawingIndex = 0;
                        }
                    } else
                    if(index == 1)
                    {
                        scrollEnabled = true;
                        clickInitialY = mouseY;
                        // The item check maps button index to item index and accepts only the rows
                        // currently drawn.
                        offset = clickInitialY - ((EduGuiButton)buttonList.get(1)).d;
                    } else
                    if(dropDownEnabled && index - 2 >= startDrawingIndex && index - 2 < startDrawingIndex + maxSize)
                    {
                        // Item index, not button index. Only the rows drawn take a click.
                        selected = index - 2;
                        a(guibutton);
                    }
                }
            }

        }
    }
	
	protected void b(int mouseX, int mouseY, int mouseButton)
    {
        // Button -1 moves the scrollbar, clamped between posY + 20 and posY + 20 + (maxSize - 1) *
        // 20: with posY 50, that range is 70 to 110.
        if(mouseButton == -1)
        {
            int y = mouseY - offset;
            if(y < posY + BUTTON_HEIGHT)
            {
                ((EduGuiButton)buttonList.get(1)).d = posY + BUTTON_HEIGHT;
            } else
            if(y > (posY + BUTTON_HEIGHT) + (maxSize - 1) * BUTTON_HEIGHT)
            {
                ((EduGuiButton)buttonList.get(1)).d = (posY + BUTTON_HEIGHT) + (maxSize - 1) * BUTTON_HEIGHT;
            } else
            {
                ((EduGuiButton)buttonList.get(1)).d = mouseY - offset;
            }
        } else
        {
            scrollEnabled = false;
        }
    }
	
    public boolean isInDropDownList(int mouseX, int mouseY)
    {
        int xsize = 180;
        //Calculate y for dropdown
        int ysize = (dropDownEnabled ? BUTTON_HEIGHT * (1 + Math.min( itemList.size(), maxSize )) : BUTTON_HEIGHT );
        
        if((posX < mouseX) && (mouseX < (posX + xsize + 10)) && (posY < mouseY) && (mouseY < posY + ysize))
        {
                return true;
        } else
        {
            return false;
        }
    }

}
