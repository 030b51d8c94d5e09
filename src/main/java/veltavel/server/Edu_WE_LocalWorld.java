/*
 * Wraps a server world as a WorldEdit LocalWorld by turning WorldEdit vectors into whole-block
 * coordinates on the wrapped world's methods. It covers block reads and writes, chunk
 * regeneration, dropping items, growing trees and removing entities. Several operations report
 * nothing done: killing mobs, container copies and biomes. Two wrappers are equal when they hold
 * equal worlds, so a new wrapper per player still matches another player's wrapper for the same
 * world.
 */
package veltavel.server;

import com.sk89q.worldedit.BiomeType;
import com.sk89q.worldedit.EditSession;
import com.sk89q.worldedit.EntityType;
import com.sk89q.worldedit.LocalWorld;
import com.sk89q.worldedit.MaxChangedBlocksException;
import com.sk89q.worldedit.Vector;
import com.sk89q.worldedit.Vector2D;
import com.sk89q.worldedit.blocks.BaseBlock;
import com.sk89q.worldedit.blocks.BaseItemStack;
import com.sk89q.worldedit.blocks.BlockType;
import com.sk89q.worldedit.regions.Region;

import unnamed.aab;
import unnamed.adb;
import unnamed.adc;
import unnamed.adw;
import unnamed.aec;
import unnamed.aef;
import unnamed.apa;
import unnamed.mp;
import unnamed.np;
import unnamed.rf;
import unnamed.rh;
import unnamed.ri;
import unnamed.rr;
import unnamed.ss;
import unnamed.te;
import unnamed.wm;

public class Edu_WE_LocalWorld extends LocalWorld{
	private aab world;
	public Edu_WE_LocalWorld(aab world){
		this.world=world;
	}
	public String getName() {
		return world.L().k();
	}
	public boolean setBlockType(Vector pt, int type) {
		return world.c(pt.getBlockX(), pt.getBlockY(), pt.getBlockZ(), type);
	}
	public int getBlockType(Vector pt) {
		return world.a(pt.getBlockX(), pt.getBlockY(), pt.getBlockZ());
	}
	public void setBlockData(Vector pt, int data) {
		world.b(pt.getBlockX(), pt.getBlockY(), pt.getBlockZ(),
				data, 2);
	}
	
	public void setBlockDataFast(Vector pt, int data) {
		world.b(pt.getBlockX(), pt.getBlockY(), pt.getBlockZ(), data, 2);
	}
	public int getBlockData(Vector pt) {
		 return world.h(pt.getBlockX(), pt.getBlockY(), pt.getBlockZ());
	}
	public int getBlockLightLevel(Vector pt) {
		return world.n(pt.getBlockX(), pt.getBlockY(), pt.getBlockZ());
	}
	public int killMobs(Vector origin, int radius, boolean killPets) {
		return 0;
	}

	public boolean regenerate(Region region, EditSession editSession) {
		// The buffer holds one chunk column, 16 x 16 blocks at each height from 0 to getMaxY(),
		// and is reused for every chunk.
		BaseBlock[] history = new BaseBlock[256 * (getMaxY() + 1)];

		for (Vector2D chunk : region.getChunks()) {
			Vector min = new Vector(chunk.getBlockX() * 16, 0,
					chunk.getBlockZ() * 16);

			// First save all the blocks inside
			for (int x = 0; x < 16; ++x) {
				for (int y = 0; y < getMaxY() + 1; ++y) {
					for (int z = 0; z < 16; ++z) {
						Vector pt = min.add(x, y, z);
						// Example: x=3, y=2, z=1 gives 2*256 + 1*16 + 3 = 531, so each block in
						// the column has its own slot.
						int index = y * 16 * 16 + z * 16 + x;
						history[index] = editSession.getBlock(pt);
					}
				}
			}
			
			// A failure in this call is only printed, and the restore pass below still runs on the
			// chunk.
			try {
				world.J().c(chunk.getBlockX(), chunk.getBlockZ());
			} catch(Throwable t) {
				t.printStackTrace();
			}

			for (int x = 0; x < 16; ++x) {
				for (int y = 0; y < getMaxY() + 1; ++y) {
					for (int z = 0; z < 16; ++z) {
						Vector pt = min.add(x, y, z);
						int index = y * 16 * 16 + z * 16 + x;

						// Avoid the region bounds
						if (!region.contains(pt)) {
							editSession.smartSetBlock(pt, history[index]);
						} else {
							editSession.rememberChange(pt, history[index],
									editSession.rawGetBlock(pt));
						}
					}
				}
			}
		}

		return true;
	}
	public boolean copyToWorld(Vector pt, BaseBlock block) {
		return false;
	}

	public boolean copyFromWorld(Vector pt, BaseBlock block) {
		return false;
	}

	public boolean clearContainerBlockContents(Vector pt) {
		return false;
	}

	public boolean generateTree(EditSession editSession, Vector pt)
			throws MaxChangedBlocksException {
		// The tree methods all cast the point to int, which truncates toward zero (x = -2.5
		// becomes -2), and pass the random instance inherited from LocalWorld.
		return new aef(true).a(world, random, (int) pt.getX(),
				(int) pt.getY(), (int) pt.getZ());
	}

	public boolean generateBigTree(EditSession editSession, Vector pt)
			throws MaxChangedBlocksException {
		return new adb(true).a(world, random, (int) pt.getX(),
				(int) pt.getY(), (int) pt.getZ());
	}

	public boolean generateBirchTree(EditSession editSession, Vector pt)
			throws MaxChangedBlocksException {
		return new adc(true).a(world, random, (int) pt.getX(),
				(int) pt.getY(), (int) pt.getZ());
	}

	public boolean generateRedwoodTree(EditSession editSession, Vector pt)
			throws MaxChangedBlocksException {
		return new adw().a(world, random, (int) pt.getX(),
				(int) pt.getY(), (int) pt.getZ());
	}

	public boolean generateTallRedwoodTree(EditSession editSession,
			Vector pt) throws MaxChangedBlocksException {
		return new aec(true).a(world, random, (int) pt.getX(),
				(int) pt.getY(), (int) pt.getZ());
	}

	public void dropItem(Vector pt, BaseItemStack item) {
		// The item's damage value becomes the third value of the new stack.
		wm itemstack = new wm(item.getType(), item
				.getAmount(), item.getDamage());
		rh entityitem = new rh(world, pt.getX(),
				pt.getY(), pt.getZ(), itemstack);
		world.d(entityitem);
	}

	public int removeEntities(EntityType type, Vector origin, int radius) {
		int num = 0;
		// With radius 5 the limit is 25, compared against squared distances so that no square root
		// is needed.
		double radiusSq = Math.pow(radius, 2);

		if(world.e.size() == 0) return 0;
		for (Object entObj : world.e) {
			mp ent = (mp) entObj;

			// Check the distance
			if (radius != -1
					&& origin.distanceSq(new Vector(ent.u, ent.v, ent.w)) > radiusSq) {
				continue;
			}

			// Matching entities get their M flag set and are counted; an entity type that is not
			// listed below matches nothing and the method returns 0.
			if (type == EntityType.ARROWS) {
				if (ent instanceof ss) {
					ent.M = true;
					num++;
				}
			} else if (type == EntityType.BOATS) {
				if (ent instanceof rf) {
					ent.M = true;
					num++;
				}
			} else if (type == EntityType.ITEMS) {
				if (ent instanceof rh) {
					ent.M = true;
					num++;
				}
			} else if (type == EntityType.MINECARTS) {
				if (ent instanceof ri) {
					ent.M = true;
					num++;
				}
			} else if (type == EntityType.PAINTINGS) {
				if (ent instanceof np) {
					ent.M = true;
					num++;
				}
			} else if (type == EntityType.TNT) {
				if (ent instanceof rr) {
					ent.M = true;
					num++;
				}
			} else if (type == EntityType.XP_ORBS) {
				if (ent instanceof te) {
					ent.M = true;
					num++;
				}
			}
		}

		return num;
	}

	public boolean isValidBlockType(int type) {
		try {
			if (BlockType.fromID(type) != null) {
				return true;
			}
			// Ids unknown to WorldEdit fall back to the block table; an id outside the table's
			// range throws, which the catch turns into false.
			return apa.r_2[type] != null;
		} catch (Exception e) {
			return false;
		}
	}

	public boolean equals(Object other) {
		if (!(other instanceof Edu_WE_LocalWorld)) {
			return false;
		}

		return ((Edu_WE_LocalWorld) other).world.equals(world);
	}

	/**
	 * Hashes by the wrapped world so that it agrees with equals.
	 */
	public int hashCode() {
		return world.hashCode();
	}

	@Override
	public BiomeType getBiome(Vector2D pos) {
		return null;
	}

	@Override
	public void setBiome(Vector2D pos, BiomeType biome) {
	}

}
