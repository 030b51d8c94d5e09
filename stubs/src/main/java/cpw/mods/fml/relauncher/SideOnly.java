package cpw.mods.fml.relauncher;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

// Plain stand-in for the mod loader's side annotation, not the real thing.
@Retention(RetentionPolicy.RUNTIME)
public @interface SideOnly {
	Side value();
}
