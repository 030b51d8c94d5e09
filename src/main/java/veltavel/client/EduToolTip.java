/*
 * Keeps one pending tooltip in static fields and draws it on a later render pass. setTooltip
 * stores the text and the mouse position and raises shouldRender. renderToolTipAndClear splits the
 * text on <br>, measures the widest line, draws each line as its own box and then lowers the flag.
 * A tooltip therefore shows for one pass only unless setTooltip is called again before the next
 * pass.
 */
package veltavel.client;

import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL12;

import unnamed.avb;
import unnamed.axr;
import unnamed.bp;

public class EduToolTip
{
    

    
    /**
     * Static state shared by both public methods; only one tooltip is held, so a second setTooltip
     * before rendering overwrites the first.
     */
    private static String text;
    private static int mouseX;
    private static int mouseY;
    private static boolean shouldRender;
    
    private static bp translator = bp.a();
    


    public static void setTooltip(String ttip, int mx, int my)
    {
        
        text = ttip;
        mouseX = mx;
        mouseY = my;
        shouldRender = true;
        

        
    }
    
    public static void renderToolTipAndClear(axr gui)
    {
        // Both early returns skip clear(), so while tooltips are disabled the flag stays raised
        // and whatever is stored is drawn once they are enabled again.
        if (!shouldRender){return;}
        if (!EduClientSettings.getS().clientSettingsFile.getTooltipsEnabled()){return;}
        
        // Any exception, such as one from a null text, is swallowed so clear() still runs.
        try{
        
          //Calc number of lines in string
          String[] list = text.split("<br>");
          
          //Parse the string
          String[] parseList =  text.split("<br>");
          
          //Calc width of the longest string
          int maxLength = 0;
          
          //Calc height of the entire tooltip
          int tooltipHeight = 15 * list.length;
          
          int lineOffset = 0;
          
          //Remove special tags
          for (int o = 0; o < parseList.length; o++)
          {
              // Tags are stripped only from parseList, which is used to measure width; list keeps
              // them so renderTooltipLine can turn them into formatting codes.
              String tempstring = parseList[o].replaceAll("<red>","");
              tempstring = tempstring.replaceAll("<white>","");
              tempstring = tempstring.replaceAll("<green>","");
              parseList[o] = tempstring;
              
                if(gui.getFontRenderer().a(parseList[o]) > maxLength)
                {
                    maxLength = gui.getFontRenderer().a(parseList[o]); 
                }
          } 
          
          //Render each line
          for(int i = 0; i < list.length; i++)
          {
              // Lines step 15 apart from 30 below the stored mouse y; with mouseY 100 and three
              // lines they are passed 130, 145 and 160, and tooltipHeight is 45.
              renderTooltipLine(gui, list[i], mouseX, mouseY+30+(lineOffset), maxLength, tooltipHeight);
              lineOffset+=15;
          }
  
        } catch(Exception ex){
            //Don't care
        }
        
        //Only render once
        clear();
    }
    
    private static void clear()
    {
        shouldRender = false;
    }
    
    private static void renderTooltipLine(axr gui, String text, int mouseX, int mouseY, int tooltipLength, int tooltipHeight)
    {

        
                GL11.glDisable(GL12.GL_RESCALE_NORMAL);
                avb.a();
                GL11.glDisable(GL11.GL_LIGHTING);
                GL11.glDisable(GL11.GL_DEPTH_TEST);
                
                int x = mouseX + 12;
                int y = mouseY - 12;

                // Example: with gui.g 400, mouseX 350 and width 100, 400 - 350 - 15 = 35 is under
                // 100, so x = 362 - ((100 - 50) + 20) = 292 and the right edge lands at 395.
                if(gui.g - mouseX - 15 < tooltipLength)
                {
                    int spaceToRight = gui.g - mouseX;
                    x = x - ((tooltipLength - spaceToRight) +20);
                }

                //Vertical overflow is measured from the tooltip's original position, not this line's
                if(gui.h - EduToolTip.mouseY - tooltipHeight - 15 < 0)
                {
                    y = y - Math.abs(gui.h - EduToolTip.mouseY - tooltipHeight - 15);

                }

                int boxHeight = 8;
                int gradientColor = -267386864;
                gui.drawTooltipGradientRect(x - 3, y - 4, x + tooltipLength + 3, y - 3, gradientColor, gradientColor); //Top border
                // Each line's box spans y - 4 to y + 11, 15 pixels, matching the line step so
                // consecutive boxes touch.
                gui.drawTooltipGradientRect(x - 3, y - 3, x + tooltipLength + 3, y + boxHeight + 3, gradientColor, gradientColor); //Main box


                text = text.replace("<red>", "\u00A7c");
                text = text.replace("<white>", "\u00A7f");
                text = text.replace("<green>", "\u00A72");
                text = text.replace(translator.a("MinecraftEdu.EduToolTip.WhenEnabled"), "\u00A72"+translator.a("MinecraftEdu.EduToolTip.WhenEnabled"));
                text = text.replace(translator.a("MinecraftEdu.EduToolTip.WhenDisabled"), "\u00A7c"+translator.a("MinecraftEdu.EduToolTip.WhenDisabled"));
                gui.getFontRenderer().a(text, x, y, -1);

    }
}
