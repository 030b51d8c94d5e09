package com.sk89q.worldedit.blocks;

/**
 * Plain stand-in for WorldEdit's BlockType, not the real library: the few plain game blocks it
 * knows by id and name. Other blocks are left to the server (ServerInterface.resolveItem).
 */
public enum BlockType {
	AIR(0, "air"), STONE(1, "stone"), GRASS(2, "grass"), DIRT(3, "dirt"), COBBLESTONE(4, "cobblestone"),
	WOOD(5, "wood"), SAND(12, "sand"), GLASS(20, "glass");

	private final int id;
	private final String name;

	BlockType(int id, String name) {
		this.id = id;
		this.name = name;
	}

	public int getID() {
		return id;
	}

	/** @return the known block type with this id, or null */
	public static BlockType fromID(int id) {
		for (BlockType type : values()) {
			if (type.id == id)
				return type;
		}
		return null;
	}

	/** @return the known block type with this name (any case), or null */
	public static BlockType lookup(String name) {
		for (BlockType type : values()) {
			if (type.name.equalsIgnoreCase(name))
				return type;
		}
		return null;
	}
}
