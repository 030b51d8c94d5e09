// A plain stand-in for the game's screen, not the real thing: only what the mod uses. It keeps
// the screen's size and buttons and does the plain work of a screen (init, clicks, keys); nothing
// is drawn.
package unnamed;

import java.awt.Toolkit;
import java.awt.datatransfer.DataFlavor;
import java.util.ArrayList;
import java.util.List;

import org.lwjgl.input.Keyboard;

import net.minecraft.client.Minecraft;
import veltavel.client.EduClientSettings;

public class axr extends awx {
	public Minecraft f;
	public int g;
	public int h;
	protected List i = new ArrayList();
	protected awv l;
	protected baq m;
	protected awg a_2;

	/** Sets the client and the size, clears the buttons and builds the screen. */
	public void a(Minecraft mc, int width, int height) {
		this.f = mc;
		this.l = mc.q;
		this.g = width;
		this.h = height;
		this.i.clear();
		this.A_();
	}

	/** Builds the screen. */
	public void A_() {
	}

	/** Draws the screen: its buttons. */
	public void a(int mouseX, int mouseY, float partialTicks) {
		for (int k = 0; k < this.i.size(); ++k) {
			((awg) this.i.get(k)).a(this.f, mouseX, mouseY);
		}
	}

	/** A key was typed: Escape closes the screen. */
	protected void a(char typedChar, int keyCode) {
		if (keyCode == 1) {
			this.f.a((axr) null);
			this.f.h();
		}
	}

	/** Takes LWJGL's current key event, as the game does for the screen shown. */
	public void handleKeyboardInput() {
		if (Keyboard.getEventKeyState()) {
			this.a(Keyboard.getEventCharacter(), Keyboard.getEventKey());
		}
	}

	/** A mouse button was pressed: a left click on a button performs it. */
	protected void a(int mouseX, int mouseY, int mouseButton) {
		if (mouseButton == 0) {
			for (int k = 0; k < this.i.size(); ++k) {
				awg button = (awg) this.i.get(k);
				if (button.c(this.f, mouseX, mouseY)) {
					this.a_2 = button;
					this.f.B.a("random.click", 1.0F, 1.0F);
					this.a(button);
				}
			}
		}
	}

	/** The mouse moved (button -1) or a button was released. */
	protected void b(int mouseX, int mouseY, int mouseButton) {
		if (this.a_2 != null && mouseButton == 0) {
			this.a_2.a(mouseX, mouseY);
			this.a_2 = null;
		}
	}

	/** A button was performed. */
	protected void a(awg button) {
	}

	/** Called every tick while the screen is shown. */
	public void c() {
	}

	/** Called when the screen closes. */
	public void b() {
	}

	/** Draws the default background. */
	public void e() {
	}

	/** True when the screen pauses a single player game. */
	public boolean f() {
		return true;
	}

	/** The text on the system clipboard, "" when there is none. */
	public static String l() {
		try {
			Object text = Toolkit.getDefaultToolkit().getSystemClipboard().getContents(null).getTransferData(DataFlavor.stringFlavor);
			return text == null ? "" : (String) text;
		} catch (Exception e) {
			return "";
		}
	}

	// Added by the mod
	public static void closeEduGui(Minecraft mc) {
		mc.a((axr) null);
		EduClientSettings.getS().eduGuiVisible = false;
		mc.h();
	}

	// Added by the mod
	public awv getFontRenderer() {
		return this.l;
	}

	// Added by the mod
	public void drawTooltipGradientRect(int x1, int y1, int x2, int y2, int colorTop, int colorBottom) {
	}
}
