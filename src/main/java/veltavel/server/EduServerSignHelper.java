/*
 * Keeps the sign text of the current map in one static map, loaded from and written back to the
 * language-specific sign locations file. A sign at x,y,z uses keys "x.y.z_0" to "x.y.z_3" for its
 * four lines and "x.y.z_b" for its big-sign flag. Edits change only memory until
 * saveSignDataToFile runs, which EduServerThread triggers periodically.
 */
package veltavel.server;

import java.io.File;
import java.util.HashMap;

import veltavel.global.tools.Datahandler;

public class EduServerSignHelper {

	private static HashMap eduSignData = new HashMap();

	public static void loadSignDataToMap(){
		// Makes sure the file exists before reading, then replaces the whole in-memory map, which
		// drops any unsaved edits.
		File file = new File(EduServerSettings.getS().pathMapSignLocationsFile);
		if (!file.exists())
        	Datahandler.createFile(EduServerSettings.getS().pathMapSignLocationsFile);
		
		eduSignData = Datahandler.loadDataInMapFromFile(EduServerSettings.getS().pathMapSignLocationsFile, "=");
	}

	public static boolean containsLocation(int x, int y, int z) {
		// Only the four line keys are checked, so a sign with just a stored size flag counts as
		// absent. For example, (10,64,-3) probes "10.64.-3_0" through "10.64.-3_3".
		String location = Integer.toString(x)+"."+Integer.toString(y)+"."+Integer.toString(z)+"_";
		for(int i = 0; i < 4; i++){
			if(eduSignData.containsKey(location+i))
				return true;
		}
		
		return false;
	}

	public static void removeSign(int x, int y, int z) {
		String location = Integer.toString(x)+"."+Integer.toString(y)+"."+Integer.toString(z)+"_";
		for(int i = 0; i < 4; i++){
			eduSignData.remove(location+i);
		}
		//Also drop the stored big-sign flag
		eduSignData.remove(location+"b");
	}

	public static void saveSignDataToFile() {
		Datahandler.writeMapToFile(EduServerSettings.getS().pathMapSignLocationsFile, eduSignData, "=");
	}

	public static void saveSignData(int x, int y, int z, String[] data) {
		String location = Integer.toString(x)+"."+Integer.toString(y)+"."+Integer.toString(z)+"_";
		for(int i = 0; i < 4; i++){
			// data needs at least four entries, and any extra entries are ignored.
			eduSignData.put(location+i, data[i]);
		}
	}

	public static boolean getSignSize(int x, int y, int z) {
		String location = Integer.toString(x)+"."+Integer.toString(y)+"."+Integer.toString(z)+"_b";
		
		// Reading a missing flag also records "false" in the map, so the next save writes it to
		// the file.
		if(!eduSignData.containsKey(location)){
			saveSignSize(x, y, z, false); //Save the bigsignsize if it doesnt exist
			return false;
		}
		
		return ((String) eduSignData.get(location)).equals("true");
	}

	public static void saveSignSize(int x, int y, int z, boolean bigSign) {
		String location = Integer.toString(x)+"."+Integer.toString(y)+"."+Integer.toString(z)+"_b";
		String bigSignString = bigSign ? "true" : "false";
		eduSignData.put(location, bigSignString);
	}

	public static String[] getSignData(int x, int y, int z) {
		String location = Integer.toString(x)+"."+Integer.toString(y)+"."+Integer.toString(z)+"_";		
		String data[] = new String[4];
		
		for(int i = 0; i < 4; i++){
			// Missing lines come back as empty strings rather than null.
			if(!eduSignData.containsKey(location+i))
				data[i] = "";
			else
				data[i] = (String) eduSignData.get(location+i);
		}
		
		return data;
	}
}
