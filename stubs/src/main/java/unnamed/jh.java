// Plain stand-in for the game's packet handler of a player on the server, not the real thing: it
// records the packets sent to the player. The mod's packets are handled by the handle* methods.
package unnamed;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.server.MinecraftServer;
import veltavel.global.tools.Datahandler;
import veltavel.packets.EduPacketAssignment;
import veltavel.packets.EduPacketDialogMessage;
import veltavel.packets.EduPacketQuizMessage;
import veltavel.packets.EduPacketRandomClient;
import veltavel.server.EduServerSettings;
import veltavel.server.EduServerSignHelper;

public class jh extends ej {

	private final MinecraftServer server;
	private final jc player;
	public final List<ei> sent = new ArrayList<ei>();

	public jh(MinecraftServer server, jc player) {
		this.server = server;
		this.player = player;
	}

	/** Sends the packet to the player. */
	public void b(ei packet) {
		sent.add(packet);
	}

	// Added by the mod
	public void eduTeleportPlayerTo(double x, double y, double z, float yaw, float pitch) {
		player.u = x;
		player.v = y;
		player.w = z;
		player.A = yaw;
		player.B = pitch;
	}

	// Added by the mod: the same as MinecraftServer.eduGetServerConfigManager()
	public gu eduGetServerConfigurationManager() {
		return server.eduGetServerConfigManager();
	}

	/** A sign's new text from the player, taken where a sign stands. */
	public void a(fj packet) {
		int id = player.q.a(packet.a, packet.b, packet.c);
		if (id != apa.aH.cz && id != apa.aM.cz)
			return;
		// Added by the mod: the mod keeps the sign's lines and size
		EduServerSignHelper.saveSignData(packet.a, packet.b, packet.c, packet.d);
		EduServerSignHelper.saveSignSize(packet.a, packet.b, packet.c, packet.bigSign);
	}

	// Added by the mod: an assignment from a teacher's client is kept in the world settings and sent on to every player
	@Override
	public void handleAssignment(EduPacketAssignment packet) {
		EduServerSettings.getS().settingsWorldHandler.setAssignmentTitle(packet.assignmentTitle);
		EduServerSettings.getS().settingsWorldHandler.setAssignmentDescription(packet.assignmentDescription);
		server.eduGetServerConfigManager().a(packet);
	}

	// Added by the mod: a dialog page, one "x.y.z=text" line per page of the block in the notes file. A saved page
	// replaces that page's line or comes after the block's last line; a page change is answered with that page.
	@Override
	public void handleDialogMessage(EduPacketDialogMessage packet) {
		String file = EduServerSettings.getS().pathMapNoteLocationsFile, key = packet.location + "=";
		List<String> lines = Datahandler.readLinesFromFileToList(file);
		int page = packet.changePage ? packet.newPageNumber : packet.currentPage, pages = 0, line = -1, last = lines.size() - 1;
		for (int i = 0; i < lines.size(); i++) {
			if (lines.get(i).startsWith(key)) {
				if (pages++ == page)
					line = i;
				last = i;
			}
		}
		if (packet.changePage) {
			String message = line < 0 ? "" : lines.get(line).substring(key.length());
			b(new EduPacketDialogMessage(message, packet.location, page, Math.max(pages, page + 1), packet.canStudentUse));
			return;
		}
		if (line < 0)
			lines.add(last + 1, key + packet.message);
		else
			lines.set(line, key + packet.message);
		Datahandler.writeLinesFromListToFile(file, lines);
	}

	// Added by the mod: a question saved at a block ("0": none) is kept for its location as "id,title,text,count,
	// answer1..answer5," (commas as ";c;"), as EduBlockQuiz reads it; a student's answer (title "-1") is added to
	// the quiz answers and the operators are told; a deleted question (title ";deleted;") is cleared at its blocks.
	@Override
	public void handleQuiz(EduPacketQuizMessage packet) {
		String file = EduServerSettings.getS().pathMapQuestionLocationsFile;
		if (packet.questionTitle.equals("-1")) {
			Datahandler.appendLineToFile(EduServerSettings.getS().pathQuizzesDatabase, fields(packet.questionID, packet.questionText,
					packet.questionNumAnswers, packet.questionAnswer1, packet.location));
			server.eduGetServerConfigManager().sendChatMessageToAllOps("\u00a77" + packet.questionText + " answered question "
					+ packet.questionID + " at " + packet.location + ": " + packet.questionNumAnswers + " (" + packet.questionAnswer1 + ")");
		} else if (packet.questionTitle.equals(";deleted;")) {
			List<String> lines = Datahandler.readLinesFromFileToList(file);
			for (int i = 0; i < lines.size(); i++) {
				String key = lines.get(i).substring(0, lines.get(i).indexOf('=') + 1);
				if (lines.get(i).startsWith(key + packet.questionID + ","))
					lines.set(i, key);
			}
			Datahandler.writeLinesFromListToFile(file, lines);
		} else if (!packet.location.equals("0")) {
			apa.setDataToFile(file, packet.location, fields(packet.questionID, packet.questionTitle, packet.questionText,
					packet.questionNumAnswers, packet.questionAnswer1, packet.questionAnswer2, packet.questionAnswer3,
					packet.questionAnswer4, packet.questionAnswer5) + ",");
		}
	}

	// Added by the mod: the values joined by ",", their own commas written as ";c;"
	private static String fields(String... values) {
		String line = "";
		for (String value : values)
			line += "," + value.replaceAll(",", ";c;");
		return line.substring(1);
	}

	// Added by the mod: the player's free-fly state, or a teleport station's new name in the local teleport file
	@Override
	public void handleRandomEduPacketClient(EduPacketRandomClient packet) {
		if (packet.handleFreeFlyModePacket)
			player.playerabilities.isInFreeFly = packet.freeMode;
		else if (packet.isEduTeleportLocations)
			Datahandler.iniSet(EduServerSettings.getS().pathMapTeleportLocationsFile, packet.currentLocationCoordinates,
					packet.currentLocationName);
	}
}
