package com.sk89q.worldedit;

import com.sk89q.worldedit.blocks.BaseBlock;
import com.sk89q.worldedit.blocks.BlockType;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Plain stand-in for WorldEdit, not the real library. It knows four commands: //pos1 and //pos2
 * select the corners of a cuboid at the player's block position, //set <block>[:data] sets every
 * block of that cuboid, //fast toggles the player's fast mode (data values set without updates).
 * Everything else, and every arm swing, is left to the game (false).
 */
public class WorldEdit {
	private final ServerInterface server;
	/** The two corners each player selected, by player name. */
	private final Map<String, Vector[]> selections = new HashMap<String, Vector[]>();
	/** The players in fast mode. */
	private final Set<String> fastMode = new HashSet<String>();

	public WorldEdit(ServerInterface server, LocalConfiguration config) {
		this.server = server;
	}

	/** @return true if the command was WorldEdit's and is done */
	public boolean handleCommand(LocalPlayer player, String[] split) {
		String command = split[0];
		if (!command.equals("//pos1") && !command.equals("//pos2") && !command.equals("//set") && !command.equals("//fast"))
			return false;
		if (!player.hasPermission("worldedit." + command.substring(2))) {
			player.printError("You are not permitted to use " + command + ".");
			return true;
		}
		if (command.equals("//fast")) {
			boolean fast = !fastMode.remove(player.getName());
			if (fast)
				fastMode.add(player.getName());
			player.print("Fast mode " + (fast ? "enabled." : "disabled."));
			return true;
		}
		Vector[] selection = selections.get(player.getName());
		if (selection == null) {
			selection = new Vector[2];
			selections.put(player.getName(), selection);
		}
		if (command.equals("//set")) {
			set(player, split, selection);
			return true;
		}
		WorldVector position = player.getPosition();
		int x = position.getBlockX(), y = position.getBlockY(), z = position.getBlockZ();
		int corner = command.equals("//pos1") ? 0 : 1;
		selection[corner] = new Vector(x, y, z);
		player.print((corner == 0 ? "First" : "Second") + " position set to (" + x + ", " + y + ", " + z + ").");
		return true;
	}

	private void set(LocalPlayer player, String[] split, Vector[] selection) {
		if (split.length < 2) {
			player.printError("Usage: //set <block>[:data]");
			return;
		}
		if (selection[0] == null || selection[1] == null) {
			player.printError("Select both positions first (//pos1, //pos2).");
			return;
		}
		String[] block = split[1].split(":", 2);
		int type;
		int data;
		try {
			type = resolveBlock(block[0]);
			data = block.length > 1 ? Integer.parseInt(block[1]) : 0;
		} catch (NumberFormatException e) {
			player.printError("Unknown block: " + split[1]);
			return;
		}
		EditSession session = new EditSession(player.getWorld());
		session.setFastMode(fastMode.contains(player.getName()));
		BaseBlock to = new BaseBlock(type, data);
		Vector a = selection[0], b = selection[1];
		for (int x = Math.min(a.getBlockX(), b.getBlockX()); x <= Math.max(a.getBlockX(), b.getBlockX()); x++)
			for (int y = Math.min(a.getBlockY(), b.getBlockY()); y <= Math.max(a.getBlockY(), b.getBlockY()); y++)
				for (int z = Math.min(a.getBlockZ(), b.getBlockZ()); z <= Math.max(a.getBlockZ(), b.getBlockZ()); z++)
					session.smartSetBlock(new Vector(x, y, z), to);
		player.print(session.getBlockChangeCount() + " blocks have been changed.");
	}

	/** A number, a block name known here, or a name the server resolves. */
	private int resolveBlock(String name) {
		try {
			return Integer.parseInt(name);
		} catch (NumberFormatException e) {
			BlockType type = BlockType.lookup(name);
			if (type != null)
				return type.getID();
			int id = server.resolveItem(name);
			if (id == 0)
				throw e;
			return id;
		}
	}

	/** @return true if the swing was WorldEdit's; this stand-in has no tools that act on it */
	public boolean handleArmSwing(LocalPlayer player) {
		return false;
	}
}
