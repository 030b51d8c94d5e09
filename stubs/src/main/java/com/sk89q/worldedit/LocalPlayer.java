package com.sk89q.worldedit;

import com.sk89q.worldedit.bags.BlockBag;

/**
 * Plain stand-in for WorldEdit's LocalPlayer, not the real library: the player who gives a
 * WorldEdit command, as the server hosting it hands it over.
 */
public abstract class LocalPlayer {
	protected LocalPlayer(ServerInterface server) {
	}

	/** @return the id of the item in hand, 0 for an empty hand */
	public abstract int getItemInHand();

	public abstract String getName();

	public abstract WorldVector getPosition();

	public abstract LocalWorld getWorld();

	public abstract double getPitch();

	public abstract double getYaw();

	public abstract void giveItem(int type, int amt);

	public abstract void printRaw(String msg);

	public abstract void printDebug(String msg);

	public abstract void print(String msg);

	public abstract void printError(String msg);

	public abstract void setPosition(Vector pos, float pitch, float yaw);

	public abstract String[] getGroups();

	public abstract BlockBag getInventoryBlockBag();

	public abstract boolean hasPermission(String perm);
}
