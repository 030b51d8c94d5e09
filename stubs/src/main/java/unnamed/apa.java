// Plain stand-in for the game's block, not the real thing.
package unnamed;

import java.util.List;
import java.util.Random;

import veltavel.blocks.*;
import veltavel.global.tools.Datahandler;
import veltavel.server.EduServerSignHelper;

/**
 * Blocks are made here and kept in r_2 by
 * id. Of the game's own blocks only those the mod names exist; where the mod shows their role the id
 * is the game's (grass 2, dirt 3, sand 12, gravel 13, signs 63 and 68), the other ids are stand-in
 * numbers. The mod's blocks take the ids 3720..3730 and sit in the mod's creative tab.
 */
public class apa {

	public static final apa[] r_2 = new apa[4096];

	public static final apa y = plain(2, "grass"), z = plain(3, "dirt"), I = plain(12, "sand"), J = plain(13, "gravel");
	public static final apa aH = sign(63), aM = sign(68);
	public static final apa aZ = plain(81, "cactus"), ac = plain(32, "deadbush");
	public static final apa T = plain(201, "T"), V = plain(202, "V"), W = plain(203, "W"), ay = plain(204, "ay"),
			aC = plain(205, "aC"), aF = plain(206, "aF"), aG = plain(207, "aG"), aI = plain(208, "aI"), aN = plain(209, "aN"),
			aV = plain(210, "aV"), bc = plain(211, "bc"), bn = plain(212, "bn"), bo_2 = plain(213, "bo_2"), bz = plain(214, "bz"),
			bI = plain(215, "bI"), bW = plain(216, "bW"), cj = plain(217, "cj"), cl = plain(218, "cl"), cm = plain(219, "cm");

	// Added by the mod: its blocks, ids 3720..3730 (EduEnums.EDU_BLOCK_START_INDEX..END_INDEX)
	public static final apa blockSpawnMP = edu(new EduBlockSpawnMP(3720), "blockSpawnMP");
	public static final apa blockBorder = edu(new EduBlockBorder(3721), "blockBorder");
	public static final apa blockBuildAllow = edu(new EduBlockBuildAllow(3722), "blockBuildAllow");
	public static final apa blockBuildDisallow = edu(new EduBlockBuildDisallow(3723), "blockBuildDisallow");
	public static final apa blockDialogMessage = edu(new EduBlockDialogMessage(3724), "blockDialogMessage");
	public static final apa blockFoundation = edu(new EduBlockFoundation(3725), "blockFoundation");
	public static final apa blockInfoSign = edu(new EduBlockInfoSign(3726), "blockInfoSign");
	public static final apa blockTeleport = edu(new EduBlockTeleport(3727), "blockTeleport");
	public static final apa blockSteppeSand = edu(new EduBlockSteppeSand(3728), "blockSteppeSand");
	public static final apa blockSteppeDirt = edu(new EduBlockSteppeDirt(3729), "blockSteppeDirt");
	public static final apa blockQuiz = edu(new EduBlockQuiz(3730), "blockQuiz");

	public final int cz;
	public String name = "";
	public ve tab;

	public apa(int id, aif material) {
		if (r_2[id] != null)
			throw new IllegalArgumentException("Block id " + id + " is taken");
		this.cz = id;
		r_2[id] = this;
		new wk(id - 256).block = this;
	}

	private static apa plain(int id, String name) {
		apa block = new apa(id, aif.c);
		block.name = name;
		return block;
	}

	/** A sign block: breaking it drops the sign. */
	private static apa sign(int id) {
		apa block = new apa(id, aif.c) {
			@Override
			public void a(aab world, int x, int y, int z, int oldId, int meta) {
				// Added by the mod: the mod's copy of the sign's lines and size goes with it
				if (!world.I)
					EduServerSignHelper.removeSign(x, y, z);
			}
		};
		block.name = "sign";
		return block;
	}

	private static apa edu(apa block, String name) {
		block.name = name;
		block.tab = ve.eduTab;
		return block;
	}

	public String A() {
		return "tile." + name;
	}

	/** Whether the block ticks at random: there is no game loop, so nothing ticks. */
	public apa b(boolean ticksRandomly) {
		return this;
	}

	/** The stacks this block shows in a creative tab: one, of damage 0. */
	public void a(int id, ve tab, List list) {
		list.add(new wm(id, 1, 0));
	}

	// Added by the mod: a(int, ve, List) for the server, where no tab is at hand
	public void getBlockSubBlocks(int id, List list) {
		a(id, tab, list);
	}

	// Added by the mod
	public static void setDataToFile(String file, String key, String value) {
		Datahandler.iniSet(file, key, value);
	}

	// Added by the mod: the value of the key in the file, or null. The only caller passes false for
	// the flag, whose use is not known; it changes nothing here.
	public static String getDataFromMapFile(String file, String key, boolean flag) {
		return Datahandler.iniGet(file, key);
	}

	public int a(Random random) {
		return 1;
	}

	public int a(int meta, Random random, int fortune) {
		return cz;
	}

	public int a(aab world) {
		return 10;
	}

	public void a(aab world, int x, int y, int z) {
	}

	public void a(aab world, int x, int y, int z, Random random) {
	}

	public void a(aab world, int x, int y, int z, zw explosion) {
	}

	public void a(aab world, int x, int y, int z, int id, int meta) {
	}

	public void a(aab world, int x, int y, int z, ng placer, wm stack) {
	}

	public boolean a(aab world, int x, int y, int z, sq player, int side, float hitX, float hitY, float hitZ) {
		return false;
	}

	public int b(aak access, int x, int y, int z, int side) {
		return 0;
	}

	public int c(aak access, int x, int y, int z, int side) {
		return 0;
	}

	public boolean f() {
		return false;
	}
}
