/*
 * Handles the eduuser command, which sets the caller's spectate flag, refreshes the caller's
 * visibility, or resends the map's custom textures. Visibility work goes through
 * EduServerFunctions.refreshPlayerVisibility, and feedback reaches the caller through
 * sendMsgToCaller from EduCommandBase.
 */
package veltavel.server;

import java.io.File;

import net.minecraft.server.MinecraftServer;

import unnamed.as;
import unnamed.bp;
import unnamed.jc;

public class EduCmdUser extends EduCommandBase {

	@Override
	public String c() {
		return "eduuser";
	}

	@Override
	public void handleEduCommand() throws EduExceptionParameterOutOfRange {
		String subCommand = getArgStr(0);
		
		if (subCommand.equals("spectate")) {
			cmd_toggle_spectateModeForCurrentPlayer(
					  this.getCallerEntity()
					, this.getMcServer()
					, this.getArgStr(1).equals("true"));
		} else if (subCommand.equals("refresh")) {
			this.cmd_refresh_player_in_world(
					  this.getCallerEntity()
					, this.getMcServer());
		} else if (subCommand.equals("reloadworldtextures")) {
			this.cmd_reloadWorldTextures(this.getCallerEntity());
		} else {
			throw new as("This EDU user command was not found.");
		}
	}

	private void cmd_toggle_spectateModeForCurrentPlayer(
			  jc player
			, MinecraftServer minecraftServer
			, boolean state) {
		player.playerabilities.spectate = state;

		// The message follows the return value of refreshPlayerVisibility, not the state just set.
		if(EduServerFunctions.refreshPlayerVisibility(player, minecraftServer))
			sendMsgToCaller("\u00a72" +bp.a().a("EduCommandHandler.SpectateEnabled"));
		else
			sendMsgToCaller("\u00a7c" + bp.a().a("EduCommandHandler.SpectateDisabled"));
	}

	private void cmd_refresh_player_in_world(jc player, MinecraftServer minecraftServer){
			// Same refresh as after a spectate change, but the result is ignored and no message is
			// sent.
			EduServerFunctions.refreshPlayerVisibility(player, minecraftServer);
	}

	private void cmd_reloadWorldTextures(jc player){
		File texturesFile = new File(EduServerSettings.getS().pathMapTexturesFile);
		if (texturesFile.exists()) {
			// The file and false go to EduThreadSendTexturesToClient, and the reply is sent right
			// after constructing it.
			new EduThreadSendTexturesToClient(player, texturesFile, false);
			sendMsgToCaller("Reloading world textures...");
		} else {
			sendMsgToCaller("Could not reload world textures: Your world does not seem to have custom textures.");
		}
	}
}
