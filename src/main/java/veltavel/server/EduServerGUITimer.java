package veltavel.server;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.SwingUtilities;
import javax.swing.Timer;

import unnamed.ServerGUI;

/**
 * This class will control the server GUIs current commands panel. It refreshes the commands panel
 * once the counter passes 500 and again when it passes 1000, after which the timer stops.
 */
public class EduServerGUITimer implements Runnable, ActionListener
{
    
    protected int timerTime=0;
    private Timer timer=new Timer(1, this);
    private ServerGUI gui;;
    private boolean over500=false;

    public EduServerGUITimer(ServerGUI servergui)
    {
        gui=servergui;
    }
    
    public void startTimer()
    {
        if(timer.isRunning())timer.stop();
        timer.start();
    }
    
    private void stopTimer()
    {
        timer.stop();
        timerTime=0;
        over500=false;
    }
    
    public void actionPerformed(ActionEvent e)
    {
        if(gui==null)return; //you should give the servergui for this in its constructor
        
        if(timerTime>500&&over500==false)
        {
            gui.refreshCurrentCommandsPanel();
            over500=true;
        }
        
        if(timerTime>1000)
        {
            gui.refreshCurrentCommandsPanel();
            stopTimer();
        }
        
        SwingUtilities.invokeLater(this);
    }

    public void run()
    {
        timerTime++;
    }
    
}
