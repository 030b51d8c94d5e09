package veltavel.packets;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import unnamed.ei;
import unnamed.ej;

/**
 * Server-to-client packet. Its wire layout is the server packet's layout with two free fly
 * booleans in front, so neither class can read the other's bytes.
 */
public class EduPacketRandomClient extends ei {
	public boolean handleFreeFlyModePacket = false;
	public boolean freeMode = false;
	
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
	 * Read edu packet sent from the server to the client 
	 */
	public void a(DataInputStream datainputstream) throws IOException {		
		// Fields are read in exactly the order the write method emits them. Coordinates come
		// before the name, unlike the declaration order. Reordering one side alone shifts every
		// later field.
		handleFreeFlyModePacket = datainputstream.readBoolean();
		freeMode = datainputstream.readBoolean();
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
	 * Write edu packet sent from the server to the client 
	 */
	public void a(DataOutputStream dataoutputstream) throws IOException {
		// Must mirror the read order above. writeUTF throws on a null string and on one whose
		// encoded form exceeds 65535 bytes, so the location lists must stay within that.
		dataoutputstream.writeBoolean(handleFreeFlyModePacket);
		dataoutputstream.writeBoolean(freeMode);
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
		// Hands the decoded packet to the client-side handler.
		nethandler.handleRandomEduPacketClient(this);
	}

	@Override
	/**
	 * Size of packet in bytes
	 */
	public int a() {
		return 10;
	}
}
