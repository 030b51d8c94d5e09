package com.sk89q.worldedit.blocks;

/**
 * Plain stand-in for WorldEdit's BaseItemStack, not the real library: an item id, an amount and a
 * damage value.
 */
public class BaseItemStack {
	private final int type;
	private final int amount;
	private final int damage;

	public BaseItemStack(int type, int amount, int damage) {
		this.type = type;
		this.amount = amount;
		this.damage = damage;
	}

	public int getType() {
		return type;
	}

	public int getAmount() {
		return amount;
	}

	public int getDamage() {
		return damage;
	}
}
