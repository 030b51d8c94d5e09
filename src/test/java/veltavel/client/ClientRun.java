package veltavel.client;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;

import org.lwjgl.input.Keyboard;

import unnamed.aab;
import unnamed.awg;
import unnamed.axr;
import unnamed.bdw;
import unnamed.cw;
import unnamed.ei;
import veltavel.global.localization.LocalizationTest;
import veltavel.global.tools.Datahandler;

/**
 * What the client tests share: the client's folder run/client (the launcher's settings beside it
 * in run/launcher_res), a new start of the client there, a player in a world, the server's
 * messages, clicks and typing on the screen shown, and what the player sent.
 */
public class ClientRun {

	/** The game folder the client is started in. */
	public static final File GAME_FOLDER = new File("../client");

	/** Deletes what earlier starts left in run/client and run/launcher_res. */
	public static void emptyRunFolder() {
		Datahandler.removeFolder(GAME_FOLDER.getPath());
		Datahandler.removeFolder("../launcher_res");
		GAME_FOLDER.mkdirs();
	}

	/** Starts the client in its game folder as a new start of the program does. */
	public static Minecraft start() throws Exception {
		for (Class<?> type : new Class<?>[] { EduClientSettings.class, EduClientHooks.class, EduClientTemp.class }) {
			Field field = type.getDeclaredField("singleton");
			field.setAccessible(true);
			field.set(null, null);
		}
		LocalizationTest.restart();
		return Minecraft.startClient(new String[] { GAME_FOLDER.getPath() });
	}

	/** A player in a new world, a teacher or a student as the server's login message says. */
	public static void join(Minecraft mc, boolean teacher) {
		mc.e = new aab("w", 0);
		mc.e.I = true;
		mc.g = new bdw(mc, mc.e);
		mc.a((axr) null);
		message("clientLogin isAdmin " + teacher);
	}

	/** An "[edumsg]" line from the server arriving; whether the mod took it. */
	public static boolean message(String text) {
		return EduClientHooks.getS().netclienthandler_preHandleChat(new cw("[edumsg] " + text));
	}

	/** A left click on the screen shown, as the game hands it on. */
	public static void click(Minecraft mc, int x, int y) throws Exception {
		click(mc, x, y, 0);
	}

	/** A click of that mouse button on the screen shown, as the game hands it on. */
	public static void click(Minecraft mc, int x, int y, int button) throws Exception {
		Method clicked = axr.class.getDeclaredMethod("a", int.class, int.class, int.class);
		clicked.setAccessible(true);
		clicked.invoke(mc.currentScreen, x, y, button);
	}

	/** A button of the screen shown performed as its click would be (where the draw enables it each frame). */
	public static void perform(Minecraft mc, awg button) throws Exception {
		Method performed = axr.class.getDeclaredMethod("a", awg.class);
		performed.setAccessible(true);
		performed.invoke(mc.currentScreen, button);
	}

	/** The text typed, each character with its key. */
	public static void type(Minecraft mc, String text) {
		for (char c : text.toCharArray())
			mc.pressKey(c == '.' ? Keyboard.KEY_PERIOD : Keyboard.getKeyIndex(String.valueOf(Character.toUpperCase(c))), c);
	}

	/** The chat lines and commands the player sent. */
	public static List<String> sentLines(Minecraft mc) {
		List<String> lines = new ArrayList<String>();
		for (ei packet : mc.g.sentPackets)
			if (packet instanceof cw)
				lines.add(((cw) packet).b);
		return lines;
	}

	/** The last chat line or command the player sent, or null. */
	public static String lastSent(Minecraft mc) {
		List<String> lines = sentLines(mc);
		return lines.isEmpty() ? null : lines.get(lines.size() - 1);
	}

	/** The packets of that class the player sent. */
	public static <T extends ei> List<T> sent(Minecraft mc, Class<T> type) {
		List<T> packets = new ArrayList<T>();
		for (ei packet : mc.g.sentPackets)
			if (type.isInstance(packet))
				packets.add(type.cast(packet));
		return packets;
	}

	/** The last chat line shown to the player. */
	public static String lastChat(Minecraft mc) {
		return mc.g.chat.get(mc.g.chat.size() - 1);
	}

	/** A list the screen keeps to itself. */
	public static List<?> list(Object screen, String name) throws Exception {
		for (Class<?> type = screen.getClass();; type = type.getSuperclass())
			try {
				Field field = type.getDeclaredField(name);
				field.setAccessible(true);
				return (List<?>) field.get(screen);
			} catch (NoSuchFieldException e) {
			}
	}

	/** The texts of the buttons (or of the drop-down items' buttons). */
	public static List<String> labels(List<?> buttons) {
		List<String> labels = new ArrayList<String>();
		for (Object b : buttons)
			labels.add((b instanceof EduDropDownItem ? ((EduDropDownItem) b).eduguibutton : (awg) b).e);
		return labels;
	}
}
