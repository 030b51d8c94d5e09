/*
 * Student menu page that shows the current assignment, read from the server settings, and offers
 * two teleport buttons. A_ builds one read-only text field for the announcement title and one
 * read-only text area for the description. It then hides each button that the server settings do
 * not allow. A click passes an /eduteleport command string to f.g.d and calls closeEduGui. The
 * draw method and c() pass drawing and cursor ticks on to the text widgets.
 */
package veltavel.client;

import java.util.ArrayList;
import java.util.List;

import org.lwjgl.input.Keyboard;

import unnamed.awg;
import unnamed.axr;

public class EduStudentGuiAssignment extends EduStudentGui {
    /**
     * Key repeat is turned on for the text widgets. Both widgets start at x = g/2 - 160. With h =
     * 240, the title field sits at y = 63 and the text area 30 px lower, at 93. The title is
     * capped at 40 characters.
     */
    @Override
    public void A_() {
        Keyboard.enableRepeatEvents(true);
        this.i.clear();
        this.textFieldList.clear();
        this.textareaList.clear();
        int nextTextFieldX = this.g / 2 - 160;
        int nextTextFieldY = this.h / 2 - 57;

        this.textFieldList.add(0, new EduGuiTextField(this, this.l, nextTextFieldX, nextTextFieldY, 260, 15, ""));
        ((EduGuiTextField) this.textFieldList.get(0)).helpText2 = this.tr.a("MinecraftEdu.EduStudentMenu.Title");
        ((EduGuiTextField) this.textFieldList.get(0)).helpTextY2 = -25;
        ((EduGuiTextField) this.textFieldList.get(0)).helpTextX2 = 120;
        ((EduGuiTextField) this.textFieldList.get(0)).setMaxStringLength(40);
        ((EduGuiTextField) this.textFieldList.get(0)).helpText = this.tr.a("MinecraftEdu.EduStudentMenu.AssignmentTitle");
        ((EduGuiTextField) this.textFieldList.get(0)).helpTextX = 0;
        ((EduGuiTextField) this.textFieldList.get(0)).setText(EduClientSettings.getS().serverSettings.getAnnouncementTitle());
        ((EduGuiTextField) this.textFieldList.get(0)).isEnabled = false;

        this.textareaList.add(new EduGuiTextArea(this, this.l, nextTextFieldX, nextTextFieldY + 30, 260, 40, "", this.tr.a("MinecraftEdu.EduStudentMenu.AssignmentDescription"), 40, 3));
        ((EduGuiTextArea) this.textareaList.get(0)).helpTextX = 0;
        ((EduGuiTextArea) this.textareaList.get(0)).setText(EduClientSettings.getS().serverSettings.getAnnouncementDescription());
        ((EduGuiTextArea) this.textareaList.get(0)).isEnabled = false;

        this.i.add(new EduGuiButton(0, this.g / 2 - 80, this.h / 2 + 55, 155, 20, this.tr.a("MinecraftEdu.EduStudentMenu.BackToSurface")));
        this.i.add(new EduGuiButton(1, this.g / 2 - 80, this.h / 2 + 30, 155, 20, this.tr.a("MinecraftEdu.EduStudentMenu.TeleportToSpawn")));

        // Disabled buttons are also moved off-screen
        if (!EduClientSettings.getS().serverSettings.getStudentsCanUnstuck()) {
            ((EduGuiButton) this.i.get(0)).g = false;
            ((EduGuiButton) this.i.get(0)).c = 10000;
        }
        if (!EduClientSettings.getS().serverSettings.getStudentsCanTeleport()) {
            ((EduGuiButton) this.i.get(1)).g = false;
            ((EduGuiButton) this.i.get(1)).c = 10000;
        }
    }

    /**
     * These are two separate if statements, not an else-if chain. The ids 0 and 1 cannot both
     * match, so at most one command runs per click.
     */
    @Override
    protected void a(awg guibutton) {
        if (guibutton.f == 0) {
            this.f.g.d("/eduteleport TeleportMeBackToSurface");
            axr.closeEduGui(this.f);
        }

        if (guibutton.f == 1) {
            this.f.g.d("/eduteleport TeleportMeToSpawn");
            axr.closeEduGui(this.f);
        }
    }

    /**
     * The text widgets are drawn after super.a, so they lie over the panel and the buttons.
     */
    @Override
    public void a(int mouseX, int mouseY, float partialTicks) {
        super.a(mouseX, mouseY, partialTicks);
        a(this.l, this.tr.a(this.errorMessage), this.g / 2, 15, this.errorMsgColor);

        for (int o = 0; o < this.textFieldList.size(); o++)
            ((EduGuiTextField) this.textFieldList.get(o)).drawTextBox();
        for (int o = 0; o < this.textareaList.size(); o++) {
            ((EduGuiTextArea) this.textareaList.get(o)).drawTextBox();
        }
    }

    /**
     * Does not call super.c(), so updateCounter in EduStudentGui does not advance on this page.
     */
    @Override
    public void c() {
        for (int index = 0; index < this.textFieldList.size(); index++) {
            ((EduGuiTextField) this.textFieldList.get(index)).updateCursorCounter();
        }

        for (int index = 0; index < this.textareaList.size(); index++) {
            ((EduGuiTextArea) this.textareaList.get(index)).updateCursorCounter();
        }
    }

    /**
     * These lists are set when the object is built, before A_ runs, so the clear calls in A_ never
     * meet null.
     */
    private List textFieldList = new ArrayList();
    private List textareaList = new ArrayList();
    private String errorMessage = "";
    private int errorMsgColor = 16777215;
}
