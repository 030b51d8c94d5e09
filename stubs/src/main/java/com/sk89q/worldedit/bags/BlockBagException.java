package com.sk89q.worldedit.bags;

/**
 * Plain stand-in for WorldEdit's BlockBagException, not the real library: a block bag could not
 * give or take a block.
 */
public class BlockBagException extends Exception {
}
