package veltavel.blocks;

/**
 * One block of a world: its position, id, metadata and dimension.
 */
public class EduBlockStore {

	public int x;
	public int y;
	public int z;
	public int blockID;
	public int meta;
	public int dimension;

	public EduBlockStore(int x, int y, int z, int blockID, int meta, int dimension) {
		this.x = x;
		this.y = y;
		this.z = z;
		this.blockID = blockID;
		this.meta = meta;
		this.dimension = dimension;
	}
}
