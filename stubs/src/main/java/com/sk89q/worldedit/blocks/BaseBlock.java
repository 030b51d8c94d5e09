package com.sk89q.worldedit.blocks;

/**
 * Plain stand-in for WorldEdit's BaseBlock, not the real library: a block id with its data value.
 */
public class BaseBlock {
	private final int type;
	private final int data;

	public BaseBlock(int type, int data) {
		this.type = type;
		this.data = data;
	}

	public int getType() {
		return type;
	}

	public int getData() {
		return data;
	}
}
