package com.sk89q.worldedit;

/**
 * Plain stand-in for WorldEdit's EntityType, not the real library: the kinds of entity a world is
 * asked to remove.
 */
public enum EntityType {
	ARROWS, BOATS, ITEMS, MINECARTS, PAINTINGS, TNT, XP_ORBS
}
