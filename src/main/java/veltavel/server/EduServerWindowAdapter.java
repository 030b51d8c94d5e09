/*
 * Replaces the server window's close action with a three-way dialog: quit, return to the server
 * tool, or cancel. Both exit choices call n() on the held hz object and poll ac() every 100 ms
 * until it returns true. Only then do they call System.exit.
 */
package veltavel.server;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JOptionPane;

import unnamed.bp;
import unnamed.hz;
import unnamed.ServerGUI;

public final class EduServerWindowAdapter extends WindowAdapter {
	private final hz        mc;

    private String tr(String StringToBetranslated)
    {
        return bp.a().a(StringToBetranslated);
    }

	public EduServerWindowAdapter(hz minecraftserver){
		this.mc = minecraftserver;
	}

    @Override
    public void windowClosing(WindowEvent event) {
    	int choice = 0;

    	Object[] options = {tr("serverGui.quit"), tr("serverGui.returnServertool"), tr("serverGui.cancel")};
		choice = JOptionPane.showOptionDialog(ServerGUI.getServerGUI, tr("serverGui.areYouSure"), tr("serverGui.stopServer"),
		JOptionPane.YES_NO_CANCEL_OPTION, JOptionPane.QUESTION_MESSAGE,
		null, options, options[2]);

		// Choice indexes follow the options array: 0 is quit and 1 is return to the server tool.
		// Index 2, and CLOSED_OPTION (-1) from dismissing the dialog, fall to default.
		switch(choice){
			case 0:{
		        mc.n();
		        while (!mc.ac()) {
		            try {
		                Thread.sleep(100);
		            } catch (InterruptedException inter) {
		                inter.printStackTrace();
		            }
		        }
		        System.exit(0);
		        break;
			}
			case 1:{
				// Set before the wait so the flag is already true when the process exits.
				EduServerTemp.getS().startServerToolAfterShutdown = true;
		        mc.n();
		        while (!mc.ac()) {
		            try {
		                Thread.sleep(100);
		            } catch (InterruptedException inter) {
		                inter.printStackTrace();
		            }
		        }
		        System.exit(0);
				break;
			}
			default:
				// Cancelled or dialog closed: keep the server window open
				ServerGUI.getServerGUI.setVisible(true);
				break;
		}
    }
}
