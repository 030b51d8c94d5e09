/*
 * Builds a menu screen with three buttons that open sub-screens for general settings, menu key
 * bindings and command key bindings, plus a close button. Each sub-screen is built with this
 * screen as its parent and with the same game settings, so its close button leads back here.
 * Button 300 hands this screen's own parent to f.a.
 */
package veltavel.client;

import unnamed.avy;
import unnamed.awg;
import unnamed.axr;
import unnamed.bp;

public class EduSettingsGuiMain extends EduSettingsGuiAbstract {
    public EduSettingsGuiMain(axr parentScreen, avy gameSettings) {
        this.parentGuiScreen = parentScreen;
        this.gameSettings = gameSettings;
    }

    @Override
    public void A_() {
        this.i.clear();
        this.i.add(new EduGuiButton(0, this.g / 2 - 100, this.h / 2 - 70, 200, 20, bp.a().a("MinecraftEdu.EduSettingsGuiMain.GeneralSettings")));
        this.i.add(new EduGuiButton(1, this.g / 2 - 100, this.h / 2 - 45, 200, 20, bp.a().a("MinecraftEdu.EduSettingsGuiMain.KeyBindings")));
        this.i.add(new EduGuiButton(2, this.g / 2 - 100, this.h / 2 - 20, 200, 20, bp.a().a("MinecraftEdu.EduSettingsGuiMain.KeyBindingsCommands")));
        this.i.add(new EduGuiButton(300, this.g / 2 - 100, this.h / 2 + 90, bp.a().a("MinecraftEdu.EduSettingsGui.Close")));
    }

    /**
     * A new sub-screen object is built on every click, so no sub-screen keeps state from one visit
     * to the next.
     */
    @Override
    protected void a(awg guibutton) {
        if (guibutton.f == 0) {
            this.f.a(new EduSettingsGuiGeneral(this, this.gameSettings));
        } else if (guibutton.f == 1) {
            this.f.a(new EduSettingsGuiMenuKeyBindings(this, this.gameSettings));
        } else if (guibutton.f == 2) {
            this.f.a(new EduSettingsGuiCommandKeyBindings(this, this.gameSettings));
        } else if (guibutton.f == 300) {
            this.f.a(this.parentGuiScreen);
        }
    }

    /**
     * Every button under the cursor is handled, not just the first one, with the same click sound
     * as on the general settings screen.
     */
    @Override
    protected void a(int mouseX, int mouseY, int mouseButton) {
        for (int o = 0; o < this.i.size(); o++) {
            awg guibutton = (awg) this.i.get(o);

            if (guibutton.c(this.f, mouseX, mouseY)) {
                this.a_2 = guibutton;
                this.f.B.a("random.click", 1.0F, 1.0F);
                a(guibutton);
            }
        }
    }

    @Override
    public void c() {
    }

    /**
     * Only the title and the buttons are drawn. No tooltips or state updates happen here, unlike
     * on the general settings screen.
     */
    @Override
    public void a(int mouseX, int mouseY, float partialTicks) {
        bp translator = bp.a();
        e();
        String s = translator.a("MinecraftEdu.EduSettingsGuiMain.Title");

        a(this.l, s, this.g / 2, this.h / 2 - 92, 0xffffff);
        super.a(mouseX, mouseY, partialTicks);
        for (int k = 0; k < this.i.size(); k++) {
            EduGuiButton guibutton = (EduGuiButton) this.i.get(k);
            guibutton.a(this.f, mouseX, mouseY);
        }
    }
}
