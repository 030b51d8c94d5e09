package com.sk89q.worldedit;

/**
 * Plain stand-in for WorldEdit's BiomeType, not the real library. The mod only names the type.
 */
public interface BiomeType {
}
