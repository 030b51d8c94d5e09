/*
 * Lets the user rebind each entry of options.eduMenuKeyBindings by clicking its button and then
 * pressing a key or a mouse button. buttonId is the index waiting for input, or -1 when none is
 * waiting. While it is set, key and mouse input go to setEduGuiKeyBinding instead of the inherited
 * handlers. A refused binding keeps buttonId and shows the in-use warning, so the user can try
 * another input. Drawing rebuilds every label on each frame, marking the waiting entry and any
 * clashing codes.
 */
package veltavel.client;

import org.lwjgl.input.Keyboard;

import unnamed.ava;
import unnamed.avy;
import unnamed.awg;
import unnamed.axr;
import unnamed.axy;
import unnamed.bp;

public class EduSettingsGuiMenuKeyBindings extends axr {
    private axr parentScreen;
    protected String screenTitle = "Controls";
    private avy options;
    /**
     * Index of the binding being captured, or -1. It also serves as the index into i, because A_
     * adds the binding buttons first and in binding order.
     */
    private int buttonId = -1;
    private boolean drawKeyInUseWarning = false;

    public EduSettingsGuiMenuKeyBindings(axr parentScreen, avy gameSettings) {
        this.parentScreen = parentScreen;
        this.options = gameSettings;
    }

    /**
     * The left column starts 155 px left of the centre. A_ and the draw method both use it, so the
     * buttons and their descriptions line up.
     */
    private int getLeftColumnX() {
        return this.g / 2 - 155;
    }

    @Override
    public void A_() {
        bp translator = bp.a();
        int xAxe = getLeftColumnX();

        for (int j = 0; j < this.options.eduMenuKeyBindings.length; j++) {
            // Two columns 160 px apart and 24 px per row, so j = 3 lands at x = xAxe + 160, y = h/6 +
            // 24. The button's list index equals its binding index, which later lookups rely on.
            this.i.add(new axy(j, xAxe + j % 2 * 160, this.h / 6 + 24 * (j >> 1), 70, 20, this.options.getEduGuiOptionDisplayString(j)));
        }

        // The close button uses id 200, so it stays apart from the binding indices only while
        // there are fewer than 200 bindings.
        this.i.add(new awg(200, this.g / 2 - 100, this.h / 2 + 90, translator.a("MinecraftEdu.EduSettingsGui.Close")));
        this.screenTitle = translator.a("EduSettingsGuiMenuKeyBindings.title");
    }

    /**
     * Every label is reset first, so moving from one waiting button to another drops the old
     * marker.
     */
    @Override
    protected void a(awg buttonClicked) {
        for (int index = 0; index < this.options.eduMenuKeyBindings.length; index++) {
            ((awg) this.i.get(index)).e = this.options.getEduGuiOptionDisplayString(index);
        }

        if (buttonClicked.f == 200) {
            this.f.a(this.parentScreen);
        } else {
            this.buttonId = buttonClicked.f;
            buttonClicked.e = "> " + this.options.getEduGuiOptionDisplayString(buttonClicked.f) + " <";
        }
    }

    @Override
    protected void a(int mouseX, int mouseY, int mouseButton) {
        if (this.buttonId >= 0) {
            // Mouse buttons are stored as negative codes: button 0 gives -100 and button 1 gives
            // -99. The click is not passed on, so it cannot also press a button. A button in use
            // is refused as a key in use is.
            if (!this.options.setEduGuiKeyBinding(this.buttonId, -100 + mouseButton)) {
                this.drawKeyInUseWarning = true;
                return;
            }

            this.drawKeyInUseWarning = false;
            ((awg) this.i.get(this.buttonId)).e = this.options.getEduGuiOptionDisplayString(this.buttonId);
            this.buttonId = -1;
            ava.b();
        } else {
            super.a(mouseX, mouseY, mouseButton);
        }
    }

    /**
     * Escape is turned into key code 0 before it is stored, so Escape itself never becomes a
     * binding. Any other code goes to setEduGuiKeyBinding unchanged.
     */
    @Override
    protected void a(char typedChar, int keyCode) {
        if (this.buttonId >= 0) {
            if (keyCode == Keyboard.KEY_ESCAPE) {
                keyCode = 0;
            }

            if (!this.options.setEduGuiKeyBinding(this.buttonId, keyCode)) {
                this.drawKeyInUseWarning = true;
                return;
            }

            this.drawKeyInUseWarning = false;
            ((awg) this.i.get(this.buttonId)).e = this.options.getEduGuiOptionDisplayString(this.buttonId);
            this.buttonId = -1;
            ava.b();
        } else {
            super.a(typedChar, keyCode);
        }
    }

    /**
     * The duplicate test compares field d of each binding with every other binding, so two
     * bindings on the same code are both shown in red (§c). The waiting entry shows ??? instead of
     * its label. All labels are set before super.a draws the buttons.
     */
    @Override
    public void a(int mouseX, int mouseY, float partialTicks) {
        e();
        a(this.l, this.screenTitle, this.g / 2, 7, 0xffffff);
        a(this.l, bp.a().a("MinecraftEdu.EduSettingsGui.pressEscToUnbind"), this.g / 2, 22, 0xbebebe);
        if (this.drawKeyInUseWarning) {
            a(this.l, bp.a().a("MinecraftEdu.EduSettingsGui.KeyAlreadyInUse"), this.g / 2, 160, 0xff0000);
        }

        int xAxe = getLeftColumnX();

        for (int j = 0; j < this.options.eduMenuKeyBindings.length; j++) {
            boolean duplicate = false;

            for (int k1 = 0; k1 < this.options.eduMenuKeyBindings.length; k1++) {
                if ((k1 != j) && (this.options.eduMenuKeyBindings[j].d == this.options.eduMenuKeyBindings[k1].d)) {
                    duplicate = true;
                }
            }

            if (this.buttonId == j) {
                ((awg) this.i.get(j)).e = "§f> §e??? §f<";
            } else if (duplicate) {
                ((awg) this.i.get(j)).e = "§c" + this.options.getEduGuiOptionDisplayString(j);
            } else {
                ((awg) this.i.get(j)).e = this.options.getEduGuiOptionDisplayString(j);
            }

            // Uses the same column and row formula as A_, shifted right by 76 (the 70 px button
            // width plus 6) and down by 7 from the button's top.
            b(this.l, this.options.getEduGuiKeyBindingDescription(j), xAxe + j % 2 * 160 + 70 + 6, this.h / 6 + 24 * (j >> 1) + 7, -1);
        }
        super.a(mouseX, mouseY, partialTicks);
    }
}
