package com.sk89q.worldedit;

import java.util.Random;

/**
 * Plain stand-in for WorldEdit's LocalWorld, not the real library: the world WorldEdit edits, as
 * the server hosting it hands it over.
 */
public abstract class LocalWorld {
	protected Random random = new Random();

	/** @return true if the block was set */
	public abstract boolean setBlockType(Vector pt, int type);

	public abstract int getBlockType(Vector pt);

	public abstract void setBlockData(Vector pt, int data);

	public abstract void setBlockDataFast(Vector pt, int data);

	public abstract int getBlockData(Vector pt);

	public abstract BiomeType getBiome(Vector2D pos);

	public abstract void setBiome(Vector2D pos, BiomeType biome);

	/** @return the highest block y; the game's worlds are 256 blocks high */
	public int getMaxY() {
		return 255;
	}
}
