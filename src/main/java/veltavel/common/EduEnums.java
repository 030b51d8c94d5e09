/*
 * Shared constants with no methods: level type names, a block index range, map height limits, and
 * dimension, game-mode and difficulty indices with maps from index to key string. It also holds
 * chat color codes and id arrays. The block arrays read the cz field of apa blocks and the item
 * array reads cp of wk items while this class is initialized, so apa and wk are initialized first.
 */
package veltavel.common;

import java.util.HashMap;

import unnamed.apa;
import unnamed.wk;

public class EduEnums {

    public static final String LEVEL_TYPE_DEFAULT = "DEFAULT";
    public static final String LEVEL_TYPE_FLAT = "FLAT";
    public static final String LEVEL_TYPE_LARGEBIOMES = "LARGEBIOMES";

    public final static int EDU_BLOCK_START_INDEX = 3720;
    public final static int EDU_BLOCK_END_INDEX = 3730;

    /**
     * Not final, unlike MAP_LOWEST_POINT, so its value can be reassigned at run time.
     */
    public static int MAP_HEIGHT = 256;
    public final static int MAP_LOWEST_POINT = -64;

    public final static int DIMENSION_NORMAL = 0;
    public final static int DIMENSION_NETHER = -1;
    public final static int DIMENSION_END = 1;

    public final static int GAMEMODE_SURVIVAL_INDEX = 0;
    public final static int GAMEMODE_CREATIVE_INDEX = 1;
    public final static int GAMEMODE_ADVENTURE_INDEX = 2;
    public final static int GAMEMODE_EDU_INDEX = 3;

    /**
     * Keys are autoboxed Integers; index 2 (GAMEMODE_ADVENTURE_INDEX) has no entry, so get(2)
     * returns null.
     */
    public static HashMap gameModes = new HashMap();
    static {
        gameModes.put(GAMEMODE_SURVIVAL_INDEX, "gamemode_survival");
        gameModes.put(GAMEMODE_CREATIVE_INDEX, "gamemode_creative");
        gameModes.put(GAMEMODE_EDU_INDEX, "gamemode_edu");
    }

	public final static int DIFFICULTY_PEACEFUL_INDEX = 0;
	public final static int DIFFICULTY_EASY_INDEX = 1;
	public final static int DIFFICULTY_NORMAL_INDEX = 2;
	public final static int DIFFICULTY_HARD_INDEX = 3;

	/**
	 * Filled in a separate static block; all four indices 0-3 have entries.
	 */
	public static HashMap difficulties;

	static {
		difficulties = new HashMap();
		difficulties.put(DIFFICULTY_PEACEFUL_INDEX, "difficulty_peaceful");
		difficulties.put(DIFFICULTY_EASY_INDEX, "difficulty_easy");
		difficulties.put(DIFFICULTY_NORMAL_INDEX, "difficulty_normal");
		difficulties.put(DIFFICULTY_HARD_INDEX, "difficulty_hard");
	}

	public final static String COLOR_RED = "\u00a7c";
	public final static String COLOR_GREEN = "\u00a72";
	public final static String COLOR_GOLD = "\u00a76";
	public final static String COLOR_WHITE = "\u00a7f";
	public final static String COLOR_LIGHT_GREEN = "\u00a7a";
	public final static String COLOR_LIGHT_BLUE = "\u00a7b";
	public final static String COLOR_PINK = "\u00a7d";
	public final static String COLOR_BRIGHT_YELLOW = "\u00a7e";
	public final static String COLOR_DARK_BLUE = "\u00a71";
	public final static String COLOR_DARK_GREEN = "\u00a72";
	public final static String COLOR_TURQUOISE = "\u00a73";
	public final static String COLOR_MAROON = "\u00a74";
	public final static String COLOR_PURPLE = "\u00a75";
	public final static String COLOR_GREY = "\u00a77";
	public final static String COLOR_BLACK = "\u00a78";
	public final static String COLOR_VIOLET = "\u00a79";

	public static final int BLOCK_NOTIFICATION_ALL = 2;

	/**
	 * Built from the cz of each block field at class initialization, so these arrays hold whatever
	 * ids apa holds at that moment.
	 */
	public static final int[] EDU_DIG_PROMPT_BLOCKS = new int[] { apa.blockSpawnMP.cz, 
		apa.blockTeleport.cz, apa.blockDialogMessage.cz };
	
	public static final int[] EDU_ADMIN_BLOCKS = new int[] { apa.blockSpawnMP.cz, apa.blockBorder.cz, apa.blockBuildAllow.cz, 
		apa.blockBuildDisallow.cz, apa.blockDialogMessage.cz, apa.blockFoundation.cz, apa.blockInfoSign.cz, 
		apa.blockTeleport.cz, apa.blockQuiz.cz };

	/**
	 * Literal numbers, not read from any class, unlike the block arrays above.
	 */
	public static final int[] MOBS = new int[] { 48, 49, 50, 51, 52, 53, 54, 55, 56, 57, 58, 59, 61, 62, 63, 66 };
	
	public static final int[] ANIMALS = new int[] {93,92,96,90,91,94,120,99,97,65};
	
	/**
	 * Each entry is a whole command line: group prefix, one space, subcommand.
	 */
	public static final String[] ALLOWED_STUDENT_COMMANDS = new String[] {
		"/eduteleport TeleportMeBackToSurface", "/eduteleport TeleportMeToSpawn", "/eduteleportblock TeleportMeToStation", "/eduuser refresh" };

	/**
	 * Locale codes in language_COUNTRY form.
	 */
	public static final String[] SUPPORTED_EDU_LANGUAGES = new String[] { "en_US", "en_AU", "en_CA", "fi_FI", "en_GB" };

	public static final int[] ALLOWED_STUDENT_BLOCKS =
			new int[] {
		apa.T.cz,
		apa.V.cz,
		apa.ay.cz,
		apa.aC.cz,
		apa.aG.cz,
		apa.aF.cz,
		apa.aI.cz,
		apa.aN.cz,
		apa.aV.cz,
		apa.cj.cz,
		apa.bc.cz,
		apa.bn.cz,
		apa.bo_2.cz,
		apa.bz.cz,
		apa.blockDialogMessage.cz,
		apa.blockTeleport.cz,
		apa.W.cz,
		apa.blockQuiz.cz,
		apa.aH.cz,
		apa.aM.cz,
		apa.bW.cz,
		apa.cl.cz,
		apa.bI.cz,
		apa.cm.cz
	};
	
	/**
	 * Ids come from the cp field of wk items rather than cz.
	 */
	@Deprecated
	public static final int[] ALLOWED_STUDENT_ITEMS = new int[] { wk.l.cp, wk.bt.cp, wk.au.cp, wk.k.cp, wk.V.cp, wk.ar.cp,
		wk.as.cp, wk.aW.cp, wk.aV.cp, wk.ba.cp, wk.bL.cp, wk.bm.cp, wk.bl.cp, wk.bd.cp, wk.bg.cp,
		wk.bk.cp, wk.bj.cp, wk.bn.cp, wk.bv.cp, wk.bM.cp, wk.bN.cp, wk.bO.cp, wk.bQ.cp,
		wk.bU.cp, wk.aS.cp, wk.aM.cp, wk.bG.cp, wk.bH.cp, wk.aA.cp, wk.aO.cp, wk.aP.cp, wk.aF.cp };

}
