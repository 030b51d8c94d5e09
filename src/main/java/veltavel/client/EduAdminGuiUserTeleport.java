/*
 * Builds the user-control tab of the admin screen: a search field, a paged list of up to four
 * player buttons, up and down page buttons, and three teleport buttons that pass command strings
 * to d. The strings are built from the selected player and the local player's alias.
 * refreshPlayerList rebuilds the player buttons for the page in curGroup, from getPlayerList or
 * from getFilteredPlayerList when the search field has text. c() repeats that rebuild on a counter
 * and recomputes the g flags of the page and teleport buttons. Key presses, page clicks and player
 * clicks change selectedPlayer and curGroup, and A_ must run first because the other handlers read
 * fixed indexes of the lists it fills.
 */
package veltavel.client;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import org.lwjgl.input.Keyboard;
import org.lwjgl.opengl.GL11;

import unnamed.awg;
import unnamed.axr;
import unnamed.bdl;
import unnamed.bdw;
import unnamed.bdx;

public class EduAdminGuiUserTeleport extends EduAdminGui {

	/**
	 * Holds only the search field, at index 0; the filtering code reads index 0 directly.
	 */
	private List textFieldList = new ArrayList();
	/**
	 * Rebuilt from scratch by refreshPlayerList, with at most maxGroupSize entries, each labelled
	 * with a player name.
	 */
	private List playerButtons = new ArrayList();
	private List groupSelectorList = new ArrayList();
	/**
	 * Label of the clicked player button; cleared by every typed key and page change, and compared
	 * case-sensitively with the player list.
	 */
	private String selectedPlayer = "";
	/**
	 * Zero-based page: page n covers list indexes n*4 to n*4+3.
	 */
	private int curGroup = 0;
	private int maxGroupSize = 4;
	/**
	 * c() refreshes once curListInterval exceeds this, so the rebuild runs on every 22nd call: the
	 * counter climbs from 0 to 21 over 21 calls, and the 22nd call sees 21 > 20 and resets.
	 */
	private int refreshPlayerListInterval = 20;
	private int curListInterval = 0;
	/**
	 * When set, getPlayerList returns the ten names player0 to player9 instead of reading
	 * netHandler.
	 */
	private boolean debug = false;

	@Override
	public void A_() {
		// All lists are cleared first, so rebuilding the screen does not stack duplicate buttons.
		EduClientSettings.getS().currentEduAdminGuiTab = new EduAdminGuiUserTeleport();
		currentTabName = tr.a("MinecraftEdu.EduUserControlGuiMain.Usercontrol");
		Keyboard.enableRepeatEvents(true);
		this.i.clear();
		this.textFieldList.clear();
		this.playerButtons.clear();
		this.groupSelectorList.clear();

		int nextTextFieldX = this.g / 2 + 20;
		int nextTextFieldY = this.h / 2 - 37;
		int textFieldSize = 145;
		// These buttons keep ids 2, 3 and 6, which a(awg) dispatches on, while their positions in
		// i are 0, 1 and 2, which c() and the tooltip line index.
		this.i.add(new EduGuiButton(2, nextTextFieldX, this.h / 2 - 60 + 20, textFieldSize, 20, tr.a("MinecraftEdu.EduUserControlGuiMain.TeleportToMe")));
		this.i.add(new EduGuiButton(3, nextTextFieldX, this.h / 2 - 60 + 40, textFieldSize, 20, tr.a("MinecraftEdu.EduUserControlGuiMain.TeleportMeToHim")));
		this.i.add(new EduGuiButton(6, nextTextFieldX, this.h / 2 - 60 + 114, textFieldSize, 20, tr.a("MinecraftEdu.EduUserControlGuiMain.TeleportStudentsToMe")));
		((EduGuiButton) this.i.get(0)).g = false;
		((EduGuiButton) this.i.get(1)).g = false;
		// The page buttons are kept outside i, so the mouse handler hit-tests and dispatches them
		// itself.
		this.groupSelectorList.add(new EduGuiButton(4, this.g / 2 - 15, this.h / 2 + 4, 20, 20, "^"));   // up
		this.groupSelectorList.add(new EduGuiButton(5, this.g / 2 - 15, this.h / 2 + 26, 20, 20, "v"));  // down
		((EduGuiButton) this.groupSelectorList.get(0)).g = true;   // up
		((EduGuiButton) this.groupSelectorList.get(1)).g = true;   // down

		// Placed at g/2 - 169, left of the button column, and focused so typing filters at once.
		this.textFieldList.add(0, new EduGuiTextField(this, this.l, nextTextFieldX - 189, nextTextFieldY, 149, 15, ""));  // search player
		((EduGuiTextField) this.textFieldList.get(0)).helpText = tr.a("MinecraftEdu.EduUserControlGuiMain.SelectPlayer");  // search player
		((EduGuiTextField) this.textFieldList.get(0)).setFocused(true);

		((EduGuiButton) this.i.get(2)).setHoveringText(this.g / 2, 5, tr.a("MinecraftEdu.EduUserControlGuiMain.HoverTeleportStudentsToMe"), 0xffffff);
		// Builds page 0 now, so player buttons exist before the first c() call.
		this.refreshPlayerList();

	}

	@Override
	protected void a(awg guibutton) {
		// The first /tp argument is the target and the second the destination, so id 2 moves the
		// selected player to the local alias and id 3 does the reverse.
		if (guibutton.f == 2) {
			this.f.g.d("/tp " + this.selectedPlayer + " " + EduClientSettings.getS().clientPlayerSettings.getPlayerAlias());
		} else if (guibutton.f == 3) {
			this.f.g.d("/tp " + EduClientSettings.getS().clientPlayerSettings.getPlayerAlias() + " " + this.selectedPlayer);
		} else if (guibutton.f == 4) {  // up
			// Clearing the selection keeps a name from the previous page from staying highlighted.
			this.selectedPlayer = "";
			this.curGroup -= 1;
			this.refreshPlayerList();
		} else if (guibutton.f == 5) {  // down
			this.selectedPlayer = "";
			this.curGroup += 1;
			this.refreshPlayerList();
		} else if (guibutton.f == 6) {
			commandTeleportStudentsToMe(this.f.g);
		}
	}

	public static void commandTeleportStudentsToMe(bdw entity) {
		entity.d("/eduteleport TeleportStudentsToMe " + EduClientSettings.getS().clientPlayerSettings.getPlayerAlias());
	}

	@Override
	protected void drawGuiBackground(float partialTicks) {
		int xSize = 255;
		int ySize = 166;
		GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
		this.f.p.b("/gui/EduAdminMenuNoLogo.png");
		// On a 320-wide screen x = (320 - 255) / 2 = 32, so the three calls to b start at -18, 32
		// and 82; the later two read from u = 5, and the last is 250 wide.
		int x = (this.g - xSize) / 2;
		int y = (this.h - ySize) / 2;
		b(x - 50, y, 0, 0, xSize, ySize);
		b(x, y, 5, 0, xSize, ySize);
		b(x + 50, y, 5, 0, xSize - 5, ySize);
	}

	@Override 
	public void a(int mouseX, int mouseY, float partialTicks) {
		super.a(mouseX, mouseY, partialTicks);
		for (int index = 0; index < this.textFieldList.size(); index++) {
			((EduGuiTextField) this.textFieldList.get(index)).drawTextBox(mouseX, mouseY);
		}

		((EduGuiButton) this.groupSelectorList.get(0)).a(this.f, mouseX, mouseY);
		((EduGuiButton) this.groupSelectorList.get(1)).a(this.f, mouseX, mouseY);
		// The texture is reassigned on every draw, so a new selection or a rebuilt list gets the
		// right highlight with no extra bookkeeping.
		for (int index = 0; index < this.playerButtons.size(); index++) {
			// highlight selected player
			if (((EduGuiButton)this.playerButtons.get(index)).e.equals(this.selectedPlayer)) {
					((EduGuiButton)this.playerButtons.get(index)).buttonTextureFile = "/gui/EduButtonSelected.png";
			} else {
					((EduGuiButton)this.playerButtons.get(index)).buttonTextureFile = "/gui/EduAdminGuiButtons.png";
			}
			((EduGuiButton)this.playerButtons.get(index)).a(this.f, mouseX, mouseY);
		}
		// Runs last, after all buttons have drawn, then clears the tooltip.
		EduToolTip.renderToolTipAndClear(this);
	}

	@Override
	public void c() {
		if (this.curListInterval > this.refreshPlayerListInterval) {
			this.curListInterval = 0;
			this.refreshPlayerList();
		} else {
			this.curListInterval++;
		}

		// The up flag is false only on page 0.
		if (this.curGroup == 0) 
			((EduGuiButton) this.groupSelectorList.get(0)).g = false;  
		else
			((EduGuiButton) this.groupSelectorList.get(0)).g = true;   // up
		
		// Highest valid index of whichever list refreshPlayerList pages through, filtered when the
		// field has text.
		int playerListSize = getPlayerList().length - 1;
		
		if (((EduGuiTextField)this.textFieldList.get(0)).getText() != null &&
			!((EduGuiTextField)this.textFieldList.get(0)).getText().equals("")) {// filer by text string search
			playerListSize = getFilteredPlayerList().length - 1;
		} else {
			playerListSize = getPlayerList().length - 1;
		}
		// Down is off once the next page would start past the last index: with 9 names the last
		// index is 8, page 1 gives 8 > 8 false and page 2 gives 12 > 8 true, so page 2 is last and
		// shows only index 8.
		if ( (this.curGroup + 1) * this.maxGroupSize > playerListSize) 
			((EduGuiButton)this.groupSelectorList.get(1)).g = false;   // down	
		else 
			((EduGuiButton)this.groupSelectorList.get(1)).g = true;   // down	
		
		// Checked against the unfiltered list, so a player who leaves takes the two teleport
		// buttons' g flag with them on the next call.
		boolean foundPl = this.checkDoesPlayerExist(selectedPlayer);
		
		if (foundPl) {
			((EduGuiButton)this.i.get(0)).g = true;   
			((EduGuiButton)this.i.get(1)).g = true;	
		}  		
		else {
			((EduGuiButton)this.i.get(0)).g = false;   
			((EduGuiButton)this.i.get(1)).g = false;	
		}
		
		for (int index = 0; index < this.textFieldList.size(); index++) {
			((EduGuiTextField) this.textFieldList.get(index)).updateCursorCounter();
		}
	}

	@Override
	protected void a(char c, int keyCode) {
		// Escape does not return, so the key still reaches the field and the refresh below.
		if (keyCode == Keyboard.KEY_ESCAPE) {
			EduClientSettings.getS().eduGuiVisible = false;
			this.f.a((axr) null);
			this.f.h();
		}

		// A '*' with key code 100 is dropped before the selection is cleared.
		if (c == '*' && keyCode == 100) {
			return;
		}

		this.selectedPlayer = "";
		boolean textfieldselected = false;
		for (int index = 0; index < this.textFieldList.size(); index++) {
			if (((EduGuiTextField) this.textFieldList.get(index)).isFocused) {
				((EduGuiTextField) this.textFieldList.get(index)).textboxKeyTyped(c, keyCode);
				textfieldselected = true;
				// Typing into the focused field jumps back to page 0, so the first matches show.
				this.curGroup = 0;
			}
		}
		if (!textfieldselected) {
			// The tab's own key closes the screen only when no field is focused, so that key can
			// still be typed into the search.
			if (keyCode == this.f.z.keyBindEduGuiTeleport.d) {
				closeEduGui(this.f);
				return;
			}
			super.a(c, keyCode);
		}
		this.refreshPlayerList();
	}

	/**
	 * Lays names out at g/2 - 170, 22 pixels apart; the pre-increment puts the first button at h/2
	 * - 18. Null names and the local alias are skipped, so a page can hold fewer than four
	 * buttons, and each button's id is its slot 0 to 3, not a list index.
	 */
	private void refreshPlayerList() {
		int buttonX = this.g / 2 - 170;
		int buttonY = this.h / 2 - 40;
		boolean filterList = true;
		if (((EduGuiTextField) this.textFieldList.get(0)).getText() == null ||
			((EduGuiTextField) this.textFieldList.get(0)).getText().equals("")) {
			filterList = false;
		}
		this.playerButtons.clear();
		String[] playerList = this.getPlayerList();
		List playerArList = new ArrayList(Arrays.asList(playerList));  // convert String array to ArrayList
		String curPlayer = "";
		if (filterList) {  // filer by text string search
			playerList = null;
			playerList = this.getFilteredPlayerList();
		}
		for (int i = 0; i < this.maxGroupSize; i++) {
			if (this.curGroup * this.maxGroupSize + i <= playerList.length-1) {
				curPlayer = playerList[this.curGroup * this.maxGroupSize + i];
				if (curPlayer != null && !curPlayer.equals(EduClientSettings.getS().clientPlayerSettings.getPlayerAlias())) {
						if (!filterList) {
							this.playerButtons.add(new EduGuiButton(i, buttonX, buttonY += 22, 150, 20, curPlayer));
						}
						else if (curPlayer.toLowerCase().startsWith(((EduGuiTextField) this.textFieldList.get(0)).getText().toLowerCase())){
							this.playerButtons.add(new EduGuiButton(i, buttonX, buttonY += 22, 150, 20, curPlayer));
						}
				}
			}
		}
	}

	/**
	 * Copies field a of the first min(size, d + 1) entries of netHandler.c.
	 */
	private String[] getPlayerList() {
		if (this.debug) {
			String[] debugList = new String[10];
			for (int i=0;i<10;i++) {
				debugList[i] = "player" + i;
			}
			if (debugList.length == 10) return debugList;
		}
		bdl netHandler = this.f.g.a;
		
		List playerInfoList = netHandler.c;
		int maxPlayers = netHandler.d;
		List arList = new ArrayList();

		for (int i = 0; i <= maxPlayers; i++) {
			if (i < playerInfoList.size()) {
				bdx playerInfo = (bdx) playerInfoList.get(i);
				arList.add(playerInfo.a);
			}
		}

		return (String[])arList.toArray(new String[arList.size()]);
	}
	
	/**
	 * Keeps names whose lower-cased form starts with the lower-cased search text, for example Alex
	 * for "al", in the original order. Both callers call it only when getText is non-null and
	 * non-empty.
	 */
	private String[] getFilteredPlayerList() {
		String[] playerList = this.getPlayerList();
		List playerArList = new ArrayList(Arrays.asList(playerList));  // convert String array to ArrayList
		String element = "";
		String textfield = ((EduGuiTextField) this.textFieldList.get(0)).getText().toLowerCase();
		Iterator itr = playerArList.iterator();
		while (itr.hasNext())
		{
			element = ((String)itr.next()).toLowerCase();
			if (element != null &&
				!element.startsWith(textfield)) {
				itr.remove();
			}
		}
		return (String[])playerArList.toArray(new String[playerArList.size()]);
	}
	
	/**
	 * Exact, case-sensitive match against the unfiltered list, so a selection stays valid while
	 * the search text hides it.
	 */
	private boolean checkDoesPlayerExist(String playerName) {
		boolean foundPl = false;
		String[] playerList = this.getPlayerList();
		if (playerList.length == 0) return false;
		for (String player : playerList) {
			if (player != null) {
				if (playerName != null) {
					if (player.equals(playerName)) {
						foundPl = true;
					}
				}
			}
		}
		return foundPl;
	}

	@Override
	protected void a(int mouseX, int mouseY, int mouseButton) {
		super.a(mouseX, mouseY, mouseButton);
		// A left click on a tab runs actionPerformedTab and returns before page, player or field
		// clicks are checked.
		if (mouseButton == 0) {              //Left MouseClick events
			for (int l = 0; l < this.tabList.size(); ++l) {  // tab menu
				awg guibutton = (awg) this.tabList.get(l);
				if (guibutton.c(this.f, mouseX, mouseY)) {
					this.a_2 = guibutton;
					this.f.B.a("random.click", 1.0F, 1.0F);
					this.actionPerformedTab(guibutton);
					return;
				}
			}
		}
		if (((EduGuiButton) this.groupSelectorList.get(0)).c(this.f, mouseX, mouseY)) {
			this.f.B.a("random.click", 1.0F, 1.0F);
			this.a((awg) this.groupSelectorList.get(0));
		}

		if (((EduGuiButton) this.groupSelectorList.get(1)).c(this.f, mouseX, mouseY)) {
			this.f.B.a("random.click", 1.0F, 1.0F);
			this.a((awg) this.groupSelectorList.get(1));
		}

		// A hit stores the button's label as the selection; a miss leaves the selection unchanged.
		for (int index = 0; index < this.playerButtons.size(); index++) {
			if (((EduGuiButton) this.playerButtons.get(index)).c(this.f, mouseX, mouseY)) {
				this.selectedPlayer = ((EduGuiButton) this.playerButtons.get(index)).e;
			}
		}
		
		for (int index = 0; index < this.textFieldList.size(); index++) {
			((EduGuiTextField) this.textFieldList.get(index)).mouseClicked(mouseX, mouseY, mouseButton);
		}
	}
}
