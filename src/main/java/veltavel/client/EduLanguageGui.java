/*
 * Builds a language-picker screen with one button for each entry of the translation helper's
 * language list that checkLanguageExists accepts, plus a Done button. The found languages are kept
 * in foundLangList, keyed by lower-case code and holding the display name. A click on a language
 * button matches its label against those names and passes the matching code to
 * Localization.setProgramLanguage. A background panel and a title are drawn, and then each button.
 */
package veltavel.client;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import veltavel.global.localization.Localization;

import org.lwjgl.input.Keyboard;
import org.lwjgl.opengl.GL11;

import unnamed.awg;
import unnamed.axr;
import unnamed.bp;

public class EduLanguageGui extends axr
{
    public EduLanguageGui(axr parent)
    {
        parentGuiScreen = parent;
    }

    @Override
    public void A_()
    {
        bp stringtranslate = bp.a();
        String LanguageString = "";
        // The list is cleared first because A_ can run again on the same screen, and the loop
        // below depends on the Done button sitting at index 0.
        i.clear();
        Keyboard.enableRepeatEvents(true);
        HashMap langList = EduClientSettings.getS().edutranslationhelper.getLanguageList();
        Set set = langList.keySet();
        for(Object lKey : set)
        {
             if(EduClientSettings.getS().edutranslationhelper.checkIfLanguageExists(lKey.toString().toLowerCase()))
             {
                // The key is lower-cased for the map, but the name is looked up under the original
                // key. A HashMap gives no fixed iteration order, so the button order is not
                // guaranteed.
                foundLangList.put(lKey.toString().toLowerCase(), langList.get(lKey.toString()));
             }
        }
        i.add(new EduGuiButton(0, (g / 2) - 35, (h / 2) + 55 , 70,20, stringtranslate.a("MinecraftEdu.EduLanguageGui.Done")));

        String lang = Localization.getS().getCurrentLanguage().getLangShort();
        if(lang == null || lang.equals(""))
        {
            // Falls back to "en" when no current language is set, so the matching code can still
            // be highlighted.
            lang = "en";
        }
        Set set2 = foundLangList.keySet();
        int id = 1;
        int x = 170;
        int y = 75;
        for(Object lKey : set2)
        {
            String langName = (String)foundLangList.get(lKey.toString());
            i.add(new EduGuiButton(id, (g / 2) - x, (h / 2) - y , 70,20, langName));
            if(lKey.toString().equalsIgnoreCase(lang))
            {
                ((EduGuiButton)i.get(id)).buttonTextureFile = "/gui/EduButtonSelected.png";
            }

            id++;
            y -= 25;
            // Five buttons per column: ids 1 to 5 use x offset -170, 6 to 10 use -82, 11 to 15 use
            // 6, and 16 onward use 94. Their rows run from 75 above centre downward in steps of
            // 25.
            if(id == 6 ||  id == 11 ||  id == 16)
            {
                y = 75;
                x -= 88;
            }
        
        }


      

    }

    @Override
    protected void a(int mouseX, int mouseY, int mouseButton)
    {
        super.a(mouseX, mouseY, mouseButton);
        if(mouseButton == 0)
        {
            for(int index = 0; index < this.i.size(); ++index)
            {
                EduGuiButton button = (EduGuiButton)this.i.get(index);

                if(button.c(this.f, mouseX, mouseY))
                {
                    // Every button that reports a hit through c is stored in a_2 and passed to
                    // a(awg), so overlapping buttons would all fire.
                    a_2 = button;
                    this.f.B.a("random.click", 1.0F, 1.0F);
                    a(button);
                }
            }
        }
    }

    @Override
    public void c()
    {

    }

    @Override
    protected void a(awg guibutton)
    {
       EduClientSettings settings = EduClientSettings.getS();
       bp stringtranslate = bp.a();
       Set set = foundLangList.keySet();
       if(guibutton.f == 0)
       {
           f.a(parentGuiScreen);
       }
       for(Object lKey : set)
       {
       String langNameFinal = (String)foundLangList.get(lKey.toString());
         // Matching is by displayed label, ignoring case. The first button's label is never a
         // language name, so only language buttons set a language.
         if(guibutton.e.equalsIgnoreCase(langNameFinal))
          {
            Localization.getS().setProgramLanguage(lKey.toString());
            f.a(this);
          }
       }
       
    }

    @Override
    public void a(int mouseX, int mouseY, float partialTicks)
    {
        bp stringtranslate = bp.a();
        e();
        this.drawGuiBackground(0.0F);
        String title = stringtranslate.a("MinecraftEdu.EduLanguageGui.Title");
        b(this.l, title, (this.g / 2) - this.l.a(title)+ 30, (this.h / 2) - 92, 16777215);

        super.a(mouseX, mouseY, partialTicks);

        for(int k = 0; k < this.i.size(); ++k)
        {
            EduGuiButton button = (EduGuiButton)this.i.get(k);

            button.a(this.f, mouseX, mouseY);

        }
    }

    protected void drawGuiBackground(float par1)
    {
        int xSize = 255;
        int ySize = 166;
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
        this.f.p.b("/gui/EduStartGui.png");
        // Centres a 255x166 region inside g by h. The three draws below lay copies 50 to the left,
        // centred and 50 to the right, widening the panel; the second and third start 5 in from
        // the region's left edge.
        final int left = (this.g - xSize) / 2;
        final int top = (this.h - ySize) / 2;
        this.b(left - 50, top, 0, 0, xSize, ySize);
        this.b(left, top, 5, 0, xSize, ySize);
        this.b(left + 50, top, 5, 0, xSize - 5, ySize);

    }

    protected List i = new ArrayList();
    private String notifyMessage = "";
    private axr parentGuiScreen;
    private HashMap foundLangList = new HashMap();




}
