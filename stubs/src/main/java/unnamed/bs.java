// Plain stand-in for the game's NBT compound, not the real thing: a parameter type only.
package unnamed;

public class bs {
}
