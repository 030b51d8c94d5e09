// A plain stand-in for the game's client, not the real thing: no window, no rendering, no sound,
// no game loop. It holds the parts the mod reads (player, settings, world, screens) as plain
// state; a test builds one with new Minecraft() and sets the player (g) and the world (e).
package net.minecraft.client;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;

import unnamed.aab;
import unnamed.ava;
import unnamed.avy;
import unnamed.awv;
import unnamed.axr;
import unnamed.bdl;
import unnamed.bds;
import unnamed.bdw;
import unnamed.bjv;
import unnamed.bkg;
import veltavel.blocks.EduBlockContainer;
import veltavel.client.EduClientHooks;
import veltavel.global.tools.Datahandler;
import veltavel.global.tools.GetOS;

public class Minecraft {
	private static Minecraft instance;

	public bdw g;
	public aab e;
	public avy z = new avy();
	public awv q = new awv();
	public Textures p = new Textures();
	public Sounds B = new Sounds();
	public WorldRenderer f = new WorldRenderer();
	public bds b_2 = new bds();
	public bjv D = new bjv();
	public Session k = new Session("Player");

	/** The screen shown, null while playing. */
	public axr currentScreen;
	/** The gui size screens are laid out in. */
	public int guiWidth = 427;
	public int guiHeight = 240;
	public boolean gamePaused;

	public Minecraft() {
		instance = this;
	}

	/**
	 * The game's start of the client, without a window: the mod's hooks run in the game's order,
	 * then the main menu shows. The first argument, if any, is the working folder.
	 */
	public static Minecraft startClient(String[] args) {
		EduClientHooks.getS().preApplicationStarted(args.length > 0 ? args[0] : "");
		Minecraft mc = new Minecraft();
		EduClientHooks.getS().init(mc);
		mc.a(new bkg());
		System.out.println("Screen open: " + (mc.currentScreen == null ? "none" : mc.currentScreen.getClass().getName()));
		return mc;
	}

	public static void main(String[] args) {
		startClient(args);
	}

	public static Minecraft x() {
		return instance;
	}

	/** The game folder: the working folder the client runs in. */
	public static File b() {
		return new File(System.getProperty("user.dir"));
	}

	// Added by the mod
	public static File eduGetAppDir(String name) {
		return new File(Datahandler.getApplicationDataFolder(), (GetOS.getOS() == GetOS.MAC ? "" : ".") + name);
	}

	/** Shows a screen (null closes the one shown). */
	public void a(axr screen) {
		if (this.currentScreen != null) {
			this.currentScreen.b();
		}
		this.currentScreen = screen;
		if (screen != null) {
			screen.a(this, this.guiWidth, this.guiHeight);
		}
	}

	/** Gives the focus back to the game: the screen closes. */
	public void h() {
		if (this.currentScreen != null) {
			this.a((axr) null);
		}
	}

	/** True while the game is paused. */
	public boolean C() {
		return this.gamePaused;
	}

	public bdl r() {
		return this.g == null ? null : this.g.a;
	}

	/**
	 * A key event as the game's tick takes it: LWJGL's current key event is set (LWJGL fills it
	 * only from a display); an open screen gets the key, else the key bindings count the press and
	 * the mod's keyboard hook runs. Returns the hook's answer (false when a screen took the key).
	 */
	public boolean pressKey(int keyCode, char character) {
		setKeyEvent(keyCode, character, true);
		if (this.currentScreen != null) {
			this.currentScreen.handleKeyboardInput();
			return false;
		}
		ava.press(keyCode);
		return EduClientHooks.getS().minecraft_postHandleKeyboardPresses();
	}

	/**
	 * A mouse event in the game (no screen open): LWJGL's current mouse event is set, then the
	 * mod's wheel hook runs when the wheel turned, else its mouse button hook.
	 */
	public boolean mouseEvent(int button, int wheel) {
		try {
			setStatic(Mouse.class, "eventButton", button);
			setStatic(Mouse.class, "eventState", true);
			setStatic(Mouse.class, "event_dwheel", wheel);
		} catch (Exception e) {
			throw new IllegalStateException("Cannot set the mouse event", e);
		}
		return wheel != 0 ? EduClientHooks.getS().minecraft_HandleMouseWheel() : EduClientHooks.getS().minecraft_handleMousePresses();
	}

	/** Sets LWJGL's current key event and the key's down state. */
	public static void setKeyEvent(int keyCode, char character, boolean down) {
		try {
			Field current = Keyboard.class.getDeclaredField("current_event");
			current.setAccessible(true);
			Object event = current.get(null);
			set(event, "key", keyCode);
			set(event, "character", (int) character);
			set(event, "state", down);
			Field buffer = Keyboard.class.getDeclaredField("keyDownBuffer");
			buffer.setAccessible(true);
			((ByteBuffer) buffer.get(null)).put(keyCode, (byte) (down ? 1 : 0));
			setStatic(Keyboard.class, "created", true);
		} catch (Exception e) {
			throw new IllegalStateException("Cannot set the key event", e);
		}
	}

	private static void setStatic(Class<?> type, String name, Object value) throws Exception {
		Field field = type.getDeclaredField(name);
		field.setAccessible(true);
		field.set(null, value);
	}

	private static void set(Object event, String name, Object value) throws Exception {
		Field field = event.getClass().getDeclaredField(name);
		field.setAccessible(true);
		field.set(event, value);
	}

	/** The texture manager: the textures are not loaded, each name gets an id. */
	public static class Textures {
		private final Map<String, Integer> ids = new HashMap<String, Integer>();

		/** Binds a texture: nothing is drawn here. */
		public void b(String name) {
		}

		/** The id of a texture. */
		public int f(String name) {
			Integer id = this.ids.get(name);
			if (id == null) {
				id = this.ids.size() + 1;
				this.ids.put(name, id);
			}
			return id;
		}

		/** Reloads the textures of the texture pack in use. */
		public void c() {
			this.ids.clear();
		}
	}

	/** The sound manager: no sound is played. */
	public static class Sounds {
		public void a(String name, float volume, float pitch) {
		}
	}

	/** The world renderer: it keeps what it was asked to draw, as text lines. */
	public static class WorldRenderer {
		public final List<String> drawn = new ArrayList<String>();

		// Added by the mod
		public void drawSelectionBoxAt(bdw player, int x, int y, int z, float partialTicks) {
			this.drawn.add("selection " + x + " " + y + " " + z);
		}

		// Added by the mod
		public void drawBlackSelectionBoxAt(bdw player, int x, int y, int z, float partialTicks) {
			this.drawn.add("blackselection " + x + " " + y + " " + z);
		}

		// Added by the mod
		public void drawBlocks(bdw player, EduBlockContainer blocks, int blockId, float partialTicks) {
			this.drawn.add("blocks " + blocks.getBlockList().size() + " " + blockId);
		}
	}

	/** The session: the user's login name. */
	public static class Session {
		public String a;

		public Session(String username) {
			this.a = username;
		}
	}
}
