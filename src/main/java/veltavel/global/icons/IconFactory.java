package veltavel.global.icons;

import java.awt.Image;
import java.awt.Toolkit;
import java.net.URL;

/**
 * Classpath paths of the Swing icons.
 */
public class IconFactory {

	private static final String ICON_FOLDER = "/veltavel/global/icons/";

	public static String getServerIconPath(String fileName) {
		return ICON_FOLDER + "server/" + fileName;
	}

	public static String getSilkIconPath(String fileName) {
		return ICON_FOLDER + "silk/" + fileName;
	}

	/**
	 * @return the icon of the application (e.g. "server"), or null if there is none
	 */
	public static Image getApplicationIcon(String applicationName) {
		URL url = IconFactory.class.getResource(ICON_FOLDER + applicationName + "/icon_256.png");
		return url == null ? null : Toolkit.getDefaultToolkit().getImage(url);
	}
}
