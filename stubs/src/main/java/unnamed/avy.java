// A plain stand-in for the game's settings, not the real thing: only what the mod uses (the key
// bindings and the camera view). The mod's own key bindings are kept here as the mod adds them.
package unnamed;

import org.lwjgl.input.Keyboard;

import veltavel.client.EduClientSettings;
import veltavel.global.tools.Datahandler;

public class avy {
	public ava I = new ava("key.forward", Keyboard.KEY_W);
	public ava J = new ava("key.left", Keyboard.KEY_A);
	public ava K = new ava("key.back", Keyboard.KEY_S);
	public ava L = new ava("key.right", Keyboard.KEY_D);
	public ava M = new ava("key.jump", Keyboard.KEY_SPACE);
	public ava Q = new ava("key.sneak", Keyboard.KEY_LSHIFT);
	/** The camera view, 0 first person. */
	public int aa = 0;

	// Added by the mod: the keys that open the teacher menu's tabs
	public ava keyBindEduGuiPersonal = new ava("key.eduGuiPersonal", Keyboard.KEY_U);
	public ava keyBindEduGuiTeleport = new ava("key.eduGuiTeleport", Keyboard.KEY_P);
	public ava keyBindEduGuiAssignment = new ava("key.eduGuiAssignment", Keyboard.KEY_J);
	public ava keyBindEduGuiGeneral = new ava("key.eduGuiGeneral", Keyboard.KEY_G);
	public ava keyBindEduGuiBuildTools = new ava("key.eduGuiBuildTools", Keyboard.KEY_H);
	public ava keyBindEduGuiGive = new ava("key.eduGuiGive", Keyboard.KEY_O);
	public ava keyBindEduGuiStations = new ava("key.eduGuiStations", Keyboard.KEY_K);
	public ava keyBindEduGuiWorld = new ava("key.eduGuiWorld", Keyboard.KEY_L);
	public ava keyBindEduGuiLastAdminMenu = new ava("key.eduGuiLastAdminMenu", Keyboard.KEY_R);
	// Added by the mod: the keys of the teacher's commands
	public ava keyBindEduCommandBuildMode = new ava("key.eduCommandBuildMode", Keyboard.KEY_X);
	public ava keyBindEduCommandFillTool = new ava("key.eduCommandFillTool", Keyboard.KEY_V);
	public ava keyBindEduCommandCreativeMode = new ava("key.eduCommandCreativeMode", Keyboard.KEY_C);
	public ava keyBindEduCommandFreezeStudents = new ava("key.eduCommandFreezeStudents", Keyboard.KEY_Z);
	public ava keyBindEduCommandStudentsCanBuild = new ava("key.eduCommandStudentsCanBuild", Keyboard.KEY_Y);
	public ava keyBindEduCommandMoveSpeed = new ava("key.eduCommandMoveSpeed", Keyboard.KEY_N);
	public ava keyBindEduCommandLongBuild = new ava("key.eduCommandLongBuild", Keyboard.KEY_F);

	// Added by the mod
	public ava[] eduMenuKeyBindings = new ava[] {keyBindEduGuiPersonal, keyBindEduGuiTeleport, keyBindEduGuiAssignment, keyBindEduGuiGeneral,
			keyBindEduGuiBuildTools, keyBindEduGuiGive, keyBindEduGuiStations, keyBindEduGuiWorld, keyBindEduGuiLastAdminMenu};
	// Added by the mod
	public ava[] eduCommandKeyBindings = new ava[] {keyBindEduCommandBuildMode, keyBindEduCommandFillTool, keyBindEduCommandCreativeMode,
			keyBindEduCommandFreezeStudents, keyBindEduCommandStudentsCanBuild, keyBindEduCommandMoveSpeed, keyBindEduCommandLongBuild};

	public avy() {
		// Added by the mod: the edu key bindings kept in the key-bindings file are read back
		for (ava[] list : new ava[][] {eduMenuKeyBindings, eduCommandKeyBindings}) {
			for (ava binding : list) {
				String keyCode = Datahandler.iniGet(EduClientSettings.getS().pathEduKeybindings, binding.description);
				if (keyCode != null) {
					binding.d = Integer.parseInt(keyCode);
				}
			}
		}
		ava.b();
	}

	// Added by the mod
	public String getEduGuiOptionDisplayString(int index) {
		return getKeyDisplayString(eduMenuKeyBindings[index].d);
	}

	// Added by the mod
	public String getEduGuiKeyBindingDescription(int index) {
		return bp.a().a(eduMenuKeyBindings[index].description);
	}

	// Added by the mod: false when another binding already uses the key (0, unbound, is always accepted)
	public boolean setEduGuiKeyBinding(int index, int keyCode) {
		return setKeyBinding(eduMenuKeyBindings[index], keyCode);
	}

	// Added by the mod
	public String getEduCommandOptionDisplayString(int index) {
		return getKeyDisplayString(eduCommandKeyBindings[index].d);
	}

	// Added by the mod
	public String getEduCommandKeyBindingDescription(int index) {
		return bp.a().a(eduCommandKeyBindings[index].description);
	}

	// Added by the mod: false when another binding already uses the key (0, unbound, is always accepted)
	public boolean setEduCommandKeyBinding(int index, int keyCode) {
		return setKeyBinding(eduCommandKeyBindings[index], keyCode);
	}

	// Added by the mod: an accepted key is kept in the key-bindings file at once
	private boolean setKeyBinding(ava binding, int keyCode) {
		if (keyCode != 0) {
			ava[] others = new ava[] {I, J, K, L, M, Q};
			for (ava[] list : new ava[][] {others, eduMenuKeyBindings, eduCommandKeyBindings}) {
				for (ava other : list) {
					if (other != binding && other.d == keyCode) {
						return false;
					}
				}
			}
		}
		binding.d = keyCode;
		Datahandler.iniSet(EduClientSettings.getS().pathEduKeybindings, binding.description, Integer.toString(keyCode));
		return true;
	}

	// Added by the mod: a key's name, or "Button n" for a mouse button (stored as -100 + button)
	private static String getKeyDisplayString(int keyCode) {
		return keyCode < 0 ? "Button " + (keyCode + 101) : Keyboard.getKeyName(keyCode);
	}
}
