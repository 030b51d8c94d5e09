/*
 * Shows the server's readiness in the server GUI as a coloured ball and a translated text.
 * EduServerThread polls it through updateStatus every five seconds. setStatus ignores repeated
 * values, and GUI updates are skipped while no server GUI exists.
 */
package veltavel.server;

import javax.swing.ImageIcon;

import veltavel.global.icons.IconFactory;

import net.minecraft.server.MinecraftServer;

import unnamed.bp;
import unnamed.ServerGUI;

public class EduServerStatusHelper {

	/**
	 * Starts at -1, which is outside all three constants, so the first setStatus call always takes
	 * effect.
	 */
	private static int currentStatus = -1;
	private static ImageIcon currentImage = null;
	public static final int STATUS_BUSY = 0;
	public static final int STATUS_LAG = 1;
	public static final int STATUS_OK = 2;
	public static ImageIcon imageRed;
	public static ImageIcon imageYellow;
	public static ImageIcon imageGreen;
	
	public static boolean manualFlag = false;
	public static boolean startUp = true;
	public static boolean startUpSecondCall = false;
	
	static{
		try {
			imageRed = new ImageIcon(EduServerStatusHelper.class.getResource(IconFactory.getServerIconPath("ball_red.png")));
			imageYellow = new ImageIcon(EduServerStatusHelper.class.getResource(IconFactory.getServerIconPath("ball_yellow.png")));
			imageGreen = new ImageIcon(EduServerStatusHelper.class.getResource(IconFactory.getServerIconPath("ball_green.png")));
		} catch (Exception e) {}
	}

	public static void updateStatus() {
		// Reports OK only when MinecraftServer.D().c is null and manualFlag is not set, and busy
		// otherwise.
		if(MinecraftServer.D().c == null && !manualFlag)
			setStatus(STATUS_OK);
		else
			setStatus(STATUS_BUSY);
	}

	public static void setStatus(int status){
		if(currentStatus == status)
			return;
		
		currentStatus = status;
		
		if(currentStatus == STATUS_OK){
			setStatusImage(imageGreen);
			setCurrentTaskText(bp.a().a("EduServerStatusHelper.ServerReady"));
		}
		else if(currentStatus == STATUS_LAG){
			setStatusImage(imageYellow);
			setCurrentTaskText(bp.a().a("EduServerStatusHelper.ServerLag"));
		}
		else{
			setStatusImage(imageRed);
		}
	}

	private static void setStatusImage(ImageIcon image) {
		if(ServerGUI.getServerGUI == null)
			return;
		// Skips setIcon when the same icon is already shown.
		if(currentImage == image)
			return;
		
		currentImage = image;
		
		ServerGUI.getServerGUI.serverStatusImageLabel.setIcon(currentImage);
	}

	public static void setCurrentTaskText(String txt) {
		if(ServerGUI.getServerGUI == null)
			return;
		ServerGUI.getServerGUI.serverStatusImageLabel.setText(txt);
	}

}
