package com.sk89q.worldedit;

/**
 * Plain stand-in for WorldEdit's BiomeTypes, not the real library. The mod only names the type.
 */
public interface BiomeTypes {
}
