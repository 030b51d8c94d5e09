/*
 * Handles the educommand subcommands: handleEduCommand reads the first argument and sends control
 * to one private cmd_ method per subcommand. Most of these toggle a flag in the shared
 * EduServerSettings world handler, store the new value and announce it to ops or to all players,
 * green (§2) when something is turned on and red (§c) when it is turned off. The rest act directly
 * on worlds or players: marking entries in a world's e list, queuing give commands, drawing a
 * random number, looking up an alias, or setting game mode and difficulty from indexes checked
 * against EduEnums.
 */
package veltavel.server;

import java.util.Random;

import veltavel.common.EduCommandEnums;
import veltavel.common.EduEnums;
import veltavel.packets.EduPacketFreezePlayer;

import net.minecraft.server.MinecraftServer;

import unnamed.aaj;
import unnamed.as;
import unnamed.bp;
import unnamed.gu;
import unnamed.jc;
import unnamed.mp;
import unnamed.qh;
import unnamed.rh;
import unnamed.rw;
import unnamed.sm;

/**
 * The class keeps no fields of its own; the flags that decide each toggle live in the object
 * returned by EduServerSettings.getS(), and every handler reads and writes that object.
 */
public class EduCmdGeneral extends EduCommandBase
{
	
	@Override
	public String c() {
		return "educommand";
	}

	@Override
	public void handleEduCommand() throws EduExceptionParameterOutOfRange
	{
		// Subcommands are matched with equals, so case matters: "timeSpeed" matches but
		// "timespeed" falls through to the final else, which throws an as with a not-found
		// message.
		final String subCommand = getArgStr(0);

		// Each toggle branch passes the opposite of the stored flag, so repeating a subcommand
		// flips it back. For example, if getWorldSpeedFast() returns false, cmd_timeSpeed gets
		// true, stores true and tells ops nightDisabled. removeallitems takes an optional
		// dimension in argument 1 and gives getArgIntDef 0 as its default.
		if (subCommand.equals("removeallitems"))
			cmd_removeAllItems(getMcServer(),getArgIntDef(1, 0));
		else if (subCommand.equals("timeSpeed"))
			cmd_timeSpeed(!EduServerSettings.getS().settingsWorldHandler.getWorldSpeedFast());
		else if (subCommand.equals("muteAllStudents"))
			cmd_muteAllStudents(!EduServerSettings.getS().settingsWorldHandler.getGameStudentsMuted());
		else if (subCommand.equals("studentsCanTeleport"))
			cmd_studentsCanTeleportBackToSpawn(!EduServerSettings.getS().settingsWorldHandler.getGameStudentsCanTeleportToSpawn());
		else if (subCommand.equals("studentsCanUnstuck"))
			cmd_studentsCanTeleportBackToSurface(!EduServerSettings.getS().settingsWorldHandler.getGameStudentsCanTeleportToSurface());
		else if (subCommand.equals("weatherEffects"))
			cmd_weatherEffects(!EduServerSettings.getS().settingsWorldHandler.getWorldWeatherDisabled());
		else if (subCommand.equals("fireTnt"))
			cmd_fireAndTnt(!EduServerSettings.getS().settingsWorldHandler.getWorldFireAndTntDisabled());
		else if (subCommand.equals("desertification"))
			cmd_desertification(!EduServerSettings.getS().settingsWorldHandler.getWorldDesertificationEnabled());
		else if (subCommand.equals("tropification"))
			cmd_tropification(!EduServerSettings.getS().settingsWorldHandler.getWorldTropificationEnabled());
		else if (subCommand.equals("studentBuild"))
			cmd_studentsCanBuild(!EduServerSettings.getS().settingsWorldHandler.getWorldStudentBuildDisabled());
		else if (subCommand.equals("monsters"))
			cmd_monsters(getMcServer(),!EduServerSettings.getS().settingsWorldHandler.getWorldMonstersEnabled());
		else if (subCommand.equals("animals"))
			cmd_animals(getMcServer(),!EduServerSettings.getS().settingsWorldHandler.getWorldAnimalsEnabled());
		else if (subCommand.equals("whois"))
			cmd_whois(getMcServer().eduGetServerConfigManager(),getArgStr(1));
		else if (subCommand.equals("random"))
			cmd_randomNumber(getArgInt(1),getArgInt(2));
		else if (subCommand.equals("nether"))
			cmd_nether(!EduServerSettings.getS().settingsWorldHandler.getGameAllowOtherDimensions());
		else if (subCommand.equals("pvp"))
			cmd_pvp(!EduServerSettings.getS().settingsWorldHandler.getGamePVPEnabled());
		else if (subCommand.equals("freezeAllStudents"))
			cmd_freezeAllStudents(getMcServer().eduGetServerConfigManager(),!EduServerSettings.getS().settingsWorldHandler.getGameStudentsFreezed());
		else if (subCommand.equals("give-all"))
			cmd_giveItemToEveryone(getArgInt(1), getArgInt(2));
		else if (subCommand.equals("give-all-subitem"))
			cmd_giveSubItemToEveryone(getArgInt(1), getArgInt(2),getArgInt(3));
		else if (subCommand.equals("gamemode"))
			cmd_changeGamemode(getArgInt(1));
		else if (subCommand.equals("difficulty"))
			cmd_changeDifficulty(getArgInt(1));
		else if (subCommand.equals("generateStructures"))
			cmd_changeGenerateStructures(!EduServerSettings.getS().settingsWorldHandler.getSettingGenerateStructures());
		else
			throw new as("Passed EDU general command was not found.");
	}

	/**
	 * Walks the e list of the world that getWorldManager returns for the given dimension and sets
	 * M to true on each element that is an rh; other elements are left alone. An empty list skips
	 * the loop. The world is looked up again on each access rather than held in a local.
	 */
	private void cmd_removeAllItems(MinecraftServer minecraftServer, int dimension) {
		if(!minecraftServer.getWorldManager(dimension).e.isEmpty()) {
			for(int i = 0; i < minecraftServer.getWorldManager(dimension).e.size(); i++) {
				if (minecraftServer.getWorldManager(dimension).e.get(i) instanceof rh) {
					((rh)minecraftServer.getWorldManager(dimension).e.get(i)).M = true;
				}
			}
		}
		
	}

	@SuppressWarnings("deprecation")
	private void cmd_timeSpeed(final boolean state)
	{
		// A true state sets the fast-speed flag and tells ops with the nightDisabled key in red;
		// false clears it and sends nightEnabled in green.
		if (!state) {
			EduServerSettings.getS().settingsWorldHandler.setWorldSpeedFast(false);
			sendNoticeToOps("", "§2"+tr("eduCommandHandler.nightEnabled"));
		} else {
			EduServerSettings.getS().settingsWorldHandler.setWorldSpeedFast(true);
			sendNoticeToOps("", "§c"+tr("eduCommandHandler.nightDisabled"));
		}
	}

	@SuppressWarnings("deprecation")
	private void cmd_muteAllStudents(final boolean state)
	{
		// Muting and unmuting are broadcast to every player, not only to ops.
		if (!state) {
			EduServerSettings.getS().settingsWorldHandler.setGameStudentsMuted(false);
			sendChatMessageToAllPlayers("§2"+tr("eduCommandHandler.allStudentsUnmuted"));
		} else {
			EduServerSettings.getS().settingsWorldHandler.setGameStudentsMuted(true);
			sendChatMessageToAllPlayers("§c"+tr("eduCommandHandler.allStudentsMuted"));
		}
	}

	private void cmd_studentsCanTeleportBackToSpawn(final boolean state)
	{
		// Only ops are told: red when teleporting to spawn is turned off, green when it is turned
		// on.
		if (!state) {
			EduServerSettings.getS().settingsWorldHandler.setGameStudentsCanTeleportToSpawn(false);
			sendNoticeToOps("", "§c"+tr("eduCommandHandler.studentTeleportDisabled"));
		} else {
			EduServerSettings.getS().settingsWorldHandler.setGameStudentsCanTeleportToSpawn(true);
			sendNoticeToOps("", "§2"+tr("eduCommandHandler.studentTeleportEnabled"));
		}
	}

	private void cmd_studentsCanTeleportBackToSurface(final boolean state)
	{
		// Serves the studentsCanUnstuck subcommand; its flag is stored under the
		// teleport-to-surface name, and its messages use the unstuck keys.
		if (!state) {
			EduServerSettings.getS().settingsWorldHandler.setGameStudentsCanTeleportToSurface(false);
			sendNoticeToOps("", "§c"+tr("eduCommandHandler.studentUnstuckDisabled"));
		} else {
			EduServerSettings.getS().settingsWorldHandler.setGameStudentsCanTeleportToSurface(true);
			sendNoticeToOps("", "§2"+tr("eduCommandHandler.studentUnstuckEnabled"));
		}
	}

	@SuppressWarnings("deprecation")
	private void cmd_weatherEffects(final boolean state)
	{
		// The stored flag is inverted: a true state means weather is disabled, so true gives the
		// red weatherDisabled notice and false gives the green one.
		if (!state) {
			EduServerSettings.getS().settingsWorldHandler.setWorldWeatherDisabled(false);
			sendNoticeToOps("", "§2"+tr("eduCommandHandler.weatherEnabled"));
		} else {
			EduServerSettings.getS().settingsWorldHandler.setWorldWeatherDisabled(true);
			sendNoticeToOps("", "§c"+tr("eduCommandHandler.weatherDisabled"));
		}
	}

	private void cmd_fireAndTnt(final boolean state)
	{
		// Same inversion as weather: a true state stores fire and TNT as disabled and sends the
		// red notice.
		if (!state) {
			EduServerSettings.getS().settingsWorldHandler.setWorldFireAndTntDisabled(false);
			sendNoticeToOps("", "§2"+tr("eduCommandHandler.fireTntEnabled"));
		} else {
			EduServerSettings.getS().settingsWorldHandler.setWorldFireAndTntDisabled(true);
			sendNoticeToOps("", "§c"+tr("eduCommandHandler.fireTntDisabled"));
		}
	}

	private void cmd_desertification(final boolean state)
	{
		// Here the stored flag means enabled, so a true state gives the green
		// desertificationEnabled notice.
		if (!state) {
			EduServerSettings.getS().settingsWorldHandler.setWorldDesertificationEnabled(false);
			sendNoticeToOps("", "§c"+tr("eduCommandHandler.desertificationDisabled"));
		} else {
			EduServerSettings.getS().settingsWorldHandler.setWorldDesertificationEnabled(true);
			sendNoticeToOps("", "§2"+tr("eduCommandHandler.desertificationEnabled"));
		}
	}

	private void cmd_tropification(final boolean state)
	{
		// The branch is chosen from the stored flag itself, so each call flips what is stored: a
		// stored true becomes false with a red notice, and a stored false becomes true with a
		// green one.
		if (EduServerSettings.getS().settingsWorldHandler.getWorldTropificationEnabled()) {
			EduServerSettings.getS().settingsWorldHandler.setWorldTropificationEnabled(false);
			sendNoticeToOps("", "§c"+tr("eduCommandHandler.tropificationDisabled"));
		} else {
			EduServerSettings.getS().settingsWorldHandler.setWorldTropificationEnabled(true);
			sendNoticeToOps("", "§2"+tr("eduCommandHandler.tropificationEnabled"));
		}
	}

	@SuppressWarnings("deprecation")
	private void cmd_studentsCanBuild(final boolean state)
	{
		// The flag means building is disabled, so a true state blocks building and broadcasts the
		// red studentBuildDisabled message to all players.
		if (!state) {
			EduServerSettings.getS().settingsWorldHandler.setWorldStudentBuildDisabled(false);
			sendChatMessageToAllPlayers("§2"+tr("eduCommandHandler.studentBuildEnabled"));
		} else {
			EduServerSettings.getS().settingsWorldHandler.setWorldStudentBuildDisabled(true);
			sendChatMessageToAllPlayers("§c"+tr("eduCommandHandler.studentBuildDisabled"));
		}
	}

	private void cmd_monsters(MinecraftServer minecraftServer, final boolean state)
	{

		// Only dimension 0 is touched. Disabling stores the flag, sets M on each rw element in
		// that world's e list, then calls a on the world with false and the current animals flag,
		// so the animals setting passes through unchanged. Enabling skips the entity loop and
		// calls a with true.
		if (!state) {
			EduServerSettings.getS().settingsWorldHandler.setWorldMonstersEnabled(false);
			if(!minecraftServer.getWorldManager(0).e.isEmpty()) {
				for(int i = 0; i < minecraftServer.getWorldManager(0).e.size(); i++) {
					if (minecraftServer.getWorldManager(0).e.get(i) instanceof rw) {
						((mp)minecraftServer.getWorldManager(0).e.get(i)).M = true;
					}
				}
			}
			minecraftServer.getWorldManager(0).a(false,EduServerSettings.getS().settingsWorldHandler.getWorldAnimalsEnabled());
			sendNoticeToOps("", "§c"+tr("eduCommandHandler.monstersDisabled"));
		} else {
			EduServerSettings.getS().settingsWorldHandler.setWorldMonstersEnabled(true);
			minecraftServer.getWorldManager(0).a(true,EduServerSettings.getS().settingsWorldHandler.getWorldAnimalsEnabled());
			sendNoticeToOps("", "§2"+tr("eduCommandHandler.monstersEnabled"));
		}
	}

	private void cmd_animals(MinecraftServer minecraftServer, final boolean state)
	{
		// Works like cmd_monsters for sm and qh elements, with the flags in the call to a
		// reversed: the monsters setting comes first and the new animals value second. Each branch
		// also passes the new value to eduSetCanSpawnAnimalsPeacefulmobsNPC after the ops notice.
		if (!state) {
			EduServerSettings.getS().settingsWorldHandler.setWorldAnimalsEnabled(false);
			if(!minecraftServer.getWorldManager(0).e.isEmpty()) {
				for(int i = 0; i < minecraftServer.getWorldManager(0).e.size(); i++) {
					final Object curEntity = minecraftServer.getWorldManager(0).e.get(i);
					if (curEntity instanceof sm || curEntity instanceof qh) {
						((mp)curEntity).M = true;
					}
				}
			}
			minecraftServer.getWorldManager(0).a(EduServerSettings.getS().settingsWorldHandler.getWorldMonstersEnabled(),false);
			sendNoticeToOps("", "§c"+tr("eduCommandHandler.animalsDisabled"));
			minecraftServer.eduSetCanSpawnAnimalsPeacefulmobsNPC(false);
		} else {
			EduServerSettings.getS().settingsWorldHandler.setWorldAnimalsEnabled(true);
			minecraftServer.getWorldManager(0).a(EduServerSettings.getS().settingsWorldHandler.getWorldMonstersEnabled(),true);
			sendNoticeToOps("", "§2"+tr("eduCommandHandler.animalsEnabled"));
			minecraftServer.eduSetCanSpawnAnimalsPeacefulmobsNPC(true);
		}
	}

	/**
	 * Compares each entry from getPlayerEntities to alias by exact, case-sensitive name, and sends
	 * the caller one line per match with that entry's playerOriginalUsername, so two players
	 * sharing a name give two lines. The not-found line is sent only when nothing matches.
	 */
	private void cmd_whois(final gu playerList,final String alias)
	{
		boolean found = false;  // set to true if the name is found
		for(int i = 0; i < getPlayerEntities().size(); i++) {
			if(((jc)getPlayerEntities().get(i)).getName().equals(alias)){
				found = true;
				sendMsgToCaller(tr("consoleCommandHandler.usernameForAlias") + " " + alias + " " +  tr("consoleCommandHandler.is") + " " + ((jc)getPlayerEntities().get(i)).playerOriginalUsername);
			}
		}
		if(!found){
			sendMsgToCaller( tr("consoleCommandHandler.couldNotFindPlayerAlias") + " " + alias );
		}
	}

	@SuppressWarnings("deprecation")
	private void cmd_randomNumber(final int minRange, final int maxRange)
	{
		final Random random = new Random(System.nanoTime());
		// nextFloat() is in [0,1) and the cast truncates toward zero, so both ends can come up.
		// For example, 1 and 10 with 0.95 give 1 + 9.5 = 10.5, which becomes 10.
		// If maxRange is below minRange, the result falls between them counting down.
		final int rand = (int)((minRange) + random.nextFloat() * (maxRange - minRange + 1));
		// The result goes to every player, prefixed with the caller's name and the range as typed,
		// for example "name: <generating> 1-10... <result>: 7".
		sendChatMessageToAllPlayers(getCallerEntity().getName() + ": " + tr("EduCommandHandler.RandomGeneratingNumber") + " " + minRange + "-" + maxRange + "... " + tr("EduCommandHandler.RandomResult") + ": " + rand );
	}

	@SuppressWarnings("deprecation")
	private void cmd_pvp(final boolean state)
	{
		// The flag is stored in both branches, but players are told only when
		// serverCalledCommand() returns false.
		if (!state) {
			EduServerSettings.getS().settingsWorldHandler.setGamePVPEnabled(false);
			if (!serverCalledCommand())
				sendChatMessageToAllPlayers("§c"+tr("EduCommandHandler.PvpDisabled"));
		} else {
			EduServerSettings.getS().settingsWorldHandler.setGamePVPEnabled(true);
			if (!serverCalledCommand())
				sendChatMessageToAllPlayers("§2"+tr("EduCommandHandler.PvpEnabled"));
		}
	}

	@SuppressWarnings("deprecation")
	private void cmd_nether(final boolean state)
	{
		// The nether subcommand sets the allow-other-dimensions flag and follows the same rule as
		// pvp: no chat line when serverCalledCommand() is true.
		if (!state) {
			EduServerSettings.getS().settingsWorldHandler.setGameAllowOtherDimensions(false);
			if (!serverCalledCommand())
				sendChatMessageToAllPlayers("§c"+tr("EduCommandHandler.NetherDisabled"));
		} else {
			EduServerSettings.getS().settingsWorldHandler.setGameAllowOtherDimensions(true);
			if (!serverCalledCommand())
				sendChatMessageToAllPlayers("§2"+tr("EduCommandHandler.NetherEnabled"));
		}
	}

	@SuppressWarnings("deprecation")
	private void cmd_freezeAllStudents(final gu playerList, final boolean state)
	{
		// The flag is stored first, then a new EduPacketFreezePlayer holding the same boolean is
		// handed to playerList.a, and finally the change is broadcast.
		if (!state) {
			EduServerSettings.getS().settingsWorldHandler.setGameStudentsFreezed(false);
			playerList.a(new EduPacketFreezePlayer(false));
			sendChatMessageToAllPlayers("§2"+tr("eduCommandHandler.allStudentsUnfreezed"));
		} else {
			EduServerSettings.getS().settingsWorldHandler.setGameStudentsFreezed(true);
			playerList.a(new EduPacketFreezePlayer(true));
			sendChatMessageToAllPlayers("§c"+tr("eduCommandHandler.allStudentsFreezed"));
		}
	}

	private void cmd_giveItemToEveryone(final int itemID, final int amount)
	{
		// With no players the method returns before the loop and sends the caller no confirmation.
		// Otherwise it queues one command string per player through addServerCommand; item 1 and
		// amount 64 for a player named P give ORIG_CMD_GIVE followed by " P 1 64".
		if (getPlayerEntities().size() < 1)  return;

		for (int i = 0; i < getPlayerEntities().size(); i++)
			addServerCommand(EduCommandEnums.ORIG_CMD_GIVE + " " + ((jc)getPlayerEntities().get(i)).getName() + " " + itemID + " " + amount);

		sendMsgToCaller(tr("eduCommandHandler.itemGivenToAll"));
	}
	
	private void cmd_giveSubItemToEveryone(final int itemID, final int amount, final int subItemId)
	{
		// Same as cmd_giveItemToEveryone, with subItemId added after the amount: item 35, amount 4
		// and sub-item 14 give ORIG_CMD_GIVE followed by " P 35 4 14".
		if (getPlayerEntities().size() < 1)  return;

		for (int i = 0; i < getPlayerEntities().size(); i++)
			addServerCommand(EduCommandEnums.ORIG_CMD_GIVE + " " + ((jc)getPlayerEntities().get(i)).getName() + " " + itemID + " " + amount + " " + subItemId);

		sendMsgToCaller(tr("eduCommandHandler.itemGivenToAll"));
	}

	private void cmd_changeGamemode(int newGameMode)
	{
		// An index outside 0 to gameModes.size()-1 falls back to 0; both -1 and an index equal to
		// the size become 0.
		if (newGameMode >= EduEnums.gameModes.size() || newGameMode < 0)  newGameMode = 0;

		// The adventure index is swapped for the edu index before anything is applied, so the
		// adventure index is never passed on or stored.
		if (newGameMode == EduEnums.GAMEMODE_ADVENTURE_INDEX) newGameMode = EduEnums.GAMEMODE_EDU_INDEX;

		// aaj.a receives the final index, and the stored setting and the announced name use that
		// same index.
		EduServerFunctions.changeGamemodeForEveryone(getMcServer(), aaj.a(newGameMode));

		EduServerSettings.getS().settingsWorldHandler.setGameMode(newGameMode);

		sendChatMessageToAllPlayers(tr("GamemodeChangedTo") + " " + bp.a().a((String)EduEnums.gameModes.get(newGameMode)) + ".");
	}

	private void cmd_changeDifficulty(int newDifficulty)
	{
		// A value at or above difficulties.size() or below 0 becomes 0; with four entries, 7
		// becomes 0. If the resulting value is not a key in difficulties, the caller gets a red
		// message and nothing changes.
		if (newDifficulty >= EduEnums.difficulties.size() || newDifficulty < 0) newDifficulty = 0;
		if(!EduEnums.difficulties.containsKey(newDifficulty)){
			sendMsgToCaller("§cUnknown difficulty: " + newDifficulty + ".");
			return;
		}
		// The server call comes first; the setting is stored and the change announced only after
		// it.
		getMcServer().c(newDifficulty);

		EduServerSettings.getS().settingsWorldHandler.setDifficulty(newDifficulty);

		sendChatMessageToAllPlayers( tr("DifficultyChangedTo") + " " + bp.a().a((String)EduEnums.difficulties.get(newDifficulty)) + ".");
	}

	private void cmd_changeGenerateStructures(final boolean val)
	{
		// val is already the opposite of the stored flag, as computed in handleEduCommand. The
		// announcement goes out before the new value is stored.
		if (val) {
			sendChatMessageToAllPlayers("§2"+tr("EduCommandHandler.generateStructuresOn"));
		} else {
			sendChatMessageToAllPlayers("§c"+tr("EduCommandHandler.generateStructuresOff"));
		}
		
		EduServerSettings.getS().settingsWorldHandler.setSettingGenerateStructures(val);
	}
}
