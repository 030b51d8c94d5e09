/*
 * Types /educommand lines as the teacher, or as the console when the player is null, through
 * ServerWithPlayers. Each test checks the saved world settings key, the game state, the packets
 * players received, and the chat and log lines. Toggles are driven from the TOGGLES table; the
 * other tests cover game mode, difficulty, whois, random numbers, item giving and argument errors.
 */
package veltavel.server;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.util.List;

import org.junit.Test;

import unnamed.aaj;
import unnamed.dp;
import unnamed.jc;
import unnamed.mp;
import unnamed.qh;
import unnamed.rh;
import unnamed.rw;
import unnamed.sm;
import unnamed.wm;
import veltavel.packets.EduPacketEduStates;
import veltavel.packets.EduPacketFreezePlayer;

/**
 * /educommand typed by the teacher or at the console, with a teacher and two students online.
 */
public class EduCommandsTest extends ServerWithPlayers {

	/** Sub-command, its key in EduWorldSettings.ini, who is told ("ops" or "all"). */
	static final String[][] TOGGLES = { { "timeSpeed", "disable-night", "ops" }, { "weatherEffects", "disable-weather", "ops" },
			{ "fireTnt", "fire-and-tnt", "ops" }, { "monsters", "spawn-monsters", "ops" }, { "animals", "spawn-animals", "ops" },
			{ "generateStructures", "generate-structures", "all" }, { "nether", "allow-other-dimensions", "all" },
			{ "pvp", "pvp", "all" }, { "studentBuild", "disable-student-build", "all" }, { "muteAllStudents", "students-muted", "all" },
			{ "freezeAllStudents", "students-freezed", "all" }, { "studentsCanTeleport", "students-can-teleport-to-spawn", "ops" },
			{ "studentsCanUnstuck", "students-can-teleport-to-surface", "ops" }, { "desertification", "desertification", "ops" },
			{ "tropification", "tropification", "ops" } };

	@Test
	public void togglesFlipTheirKeyAndTellWhoTheCodeSays() throws Exception {
		// Each toggle is typed once, so its key flips from whatever value the saved settings left.
		for (String[] toggle : TOGGLES) {
			String before = setting(toggle[1]);
			int states = sent(ben, EduPacketEduStates.class).size(), teacherLines = teacher.chat.size(), annaLines = anna.chat.size();
			type(teacher, "/educommand " + toggle[0]);
			assertEquals(toggle[0], String.valueOf(!Boolean.parseBoolean(before)), setting(toggle[1]));
			// Every toggle sends ben one more states packet, whoever is told in chat.
			assertEquals(toggle[0], states + 1, sent(ben, EduPacketEduStates.class).size());
			assertEquals(toggle[0], teacherLines + 1, teacher.chat.size());
			// The teacher gets one line per toggle, and anna gets one only for the "all" toggles.
			assertEquals(toggle[0], annaLines + (toggle[2].equals("all") ? 1 : 0), anna.chat.size());
		}
		// students were frozen: the last freeze packet says so
		List<EduPacketFreezePlayer> freeze = sent(anna, EduPacketFreezePlayer.class);
		ByteArrayOutputStream state = new ByteArrayOutputStream();
		freeze.get(freeze.size() - 1).a(new DataOutputStream(state));
		// The first byte the packet writes is its frozen flag, 1 once freezeAllStudents has run.
		assertEquals(1, state.toByteArray()[0]);

		// monsters and animals were switched on above; switching them off removes them from the world
		mp monster = new rw(world), cow = new sm(world), chicken = new qh(world), item = new rh(world, 0, 0, 0, new wm(1, 1, 0));
		for (mp entity : new mp[] { monster, cow, chicken, item })
			world.d(entity);
		type(null, "/educommand monsters");
		type(null, "/educommand animals");
		assertTrue(monster.M && cow.M && chicken.M);
		// The rh item keeps M false while the three creatures are flagged, and the world and
		// server spawn flags all read false.
		assertFalse(item.M || world.spawnMonsters || world.spawnAnimals || server.canSpawnAnimals);

		// ops are told the fire and TNT state as it now is
		for (int i = 0; i < 2; i++) {
			type(teacher, "/educommand fireTnt");
			boolean disabled = Boolean.parseBoolean(setting("fire-and-tnt"));
			assertTrue(lastLine(teacher.chat), lastLine(teacher.chat).endsWith(disabled ? "fireTntDisabled" : "fireTntEnabled"));
		}
	}

	@Test
	public void gameModeNumbers() {
		type(teacher, "/educommand gamemode 2");
		// Mode 2 maps to aaj.EDU; it is set on the server and on each online player and saved as
		// gamemode_edu.
		assertEquals(aaj.EDU, server.gameType);
		assertEquals(aaj.EDU, ben.eduGetItemInWorldManager().gameType);
		assertEquals("gamemode_edu", setting("gamemode"));
		type(null, "/educommand gamemode 1");
		assertEquals(aaj.CREATIVE, anna.eduGetItemInWorldManager().gameType);
		List<dp> modes = sent(anna, dp.class);
		// The last dp packet sent to anna carries the 1 typed at the console.
		assertEquals(1, modes.get(modes.size() - 1).c);
		// out of range: survival
		type(teacher, "/educommand gamemode 3");
		assertEquals(aaj.SURVIVAL, teacher.eduGetItemInWorldManager().gameType);
		assertEquals("gamemode_survival", setting("gamemode"));
		assertEquals("GamemodeChangedTo gamemode_survival.", lastLine(ben.chat));
	}

	@Test
	public void otherSubCommands() {
		type(null, "/educommand difficulty 3");
		assertEquals(3, server.difficulty);
		assertEquals("difficulty_hard", setting("difficulty"));
		assertEquals("DifficultyChangedTo difficulty_hard.", lastLine(anna.chat));

		rh item = new rh(world, 0, 0, 0, new wm(1, 1, 0));
		world.d(item);
		type(teacher, "/educommand removeallitems");
		assertTrue(item.M);

		type(teacher, "/educommand whois anna");
		assertEquals("consoleCommandHandler.usernameForAlias anna consoleCommandHandler.is user-anna", lastLine(teacher.chat));

		type(teacher, "/educommand random 5 9");
		String line = lastLine(ben.chat);
		assertTrue(line, line.startsWith("teacher: EduCommandHandler.RandomGeneratingNumber 5-9... EduCommandHandler.RandomResult: "));
		// The number after the last space is parsed and checked against the inclusive range 5 to
		// 9.
		int result = Integer.parseInt(line.substring(line.lastIndexOf(' ') + 1));
		assertTrue(result >= 5 && result <= 9);

		type(null, "/educommand give-all 4 5");
		// When the console gives items, the confirmation goes to the server log; when the teacher
		// does, it goes to the teacher's chat.
		assertEquals("eduCommandHandler.itemGivenToAll", lastLine(server.log));
		type(teacher, "/educommand give-all-subitem 35 2 14");
		assertEquals("eduCommandHandler.itemGivenToAll", lastLine(teacher.chat));
		for (jc player : new jc[] { teacher, anna, ben }) {
			// Each player holds the give-all item in slot 0 and the sub-item in slot 1, whose k()
			// returns 14.
			assertEquals(4, player.bK.a[0].c);
			assertEquals(5, player.bK.a[0].a_2);
			assertEquals(35, player.bK.a[1].c);
			assertEquals(2, player.bK.a[1].a_2);
			assertEquals(14, player.bK.a[1].k());
		}
	}

	@Test
	public void errorLines() {
		type(teacher, "/educommand random 1");
		// Positions count the sub-command as parameter 2, so with one number typed, parameter 3 is
		// the one missing.
		assertEquals("\u00a7cMissing parameter 3: /educommand random 1", lastLine(teacher.chat));
		type(null, "/educommand random x 5");
		assertEquals("\u00a7cError: Could not convert this to integer: x", lastLine(server.log));
	}
}
