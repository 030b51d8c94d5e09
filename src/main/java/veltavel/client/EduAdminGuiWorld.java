/*
 * Builds the world-settings tab of the admin screen: nine buttons whose ids a(awg) turns into
 * /educommand strings passed to d. Their look is refreshed on every draw from serverSettings, so
 * they follow settings that change after A_ builds them. A_ fixes the layout and ids, and ids
 * match positions in i, which both the draw method and a(awg) depend on. When
 * Version.getEduVersion() returns 0, all buttons have g cleared and a red purchase notice is
 * drawn.
 */
package veltavel.client;

import java.util.List;

import veltavel.common.EduEnums;
import veltavel.global.Version;

import org.lwjgl.opengl.GL11;

import unnamed.awg;
import unnamed.bdw;
import unnamed.bp;

public class EduAdminGuiWorld extends EduAdminGui {

	@Override
	public void A_() {
		// Stores a fresh instance as the current tab; i is cleared so a rebuild starts from an
		// empty list.
		EduClientSettings.getS().currentEduAdminGuiTab = new EduAdminGuiWorld();
		currentTabName = tr.a("MinecraftEdu.EduAdminGui.World");
		this.i.clear();

		// Two 150-wide columns, the left at g/2 - 160 and the right at g/2, with rows 25 apart
		// from h/2 - 45: row 1 holds ids 6 and 7, rows 2 to 4 hold 0 and 1, 2 and 3, 4 and 8, and
		// row 5 holds id 5 alone.
		int bSize = 150;
		int nextButtonX = this.g / 2 - 160;  // Left side
		int nextButtonX2 = nextButtonX + bSize + 10;  // translate for right side
		int nextButtonY = this.h / 2 - 45;
		int nextButtonY2 = nextButtonY + 25;  // 2nd Y position
		int nextButtonY3 = nextButtonY2 + 25;  // 3rd Y position
		int nextButtonY4 = nextButtonY3 + 25;  // 4th Y position
		int nextButtonY5 = nextButtonY4 + 25;  // 5th Y position
		this.i.add(new EduGuiButton(0, nextButtonX, nextButtonY2, bSize, 20, tr.a("MinecraftEdu.EduAdminGuiWorld.EnableTimeSpeed")));
		this.i.add(new EduGuiButton(1, nextButtonX2, nextButtonY2, bSize, 20, tr.a("MinecraftEdu.EduAdminGuiWorld.EnableWeather")));
		this.i.add(new EduGuiButton(2, nextButtonX, nextButtonY3, bSize, 20, tr.a("MinecraftEdu.EduAdminGuiWorld.EnableFireTnt")));
		this.i.add(new EduGuiButton(3, nextButtonX2, nextButtonY3, bSize, 20, tr.a("MinecraftEdu.EduAdminGuiWorld.EnableMonsters")));
		this.i.add(new EduGuiButton(4, nextButtonX, nextButtonY4, bSize, 20, tr.a("MinecraftEdu.EduAdminGuiWorld.EnableAnimals")));
		this.i.add(new EduGuiButton(5, nextButtonX, nextButtonY5, bSize, 20, tr.a("MinecraftEdu.EduAdminGuiWorld.GenerateStructures")));
		this.i.add(new EduGuiButton(6, nextButtonX, nextButtonY, bSize, 20, tr.a("MinecraftEdu.EduAdminGuiWorld.Gamemode")));
		this.i.add(new EduGuiButton(7, nextButtonX2, nextButtonY, bSize, 20, tr.a("MinecraftEdu.EduAdminGuiWorld.Difficulty")));
		this.i.add(new EduGuiButton(8, nextButtonX2, nextButtonY4, bSize, 20, tr.a("MinecraftEdu.EduAdminGuiWorld.AllowNether")));
		// Every button starts with the disabled texture, and only 6 and 7 get the normal one here.
		for (EduGuiButton button : (List<EduGuiButton>) this.i) {
			button.buttonTextureFile = "/gui/EduAdminMenuButtonDisabled.png";
		}
		((EduGuiButton) this.i.get(6)).buttonTextureFile = "/gui/EduAdminGuiButtons.png";
		((EduGuiButton) this.i.get(7)).buttonTextureFile = "/gui/EduAdminGuiButtons.png";
		
		// Left alignment with 20 pixels of padding applies to all nine buttons.
		for (EduGuiButton button : (List<EduGuiButton>) this.i) {
			button.alignToLeft = true;
			button.leftPadding = 20;
		}

		((EduGuiButton) this.i.get(0)).setHoveringText(this.g / 2, 5, tr.a("MinecraftEdu.EduAdminGuiWorld.HoverToggleTimeSpeed"), 0xffffff);
		((EduGuiButton) this.i.get(1)).setHoveringText(this.g / 2, 5, tr.a("MinecraftEdu.EduAdminGuiWorld.HoverToggleWeather"), 0xffffff);
		((EduGuiButton) this.i.get(2)).setHoveringText(this.g / 2, 5, tr.a("MinecraftEdu.EduAdminGuiWorld.HoverToggleFireTnt"), 0xffffff);
		((EduGuiButton) this.i.get(3)).setHoveringText(this.g / 2, 5, tr.a("MinecraftEdu.EduAdminGuiWorld.HoverToggleMonsters"), 0xffffff);
		((EduGuiButton) this.i.get(4)).setHoveringText(this.g / 2, 5, tr.a("MinecraftEdu.EduAdminGuiWorld.HoverToggleAnimals"), 0xffffff);
		((EduGuiButton) this.i.get(5)).setHoveringText(this.g / 2, 5, tr.a("MinecraftEdu.EduAdminGuiWorld.HoverGenerateStructures"), 0xffffff);
		((EduGuiButton) this.i.get(6)).setHoveringText(this.g / 2, 5, tr.a("MinecraftEdu.EduAdminGuiWorld.HoverGamemode"), 0xffffff);
		((EduGuiButton) this.i.get(7)).setHoveringText(this.g / 2, 5, tr.a("MinecraftEdu.EduAdminGuiWorld.HoverDifficulty"), 0xffffff);
		((EduGuiButton) this.i.get(8)).setHoveringText(this.g / 2, 5, tr.a("MinecraftEdu.EduAdminGuiWorld.HoverAllowNether"), 0xffffff);

		// Version 0 clears g on all nine buttons; the draw method shows the purchase notice in the
		// same case.
		if (Version.getEduVersion() == 0) {
			for (int i = 0; i < this.i.size(); i++) {
				((EduGuiButton) this.i.get(i)).g = false;
			}
		}

	}

	@Override
	protected void a(char c, int keyCode) {
		// The key bound to this tab closes it; any other key goes to the parent handler.
		if (keyCode == this.f.z.keyBindEduGuiWorld.d) {
			closeEduGui(this.f);
			return;
		}
		super.a(c, keyCode);
	}

	@Override
	protected void a(awg guibutton) {
		// Ids 0 to 5 append a fixed setting name to this prefix; ids 6 to 8 go through the public
		// static senders below.
		String cmdGroup = "/educommand ";
		if (guibutton.f == 0) {
			this.f.g.d(cmdGroup + "timeSpeed");
		} else if (guibutton.f == 1) {
			this.f.g.d(cmdGroup + "weatherEffects");
		} else if (guibutton.f == 2) {
			this.f.g.d(cmdGroup + "fireTnt");
		} else if (guibutton.f == 3) {
			this.f.g.d(cmdGroup + "monsters");
		} else if (guibutton.f == 4) {
			this.f.g.d(cmdGroup + "animals");
		} else if (guibutton.f == 5) {
			this.f.g.d(cmdGroup + "generateStructures");
		} else if (guibutton.f == 6) {
			commandToggleGameMode(this.f.g);
		} else if (guibutton.f == 7) {
			commandToggleDifficulty(this.f.g);
		} else if (guibutton.f == 8) {
			commandToggleNether(this.f.g);
		}
	}
	
	/**
	 * Sends the current mode plus one: with mode 0 stored, the string is /educommand gamemode 1.
	 */
	public static void commandToggleGameMode(bdw entity) {
		entity.d("/educommand gamemode " + (EduClientSettings.getS().serverSettings.getGamemode() + 1));
	}
	
	/**
	 * Same pattern as gamemode: with difficulty 2 stored, the string is /educommand difficulty 3.
	 */
	public static void commandToggleDifficulty(bdw entity) {
		entity.d("/educommand difficulty " + (EduClientSettings.getS().serverSettings.getDifficulty() + 1));
	}
	
	/**
	 * Appends no value, unlike the gamemode and difficulty senders.
	 */
	public static void commandToggleNether(bdw entity) {
		entity.d("/educommand nether");
	}

	@Override
	protected void drawGuiBackground(float partialTicks) {
		int xSize = 255;
		int ySize = 166;
		GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
		this.f.p.b("/gui/EduAdminMenuNoLogo.png");
		// Same layout as the user tab: on a 320-wide screen x = 32, and the three calls to b start
		// at -18, 32 and 82.
		int x = (this.g - xSize) / 2;
		int y = (this.h - ySize) / 2;
		b(x - 50, y, 0, 0, xSize, ySize);
		b(x, y, 5, 0, xSize, ySize);
		b(x + 50, y, 5, 0, xSize - 5, ySize);
	}

	@Override 
	public void a(int mouseX, int mouseY, float partialTicks) {
		super.a(mouseX, mouseY, partialTicks);
		bp stringtranslate = bp.a();
		if (Version.getEduVersion() == 0) {
			// Red text at height 10, its left edge 180 pixels left of centre.
			this.b(this.l, stringtranslate.a("MinecraftEdu.PurchasePremium"), this.g / 2 - 180, 10, 0xff0000);
		}

		// For buttons 0, 1 and 2 the shown state is the negation of the setting flag.
		if (EduClientSettings.getS().serverSettings.getGameSpeedFast()) {
			setButtonState((EduGuiButton) this.i.get(0), false);
		} else {
			setButtonState((EduGuiButton) this.i.get(0), true);
		}

		if (EduClientSettings.getS().serverSettings.getWeatherDisabled()) {
			setButtonState((EduGuiButton) this.i.get(1), false);
		} else {
			setButtonState((EduGuiButton) this.i.get(1), true);
		}

		if (EduClientSettings.getS().serverSettings.getFireAndTntDisabled()) {
			setButtonState((EduGuiButton) this.i.get(2), false);
		} else {
			setButtonState((EduGuiButton) this.i.get(2), true);
		}

		// Buttons 3, 4, 5 and 8 show their flag directly, unlike buttons 0 to 2.
		if (EduClientSettings.getS().serverSettings.getMonsters()) {
			setButtonState((EduGuiButton) this.i.get(3), true);
		} else {
			setButtonState((EduGuiButton) this.i.get(3), false);
		}

		if (EduClientSettings.getS().serverSettings.getAnimals()) {
			setButtonState((EduGuiButton) this.i.get(4), true);
		} else {
			setButtonState((EduGuiButton) this.i.get(4), false);
		}

		if (EduClientSettings.getS().serverSettings.getGenerateStructures()) {
			setButtonState((EduGuiButton) this.i.get(5), true);
		} else {
			setButtonState((EduGuiButton) this.i.get(5), false);
		}

		// Gamemode and difficulty pass the current index along with their label arrays from
		// EduEnums.
		setToggleButtonState(((EduGuiButton) this.i.get(6)), EduEnums.gameModes, EduClientSettings.getS().serverSettings.getGamemode());
		setToggleButtonState(((EduGuiButton) this.i.get(7)), EduEnums.difficulties, EduClientSettings.getS().serverSettings.getDifficulty());

		if (EduClientSettings.getS().serverSettings.getAllowNether()) {
			setButtonState((EduGuiButton) this.i.get(8), true);
		} else {
			setButtonState((EduGuiButton) this.i.get(8), false);
		}
		
		// Runs after every state update, then clears the tooltip.
		EduToolTip.renderToolTipAndClear(this);
	}
	
	/**
	 * Public static like the other senders, with no value appended.
	 */
	public static void commandStudentsCanBuild(bdw entity) {
		entity.d("/educommand studentBuild");
	}
}
