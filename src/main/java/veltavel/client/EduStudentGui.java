/*
 * Base screen for the student menu. It draws a panel widened from one texture, a close icon button
 * and the buttons in i, and it routes clicks in a fixed order. For mouse button 0, a hit on a tab
 * goes to actionPerformedTab and stops. Otherwise a hit on the close button calls closeEduGui and
 * stops. Otherwise every hit button in i goes to a(awg). The M key calls closeEduGui. Every other
 * key goes to handleEduBindKeyPresses, and Escape then also clears eduGuiVisible and passes null
 * to f.a.
 */
package veltavel.client;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;

import org.lwjgl.input.Keyboard;
import org.lwjgl.opengl.GL11;

import unnamed.awg;
import unnamed.axr;
import unnamed.baq;
import unnamed.bp;

public class EduStudentGui extends axr {
    private int updateCounter = 0;
    protected List tabList = new ArrayList();
    protected String currentTabName = "General";
    /**
     * Button list that the click and draw code of this class and its subclasses work on.
     */
    protected List i = new ArrayList();
    bp tr = bp.a();
    private EduGuiButton buttonCloseGUI;

    /**
     * Sets eduGuiVisible and rebuilds the close button at the top right of the panel. It clears
     * tabList, and because it runs after A_ in a(Minecraft, int, int), any tabs added in A_ are
     * gone when setup ends.
     */
    public void initTabs() {
        EduClientSettings.getS().eduGuiVisible = true;
        this.buttonCloseGUI = new EduGuiButton(0, this.g / 2 + 154, this.h / 2 - 100, 20, 20, "");
        this.buttonCloseGUI.buttonTextureFile = "/gui/EduCloseGUIButton.png";
        this.buttonCloseGUI.setTextureRenderPositions(20, -20);
        this.buttonCloseGUI.isSelected = false;
        this.tabList.clear();
    }

    /**
     * Clicks with any mouse button other than 0 are ignored.
     */
    @Override
    protected void a(int mouseX, int mouseY, int mouseButton) {
        if (mouseButton == 0) {
            for (int tabIndex = 0; tabIndex < this.tabList.size(); tabIndex++) {
                awg guibutton = (awg) this.tabList.get(tabIndex);

                if (guibutton.c(this.f, mouseX, mouseY)) {
                    this.a_2 = guibutton;
                    this.f.B.a("random.click", 1.0F, 1.0F);
                    actionPerformedTab(guibutton);
                    return;
                }
            }

            if (this.buttonCloseGUI.c(this.f, mouseX, mouseY)) {
                this.a_2 = this.buttonCloseGUI;
                this.f.B.a("random.click", 1.0F, 1.0F);
                closeEduGui(this.f);
                return;
            }

            for (int buttonIndex = 0; buttonIndex < this.i.size(); buttonIndex++) {
                EduGuiButton guibutton = (EduGuiButton) this.i.get(buttonIndex);

                if (guibutton.c(this.f, mouseX, mouseY)) {
                    this.a_2 = guibutton;
                    this.f.B.a("random.click", 1.0F, 1.0F);
                    a(guibutton);
                }
            }
        }
    }

    /**
     * Selects the tab whose label e equals currentTabName and clears the rest. If no label
     * matches, every tab is left unselected.
     */
    public void setTabSelected() {
        for (int index = 0; index < this.tabList.size(); index++) {
            if (this.currentTabName.equals(((EduGuiTabButton) this.tabList.get(index)).e))
                ((EduGuiTabButton) this.tabList.get(index)).selected = true;
            else
                ((EduGuiTabButton) this.tabList.get(index)).selected = false;
        }
    }

    /**
     * The fields are set before A_ so that the layout uses the new width and height. i is cleared
     * first so that running setup again does not stack a second set of buttons.
     */
    @Override
    public void a(Minecraft minecraft, int screenWidth, int screenHeight) {
        this.m = new baq(minecraft);
        this.f = minecraft;
        this.l = minecraft.q;
        this.g = screenWidth;
        this.h = screenHeight;
        this.i.clear();
        A_();
        initTabs();
    }

    @Override
    protected void a(char typedChar, int keyCode) {
        if (keyCode == Keyboard.KEY_M) {
            closeEduGui(this.f);
            return;
        }

        // Every key except M reaches the bind handler, Escape included, before the Escape check
        // below runs.
        EduClientFunctions.handleEduBindKeyPresses(this.f, keyCode, false);

        if (keyCode == Keyboard.KEY_ESCAPE) {
            EduClientSettings.getS().eduGuiVisible = false;
            this.f.a((axr) null);
            this.f.h();
        }
    }

    protected void actionPerformedTab(awg guibutton) {
    }

    /**
     * Runs the inherited c() and then counts the call in updateCounter.
     */
    @Override
    public void c() {
        super.c();
        this.updateCounter += 1;
    }

    /**
     * Draws the panel first, so the buttons and the close icon are drawn over it.
     */
    @Override
    public void a(int mouseX, int mouseY, float partialTicks) {
        drawGuiBackground(2.0F);
        int k = 0;

        for (k = 0; k < this.i.size(); k++) {
            awg guibutton = (awg) this.i.get(k);
            guibutton.a(this.f, mouseX, mouseY);
        }

        this.buttonCloseGUI.a(this.f, mouseX, mouseY);
        EduIconFactory.init(this.f, this);
        EduIconFactory.renderIcon(13, this.g / 2 + 155, this.h / 2 - 97);
    }

    protected void drawGuiBackground(float partialTicks) {
        int xSize = 255;
        int ySize = 166;

        GL11.glColor4f(1.0f, 1.0f, 1.0f, 1.0f);
        this.f.p.b("/gui/EduStudentMenu.png");
        int left = (this.g - xSize) / 2;
        int top = (this.h - ySize) / 2;

        // Three draws of the same texture widen the panel to span x from left - 50 to left + 300. With a
        // screen width of 455, left = 100, so the draws start at x = 50, 100 and 150.
        b(left - 50, top, 0, 0, xSize, ySize);
        b(left, top, 5, 0, xSize, ySize);
        b(left + 50, top, 5, 0, xSize - 5, ySize);
    }

    @Override
    public boolean f() {
        return false;
    }
}
