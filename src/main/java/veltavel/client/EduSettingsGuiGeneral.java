/*
 * Builds a settings screen with four toggle buttons and a close button, flips client settings when
 * they are clicked, and shows each toggle's state while drawing. A_ rebuilds the button list i, so
 * list positions 0 to 3 are the toggles that the draw method reaches by index, and the close
 * button sits fifth. The mouse handler passes every button under the cursor to a(awg). The draw
 * method reads the current values from EduClientSettings.getS().clientSettingsFile on every frame,
 * so the shown state follows the stored settings rather than a count of clicks. Turning advanced
 * build mode off also moves build mode 1 back to 0.
 */
package veltavel.client;

import java.util.List;

import unnamed.avy;
import unnamed.awg;
import unnamed.axr;
import unnamed.bp;

public class EduSettingsGuiGeneral extends EduSettingsGuiAbstract {
    /**
     * Keeps the parent screen so that button 300 can hand it back to f.a later.
     */
    public EduSettingsGuiGeneral(axr parentScreen, avy gameSettings) {
        this.parentGuiScreen = parentScreen;
        this.gameSettings = gameSettings;
    }

    /**
     * The toggles sit 25 px apart, starting 70 px above the vertical centre, at h/2 - 70, -45, -20
     * and +5. The left-align loop runs before the close button is added, so only the four toggles
     * get the 20 px padding. The cast to List<EduGuiButton> relies on i holding only EduGuiButton
     * objects at that point, which the clear call above ensures.
     */
    @Override
    public void A_() {
        this.i.clear();
        this.i.add(new EduGuiButton(0, this.g / 2 - 100, this.h / 2 - 70, 200, 20, bp.a().a("MinecraftEdu.EduSettingsGuiGeneral.VisualFill")));
        this.i.add(new EduGuiButton(1, this.g / 2 - 100, this.h / 2 - 45, 200, 20, bp.a().a("MinecraftEdu.EduSettingsGuiGeneral.AdvancedBuildMode")));
        this.i.add(new EduGuiButton(2, this.g / 2 - 100, this.h / 2 - 20, 200, 20, bp.a().a("MinecraftEdu.EduSettingsGuiGeneral.AllowServerTexturepacks")));
        this.i.add(new EduGuiButton(3, this.g / 2 - 100, this.h / 2 + 5, 200, 20, bp.a().a("MinecraftEdu.EduSettingsGuiGeneral.EnableToolTips")));
        for (EduGuiButton button : (List<EduGuiButton>) this.i) {
            button.alignToLeft = true;
            button.leftPadding = 20;
        }
        this.i.add(new EduGuiButton(300, this.g / 2 - 100, this.h / 2 + 90, bp.a().a("MinecraftEdu.EduSettingsGui.Close")));

        ((EduGuiButton) this.i.get(0)).setHoveringText(this.g / 2, 5, bp.a().a("MinecraftEdu.EduSettingsGuiGeneral.HoverVisualFill"), 0xffffff);
        ((EduGuiButton) this.i.get(1)).setHoveringText(this.g / 2, 5, bp.a().a("MinecraftEdu.EduSettingsGuiGeneral.HoverAdvancedBuildMode"), 0xffffff);
        ((EduGuiButton) this.i.get(2)).setHoveringText(this.g / 2, 5, bp.a().a("MinecraftEdu.EduSettingsGuiGeneral.AllowServerTexturepacksHover"), 0xffffff);
        ((EduGuiButton) this.i.get(3)).setHoveringText(this.g / 2, 5, bp.a().a("MinecraftEdu.EduSettingsGuiGeneral.HoverToolTips"), 0xffffff);
        ((EduGuiButton) this.i.get(0)).buttonTextureFile = "/gui/EduAdminMenuButtonDisabled.png";
        ((EduGuiButton) this.i.get(1)).buttonTextureFile = "/gui/EduAdminMenuButtonDisabled.png";
        ((EduGuiButton) this.i.get(2)).buttonTextureFile = "/gui/EduAdminMenuButtonDisabled.png";
        ((EduGuiButton) this.i.get(3)).buttonTextureFile = "/gui/EduAdminMenuButtonDisabled.png";
    }

    /**
     * Every button under the cursor is handled, not just the first one, so overlapping buttons
     * would each get the click sound and a call to a(awg), and a_2 ends up as the last hit.
     * mouseButton is not checked, so any mouse button counts.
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

    /**
     * Overrides c() with an empty body, so the inherited c() does not run for this screen.
     */
    @Override
    public void c() {
    }

    /**
     * Each toggle reads the stored flag and writes back its negation. The screen keeps no copy of
     * the flag, so a second click turns it back.
     */
    @Override
    protected void a(awg guibutton) {
        if (guibutton.f == 0) {
            if (EduClientSettings.getS().clientSettingsFile.getVisualFillEnabled()) {
                EduClientSettings.getS().clientSettingsFile.setVisualFillEnabled(false);
            } else {
                EduClientSettings.getS().clientSettingsFile.setVisualFillEnabled(true);
            }
        } else if (guibutton.f == 1) {
            if (EduClientSettings.getS().clientSettingsFile.getAdvancedBuildModeEnabled()) {
                EduClientSettings.getS().clientSettingsFile.setAdvancedBuildModeEnabled(false);
                // The build mode is changed only when mode 1 is the current one. Turning advanced
                // build mode off while in mode 1 sets mode 0, and any other mode stays as it is.
                if (EduClientSettings.getS().clientBuildSettings.getCurrentBuildMode() == 1) {
                    EduClientSettings.getS().clientBuildSettings.setCurrentBuildMode(0);
                }
            } else {
                EduClientSettings.getS().clientSettingsFile.setAdvancedBuildModeEnabled(true);
            }
        } else if (guibutton.f == 2) {
            if (EduClientSettings.getS().clientSettingsFile.getAllowServerTexturepacks()) {
                EduClientSettings.getS().clientSettingsFile.setAllowServerTexturepacks(false);
            } else {
                EduClientSettings.getS().clientSettingsFile.setAllowServerTexturepacks(true);
            }
        } else if (guibutton.f == 3) {
            if (EduClientSettings.getS().clientSettingsFile.getTooltipsEnabled()) {
                EduClientSettings.getS().clientSettingsFile.setTooltipsEnabled(false);
            } else {
                EduClientSettings.getS().clientSettingsFile.setTooltipsEnabled(true);
            }
        } else if (guibutton.f == 300) {
            // Passes the parent screen kept by the constructor to f.a.
            this.f.a(this.parentGuiScreen);
        }
    }

    /**
     * Draws the title 92 px above the centre, then runs super.a, then calls each button's a with
     * this.f. The cast to EduGuiButton needs every entry of i to be one, which A_ ensures. The
     * tooltip call runs last, after the button states are set.
     */
    @Override
    public void a(int mouseX, int mouseY, float partialTicks) {
        bp translator = bp.a();
        e();
        String s = translator.a("MinecraftEdu.EduSettingsGuiGeneral.Title");

        a(this.l, s, this.g / 2, this.h / 2 - 92, 0xffffff);
        super.a(mouseX, mouseY, partialTicks);
        for (int k = 0; k < this.i.size(); k++) {
            EduGuiButton guibutton = (EduGuiButton) this.i.get(k);
            guibutton.a(this.f, mouseX, mouseY);
        }

        // Each toggle takes its on or off state from the matching settings getter, in the same
        // order as the click cases: 0 visual fill, 1 advanced build, 2 server texture packs, 3
        // tooltips.
        if (EduClientSettings.getS().clientSettingsFile.getVisualFillEnabled()) {
            setButtonState((EduGuiButton) this.i.get(0), true);
        } else {
            setButtonState((EduGuiButton) this.i.get(0), false);
        }

        if (EduClientSettings.getS().clientSettingsFile.getAdvancedBuildModeEnabled()) {
            setButtonState((EduGuiButton) this.i.get(1), true);
        } else {
            setButtonState((EduGuiButton) this.i.get(1), false);
        }

        if (EduClientSettings.getS().clientSettingsFile.getAllowServerTexturepacks()) {
            setButtonState((EduGuiButton) this.i.get(2), true);
        } else {
            setButtonState((EduGuiButton) this.i.get(2), false);
        }

        if (EduClientSettings.getS().clientSettingsFile.getTooltipsEnabled()) {
            setButtonState((EduGuiButton) this.i.get(3), true);
        } else {
            setButtonState((EduGuiButton) this.i.get(3), false);
        }

        EduToolTip.renderToolTipAndClear(this);
    }
}
