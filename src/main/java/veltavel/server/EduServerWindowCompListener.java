/*
 * Keeps the server window at a minimum size of 960 by 480 after each resize.
 */
package veltavel.server;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

import javax.swing.JFrame;

public class EduServerWindowCompListener extends ComponentAdapter {
    private JFrame frame;
    
    public EduServerWindowCompListener(JFrame frame){
    	super();
    	this.frame = frame;
    }
	
	@Override
	public void componentResized(ComponentEvent componentevent) {
        // Each dimension is raised separately, so a resize to 800 by 600 becomes 960 by 600.
        frame.setSize(Math.max(960, frame.getWidth()), Math.max(480, frame.getHeight()));
	}
}
