// Plain stand-in for the game's packet handler, not the real thing.
package unnamed;

import veltavel.packets.*;

public abstract class ej {

	/** A custom payload packet arrived. */
	public void a(dk packet) {
	}

	/** A sign update. */
	public void a(fj packet) {
	}

	// Added by the mod: the mod's packets arrive here; the server's jh and the client's bdl handle them
	public void handleAssignment(EduPacketAssignment packet) {
	}

	// Added by the mod
	public void handleDialogMessage(EduPacketDialogMessage packet) {
	}

	// Added by the mod
	public void handleEduStates(EduPacketEduStates packet) {
	}

	// Added by the mod
	public void handleQuiz(EduPacketQuizMessage packet) {
	}

	// Added by the mod
	public void handleRandomEduPacketClient(EduPacketRandomClient packet) {
	}

	// Added by the mod
	public void handleRandomEduPacketServer(EduPacketRandomServer packet) {
	}
}
