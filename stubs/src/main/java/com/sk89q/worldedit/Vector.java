package com.sk89q.worldedit;

/**
 * Plain stand-in for WorldEdit's Vector, not the real library: a point in a world.
 */
public class Vector {
	protected final double x, y, z;

	public Vector(double x, double y, double z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public double getX() {
		return x;
	}

	public double getY() {
		return y;
	}

	public double getZ() {
		return z;
	}

	/** The block the point lies in (rounded down). */
	public int getBlockX() {
		return (int) Math.floor(x);
	}

	public int getBlockY() {
		return (int) Math.floor(y);
	}

	public int getBlockZ() {
		return (int) Math.floor(z);
	}

	public Vector add(int x, int y, int z) {
		return new Vector(this.x + x, this.y + y, this.z + z);
	}

	public double distanceSq(Vector other) {
		double dx = x - other.x, dy = y - other.y, dz = z - other.z;
		return dx * dx + dy * dy + dz * dz;
	}
}
