package com.sk89q.worldedit;

/**
 * Plain stand-in for WorldEdit's LocalConfiguration, not the real library: the configuration
 * WorldEdit is started with. This stand-in has no history, brushes or wands, so it reads no setting.
 */
public abstract class LocalConfiguration {
}
