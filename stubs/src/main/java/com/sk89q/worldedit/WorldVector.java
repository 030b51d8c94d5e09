package com.sk89q.worldedit;

/**
 * Plain stand-in for WorldEdit's WorldVector, not the real library: a point in a world (nothing here
 * asks for the world, so it is not kept).
 */
public class WorldVector extends Vector {
	public WorldVector(LocalWorld world, double x, double y, double z) {
		super(x, y, z);
	}
}
