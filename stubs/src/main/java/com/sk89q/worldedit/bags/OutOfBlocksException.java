package com.sk89q.worldedit.bags;

/**
 * Plain stand-in for WorldEdit's OutOfBlocksException, not the real library: the bag holds no
 * block of the asked type.
 */
public class OutOfBlocksException extends BlockBagException {
}
