package com.sk89q.worldedit.bags;

import com.sk89q.worldedit.Vector;

/**
 * Plain stand-in for WorldEdit's BlockBag, not the real library: where the blocks an edit places
 * come from and the blocks it removes go to.
 */
public abstract class BlockBag {

	/** Takes one block of this id out of the bag. */
	public abstract void fetchBlock(int id) throws BlockBagException;

	/** Puts one block of this id into the bag. */
	public abstract void storeBlock(int id) throws BlockBagException;

	/** Writes the bag's changes back to where its blocks are kept. */
	public abstract void flushChanges();

	/** Adds the container at this position, and those joined to it, as a source of blocks. */
	public abstract void addSourcePosition(Vector pos);

	/** Adds only the container at this position as a source of blocks. */
	public abstract void addSingleSourcePosition(Vector pos);
}
