/*
 * Serves as the base for the EDU commands: its b entry point stores the sender and arguments, runs
 * the subclass's handleEduCommand, and turns exceptions into a message to whoever issued the
 * command. Helpers read arguments by index with optional defaults, resolve the server and calling
 * player from the stored sender, and send chat to the caller, all players or ops. Online players
 * are listed by looking up each name in the config manager's alias list. After every command,
 * successful or not, an EduPacketEduStates goes to the config manager and the server GUI timer
 * restarts when a GUI exists.
 */
package veltavel.server;

import java.util.ArrayList;
import java.util.List;

import veltavel.packets.EduPacketEduStates;

import net.minecraft.server.MinecraftServer;

import unnamed.ab;
import unnamed.bp;
import unnamed.hz;
import unnamed.ServerGUI;
import unnamed.jc;
import unnamed.x;

public abstract class EduCommandBase extends x {

	protected String[] command;
	protected ab commandSender;

	@Override
	public void b(ab commandSender, String[] command) {
		// Both fields must be set before handleEduCommand, since the argument and sender helpers
		// read them; each call on the same instance overwrites them.
		this.command = command;
		this.commandSender = commandSender;
		try {
			handleEduCommand();
		} catch (EduExceptionParameterOutOfRange e) {
			// Out-of-range and number errors show only their message, while anything else gets the
			// unknown-error prefix.
			this.sendMsgToCaller("\u00a7c" + e.getMessage());
		} catch (NumberFormatException e) {
			this.sendMsgToCaller("\u00a7c" + e.getMessage());
		} catch (Exception e) {
			this.sendMsgToCaller("\u00a7cUnknown error occurred while processing command: " + e.getMessage());
		} finally {
			// The finally block runs even after a failed or unknown sub-command.
			this.getMcServer().eduGetServerConfigManager().a(new EduPacketEduStates(true));
			if (ServerGUI.getServerGUI != null) {
				ServerGUI.getServerGUI.startTimer();
			}
		}
	}

	public boolean serverCalledCommand() {
		return this.commandSender instanceof MinecraftServer;
	}

	public abstract void handleEduCommand() throws EduExceptionParameterOutOfRange;

	@Override
	public String a(ab par1ICommandSender) {
		return par1ICommandSender.a("educommands." + c() + ".usage", new Object[0]);
	}

	protected void sendMsgToCaller(String message) {
		if (serverCalledCommand()) {
			// A console sender gets the message through the server's f method; any other sender is
			// treated as a player.
			this.getMcServer().f(message);
		} else {
			this.getCallerEntity().a(message);
		}
	}

	protected void sendChatMessageToAllPlayers(String s) {
		this.getMcServer().eduGetServerConfigManager().sendChatMessageToAllPlayers(s);
	}

	protected void sendNoticeToOps(String senderName, String message) {
		// senderName and message are joined with no separator, so the message must supply its own
		// leading space.
		this.getMcServer().eduGetServerConfigManager().sendChatMessageToAllOps("\u00a77" + senderName + message + "");
	}

	protected boolean isOp(String name) {
		if (this.getMcServer().eduGetServerConfigManager().eduIsOp(name)) {
			return true;
		}
		return false;
	}

	protected jc getCallerEntity() {
		return c(this.commandSender);
	}

	protected MinecraftServer getMcServer() {
		if (commandSender instanceof MinecraftServer) {
			return (MinecraftServer) commandSender;
		}
		// For non-server senders, reads b_5 from the entity that c(commandSender) returns.
		return c(this.commandSender).b_5;
	}

	protected String getArgStrDef(int index, String defaultString) {
		try {
			return getArgStr(index);
		} catch (Exception e) {
			// Any exception, not only a missing index, yields the default.
			return defaultString;
		}
	}

	protected int getArgIntDef(int index, int defaultValue) {
		try {
			return getArgInt(index);
		} catch (Exception e) {
			// Catches NumberFormatException too, e.g. getArgIntDef(5, 9999) returns 9999 both when
			// only five arguments exist and when the sixth is abc.
			return defaultValue;
		}
	}

	protected String getArgStr(int index) throws EduExceptionParameterOutOfRange {
		if (this.command.length <= index) {
			// The reported count is one-based, e.g. index 3 with three arguments reports 4.
			throw new EduExceptionParameterOutOfRange(this.c(), this.command, index + 1);
		}
		return this.command[index];
	}

	protected int getArgInt(int index) throws EduExceptionParameterOutOfRange, NumberFormatException {
		if (this.command.length <= index) {
			throw new EduExceptionParameterOutOfRange(this.c(), this.command, index + 1);
		}
		try {
			return Integer.parseInt(this.command[index]);
		} catch (NumberFormatException e) {
			EduServerFunctions.printDebug();
			// Rethrown with the offending text so b can show it to the caller.
			throw new NumberFormatException("Error: Could not convert this to integer: " + this.command[index]);
		}
	}
	
	public List getPlayerEntities() {
		// Builds a fresh list in alias-list order on every call, so each call reflects the current
		// alias list.
		String playerlist[] = this.getMcServer().eduGetServerConfigManager().eduGetPlayerAliasList();
        List entityList = new ArrayList();

        for (int i=0; i<playerlist.length; i++) {
        	entityList.add(this.getMcServer().eduGetServerConfigManager().f(playerlist[i]));
        }

		return entityList;
	}

	protected void addServerCommand(String command) {
		try {
			((hz) this.getMcServer()).a(command, this.commandSender);
		} catch (Exception e) {
			// Failures are printed to standard output and not rethrown.
			System.out.println("could not send command for server to be handled: " + e);
			e.printStackTrace();
		}

	}

	protected boolean areTherePlayersInServer() {
		return this.getPlayerEntities().size() > 0;
	}

	protected String tr(String StringToBetranslated) {
		return bp.a().a(StringToBetranslated);
	}
}
