/*
 * Calls the server's protection hooks directly with built packets, stacks and players. It checks
 * what a student is refused and a teacher is allowed around border, build-allow and build-disallow
 * blocks. It also checks the spawn-egg rule against the world's animal and monster settings, and
 * the tip rotation. The server, world, anna and teacher are static members of ServerWithPlayers,
 * started once for the class. Each test therefore works in its own columns (x 200 to 250), so
 * blocks set by one do not reach another's checks.
 */
package veltavel.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static veltavel.server.ServerWithPlayers.*;

import java.util.Arrays;

import org.junit.BeforeClass;
import org.junit.Test;

import unnamed.apa;
import unnamed.ee;
import unnamed.el;
import unnamed.fp;
import unnamed.jc;
import unnamed.mg;
import unnamed.mp;
import unnamed.wm;
import unnamed.zw;

/**
 * The hooks that keep students out of border columns and off what they may not dig, the spawn-egg
 * rule, and the tips.
 */
public class EduProtectionHooksTest {

	static EduServerHooks hooks = EduServerHooks.getS();

	@BeforeClass
	public static void startWithTips() throws Exception {
		// The folder is emptied before the tips file is written, because emptying removes
		// ../worlds. The file must exist before start, and its two lines are what
		// sendTipCyclesTheTipsFile expects.
		ServerRun.emptyRunFolder();
		ServerRun.write("../worlds/tmpworld/VeltaVel/tips_en.txt", "Tip one\nTip two\n");
		start("nogui");
	}

	/**
	 * Puts x, y and z into the packet's fields a, b and c and returns the hook's answer. As
	 * digRule shows, false is the refusal that comes with CannotDig.
	 */
	static boolean dig(jc player, int x, int y, int z) {
		el packet = new el();
		packet.a = x;
		packet.b = y;
		packet.c = z;
		return hooks.netserverhandler_preHandleBlockDig(packet, player);
	}

	@Test
	public void flyingIntoBorderColumn() {
		world.c(200, 10, 200, apa.blockBorder.cz);
		ee packet = new ee();
		packet.a = 200.5;
		packet.b = 70;
		packet.c = 200.5;
		anna.u = teacher.u = 200.5;
		// The border block sits at height 10, far under the packet's 70, so the whole column
		// counts. Anna's u, v and w are set back to the three values handed in, and she is told
		// YouCantGoThere, while teacher.u keeps its 200.5.
		hooks.netserverhandler_preHandleFlying(packet, anna, 198.5, 70, 200.5);
		assertEquals(Arrays.asList(198.5, 70.0, 200.5), Arrays.asList(anna.u, anna.v, anna.w));
		assertEquals("NetServerHandler.YouCantGoThere", lastLine(anna.chat));
		hooks.netserverhandler_preHandleFlying(packet, teacher, 198.5, 70, 200.5);
		assertEquals(200.5, teacher.u, 0);
	}

	/** The highest allow/disallow block at or below decides; a border anywhere in the column forbids; teachers may. */
	@Test
	public void digRule() {
		world.c(210, 60, 211, apa.blockBuildDisallow.cz);
		world.c(210, 60, 212, apa.blockBuildDisallow.cz);
		world.c(210, 62, 212, apa.blockBuildAllow.cz);
		world.c(210, 100, 213, apa.blockBorder.cz);
		world.c(210, 60, 214, apa.blockBuildAllow.cz);
		// Column z 210 holds no marker, so the dig is allowed. At z 211 the disallow at 60 is the
		// highest marker at or below 64, so the dig is refused.
		assertTrue(dig(anna, 210, 64, 210));
		assertFalse(dig(anna, 210, 64, 211));
		assertEquals("NetServerHandler.CannotDig", lastLine(anna.chat));
		assertTrue(anna.a.sent.get(anna.a.sent.size() - 1) instanceof fp);
		// The dig at 59 lies under the disallow block and is allowed, while 60, the block's own
		// height, counts as at or below and is refused.
		assertTrue(dig(anna, 210, 59, 211));
		assertFalse(dig(anna, 210, 60, 211));
		// At z 212 the allow at 62 is higher than the disallow at 60, so it decides. At z 213 the
		// border at 100, above the dig, still forbids it, except for the teacher.
		assertTrue(dig(anna, 210, 64, 212));
		assertFalse(dig(anna, 210, 64, 213));
		assertTrue(dig(teacher, 210, 64, 213));

		// With student building off, a column with no marker is refused, but the allow at z 214
		// still lets anna dig. The finally turns the shared setting back for later tests.
		EduServerSettings.getS().settingsWorldHandler.setWorldStudentBuildDisabled(true);
		try {
			assertFalse(dig(anna, 210, 64, 210));
			assertTrue(dig(anna, 210, 64, 214));
			assertTrue(dig(teacher, 210, 64, 210));
		} finally {
			EduServerSettings.getS().settingsWorldHandler.setWorldStudentBuildDisabled(false);
		}
	}

	/** The place rule (no hook calls it): the first allow, disallow or border block below decides, a border above forbids. */
	@Test
	public void placeRule() {
		world.c(250, 60, 250, apa.blockBuildAllow.cz);
		world.c(250, 60, 251, apa.blockBuildAllow.cz);
		world.c(250, 90, 251, apa.blockBorder.cz);
		// At z 250 the allow at 60 lets anna place at 64. At z 251 the same allow is there, but
		// the border at 90 above forbids it.
		assertTrue(EduServerFunctions.checkIfCanPlaceHere(anna, 250, 64, 250));
		assertFalse(EduServerFunctions.checkIfCanPlaceHere(anna, 250, 64, 251));

		// the allow and disallow blocks put themselves back after an explosion
		for (apa block : new apa[] { apa.blockBuildAllow, apa.blockBuildDisallow }) {
			// The spot is emptied first, so the assert can only pass if the block's own call put
			// it back.
			world.c(250, 60, 250, 0);
			block.a(world, 250, 60, 250, new zw());
			assertEquals(block.cz, world.a(250, 60, 250));
		}
	}

	@Test
	public void mountingAcrossBorder() {
		world.c(230, 64, 235, apa.blockBorder.cz);
		anna.u = teacher.u = 230.5;
		anna.w = teacher.w = 230.5;
		mp cart = new mp(world);
		cart.u = 230.5;
		cart.w = 240.5;
		// The border at z 235 on x 230 lies between anna at z 230.5 and the cart at z 240.5, so
		// she is refused. The later cart position, x 240.5, z 230.5, is not past that column.
		assertFalse(hooks.entity_preHandleMount(anna, cart));
		assertTrue(hooks.entity_preHandleMount(teacher, cart));
		cart.u = 240.5;
		cart.w = 230.5;
		assertTrue(hooks.entity_preHandleMount(anna, cart));
	}

	@Test
	public void hitsOnMinecartsAndPaintings() {
		world.c(240, 100, 240, apa.blockBorder.cz);
		// The border at 100 forbids the hit at 64 in column 240, 240, while one block over, at x
		// 241, it is allowed. This holds both for the minecart hook with doubles and the hanging
		// hook with whole numbers.
		assertFalse(hooks.entityminecart_preOnHit(new mg(anna), 240.5, 64, 240.5));
		assertTrue(hooks.entityminecart_preOnHit(new mg(teacher), 240.5, 64, 240.5));
		assertTrue(hooks.entityminecart_preOnHit(new mg(anna), 241.5, 64, 240.5));
		assertFalse(hooks.entityhanging_preOnHit(new mg(anna), 240, 64, 240));
		assertTrue(hooks.entityhanging_preOnHit(new mg(anna), 241, 64, 240));
	}

	@Test
	public void spawnEggOfDisabledCategory() {
		EduMapSettingsHandler world = EduServerSettings.getS().settingsWorldHandler;
		world.setWorldAnimalsEnabled(false);
		world.setWorldMonstersEnabled(true);
		// The two stacks differ only in their third argument, and swapping the animal and monster
		// settings swaps which one is refused.
		assertTrue(hooks.itemmonsterplacer_preOnItemUse(new wm(383, 1, 90)));
		assertFalse(hooks.itemmonsterplacer_preOnItemUse(new wm(383, 1, 50)));
		world.setWorldAnimalsEnabled(true);
		world.setWorldMonstersEnabled(false);
		assertFalse(hooks.itemmonsterplacer_preOnItemUse(new wm(383, 1, 90)));
		assertTrue(hooks.itemmonsterplacer_preOnItemUse(new wm(383, 1, 50)));
	}

	@Test
	public void sendTipCyclesTheTipsFile() {
		// The chat size is taken first because other tests add lines to anna's chat. Four tips
		// from a two-line file wrap round to the first line again.
		int before = anna.chat.size();
		for (int i = 0; i < 4; i++)
			EduServerSettings.edumsghandler.sendTip();
		assertEquals(Arrays.asList("Tip one", "Tip two", "Tip one", "Tip two"), anna.chat.subList(before, anna.chat.size()));
	}
}
