package veltavel.global.swing;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComponent;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.ToolTipManager;

import veltavel.global.localization.Localization;
import veltavel.global.localization.tools.Language;

public class SwingHelper {
    
    /**
     * Change the comonent size
     * @param component the component to handle
     * @param width the new width
     * @param height the new height
     */
    public static void changeComponentSize(JComponent component, int width, int height){
        // Setting preferred, minimum and maximum to the same value pins the size under layouts
        // that honour all three.
        component.setPreferredSize(new Dimension(width, height));
        component.setMinimumSize(new Dimension(width, height));
        component.setMaximumSize(new Dimension(width, height));
    }
    
    /**
     * Set the tooltip delay time
     * @param initialDelayTime the delay before showing tool tip
     * @param missDelay the delay before the tool tip is dismissed
     */
    public static void setTooltipDelayTime(int initialDelayTime, int missDelay){
        // Both delays are in milliseconds. They apply to every tooltip in the application, since
        // the manager is shared.
        ToolTipManager.sharedInstance().setInitialDelay(initialDelayTime);
        ToolTipManager.sharedInstance().setDismissDelay(missDelay);
    }

    /**
     * Adds one item per available language, named and labelled with its language name and showing
     * its flag. No action command is set, so a click reaches languageChanged with the item text as
     * the command.
     */
    public static void addSupportedLanguagesToJmenu(JMenu menu, final JFrameTemplate guibase){

        // generate the languages
        for(Language lang : Localization.getS().getAvailableLanguages()){
            JMenuItem menuItem = new JMenuItem();

            menuItem.addActionListener(new ActionListener(){
                @Override
                public void actionPerformed(ActionEvent evt){
                    guibase.languageChanged(evt);
                }
            });

            menuItem.setName(lang.getLangName());
            menuItem.setText(lang.getLangName());
            menuItem.setIcon(lang.getFlagImage());

            menu.add(menuItem);
        }
    }
}
