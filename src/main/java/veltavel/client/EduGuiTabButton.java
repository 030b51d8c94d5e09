/*
 * A button drawn from a replaceable texture file, with its hover rows remapped by a selected flag
 * so that a selected tab keeps one look. Its label can be centred, placed leftPadding in from the
 * left edge, or hidden through renderText. A separate help text is drawn beside it on every
 * visible frame. While g is true and the mouse is inside, it also draws the hover text at an
 * absolute position and sets isHoveringTextDisplayed, which callers can read after drawing.
 */
package veltavel.client;

import net.minecraft.client.Minecraft;

import org.lwjgl.opengl.GL11;

import unnamed.awg;
import unnamed.awv;

public class EduGuiTabButton extends awg {
    protected boolean alignToLeft = false;
    protected int leftPadding = 0;
    protected boolean renderText = true;
    protected boolean selected = false;
    protected String helpText = "";
    protected int helpTextX = 0;
    protected int helpTextY = 0;
    protected int helpTextColor = 16777215;
    public String buttonTextureFile = "/gui/EduAdminGuiTabButtons.png";
    private int hoverX = 0;
    private int hoverY = 0;
    private int hoverTextColor = 16777215;
    private String hoverText = "";
    private boolean isHoveringTextDisplayed;

    public EduGuiTabButton(int id, int x, int y, String label) {
        // Defaults the size to 200 by 20.
        this(id, x, y, 200, 20, label);
    }

    public EduGuiTabButton(int id, int x, int y, int width, int height, String label) {
        super(id, x, y, width, height, label);
    }

    public void setWidth(int width) {
        // The draw code uses a as the width, both for the hover test and for splitting the drawing
        // into two halves.
        this.a = width;
    }

    public void setHelpText(String text, int x, int y, int color) {
        this.helpText = text;
        this.helpTextX = x;
        this.helpTextY = y;
        this.helpTextColor = color;
    }

    public void setHoveringText(int hoverX, int hoverY, String hoverText, int hoverTextColor) {
        this.hoverX = hoverX;
        this.hoverY = hoverY;
        this.hoverText = hoverText;
        this.hoverTextColor = hoverTextColor;
    }

    /**
     * Reflects only the most recent draw call; it is false after a draw where g was false or the
     * mouse was outside.
     */
    public boolean getIsHoveringTextDisplayed() {
        return this.isHoveringTextDisplayed;
    }

    @Override
    public void a(Minecraft minecraft, int mouseX, int mouseY) {
        // Returning here leaves isHoveringTextDisplayed at its previous value.
        if(!this.h) {
            return;
        }

        awv fontRenderer = minecraft.q;
        minecraft.p.b(this.buttonTextureFile);
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
        boolean hovered = mouseX >= this.c && mouseY >= this.d && mouseX < this.c + this.a && mouseY < this.d + this.b;
        int hoverState = this.a(hovered);
        // Reset before the checks so that a true from an earlier frame never survives a frame
        // without hover.
        this.isHoveringTextDisplayed = false;

        // A selected tab always uses the first texture row; otherwise the hover rows are swapped
        if(hoverState == 1 && this.selected) {
            // Row 0 is left unchanged whether or not the tab is selected.
            hoverState = 0;
        } else if(hoverState == 1 && !this.selected) {
            hoverState = 2;
        } else if(hoverState == 2 && this.selected) {
            hoverState = 0;
        } else if(hoverState == 2 && !this.selected) {
            hoverState = 1;
        }

        // The vertical offset is 46, 66 or 86 for rows 0, 1 and 2. Each half is a/2 wide, and the
        // second is placed at c + a/2.
        this.b(this.c, this.d, 0, 46 + hoverState * 20, this.a / 2, this.b);
        this.b(this.c + this.a / 2, this.d, 200 - this.a / 2, 46 + hoverState * 20, this.a / 2, this.b);
        this.b(minecraft, mouseX, mouseY);
        if(!this.g) {
            if(this.alignToLeft && this.renderText) {
                // With the default height of 20, the label y is d + 7. Left-aligned labels go to b
                // at c + leftPadding, while centred ones go to a at the midpoint c + a/2.
                this.b(fontRenderer, this.e, this.c + this.leftPadding, this.d + (this.b - 5) / 2, -6250336);
            } else if(this.renderText) {
                this.a(fontRenderer, this.e, this.c + this.a / 2, this.d + (this.b - 5) / 2, -6250336);
            }
        } else if(hovered) {
            this.isHoveringTextDisplayed = true;
            // hoverX and hoverY are absolute, not offsets from the button.
            this.a(fontRenderer, this.hoverText, this.hoverX, this.hoverY, this.hoverTextColor);
            if(this.alignToLeft && this.renderText) {
                this.b(fontRenderer, this.e, this.c + this.leftPadding, this.d + (this.b - 5) / 2, 16777120);
            } else if(this.renderText) {
                this.a(fontRenderer, this.e, this.c + this.a / 2, this.d + (this.b - 5) / 2, 16777120);
            }
        } else if(this.alignToLeft && this.renderText) {
            this.b(fontRenderer, this.e, this.c + this.leftPadding, this.d + (this.b - 5) / 2, 14737632);
        } else if(this.renderText) {
            this.a(fontRenderer, this.e, this.c + this.a / 2, this.d + (this.b - 5) / 2, 14737632);
        }

        // Drawn whether or not the button is enabled or hovered. With height 20 and zero offsets
        // its y is d + 6, and it is the empty string until setHelpText is called.
        this.a(fontRenderer, this.helpText, this.c + this.helpTextX, this.d + (this.b - 8) / 2 + this.helpTextY, this.helpTextColor);
    }
}
