package veltavel.blocks;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of stored blocks, e.g. the blocks one build action changed.
 */
public class EduBlockContainer implements Cloneable {

	private ArrayList blockList = new ArrayList();

	public void addBlockToList(EduBlockStore block) {
		blockList.add(block);
	}

	public void addBlockToList(int x, int y, int z, int blockID, int meta, int dimension) {
		blockList.add(new EduBlockStore(x, y, z, blockID, meta, dimension));
	}

	public List getBlockList() {
		return blockList;
	}

	/**
	 * @return a container with its own list of copied blocks
	 */
	@Override
	public Object clone() {
		EduBlockContainer copy = new EduBlockContainer();
		for (Object o : blockList) {
			EduBlockStore block = (EduBlockStore) o;
			copy.addBlockToList(block.x, block.y, block.z, block.blockID, block.meta, block.dimension);
		}
		return copy;
	}
}
