/*
 * A horizontal slider whose sliderValue, kept between 0 and 1, follows the mouse x across the
 * control. A press through c jumps the value to the click point and sets dragging; each draw while
 * dragging recomputes the value, and a(int, int) clears the flag. Every change goes through
 * setSetting, which rewrites e as a percentage and, for the "playerspeed" setting, stores the
 * value in EduClientSettings.
 */
package veltavel.client;

import net.minecraft.client.Minecraft;

import org.lwjgl.opengl.GL11;

import unnamed.awg;
import unnamed.awv;

public class EduGuiSlider extends awg
{
    public float sliderValue = 0.0F;
    public boolean dragging = false;
    public String setting;
    public String hoverText;

    public EduGuiSlider(int id, int x, int y, String label, String setting, float value, String hoverText)
    {
        super(id, x, y, 150, 20, label);
        this.setting = setting;
        this.sliderValue = value;
        // Runs once at construction so e shows the starting percentage and the setting is applied.
        // setSetting clamps only its own copy, so sliderValue keeps an out-of-range start value
        // until it is next changed.
        setSetting(this.sliderValue);
        this.hoverText = hoverText;
    }

    @Override
    protected int a(boolean hovered)
    {
        // Always 0, so the background offset 46 + 0 * 20 is the same whether or not the mouse is
        // over the slider.
        return 0;
    }

    @Override
    protected void b(Minecraft minecraft, int mouseX, int mouseY)
    {
        if (!this.h)
        {
            return;
        }

        if (this.dragging)
        {
            // The usable track is a - 8 wide and starts 4 in from c. Example: with c = 10 and a =
            // 150, mouseX = 84 gives (84 - 14) / 142 ≈ 0.49. Any mouseX left of 14 goes negative
            // and is clamped to 0.
            this.sliderValue = (float)(mouseX - (this.c + 4)) / (float)(this.a - 8);

            if (this.sliderValue < 0.0F)
            {
                this.sliderValue = 0.0F;
            }

            if (this.sliderValue > 1.0F)
            {
                this.sliderValue = 1.0F;
            }

            setSetting(this.sliderValue);
        }

        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
        // Both 4-wide pieces sit at the same offset, sliderValue * (a - 8), so at value 1 the
        // second piece ends exactly at c + a.
        this.b(this.c + (int)(this.sliderValue * (float)(this.a - 8)), this.d, 0, 66, 4, 20);
        this.b(this.c + (int)(this.sliderValue * (float)(this.a - 8)) + 4, this.d, 196, 66, 4, 20);
    }

    @Override
    public void a(Minecraft minecraft, int mouseX, int mouseY)
    {
        if (this.h)
        {
            awv fontRenderer = minecraft.q;
            minecraft.p.b("/gui/gui.png");
            GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
            boolean hovered = mouseX >= this.c && mouseY >= this.d && mouseX < this.c + this.a && mouseY < this.d + this.b;
            int hoverState = this.a(hovered);
            this.b(this.c, this.d, 0, 46 + hoverState * 20, this.a / 2, this.b);
            this.b(this.c + this.a / 2, this.d, 200 - this.a / 2, 46 + hoverState * 20, this.a / 2, this.b);
            this.b(minecraft, mouseX, mouseY);
            int textColor = 14737632;

            // A false g takes precedence over hover, so in that case no tooltip is set and the
            // hover colour is not used.
            if (!this.g)
            {
                textColor = -6250336;
            }
            else if (hovered)
            {
                EduToolTip.setTooltip(this.hoverText, mouseX, mouseY);
                textColor = 16777120;
            }

            this.a(fontRenderer, this.e, this.c + this.a / 2, this.d + (this.b - 8) / 2, textColor);
        }
    }

    @Override
    public boolean c(Minecraft minecraft, int mouseX, int mouseY)
    {
        if (super.c(minecraft, mouseX, mouseY))
        {
            // Uses the same mapping as dragging, so a press both moves the handle to the click
            // point and starts a drag.
            this.sliderValue = (float)(mouseX - (this.c + 4)) / (float)(this.a - 8);

            if (this.sliderValue < 0.0F)
            {
                this.sliderValue = 0.0F;
            }

            if (this.sliderValue > 1.0F)
            {
                this.sliderValue = 1.0F;
            }

            setSetting(this.sliderValue);
            this.dragging = true;
            return true;
        }
        else
        {
            return false;
        }
    }

    @Override
    public void a(int mouseX, int mouseY)
    {
        // Only clears the flag; the last computed value and the stored setting remain.
        this.dragging = false;
    }

    public void setSetting(float value)
    {
        if (value < 0.0F)
        {
            value = 0.0F;
        }

        if (value > 1.0F)
        {
            value = 1.0F;
        }

        // Any other setting name leaves e and the client settings unchanged. Example: value 0.49
        // gives e = "+49%", since the int cast truncates 49.x to 49.
        if (this.setting.equalsIgnoreCase("playerspeed"))
        {
            this.e = "+" + (int)(value * 100.0F) + "%";
            EduClientSettings.getS().clientPlayerSettings.setPlayerSpeed(value);
        }
    }
}
