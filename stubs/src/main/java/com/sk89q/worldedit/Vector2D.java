package com.sk89q.worldedit;

/**
 * Plain stand-in for WorldEdit's Vector2D, not the real library: a column (here a chunk's x and z).
 */
public class Vector2D {
	protected final int x, z;

	public Vector2D(int x, int z) {
		this.x = x;
		this.z = z;
	}

	public int getBlockX() {
		return x;
	}

	public int getBlockZ() {
		return z;
	}
}
