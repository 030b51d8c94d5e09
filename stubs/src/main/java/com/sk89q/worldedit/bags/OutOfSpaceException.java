package com.sk89q.worldedit.bags;

/**
 * Plain stand-in for WorldEdit's OutOfSpaceException, not the real library: the bag has no room
 * for another block.
 */
public class OutOfSpaceException extends BlockBagException {
}
