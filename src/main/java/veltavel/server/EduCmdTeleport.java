/*
 * Handles the eduteleport command by dispatching on the first argument to one of seven teleport
 * routines. These move the caller to spawn, to given coordinates or up to open ground, move every
 * player to spawn or to coordinates, or gather non-op or op players at the caller. Each routine
 * ends in the config manager's sendPlayerToOtherDimensionXYZ, which takes a dimension, x, y, z and
 * two rotation values. Argument parsing and the server, caller and player lookups come from
 * EduCommandBase, whose b method stores the arguments before handleEduCommand runs and reports
 * exceptions thrown here. A static helper moves one player to another without needing a command
 * sender.
 */
package veltavel.server;

import java.util.List;

import veltavel.common.EduEnums;

import net.minecraft.server.MinecraftServer;

import unnamed.as;
import unnamed.gu;
import unnamed.jc;
import unnamed.kx;
import unnamed.t;

public class EduCmdTeleport extends EduCommandBase {

	@Override
	public String c() {
		// Command name; EduCommandBase builds the usage key from it and passes it into
		// out-of-range argument errors.
		return "eduteleport";
	}

	@Override
	public void handleEduCommand() throws EduExceptionParameterOutOfRange {
		// Sub-command names are matched case-sensitively, and each branch reads its own arguments,
		// so a missing or non-numeric coordinate throws from getArgInt before any teleport
		// happens.
		String subCommand = getArgStr(0);

		if (subCommand.equals("TeleportMeToSpawn")) {
			cmd_teleportPlayerToSpawn(this.getMcServer(), this.getMcServer().eduGetServerConfigManager(), this.getCallerEntity());
		} else if (subCommand.equals("TeleportMeTo")) {
			// Keeps the caller's current dimension and reuses its A and B values as the yaw and
			// pitch parameters.
			cmd_teleportPlayerToPosition(this.getMcServer().eduGetServerConfigManager(), this.getCallerEntity(),
					this.getArgInt(1), this.getArgInt(2), this.getArgInt(3),
					this.getCallerEntity().A, this.getCallerEntity().B);
		} else if (subCommand.equals("TeleportMeBackToSurface")) {
			cmd_teleportPlayerBackToSurface(this.getMcServer(), this.getCallerEntity());
		} else if (subCommand.equals("TeleportAllToSpawn")) {
			cmd_teleportEveryoneBackToSpawn(this.getMcServer());
		} else if (subCommand.equals("TeleportAllToPosition")) {
			// The dimension is the literal 0 whatever dimension each player is in.
			cmd_teleportEveryoneToPosition(this.getMcServer().eduGetServerConfigManager(),
					this.getArgInt(1), this.getArgInt(2), this.getArgInt(3), 0);
		} else if (subCommand.equals("TeleportStudentsToMe")) {
			cmd_teleportStudentsToPlayer(this.getMcServer().eduGetServerConfigManager(), this.getCallerEntity());
		} else if (subCommand.equals("TeleportTeachersToMe")) {
			cmd_teleportTeachersToPlayer(this.getMcServer().eduGetServerConfigManager(), this.getCallerEntity());
		} else {
			// Reached for any first argument not matched above, including one that differs only in
			// case.
			throw new as("This EDU teleport command was not found.");
		}
	}

	private void cmd_teleportPlayerToSpawn(MinecraftServer mcServer, gu serverconfigmanager, jc player){
		// Reads the spawn from world b_2[0] and then sends the player to dimension 0.
		t spawn = mcServer.b_2[0].t.getRandomizedSpawnPoint();
		// Adds 0.5 to x and z only, e.g. spawn 10, 64, -3 becomes 10.5, 64.0, -2.5, so the player
		// lands mid-block; the player keeps its own A and B.
		serverconfigmanager.sendPlayerToOtherDimensionXYZ(player,0, (double)spawn.a + 0.5D, (double)spawn.b, (double)spawn.c + 0.5D,
				player.A, player.B);
	}

	private void cmd_teleportPlayerToPosition(gu serverconfigmanager, jc player, int posX, int posY, int posZ, float yaw, float pitch){
		// Stays in the player's current dimension (ar), and the integer coordinates are passed
		// without the 0.5 offset the spawn teleports use.
		serverconfigmanager.sendPlayerToOtherDimensionXYZ(player, player.ar, (double)posX, (double)posY, (double)posZ, yaw, pitch);
	}

	private void cmd_teleportPlayerBackToSurface(MinecraftServer minecraftServer, jc player){
		// The player's u, v and w values are converted to ints with kx.c, and the search starts
		// from these.
		int x = kx.c(player.u);
		int y = kx.c(player.v);
		int z = kx.c(player.w);

		boolean foundSurface = false;
		// Reads the dimension from the caller, which is the same entity handleEduCommand passes in
		// as player.
		int dim = this.getCallerEntity().ar;

		int randX = 0;
		int randZ = 0;
		int ii = 0;

		// Scans upward from 3 above the player, trying three random columns per height, and stops
		// at the first column where a(...) is 0 at y+i and y+i+1 and non-zero at y+i-1.
		for (int i = 3; i < EduEnums.MAP_HEIGHT; i++) {
			for ( ii = 0; ii < 3; ii++){
				// Offsets range over -5..5 inclusive: Math.random()*11 lies in [0, 11), so its int
				// cast is 0..10.
				randX = -5 + (int) ( Math.random() * 11 );
				randZ = -5 + (int) ( Math.random() * 11 );

				if (minecraftServer.getWorldManager(dim).a(x + randX, y + i, z + randZ) == 0
						&& minecraftServer.getWorldManager(dim).a(x + randX, y + i + 1, z + randZ) == 0
						&& minecraftServer.getWorldManager(dim).a(x + randX, y + i - 1, z + randZ) != 0) {
					// Lands two above the matched cell with the same random x and z offsets, e.g.
					// a player at y 64 matched at i 3 has cells 66, 67 and 68 checked and is sent
					// to y 69.
					minecraftServer.eduGetServerConfigManager().sendPlayerToOtherDimensionXYZ(player, player.ar, x + randX, y + i + 2, z + randZ, player.A, player.B);
					minecraftServer.eduGetServerConfigManager().sendChatMessageToPlayer(player.getName(), "\u00a76" + tr("eduCommandHandler.youWereTeleportedSurface"));
					foundSurface = true;
					break;
				}
			}
			// The inner break only leaves the three tries, so this flag is what ends the height
			// loop too.
			if (foundSurface) {
				break;
			}
		}

		// Reached when every height and try fails; the player is not moved.
		if (!foundSurface) {
			minecraftServer.eduGetServerConfigManager().sendChatMessageToPlayer(player.getName(), "\u00a7c" + tr("eduCommandHandler.couldNotFindSurface"));
		}
	}

	private void cmd_teleportEveryoneBackToSpawn(MinecraftServer minecraftServer) {
		// With no players online the method returns before the chat broadcast.
		if (this.areTherePlayersInServer() == false) {
			return;
		}
		// One spawn point for all three coordinates.
		t spawn = minecraftServer.b_2[0].t.getRandomizedSpawnPoint();
		int spawnX = spawn.a;
		int spawnY = spawn.b;
		int spawnZ = spawn.c;

		// The spawn is in world 0 (as for TeleportMeToSpawn), so each player is sent to
		// dimension 0.
		for (int i = 0; i < this.getPlayerEntities().size(); i++) {
			// Uses the same 0.5 x and z offset as cmd_teleportPlayerToSpawn, and each player keeps
			// its own A and B.
			minecraftServer.eduGetServerConfigManager().sendPlayerToOtherDimensionXYZ(
					  (jc)(this.getPlayerEntities().get(i))
					, 0
					, spawnX + 0.5D, spawnY, spawnZ + 0.5D
					, ((jc)(this.getPlayerEntities().get(i))).A
					, ((jc)(this.getPlayerEntities().get(i))).B);
		}
		this.sendChatMessageToAllPlayers("\u00a76" + this.tr("eduCommandHandler.everyoneTeleportedToSpawn"));
	}

	private void cmd_teleportEveryoneToPosition(gu serverconfigmanager, int posX, int posY, int posZ, int dimension) {
		if (this.areTherePlayersInServer() == false) {
			return;
		}
		
		for (jc curPl : (List<jc>)this.getPlayerEntities()) {
			// Every player moves to the same coordinates and given dimension, which
			// handleEduCommand passes as 0, keeping its own A and B.
			serverconfigmanager.sendPlayerToOtherDimensionXYZ(curPl, dimension, posX, posY, posZ, curPl.A, curPl.B);
		}
		this.sendChatMessageToAllPlayers("\u00a76" + this.tr("Everyone was teleported to given coordinates."));
	}

	private void cmd_teleportStudentsToPlayer(gu serverconfigmanager, jc player){
		// Returns when fewer than two players are online, so no message is sent; the caller counts
		// toward this total.
		if (this.getPlayerEntities().size() < 2) {
			return;
		}

		for (jc curPl : (List<jc>)this.getPlayerEntities()) {
			// Don't teleport op
			if (isOp(curPl.getName())) { 
				continue;
			}

			// Non-op players go to the caller's dimension and exact position with their own
			// rotation values; a non-op caller is also sent to its own position.
			serverconfigmanager.sendPlayerToOtherDimensionXYZ(curPl, player.ar, player.u, player.v, player.w, curPl.A, curPl.B);
		}
		this.sendChatMessageToAllPlayers("\u00a76" + this.tr("eduCommandHandler.allStudentsTeleported") + " " + player.getName());
	}

	private void cmd_teleportTeachersToPlayer(gu serverconfigmanager, jc player){
		if (this.getPlayerEntities().size() < 2) {
			return;
		}

		for (jc curPl : (List<jc>)this.getPlayerEntities()) {
			// Only ops are moved, and an op caller is among them.
			if (isOp(curPl.getName())) {
				serverconfigmanager.sendPlayerToOtherDimensionXYZ(curPl, player.ar, player.u, player.v, player.w, curPl.A, curPl.B);
			}
		}
		this.sendChatMessageToAllPlayers("\u00a76" + this.tr("eduCommandHandler.allTeachersTeleported") + " " + player.getName());
	}

    /**
     * Sends sourcePlayer to the position of targetPlayer.
     */
    public static void cmd_teleportPlayerToAnother(jc sourcePlayer, jc targetPlayer) {
        // Static, so it does not depend on the command's sender. The source player goes to the
        // target's dimension; its bR and bc values fill the yaw and pitch slots.
        gu configManager = sourcePlayer.a.eduGetServerConfigurationManager();
        // The config manager is taken from sourcePlayer.a instead of from a command sender.
        configManager.sendPlayerToOtherDimensionXYZ(
        		  sourcePlayer
        		, targetPlayer.ar
        		, targetPlayer.u, targetPlayer.v, targetPlayer.w
        		, sourcePlayer.bR, sourcePlayer.bc);
    }

}
