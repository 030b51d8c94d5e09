/*
 * Base for settings screens. It holds the parent screen, a list field and game settings, and gives
 * two helpers: drawTopBar, which draws a textured strip 18 high, and setButtonState, which swaps a
 * button between two fixed texture paths.
 */
package veltavel.client;

import java.util.ArrayList;
import java.util.List;

import org.lwjgl.opengl.GL11;

import unnamed.avy;
import unnamed.axr;
import unnamed.bge;

public abstract class EduSettingsGuiAbstract extends axr
{
    public EduSettingsGuiAbstract()
    {

    }

    public void drawTopBar(float scale)
    {
        // GL lighting and fog are switched off before the strip so neither alters its colour.
        GL11.glDisable(GL11.GL_LIGHTING);
        GL11.glDisable(GL11.GL_FOG);
        bge tessellator = bge.a;
        GL11.glBindTexture(GL11.GL_TEXTURE_2D, this.f.p.f("/gui/EduGuiTopBar.png"));
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
        float vOffset = 32;
        tessellator.b();
        tessellator.d(4210752);
        // The four vertices span x 0 to g and y 0 to 18. Each call's last two values are divided
        // by scale, and 32 is added to the last.
        tessellator.a(0.0, 18, 0.0, 0.0, h / scale + vOffset);
        tessellator.a(g, 18, 0.0,  g / scale , h / scale + vOffset);
        tessellator.a(g, 0, 0.0, g / scale , 0.0F + vOffset);
        tessellator.a(0, 0, 0.0, 0.0, 0.0F + vOffset);
        tessellator.a();
    }

    protected void setButtonState(EduGuiButton button,boolean state)
    {
            // Returns early when the path already matches, so the only effect is replacing the
            // texture path string.
            if(state)
            {
                if(button.buttonTextureFile.equals("/gui/EduAdminMenuButtonEnabled.png"))
                {
                    return;
                }
                button.buttonTextureFile = "/gui/EduAdminMenuButtonEnabled.png";
            }else
            {
                if(button.buttonTextureFile.equals("/gui/EduAdminMenuButtonDisabled.png"))
                {
                    return;
                }
                button.buttonTextureFile = "/gui/EduAdminMenuButtonDisabled.png";
            }
            
       

    }


    protected axr parentGuiScreen;
    protected List i = new ArrayList();
    protected avy gameSettings;

}
