package com.sk89q.worldedit.regions;

import com.sk89q.worldedit.Vector;
import com.sk89q.worldedit.Vector2D;

import java.util.Set;

/**
 * Plain stand-in for WorldEdit's Region, not the real library: a part of a world.
 */
public interface Region {

	/** @return the chunks (x and z in chunk units) the region touches */
	Set<Vector2D> getChunks();

	boolean contains(Vector pt);
}
