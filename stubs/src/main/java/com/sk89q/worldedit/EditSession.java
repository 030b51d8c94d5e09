package com.sk89q.worldedit;

import com.sk89q.worldedit.blocks.BaseBlock;

import java.util.ArrayList;
import java.util.List;

/**
 * Plain stand-in for WorldEdit's EditSession, not the real library: one edit of a world. It reads
 * and sets blocks through the LocalWorld and remembers each change (position, block before, block
 * after).
 */
public class EditSession {
	private final LocalWorld world;
	private final List<Object[]> changes = new ArrayList<Object[]>();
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

	/** Sets the block's id and data value and remembers the change. */
	public boolean smartSetBlock(Vector pt, BaseBlock block) {
		rememberChange(pt, rawGetBlock(pt), block);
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
		changes.add(new Object[] { pt, existing, block });
	}

	public int getBlockChangeCount() {
		return changes.size();
	}
}
