// A plain stand-in for the game's client player, not the real thing: there is no network; it
// records the packets it sends (sentPackets; a chat line or command goes as a chat packet) and
// keeps the chat lines it is shown (chat, from sq). A test makes one with new bdw(mc, world).
package unnamed;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import veltavel.client.EduClientHooks;
import veltavel.client.gui.extended.EduGuiEditSign;

public class bdw extends bfk {
	public bdl a;
	public final List<ei> sentPackets = new ArrayList<ei>();
	/** The movement input, -1..1. */
	public float moveForward;
	public float moveStrafing;
	public boolean inPortal;
	private final Minecraft mc;

	public bdw(Minecraft mc, aab world) {
		super(world, mc.k.a);
		this.a = new bdl(mc);
		this.mc = mc;
	}

	/** Opens the editor of a tile entity; the game calls it for the sign the player placed. */
	public void a(aqp tileEntity) {
		if (tileEntity instanceof aqm) {
			this.mc.a(new EduGuiEditSign((aqm) tileEntity)); // Added by the mod
		}
	}

	/** Sends a chat line or a command: the mod's hook sends it, else the game does. */
	public void d(String message) {
		if (!EduClientHooks.getS().entityclientplayermp_preSendChatMessage(message)) // Added by the mod
			this.sendPacket(new cw(message));
	}

	// Added by the mod
	public void sendPacket(ei packet) {
		this.sentPackets.add(packet);
	}

	// Added by the mod
	public float getMoveForward() {
		return this.moveForward;
	}

	// Added by the mod
	public float getMoveStrafing() {
		return this.moveStrafing;
	}

	// Added by the mod
	public boolean getInPortal() {
		return this.inPortal;
	}
}
