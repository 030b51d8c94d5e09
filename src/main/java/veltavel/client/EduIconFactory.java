package veltavel.client;

import net.minecraft.client.Minecraft;

import org.lwjgl.opengl.GL11;

import unnamed.awx;

/**
 * Draws the mod's icons from one icon sheet through a gui's textured-rect method. The sheet is a
 * grid of 20 x 20 pixel icons, 12 to a row; icon n is the n-th cell, counted row by row from 0.
 * init sets the client and the gui to draw with; renderIcon draws one icon at a screen position.
 */
public class EduIconFactory {

    private static final String ICON_SHEET = "/gui/EduIcons.png";
    private static final int ICON_SIZE = 20;
    private static final int ICONS_PER_ROW = 12;

    private static Minecraft mc;
    private static awx gui;

    public static void init(Minecraft minecraft, awx drawingGui) {
        mc = minecraft;
        gui = drawingGui;
    }

    public static void renderIcon(int index, int x, int y) {
        mc.p.b(ICON_SHEET);
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
        gui.b(x, y, (index % ICONS_PER_ROW) * ICON_SIZE, (index / ICONS_PER_ROW) * ICON_SIZE, ICON_SIZE, ICON_SIZE);
    }
}
