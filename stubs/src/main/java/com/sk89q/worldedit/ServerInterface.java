package com.sk89q.worldedit;

/**
 * Plain stand-in for WorldEdit's ServerInterface, not the real library: what the server that
 * hosts WorldEdit tells it.
 */
public abstract class ServerInterface {

	public abstract boolean isValidMobType(String type);

	public abstract void reload();

	/** @return the block or item id for a name, 0 when the name is unknown */
	public abstract int resolveItem(String name);

	public abstract int getMaxY();

	public abstract BiomeTypes getBiomes();
}
