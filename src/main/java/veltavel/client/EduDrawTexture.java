/*
 * Stores a screen position, a texture rectangle and a texture path; each drawTexture call hands
 * the path to minecraft.p.b, then passes the six stored numbers to the inherited b. The mouse
 * arguments are not used.
 */
package veltavel.client;

import net.minecraft.client.Minecraft;

import org.lwjgl.opengl.GL11;

import unnamed.awx;

public class EduDrawTexture extends awx {
    
    private String textureFile;
    private int gameX;
    private int gameY;
    private int textureStartX;
    private int textureStartY;
    private int textureEndX;
    private int textureEndY;

    public EduDrawTexture(int gameX, int gameY, int picStartX, int picStartY, int picEndX, int picEndY, String textureFile) {
        this.gameX = gameX;
        this.gameY = gameY;
        this.textureStartX = picStartX;
        this.textureStartY = picStartY;
        this.textureEndX = picEndX;
        this.textureEndY = picEndY;
        this.textureFile = textureFile;
    }

    public void drawTexture(Minecraft minecraft, int mouseX, int mouseY) {
        minecraft.p.b(textureFile);
        // Resets the OpenGL colour to opaque white so the draw is not tinted by a colour left set
        // earlier.
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
        this.b(gameX, gameY, textureStartX, textureStartY, textureEndX, textureEndY);
    }
    
}
