/*
 * Handles the "edudialogblock" command, which opens the dialog GUI or the settings GUI for the
 * dialog block at the given coordinates, or changes one of that block's settings through
 * EduBlockDialogMessage's static methods. The settings-change path reopens the settings GUI
 * afterwards so the player sees the result.
 */
package veltavel.server;

import veltavel.blocks.EduBlockDialogMessage;

import unnamed.as;
import unnamed.bp;
import unnamed.jc;

public class EduCmdDialogBlock extends EduCommandBase {

	bp tr = bp.a();
	
	public EduCmdDialogBlock() {
	}

	@Override
	public String c() {
		return "edudialogblock";
	}

	@Override
	public void handleEduCommand() throws EduExceptionParameterOutOfRange {
		String subCommand = this.getArgStr(0);
		
		// Arguments 1 to 3 are the block's x, y and z. The subcommand match is case-sensitive, so
		// openDialogGuiSettings must be typed with its capitals.
		if (subCommand.equals("opendialoggui")) {
			this.cmd_openDialogGuiForPlayer(this.getCallerEntity(), this.getArgInt(1), this.getArgInt(2), this.getArgInt(3));
		}
		else if (subCommand.equals("openDialogGuiSettings")) {
			this.cmd_openDialogSettingsGuiForPlayer(this.getCallerEntity(), this.getArgInt(1), this.getArgInt(2), this.getArgInt(3));
		}
		else if (subCommand.equals("toggledialogboxsettings")) {
			// Argument 1 names the setting, arguments 2 to 4 give the position, and argument 5 is
			// an optional value for which 9999 means absent.
			this.cmd_changeDialogSettings(this.getCallerEntity(), this.getArgStr(1), this.getArgInt(2), this.getArgInt(3), 
					this.getArgInt(4), this.getArgIntDef(5, 9999));
		}
		else {
			throw new as("Passed EDU dialog block command was not found.");
		}
	}
		
	private void cmd_openDialogGuiForPlayer(jc player, int dialogBlockPosX, int dialogBlockPosY, int dialogBlockPosZ) {
		EduBlockDialogMessage.openDialogGUI(player, dialogBlockPosX, dialogBlockPosY, dialogBlockPosZ);
	}
	
	private void cmd_openDialogSettingsGuiForPlayer(jc player, int dialogBlockPosX, int dialogBlockPosY, int dialogBlockPosZ) {
		EduBlockDialogMessage.createDialogBlockSettingsFile();
		EduBlockDialogMessage.openDialogSettingsGui(player, dialogBlockPosX, dialogBlockPosY, dialogBlockPosZ);
	}
	
	private void cmd_changeDialogSettings(jc player, String settingToChange, int dialogBlockPosX, int dialogBlockPosY, int dialogBlockPosZ, int optionalParam) {
		EduBlockDialogMessage.createDialogBlockSettingsFile();

		// Setting names are matched ignoring case, and togglewikiblock ignores the optional value.
		if (settingToChange.equalsIgnoreCase("togglewikiblock")) {
			EduBlockDialogMessage.setIsWikiBlock(dialogBlockPosX, dialogBlockPosY, dialogBlockPosZ);
		}
		else if (settingToChange.equalsIgnoreCase("teleportdirection") && optionalParam != 9999) {
			EduBlockDialogMessage.setTeleportDirection(player, dialogBlockPosX, dialogBlockPosY, dialogBlockPosZ, optionalParam);
			// The direction is stored first so that the teleport uses the new value.
			EduBlockDialogMessage.teleportPlayerToDirection(player, dialogBlockPosX, dialogBlockPosY, dialogBlockPosZ);
		}
		else if (settingToChange.equalsIgnoreCase("sendDistance") && optionalParam != 9999) {
			EduBlockDialogMessage.setTeleportDistance(dialogBlockPosX, dialogBlockPosY, dialogBlockPosZ, optionalParam);
			// For a distance of 5, the player gets the translated text followed by " 5.".
			player.b(tr.a("MinecraftEdu.EduCmdDialogBlock.AddChatMessageDistance") + " " + optionalParam + ".");
		}

		EduBlockDialogMessage.openDialogSettingsGui(player, dialogBlockPosX, dialogBlockPosY, dialogBlockPosZ);
	}
}
