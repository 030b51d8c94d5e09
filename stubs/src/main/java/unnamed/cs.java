// Plain stand-in for the game's player spawn packet, not the real thing.
package unnamed;

public class cs extends ei {

	public int a;
	public String entitySkin; // Added by the mod
	public String entityOriginalUsername; // Added by the mod
	public boolean entityCustomSkinFromURL; // Added by the mod
	public boolean entityIsAdmin; // Added by the mod

	/** The packet as the client reads it. */
	public cs() {
	}

	/** Shows the player to others: its entity id and the mod's fields. */
	public cs(jc player) {
		a = player.k;
		entitySkin = player.playerSkin;
		entityOriginalUsername = player.playerOriginalUsername;
		entityCustomSkinFromURL = player.playerUseCustomSkinFromURL;
		entityIsAdmin = player.playerIsAdmin;
	}
}
