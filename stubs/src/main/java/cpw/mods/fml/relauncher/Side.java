package cpw.mods.fml.relauncher;

// Plain stand-in for the mod loader's side marker, not the real thing.
public enum Side {
	CLIENT, SERVER
}
