/*
 * Handles the eduteleportblock command, which manages teleport stations kept as key=value lines in
 * the map's teleport locations file and in the general locations file. Sub-commands teleport the
 * caller to a station after checking its key exists, open the teleport or settings GUI at a block
 * position, change station settings, edit which stations are visible from another, or merge and
 * send the station list in an EduPacketRandomServer. Most work is delegated to static methods of
 * EduBlockTeleport and Datahandler. This class parses arguments, builds the x.y.z keys used as
 * entries, and copies general entries into the local file before sending.
 */
package veltavel.server;

import java.io.File;
import java.util.List;

import veltavel.blocks.EduBlockTeleport;
import veltavel.global.tools.Datahandler;
import veltavel.packets.EduPacketRandomServer;

import unnamed.as;
import unnamed.bp;
import unnamed.jc;

public class EduCmdTeleportBlock extends EduCommandBase {

	/**
	 * Set from bp.a() once in the constructor and used for the distance chat message; it is a
	 * field, distinct from the inherited tr(String) method despite the same name.
	 */
	bp tr;
	
	public EduCmdTeleportBlock() {
		super();
		tr = bp.a();
	}

	@Override
	public String c() {
		return "eduteleportblock";
	}

	@Override
	public void handleEduCommand() throws EduExceptionParameterOutOfRange {
		String subCommand = getArgStr(0);

		if (subCommand.equals("TeleportMeToStation")) {
			cmd_teleportPlayerToStation(
					  this.getCallerEntity()
					, this.getArgInt(1)
					, this.getArgInt(2)
					, this.getArgInt(3)
					, getArgIntDef(4, 0));
		} else if (subCommand.equals("openteleportgui")) {
			cmd_openTeleportGuiForPlayer(
					  this.getCallerEntity()
					, this.getArgInt(1), this.getArgInt(2), this.getArgInt(3));
		} else if (subCommand.equals("openTeleportGuiSettings")) {
			cmd_openTeleportSettingsGuiForPlayer(
					  this.getCallerEntity()
					, this.getArgInt(1), this.getArgInt(2), this.getArgInt(3));
		} else if (subCommand.equals("sendMeTeleportPacket")) {
			cmd_sendTeleportStationsToPlayer(this.getCallerEntity(),
					getArgStrDef(1, "false").equals("true")
					);
		} else if (subCommand.equals("AddToAllowedTeleports")) {
			cmd_addAllowedTeleport(
					  this.getArgStr(1)
					, this.getArgStr(2)
					);
		} else if (subCommand.equals("RemoveFromAllowedTeleports")) {
			cmd_removeFromAllowedTeleports(
					  this.getArgStr(1)
					, this.getArgStr(2)
					);
		} else if (subCommand.equals("changeteleportsettings")) {
			cmd_changeTeleportSettings(this.getCallerEntity(),
					getArgStr(1),
					getArgInt(2),
					getArgInt(3),
					getArgInt(4),
					getArgIntDef(5, 9999)
					);
		} else {
			throw new as("Passed EDU teleport block command was not found.");
		}
	}

	private void cmd_openTeleportGuiForPlayer(jc player, int x, int y, int z) {
		EduBlockTeleport.openTeleportGui(player,false,x,y,z);
	}

	private void cmd_openTeleportSettingsGuiForPlayer(jc player, int x, int y, int z){
		// The settings file is created before the GUI opens; cmd_changeTeleportSettings also ends
		// by calling this method.
		EduBlockTeleport.createTeleportSettingsFile();
		EduBlockTeleport.openTeleportSettingsGui(player,x,y,z);
	}

	private void cmd_teleportPlayerToStation(jc player, int x, int y, int z, int dimension) {
		// Station keys sit two below the given y, e.g. arguments 10 66 -4 look up 10.64.-4=, and
		// the lowered y is also what teleportPlayerToDirection receives.
		y = y - 2;

		String location = Integer.toString(x) + "." + Integer.toString(y) + "." + Integer.toString(z);
		boolean teleportFound = false;

		List stationLines = Datahandler.readLinesFromFileToList(EduServerSettings.getS().pathMapTeleportLocationsFile);
		String line = "";

		for (int i = 0; i < stationLines.size(); i++) {
			line = stationLines.get(i).toString();
			// Matches each lowercased line on "x.y.z=". Scanning continues after a hit, and any hit
			// counts.
			if (line.toLowerCase().startsWith(location + "=")) {
				teleportFound = true;
			}
		}
		if (teleportFound) {
			EduBlockTeleport.teleportPlayerToDirection(player, x, y, z);
		} else {
			// Sent to the player through b with the same prefix as the other error messages.
			player.b("\u00a7cError: Could not find teleport station at given location.");
		}
	}

	private void cmd_sendTeleportStationsToPlayer(jc player, boolean openTeleportStationsTabForUser) {
		// The local file is created if missing so the later reads and iniSet calls have a file to
		// work on.
		if (new File(EduServerSettings.getS().pathMapTeleportLocationsFile).exists() != true) {
			Datahandler.createFile(EduServerSettings.getS().pathMapTeleportLocationsFile);
		}

		List teleportLocationsGeneral = Datahandler.readLinesFromFileToList(EduServerSettings.getS().pathMapGeneralTeleportLocationsFile);
		String rows 				= "";
		for (int u = 0; u < teleportLocationsGeneral.size(); u++) {

			// Lines for which teleport_CheckIfInvalidTeleportLine returns true are dropped, and
			// kept lines are joined with || as separator.
			if (EduServerFunctions.teleport_CheckIfInvalidTeleportLine(teleportLocationsGeneral.get(u).toString(),true) != true)
				rows = rows.concat(teleportLocationsGeneral.get(u) + "||");
		}
		// split drops trailing empty strings, so a||b|| gives two entries, while a file whose
		// lines are all dropped gives one empty entry.
		String[] general 			= rows.split("\\|\\|");
		// Sized for 1000 keys; unused slots stay null, which the merge loop below treats as the
		// end of the list.
		String[] generalCoordinates = new String[1000];

		for (int u = 0; u < general.length; u++) {
			String[] temp = general[u].split("\\=");
			// The key is the text before the first =, e.g. 10.64.-4=Hall.1 gives 10.64.-4; a line
			// without = keeps its whole text.
			generalCoordinates[u] = temp[0];
		}

		List teleportLocationslocal = Datahandler.readLinesFromFileToList(EduServerSettings.getS().pathMapTeleportLocationsFile);
		String rows2 				= "";
		for (int u = 0; u < teleportLocationslocal.size(); u++) {

			if (EduServerFunctions.teleport_CheckIfInvalidTeleportLine(teleportLocationslocal.get(u).toString(),true) != true)
				rows2 = rows2.concat(teleportLocationslocal.get(u) + "||");
		}
		String[] local 				= rows2.split("\\|\\|");
		String[] localCoordinates 	= new String[1000];

		for (int u = 0; u < local.length; u++) {
			String[] temp = local[u].split("\\=");
			localCoordinates[u] = temp[0];
		}

		// Checking for new teleport locations inside the mapfolder, and
		// adding these to locally stored teleport locations for future
		// additional settings
		for (int x = 0; x < generalCoordinates.length; x++) {

			// An empty key is what an empty list of rows splits into.
			if (generalCoordinates[x] == null || generalCoordinates[x].equals(""))
				break;

			boolean found = false;
			// Compares against every local slot; equals returns false for the null slots, so they
			// never count as a match.
			for (int y = 0; y < localCoordinates.length; y++) {
				if (generalCoordinates[x].equals(localCoordinates[y]))
					found = true;
			}

			// A general key missing locally is written to the local file with the translated
			// station name plus .1 as its value.
			if (!found)
				Datahandler.iniSet(EduServerSettings.getS().pathMapTeleportLocationsFile, generalCoordinates[x], bp.a().a("EduBlockTeleport.Station") + ".1");

		}

		String finalrows = "";
		String location = "test";
		// Rereads the local file so entries added by the merge above are included in the packet.
		teleportLocationslocal = Datahandler.readLinesFromFileToList(EduServerSettings.getS().pathMapTeleportLocationsFile);

		for (int u = 0; u < teleportLocationslocal.size(); u++) {

			if (EduServerFunctions.teleport_CheckIfInvalidTeleportLine(teleportLocationslocal.get(u).toString(),true) != true)
				finalrows = finalrows.concat(teleportLocationslocal.get(u) + "||");
		}

		EduPacketRandomServer packet = new EduPacketRandomServer();
		// Carries the filtered local lines joined with ||, in the same format built above.
		packet.allTeleportLocations = finalrows;
		packet.currentLocationCoordinates = location;
		packet.currentLocationName = location;
		packet.isEduTeleportLocations = false;
		packet.refreshTeleportTabGui = openTeleportStationsTabForUser;

		// The packet is handed to player.a.b for this player.
		player.a.b(packet);
	}

	private void cmd_addAllowedTeleport(String sourceTeleportLocation, String teleportLocationToBeAddedAsAllowed) {
		EduBlockTeleport.addVisibilityToTeleport(sourceTeleportLocation, teleportLocationToBeAddedAsAllowed);
	}

	private void cmd_removeFromAllowedTeleports(String sourceTeleportLocation,
			String teleportLocationToBeRemovedFromAllowed) {
		EduBlockTeleport.removeVisibilityFromTeleport(sourceTeleportLocation, teleportLocationToBeRemovedFromAllowed);
	}

	private void cmd_changeTeleportSettings(jc player, String setting, int x, int y, int z, int optionalParam) {
		EduBlockTeleport.createTeleportSettingsFile();

		// With the 9999 default, teleportdirection and senddistance change nothing, but the
		// settings GUI still reopens below.
		if (setting.equalsIgnoreCase("teleportdirection") && optionalParam != 9999) {
			EduBlockTeleport.setTeleportDirection(player, x, y, z, optionalParam);
			// Right after storing the direction, the player is teleported using it.
			EduBlockTeleport.teleportPlayerToDirection(player, x, y, z);
		} else if (setting.equalsIgnoreCase("senddistance") && optionalParam != 9999) {
			EduBlockTeleport.setTeleportDistance(x, y, z, optionalParam);
			// The translated text is followed by a space, the value and a period, e.g. 12.
			player.b(tr.a("MinecraftEdu.EduCmdTeleportBlock.AddChatMessageDistance") + " " + optionalParam + ".");
		} else if (setting.equalsIgnoreCase("studentscanuse")) {
			// This setting takes no value, so optionalParam is ignored here.
			EduBlockTeleport.setStudentCanUse(x, y, z);
		}

		// Runs for every setting name, unrecognised ones included, and calls
		// createTeleportSettingsFile again before opening.
		this.cmd_openTeleportSettingsGuiForPlayer(player, x, y, z);
	}

}
