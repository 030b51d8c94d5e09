package com.sk89q.worldedit;

/**
 * Plain stand-in for WorldEdit's LocalPlayer, not the real library: the player who gives a
 * WorldEdit command, as the server hosting it hands it over.
 */
public abstract class LocalPlayer {
	protected LocalPlayer(ServerInterface server) {
	}

	public abstract String getName();

	public abstract WorldVector getPosition();

	public abstract LocalWorld getWorld();

	public abstract void print(String msg);

	public abstract void printError(String msg);

	public abstract boolean hasPermission(String perm);
}
