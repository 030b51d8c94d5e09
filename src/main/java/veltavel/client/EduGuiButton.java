package veltavel.client;

import net.minecraft.client.Minecraft;

import org.lwjgl.opengl.GL11;

import unnamed.awg;
import unnamed.awv;

/**
 * The mod's button: its own texture file, a label centred or left-aligned, a hover text shown as a
 * tooltip, and texture render positions that shift where on the texture its rows are read. It
 * draws like EduGuiTabButton; isCurrent and isVisible are state its screens keep on it.
 */
public class EduGuiButton extends awg {
    public String buttonTextureFile = "/gui/EduAdminMenuButtonEnabled.png";
    public boolean alignToLeft = false;
    public int leftPadding = 0;
    public boolean isSelected = false;
    public boolean isCurrent = false;
    public boolean isVisible = false;
    private int textureX = 0;
    private int textureY = 0;
    private String hoverText = "";

    public EduGuiButton(int id, int x, int y, String label) {
        this(id, x, y, 200, 20, label);
    }

    public EduGuiButton(int id, int x, int y, int width, int height, String label) {
        super(id, x, y, width, height, label);
    }

    public void setButtonTextureFile(String buttonTextureFile) {
        this.buttonTextureFile = buttonTextureFile;
    }

    /**
     * Shifts the texture rows: the left half is read from u textureX and v 46 + textureY + row * 20,
     * the right half likewise, ending at u 200 + textureX.
     */
    public void setTextureRenderPositions(int textureX, int textureY) {
        this.textureX = textureX;
        this.textureY = textureY;
    }

    /**
     * The text shown while the mouse is over the enabled button. Like the text fields' mouse draw,
     * it is shown as a tooltip at the mouse; the position and colour given are not used.
     */
    public void setHoveringText(int hoverX, int hoverY, String hoverText, int hoverTextColor) {
        this.hoverText = hoverText;
    }

    @Override
    public void a(Minecraft minecraft, int mouseX, int mouseY) {
        if(!this.h) {
            return;
        }

        awv fontRenderer = minecraft.q;
        minecraft.p.b(this.buttonTextureFile);
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
        boolean hovered = mouseX >= this.c && mouseY >= this.d && mouseX < this.c + this.a && mouseY < this.d + this.b;
        int hoverState = this.a(hovered);

        // As on a tab: a selected button always uses the first row, otherwise the hover rows are
        // swapped.
        if(hoverState != 0) {
            hoverState = this.isSelected ? 0 : 3 - hoverState;
        }

        int v = 46 + this.textureY + hoverState * 20;
        this.b(this.c, this.d, this.textureX, v, this.a / 2, this.b);
        this.b(this.c + this.a / 2, this.d, 200 + this.textureX - this.a / 2, v, this.a / 2, this.b);
        this.b(minecraft, mouseX, mouseY);

        int color = 14737632;
        if(!this.g) {
            color = -6250336;
        } else if(hovered) {
            color = 16777120;
            if(this.hoverText != null && !this.hoverText.equals("")) {
                EduToolTip.setTooltip(this.hoverText, mouseX, mouseY);
            }
        }

        if(this.alignToLeft) {
            this.b(fontRenderer, this.e, this.c + this.leftPadding, this.d + (this.b - 5) / 2, color);
        } else {
            this.a(fontRenderer, this.e, this.c + this.a / 2, this.d + (this.b - 5) / 2, color);
        }
    }
}
