package veltavel.client;

import veltavel.global.tools.Datahandler;

import org.lwjgl.input.Keyboard;
import org.lwjgl.opengl.GL11;

import unnamed.awg;
import unnamed.axr;
import unnamed.bkg;
import unnamed.bp;

/**
 * First start: the player enters an alias (up to 15 characters) and chooses male or female. Done
 * keeps both in the player settings and in the launcher settings file (keys alias and gender) and
 * shows the main menu; an empty alias or no gender is refused. The language button opens
 * EduLanguageGui, which draws this screen's background.
 */
public class EduStartGui extends axr
{
    private static final int BUTTON_DONE = 0;
    private static final int BUTTON_MALE = 1;
    private static final int BUTTON_FEMALE = 2;
    private static final int BUTTON_LANGUAGE = 3;

    private EduGuiTextField aliasField;
    private String gender = EduClientSettings.getS().clientPlayerSettings.getGender();
    private String notifyMessage = "";

    @Override
    public void A_()
    {
        bp translator = bp.a();
        Keyboard.enableRepeatEvents(true);
        i.clear();

        // A rebuild (resize, back from the language screen) keeps what was typed.
        String alias = aliasField == null ? EduClientSettings.getS().clientPlayerSettings.getPlayerAlias() : aliasField.getText();
        aliasField = new EduGuiTextField(this, l, g / 2 - 80, h / 2 - 40, 160, 20, alias);
        aliasField.setMaxStringLength(15);
        aliasField.setFocused(true);

        i.add(new EduGuiButton(BUTTON_DONE, g / 2 - 35, h / 2 + 55, 70, 20, translator.a("EduStartGui.Done")));
        i.add(new EduGuiButton(BUTTON_MALE, g / 2 - 80, h / 2, 75, 20, translator.a("EduStartGui.Male")));
        i.add(new EduGuiButton(BUTTON_FEMALE, g / 2 + 5, h / 2, 75, 20, translator.a("EduStartGui.Female")));
        i.add(new EduGuiButton(BUTTON_LANGUAGE, g / 2 - 35, h / 2 + 30, 70, 20, translator.a("EduStartGui.Language")));
        updateGenderButtons();
    }

    private void updateGenderButtons()
    {
        ((EduGuiButton)i.get(BUTTON_MALE)).buttonTextureFile = gender.equals("male") ? "/gui/EduButtonSelected.png" : "/gui/EduAdminMenuButtonEnabled.png";
        ((EduGuiButton)i.get(BUTTON_FEMALE)).buttonTextureFile = gender.equals("female") ? "/gui/EduButtonSelected.png" : "/gui/EduAdminMenuButtonEnabled.png";
    }

    @Override
    protected void a(awg guibutton)
    {
        if(guibutton.f == BUTTON_MALE)
        {
            gender = "male";
            updateGenderButtons();
        }
        else if(guibutton.f == BUTTON_FEMALE)
        {
            gender = "female";
            updateGenderButtons();
        }
        else if(guibutton.f == BUTTON_LANGUAGE)
        {
            f.a(new EduLanguageGui(this));
        }
        else if(guibutton.f == BUTTON_DONE)
        {
            done();
        }
    }

    private void done()
    {
        String alias = aliasField.getText();
        if(alias.trim().equals(""))
        {
            notifyMessage = bp.a().a("EduStartGui.EnterAlias");
            return;
        }
        if(!gender.equals("male") && !gender.equals("female"))
        {
            notifyMessage = bp.a().a("EduStartGui.ChooseGender");
            return;
        }

        EduClientSettings settings = EduClientSettings.getS();
        settings.clientPlayerSettings.setPlayerAlias(alias);
        settings.clientPlayerSettings.setGender(gender);
        Datahandler.iniSet(settings.pathLauncherSettingsFile, "alias", alias);
        Datahandler.iniSet(settings.pathLauncherSettingsFile, "gender", gender);
        Keyboard.enableRepeatEvents(false);
        f.a(new bkg());
    }

    @Override
    protected void a(char c, int keyCode)
    {
        // Enter is Done; every other key goes to the alias field. Escape does not leave the
        // screen, since the game needs an alias and a gender.
        if(keyCode == Keyboard.KEY_RETURN)
        {
            done();
            return;
        }
        aliasField.textboxKeyTyped(c, keyCode);
    }

    @Override
    protected void a(int mouseX, int mouseY, int mouseButton)
    {
        super.a(mouseX, mouseY, mouseButton);
        aliasField.mouseClicked(mouseX, mouseY, mouseButton);
    }

    @Override
    public void c()
    {
        aliasField.updateCursorCounter();
    }

    @Override
    public void a(int mouseX, int mouseY, float partialTicks)
    {
        bp translator = bp.a();
        e();
        drawGuiBackground();
        a(l, translator.a("EduStartGui.Title"), g / 2, h / 2 - 75, 16777215);
        b(l, translator.a("EduStartGui.Alias"), g / 2 - 80, h / 2 - 52, 16777215);
        aliasField.drawTextBox(mouseX, mouseY);
        a(l, notifyMessage, g / 2, h / 2 + 80, 0xff0000);
        super.a(mouseX, mouseY, partialTicks);
    }

    protected void drawGuiBackground()
    {
        int xSize = 255;
        int ySize = 166;
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
        this.f.p.b("/gui/EduStartGui.png");
        b((g - xSize) / 2, (h - ySize) / 2, 0, 0, xSize, ySize);
    }
}
