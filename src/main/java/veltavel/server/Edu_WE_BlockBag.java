package veltavel.server;

import com.sk89q.worldedit.bags.BlockBag;

import unnamed.jc;

/**
 * WorldEdit's block bag over one player's inventory, as Edu_WE_LocalPlayer hands it to WorldEdit.
 */
public class Edu_WE_BlockBag extends BlockBag {

	public Edu_WE_BlockBag(jc player) {
	}
}
