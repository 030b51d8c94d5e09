package com.sk89q.worldedit.bags;

/**
 * Plain stand-in for WorldEdit's BlockBag, not the real library: where the blocks an edit places
 * come from and the blocks it removes go to.
 */
public abstract class BlockBag {
}
