package cpw.mods.fml.relauncher;

// Plain stand-in for the mod loader's side marker, not the real thing: only the side the project names.
public enum Side {
	SERVER
}
