// A plain stand-in for the game's main menu, not the real thing: its init calls the mod's hook as
// the game's main menu does.
package unnamed;

import veltavel.client.EduClientHooks;

public class bkg extends axr {
	public void A_() {
		EduClientHooks.getS().guimainmenu_initGui();
	}
}
