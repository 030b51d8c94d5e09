package com.sk89q.worldedit;

import com.sk89q.worldedit.blocks.BaseBlock;

/**
 * Plain stand-in for WorldEdit's EditSession, not the real library: one edit of a world. It reads
 * and sets blocks through the LocalWorld and counts the changes (there is no undo here, so the
 * blocks before and after are not kept).
 */
public class EditSession {
	private final LocalWorld world;
	private int changes;
	private boolean fastMode;

	public EditSession(LocalWorld world) {
		this.world = world;
	}

	public BaseBlock getBlock(Vector pt) {
		return rawGetBlock(pt);
	}

	public BaseBlock rawGetBlock(Vector pt) {
		return new BaseBlock(world.getBlockType(pt), world.getBlockData(pt));
	}

	/** Sets the block's id and data value and counts the change. */
	public boolean smartSetBlock(Vector pt, BaseBlock block) {
		changes++;
		boolean set = world.setBlockType(pt, block.getType());
		if (fastMode)
			world.setBlockDataFast(pt, block.getData());
		else
			world.setBlockData(pt, block.getData());
		return set;
	}

	/** Fast mode sets data values without updates. */
	public void setFastMode(boolean fastMode) {
		this.fastMode = fastMode;
	}

	public void rememberChange(Vector pt, BaseBlock existing, BaseBlock block) {
		changes++;
	}

	public int getBlockChangeCount() {
		return changes;
	}
}
