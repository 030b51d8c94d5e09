/*
 * Builds one EduGuiButton per string in a list and lays the buttons out from a starting point. It
 * keeps one of them marked as selected by swapping that button's texture file between the disabled
 * and enabled images. Each constructor sizes a button from its label's length and space count,
 * then places it by updating nextX and nextY after each add. Drawing passes every button to its
 * own a method, then hands helpText to b just above the first button's position. On a left click,
 * any button whose c returns true goes to setSelected with its f field, "random.click" is passed
 * to f.B.a, and the button is passed to a.
 */
package veltavel.client;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;

import unnamed.awg;
import unnamed.awv;
import unnamed.axr;

public class EduGuiRadioButton extends axr {
    /**
     * items and controlList stay index-aligned: entry i of controlList is the button built from
     * entry i of items, and the loops over items.size() rely on this when they index controlList.
     */
    List items = new ArrayList();
    List controlList = new ArrayList();
    String helpText;
    int selected = 0;
    int posX;
    int posY;
    int nextX;
    int nextY;
    final int BUTTON_HEIGHT = 20;
    final int BUTTON_WIDTH = 100;
    awv fontRenderer;
    
    int currentWindow;
    int questionType;
    int addToLenght;

    public EduGuiRadioButton(Minecraft minecraft, awv fontRenderer, int x, int y, List list) {
    	this.f = minecraft;
    	this.items = list;
    	this.posX = x;
    	this.posY = y;
    	this.nextX = this.posX;
    	this.nextY = this.posY;
    	this.fontRenderer = fontRenderer;
    	
        for(int index = 0; index < this.items.size(); ++index) {
            int nbEspaces = 0;
            for(int i = 0; i<((String) list.get(index)).length(); i++) {
            	if(((String) list.get(index)).charAt(i) == ' ')
            		nbEspaces ++;
            }
            if(((String) list.get(index)).length()>10)
            addToLenght = 7;
            else
           	addToLenght = 6; 
                
            // Worked example: "Yes" has length 3 and no spaces, so the width is (3 + 6 - (0 - 1))
            // * 5 = 50. "Hello world!" has length 12 and one space, so it is (12 + 7 - 0) * 5 =
            // 95. The five leading spaces added to the label below are not counted.
            int buttonWidth = (((String) list.get(index)).length()+addToLenght - (nbEspaces-1))*5;
            this.controlList.add(new EduGuiButton(index, this.nextX, this.nextY, buttonWidth, BUTTON_HEIGHT, "     " + (String)list.get(index)));
            ((EduGuiButton)this.controlList.get(index)).buttonTextureFile = "/gui/EduAdminMenuButtonDisabled.png";
            ((EduGuiButton)this.controlList.get(index)).alignToLeft = true;
            // Alternate between two columns, moving down a row after every second button
            this.nextX = (int)(this.nextX + 105.0D * Math.pow(-1.0D, index));
            // With x, y as the start, buttons 0 to 3 land at (x, y), (x+105, y), (x, y+25) and
            // (x+105, y+25). Even indices step right with no change in y; odd indices step back
            // left and down.
            this.nextY += 25 * (index % 2);
        }

        // Requires a non-empty list, since setSelected reads controlList at index 0. With selected
        // still 0, this marks button 0 enabled.
        this.setSelected(0);
    }
    

    public EduGuiRadioButton(Minecraft minecraft, awv fontRenderer, int x, int y, List list, int questionType, int currentWindow) {
    	this.f = minecraft;
    	this.items = list;
    	this.posX = x;
    	this.posY = y;
    	this.nextX = this.posX;
    	this.nextY = this.posY;
    	this.fontRenderer = fontRenderer;
    	this.currentWindow = currentWindow;
    	this.questionType = questionType;
    	
        for(int index = 0; index < this.items.size(); ++index) {
            int nbEspaces = 0;
            for(int i = 0; i<((String) list.get(index)).length(); i++) {
            	if(((String) list.get(index)).charAt(i) == ' ')
            		nbEspaces ++;
            }
            if(((String) list.get(index)).length()>10)
            addToLenght = 6;
            else
           	addToLenght = 6; 
                
            // Same formula shape as the first constructor but with spaces - 2 and addToLenght 6,
            // so "Yes" gives (3 + 6 - (0 - 2)) * 5 = 55.
            int buttonWidth = (((String) list.get(index)).length()+addToLenght - (nbEspaces-2))*5;
            this.controlList.add(new EduGuiButton(index, this.nextX, this.nextY, buttonWidth, BUTTON_HEIGHT, "     " + (String)list.get(index)));
            ((EduGuiButton)this.controlList.get(index)).buttonTextureFile = "/gui/EduAdminMenuButtonDisabled.png";
            ((EduGuiButton)this.controlList.get(index)).alignToLeft = true;
            if(currentWindow == 1 && questionType == 1
            		)
            {
            	this.nextX = this.nextX;
                this.nextY += 23;
            } 
            // Only when both values are 0 do buttons stack in one column 20 apart. Any other pair,
            // including the 1/1 case just above, also runs the else branch, which alternates
            // columns 120 apart and moves down 25 after each odd index.
            if(currentWindow == 0 && questionType == 0
            				)
            {
            	this.nextX = this.nextX;
                this.nextY += 20;
            } 
            else
            {
            	this.nextX = (int)(this.nextX + 120.0D * Math.pow(-1.0D, index));
            	this.nextY += 25 * (index % 2);
            }
        }

        this.setSelected(0);
    }

    @Override
    public void a(int mouseX, int mouseY, float partialTicks) {
        // Each button receives its own c and d fields as the two int arguments, not the mouseX and
        // mouseY given to this method.
        for(int index = 0; index < this.items.size(); ++index) {
            ((EduGuiButton)this.controlList.get(index)).a(this.f, ((EduGuiButton)this.controlList.get(index)).c, ((EduGuiButton)this.controlList.get(index)).d);
        }

        // helpText is placed at posX, 12 above posY; it stays null until setHelpText is called.
        this.b(this.fontRenderer, this.helpText, this.posX, this.posY - 12, 16777215);
    }

    /**
     * There is no bounds check, so index must lie within controlList. The old selection's texture
     * is reset before selected changes, so only one button carries the enabled image.
     */
    public final void setSelected(int index) {
        ((EduGuiButton)this.controlList.get(this.selected)).buttonTextureFile = "/gui/EduAdminMenuButtonDisabled.png";
        this.selected = index;
        ((EduGuiButton)this.controlList.get(this.selected)).buttonTextureFile = "/gui/EduAdminMenuButtonEnabled.png";
    }

    public int getSelected() {
        return this.selected;
    }

    public void setHelpText(String text) {
        this.helpText = text;
    }

    @Override
    protected void a(int mouseX, int mouseY,int mouseButton) {
        if( mouseButton == 0) {
            // Every button whose c reports true is handled in list order, so if several overlap,
            // the last one ends up selected.
            for(int index = 0; index < this.items.size(); ++index) {
                awg button = (awg)this.controlList.get(index);
                if(button.c(this.f, mouseX, mouseY)) {
                    this.setSelected(button.f);
                    this.f.B.a("random.click", 1.0F, 1.0F);
                    this.a(button);
                }
            }
        }

    }
}
