package com.sk89q.worldedit;

/**
 * Plain stand-in for WorldEdit's MaxChangedBlocksException, not the real library: an edit went
 * past its limit of changed blocks.
 */
public class MaxChangedBlocksException extends Exception {
}
