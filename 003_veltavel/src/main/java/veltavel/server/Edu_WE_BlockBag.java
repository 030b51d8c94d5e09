package veltavel.server;

import com.sk89q.worldedit.Vector;
import com.sk89q.worldedit.bags.BlockBag;
import com.sk89q.worldedit.bags.BlockBagException;
import com.sk89q.worldedit.bags.OutOfBlocksException;
import com.sk89q.worldedit.bags.OutOfSpaceException;

import unnamed.jc;
import unnamed.wm;

/**
 * WorldEdit's block bag over one player's inventory: the blocks an edit places are taken from the
 * player's slots, the blocks it removes are put into them. The bag works on a copy of the slots,
 * which flushChanges writes back to the inventory. Air is free and takes no room.
 */
public class Edu_WE_BlockBag extends BlockBag {
	private static final int MAX_STACK_SIZE = 64;

	private jc player;
	private wm[] items;

	public Edu_WE_BlockBag(jc player) {
		this.player = player;
	}

	private wm[] getItems() {
		if (items == null) {
			wm[] slots = player.bK.a;
			items = new wm[slots.length];
			for (int i = 0; i < slots.length; i++) {
				if (slots[i] != null)
					items[i] = new wm(slots[i].c, slots[i].a_2, slots[i].k());
			}
		}
		return items;
	}

	public void fetchBlock(int id) throws BlockBagException {
		if (id == 0)
			return;
		wm[] items = getItems();
		for (int i = 0; i < items.length; i++) {
			if (items[i] != null && items[i].c == id) {
				if (--items[i].a_2 <= 0)
					items[i] = null;
				return;
			}
		}
		throw new OutOfBlocksException();
	}

	public void storeBlock(int id) throws BlockBagException {
		if (id == 0)
			return;
		wm[] items = getItems();
		int emptySlot = -1;
		for (int i = 0; i < items.length; i++) {
			if (items[i] == null) {
				if (emptySlot < 0)
					emptySlot = i;
			} else if (items[i].c == id && items[i].a_2 < MAX_STACK_SIZE) {
				items[i].a_2++;
				return;
			}
		}
		if (emptySlot < 0)
			throw new OutOfSpaceException();
		items[emptySlot] = new wm(id, 1, 0);
	}

	public void flushChanges() {
		if (items != null) {
			System.arraycopy(items, 0, player.bK.a, 0, items.length);
			items = null;
		}
	}

	public void addSourcePosition(Vector pos) {
		// The player's inventory is the only source; blocks in the world are none.
	}

	public void addSingleSourcePosition(Vector pos) {
		// The player's inventory is the only source; blocks in the world are none.
	}
}
