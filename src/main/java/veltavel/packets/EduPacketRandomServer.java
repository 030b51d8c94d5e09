package veltavel.packets;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import unnamed.ei;
import unnamed.ej;

/**
 * Client-to-server packet carrying teleport location state. It has the same layout as the client
 * packet minus that packet's two leading free fly booleans.
 */
public class EduPacketRandomServer extends ei {

	public boolean isEduTeleportLocations = false;
	public String currentLocationName = "";
	public String currentLocationCoordinates = "";
	
	// First value before ";" is the name of the location the second value after ";" is the coordinates as a String
	public String allTeleportLocations = "";
	// First value before ";" is the name of the location the second value after ";" is the coordinates as a String
	public String allowedTeleportLocations = "";
	
	// Should the GUI window for the teleport tab be closed and opened to refresh the view, all labels are rebuilt
	public boolean refreshTeleportTabGui = false;
	// Should the Packet try to open the options menu
	public boolean openOptions = false;
	
	// Can a student teleport and see the teleport block
	public boolean canStudentUse = false;
	
	@Override
	/**
	 * Read edu packet sent from the client to the server 
	 */
	public void a(DataInputStream datainputstream) throws IOException {
		// Read order must match the write method field for field: one boolean, four strings with
		// coordinates before name, then three booleans.
		isEduTeleportLocations = datainputstream.readBoolean();
		currentLocationCoordinates = datainputstream.readUTF();
		currentLocationName = datainputstream.readUTF();
		allTeleportLocations = datainputstream.readUTF();
		allowedTeleportLocations = datainputstream.readUTF();
		refreshTeleportTabGui = datainputstream.readBoolean();
		openOptions = datainputstream.readBoolean();
		canStudentUse = datainputstream.readBoolean();
	}
	
	@Override
	/**
	 * Write edu packet sent from the client to the server 
	 */
	public void a(DataOutputStream dataoutputstream) throws IOException {
		// writeUTF throws on null, so none of the string fields may be set to null. Each string's
		// encoded form is limited to 65535 bytes.
		dataoutputstream.writeBoolean(isEduTeleportLocations);
		dataoutputstream.writeUTF(currentLocationCoordinates);
		dataoutputstream.writeUTF(currentLocationName);
		dataoutputstream.writeUTF(allTeleportLocations);
		dataoutputstream.writeUTF(allowedTeleportLocations);
		dataoutputstream.writeBoolean(refreshTeleportTabGui);
		dataoutputstream.writeBoolean(openOptions);
		dataoutputstream.writeBoolean(canStudentUse);
	}

	@Override
	public void a(ej nethandler) {
	    // Dispatches to the server-side handler, not the client one.
	    nethandler.handleRandomEduPacketServer(this);
	}

	@Override
	/**
	 * Size of packet in bytes
	 */
	public int a() {
		return 1000;
	}	
}
