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

	public void handleDialogMessage(EduPacketDialogMessage packet) {
	}

	public void handleEduStates(EduPacketEduStates packet) {
	}

	public void handleQuiz(EduPacketQuizMessage packet) {
	}

	public void handleRandomEduPacketClient(EduPacketRandomClient packet) {
	}

	public void handleRandomEduPacketServer(EduPacketRandomServer packet) {
	}
}
