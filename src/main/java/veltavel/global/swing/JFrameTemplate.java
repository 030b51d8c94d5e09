package veltavel.global.swing;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;
import javax.swing.Timer;
import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;

import veltavel.global.localization.Localization;
import veltavel.global.tools.GetOS;

/**
 * Base class for frames.
 */
public abstract class JFrameTemplate extends JFrame implements ActionListener{
    
    /**
     * Fires about every millisecond while running, and each tick adds one to hidingLabelCounter.
     */
    private Timer hidingLabelTimer;
    private int hidingLabelCounter = 0;
    /**
     * Number of ticks before hidingLabelStopAction runs. At 500 ticks of a 1 ms timer that is
     * about half a second or more. Change it only while the timer is stopped, because the stop
     * test needs an exact match.
     */
    protected int hidingLabelFadeTime = 500;
    
    public JFrameTemplate(){
        hidingLabelTimer = new Timer(1, this);
        try {
            // Nimbus is set process-wide before the subclass builds its components, so they pick
            // it up. If it is not installed, the current look and feel stays, and a failure is
            // only logged.
            for (UIManager.LookAndFeelInfo info : UIManager.getInstalledLookAndFeels()) {
                if ("Nimbus".equals(info.getName())) {
                    UIManager.setLookAndFeel(info.getClassName());
                    break;
                }
            }
        } catch (ClassNotFoundException ex) {
            Logger.getLogger(JFrameTemplate.class.getName()).log(Level.SEVERE, null, ex);
        } catch (InstantiationException ex) {
            Logger.getLogger(JFrameTemplate.class.getName()).log(Level.SEVERE, null, ex);
        } catch (IllegalAccessException ex) {
            Logger.getLogger(JFrameTemplate.class.getName()).log(Level.SEVERE, null, ex);
        } catch (UnsupportedLookAndFeelException ex) {
            Logger.getLogger(JFrameTemplate.class.getName()).log(Level.SEVERE, null, ex);
        }
    }
    
    @Deprecated
    public void changeTheme(String themeName){
        
    }
    
    /**
     * Start the timer
     */
    public void hidingLabelStartAction(){
        // Restarting does not reset the counter, so a call during a running fade continues from
        // the current count.
        hidingLabelTimer.stop();
        hidingLabelTimer.start();
    }
    
    /**
     * Called after the timer has stopped.
     */
    public void hidingLabelStopAction(){ }
    
    @Override
    public void actionPerformed(ActionEvent e) {

        // Stop the timer once the counter has reached the fade time
        if (hidingLabelCounter == hidingLabelFadeTime){
            // The counter is reset before the hook runs, so a restart from inside
            // hidingLabelStopAction begins at zero.
            hidingLabelTimer.stop();
            hidingLabelCounter = 0;
            hidingLabelStopAction();
            return;
        }

        // Thread the update of the counter
        SwingUtilities.invokeLater(new updateCount());
    }
    
    /**
     * Translate everything which is not translated.
     */
    public abstract void translateComponents();

    // class to add one count to the hiding label counter
    public class updateCount implements Runnable {
        @Override
        public void run() {
            // update it
            hidingLabelCounter++;
        }
    }
    
    // Gets called when something should change the language
    public void languageChanged(ActionEvent evt){
        // The action command is the lookup key. Menu items built by SwingHelper set none, so Swing
        // supplies the item text, which is the language name.
        Localization.getS().setProgramLanguage(Localization.getS().getLanguage(evt.getActionCommand()));
    }
    
    /**
     * Open the Frame next to a parent GUI
     * @param parentGUI the parentframe
     */
    public void openFrameNextToParentGUI(JFrame parentGUI){
        // Translate before showing, so the frame never appears with untranslated text.
        this.translateComponents();
        
        // Places this frame just right of the parent with the top edges aligned. A parent at x 100
        // that is 400 wide gives x 501 here, or x 508 otherwise. parentGUI must not be null.
        if (GetOS.getOS() == GetOS.MAC)
            this.setLocation(parentGUI.getLocation().x + parentGUI.getWidth() + 1, 
                parentGUI.getLocation().y);
        else
            this.setLocation(parentGUI.getLocation().x + parentGUI.getWidth() + 8, 
                parentGUI.getLocation().y);
        
        super.setVisible(true);
    }
}
