package com.sk89q.worldedit;

/**
 * Plain stand-in for WorldEdit's LocalConfiguration, not the real library: the settings the
 * server's worldedit.ini holds, with the same defaults the mod writes there.
 */
public abstract class LocalConfiguration {
	public int historySize = 60;
	public int maxSuperPickaxeSize = 10;
	public int maxBrushRadius = 10;
	public int wandItem = 280;
	public int navigationWandMaxDistance = 100;

	public abstract void load();
}
