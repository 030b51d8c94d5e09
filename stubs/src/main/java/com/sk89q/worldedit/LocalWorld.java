package com.sk89q.worldedit;

import com.sk89q.worldedit.blocks.BaseBlock;
import com.sk89q.worldedit.blocks.BaseItemStack;
import com.sk89q.worldedit.regions.Region;

import java.util.Random;

/**
 * Plain stand-in for WorldEdit's LocalWorld, not the real library: the world WorldEdit edits, as
 * the server hosting it hands it over.
 */
public abstract class LocalWorld {
	protected Random random = new Random();

	public abstract String getName();

	/** @return true if the block was set */
	public abstract boolean setBlockType(Vector pt, int type);

	public abstract int getBlockType(Vector pt);

	public abstract void setBlockData(Vector pt, int data);

	public abstract void setBlockDataFast(Vector pt, int data);

	public abstract int getBlockData(Vector pt);

	public abstract int getBlockLightLevel(Vector pt);

	public abstract int killMobs(Vector origin, int radius, boolean killPets);

	public abstract boolean regenerate(Region region, EditSession editSession);

	public abstract boolean copyToWorld(Vector pt, BaseBlock block);

	public abstract boolean copyFromWorld(Vector pt, BaseBlock block);

	public abstract boolean clearContainerBlockContents(Vector pt);

	public abstract boolean generateTree(EditSession editSession, Vector pt) throws MaxChangedBlocksException;

	public abstract boolean generateBigTree(EditSession editSession, Vector pt) throws MaxChangedBlocksException;

	public abstract boolean generateBirchTree(EditSession editSession, Vector pt) throws MaxChangedBlocksException;

	public abstract boolean generateRedwoodTree(EditSession editSession, Vector pt) throws MaxChangedBlocksException;

	public abstract boolean generateTallRedwoodTree(EditSession editSession, Vector pt) throws MaxChangedBlocksException;

	public abstract void dropItem(Vector pt, BaseItemStack item);

	/** @return how many entities were removed; a radius of -1 means the whole world */
	public abstract int removeEntities(EntityType type, Vector origin, int radius);

	public abstract boolean isValidBlockType(int type);

	public abstract BiomeType getBiome(Vector2D pos);

	public abstract void setBiome(Vector2D pos, BiomeType biome);

	/** @return the highest block y; the game's worlds are 256 blocks high */
	public int getMaxY() {
		return 255;
	}
}
