package com.sk89q.worldedit;

/**
 * Plain stand-in for WorldEdit's WorldVector, not the real library: a point together with its world.
 */
public class WorldVector extends Vector {
	private final LocalWorld world;

	public WorldVector(LocalWorld world, double x, double y, double z) {
		super(x, y, z);
		this.world = world;
	}

	public LocalWorld getWorld() {
		return world;
	}
}
