/*
 * Parses a space-separated command string and, when its second token names a known client command,
 * applies it to client state. That state is settings in EduClientSettings, temporary fill and
 * teleport data in EduClientTemp, or a settings GUI opened through mc.a. The constructor only
 * splits the string, so handleCommand must be called afterwards to dispatch. It goes through
 * executeCommand, which picks a private cmd_ method by case-insensitive name and parses numeric
 * arguments with Integer.parseInt.
 */
package veltavel.client;

import net.minecraft.client.Minecraft;

import org.lwjgl.input.Keyboard;

import unnamed.bp;

public class EduClientCommandHandler {

Minecraft mc;
String[] commands;		

public EduClientCommandHandler(String command, Minecraft mc) {
	this.mc = mc;
	// Splitting on a single space means consecutive spaces produce empty tokens, which shift every
	// later argument position.
	commands = command.split(" ");
	
	if( commands.length < 2 )
	 return;
	
}

/**
 * Returns false when there are fewer than two tokens or the name is unknown. An exception from a
 * missing argument or a non-numeric value is printed, and the method still returns true.
 */
public boolean handleCommand() {
	if( commands.length < 2 )
		 return false;
	
	try {
		
		if( !executeCommand() )
			return false;
		
	}catch(Exception e) {
		System.out.println(e);
		e.printStackTrace();
	}

	return true;
}
	
private boolean executeCommand() throws Exception{
		
		// The first token is never read, so any prefix works; for example "x clientHomecoordinates
		// 10 64 -3 2" reaches cmd_setHomeCoordinates with 10, 64, -3 and 2.
		String cmdName = commands[1];			
		
		if( cmdName.equalsIgnoreCase("clientLogin")) {
			
			cmd_login(commands[2], commands[3]);
			
		}else if(cmdName.equalsIgnoreCase("clientBuildfill")) {
			
			cmd_buildFill(commands[2]);
			
		}else if(cmdName.equalsIgnoreCase("clientBuildfillpos")) {
			
			cmd_buildFirstFillPosSelected(Integer.parseInt(commands[2]),
					Integer.parseInt(commands[3]), 
					Integer.parseInt(commands[4]), 
					Integer.parseInt(commands[5]));
			 
		}else if(cmdName.equalsIgnoreCase("clientOpenDialogGuiSettings")) {
			
			cmd_openDialogBlockSettingsGUI(commands[2], 
					Integer.parseInt(commands[3]), 
					Integer.parseInt(commands[4]), 
					commands[5]);
			
		}else if(cmdName.equalsIgnoreCase("clientOpenTeleportGuiSettings")) {
			
			cmd_openTeleportBlockSettingsGUI(commands[2], 
					Integer.parseInt(commands[3]), 
					Integer.parseInt(commands[4]), 
					commands[5]);
			
		}else if(cmdName.equalsIgnoreCase("clientTeleportactivated")) {
			
			cmd_teleportActivated();
			
		}else if(cmdName.equalsIgnoreCase("clientHomecoordinates")) {
			
			cmd_setHomeCoordinates(Integer.parseInt(commands[2]), 
					Integer.parseInt(commands[3]), 
					Integer.parseInt(commands[4]), 
					Integer.parseInt(commands[5]));
			
		}else if(cmdName.equalsIgnoreCase("changeinventoryslot")) {
			
			mc.g.bK.c = Integer.parseInt(commands[2]);
			
		}else 
			return false;
		
		return true;
}

private void cmd_login(String setting, String value) {
	if( setting.equalsIgnoreCase("alias"))
		EduClientSettings.getS().clientPlayerSettings.setPlayerAlias(value);
	else if( setting.equalsIgnoreCase("serverLanguage") ) 
		EduClientSettings.getS().serverSettings.setServerLanguage(value);
	else if( setting.equalsIgnoreCase("isAdmin")) {
		// Only the exact lowercase string "true" grants admin, unlike the case-insensitive checks
		// used for the GUI flags.
		EduClientSettings.getS().isAdmin = value.equals("true");
		
		//remind the admin which key reopens the last admin menu
		if( EduClientSettings.getS().isAdmin ) {
			String adminMenuKeyName = Keyboard.getKeyName(mc.z.keyBindEduGuiLastAdminMenu.d);
			// A binding value of 0 suppresses the reminder, matching handleEduBindKeyPresses,
			// which ignores key 0.
			if( mc.z.keyBindEduGuiLastAdminMenu.d != 0 ) 
				mc.g.b(bp.a().a("EduHooks.press")+" "+adminMenuKeyName+" "+bp.a().a("EduHooks.keybindLastAdminMenu"));
		}
	}
}

private void cmd_buildFill(String state) {
	if( state.equalsIgnoreCase("true"))
		EduClientSettings.getS().clientBuildSettings.setPlayerBuildFillEnabled(true);
	else if( state.equalsIgnoreCase("false")) {
		// Values other than "true" or "false" (ignoring case) leave everything unchanged.
		EduClientSettings.getS().clientBuildSettings.setPlayerBuildFillEnabled(false);
		
		//when built is finished, reset fill block data
		EduClientTemp.getS().firstFillBlock.x = 0;
		EduClientTemp.getS().firstFillBlock.y = 0;
		EduClientTemp.getS().firstFillBlock.z = 0;
		EduClientTemp.getS().firstFillBlock.blockID = 0;
	}
		
}

private void cmd_openDialogBlockSettingsGUI(String location, int dire, int id, String adminOrSecondaryAdmin) {
	// The last argument becomes a boolean that is true only for "true" in any case.
	mc.a(new EduDialogMessageGuiSettings(location,
														dire,
														id,
														adminOrSecondaryAdmin.equalsIgnoreCase("true")));
}

private void cmd_openTeleportBlockSettingsGUI(String location, int dire, int id, String adminOrSecondaryAdmin) {
	mc.a(new EduTeleportGuiSettings(location,
												   dire,
												   id,
												   adminOrSecondaryAdmin.equalsIgnoreCase("true")));
}

private void cmd_buildFirstFillPosSelected(int x, 
											int y, 
											int z, 
											int blockID) {
	EduClientTemp.getS().firstFillBlock.x = x;
	EduClientTemp.getS().firstFillBlock.y = y;
	EduClientTemp.getS().firstFillBlock.z = z;
	EduClientTemp.getS().firstFillBlock.blockID = blockID;
}

private void cmd_teleportActivated() {
	EduClientTemp.getS().isTeleporting = true;
}

private void cmd_setHomeCoordinates(int x, int y, int z, int dir) {
	// Stored as dot-joined text, e.g. 10.64.-3.2, which
	// EduClientFunctions.getCoordsForLocationString splits back into its first three numbers.
	EduClientSettings.getS().clientPlayerSettings.setHomeLocation(x+"."+y+"."+z+"."+dir);
}

}
