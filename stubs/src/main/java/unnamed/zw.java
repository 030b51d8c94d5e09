// Plain stand-in for the game's explosion, not the real thing: a parameter type only.
package unnamed;

public class zw {
}
