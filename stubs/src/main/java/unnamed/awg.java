// A plain stand-in for the game's button, not the real thing: only what the mod uses.
package unnamed;

import net.minecraft.client.Minecraft;

public class awg extends awx {
	public int a;
	public int b;
	public int c;
	public int d;
	public String e;
	public int f;
	public boolean g = true;
	public boolean h = true;

	public awg(int id, int x, int y, String label) {
		this(id, x, y, 200, 20, label);
	}

	public awg(int id, int x, int y, int width, int height, String label) {
		this.f = id;
		this.c = x;
		this.d = y;
		this.a = width;
		this.b = height;
		this.e = label;
	}

	/** The texture row: 0 disabled, 1 normal, 2 under the mouse. */
	protected int a(boolean hovered) {
		if (!this.g) {
			return 0;
		}
		return hovered ? 2 : 1;
	}

	/** Draws the button (no rendering here). */
	public void a(Minecraft mc, int mouseX, int mouseY) {
		if (this.h) {
			this.b(mc, mouseX, mouseY);
		}
	}

	/** Called while the button is drawn, for dragging. */
	protected void b(Minecraft mc, int mouseX, int mouseY) {
	}

	/** The mouse button was released. */
	public void a(int mouseX, int mouseY) {
	}

	/** True when an enabled, visible button is under the mouse. */
	public boolean c(Minecraft mc, int mouseX, int mouseY) {
		return this.g && this.h && mouseX >= this.c && mouseY >= this.d && mouseX < this.c + this.a && mouseY < this.d + this.b;
	}
}
