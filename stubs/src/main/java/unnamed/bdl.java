// A plain stand-in for the game's client network handler, not the real thing: there is no
// network. It keeps the online player list the server sent. The mod's packets that reach the
// client are handled by the mod's handle* methods below.
package unnamed;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import veltavel.client.EduAdminGuiTeleportStations;
import veltavel.client.EduClientFunctions;
import veltavel.client.EduClientServerSettings;
import veltavel.client.EduClientSettings;
import veltavel.client.EduClientTemp;
import veltavel.client.EduDialogMessageGui;
import veltavel.client.EduQuizMessageGui;
import veltavel.client.EduTeleportGui;
import veltavel.client.EduTeleportGuiRename;
import veltavel.packets.EduPacketAssignment;
import veltavel.packets.EduPacketDialogMessage;
import veltavel.packets.EduPacketEduStates;
import veltavel.packets.EduPacketQuizMessage;
import veltavel.packets.EduPacketRandomServer;

public class bdl extends ej {
	/** The online players (bdx). */
	public List c = new ArrayList();
	/** The most players the server takes. */
	public int d = 20;
	private final Minecraft mc;

	public bdl(Minecraft mc) {
		this.mc = mc;
	}

	// Added by the mod: the server's texture pack comes in "textures start", "textures data" and
	// "textures end" packets; it is written to the texture-pack folder as the server pack and
	// selected when server texture packs are allowed
	public void a(dk packet) {
		List chunks = EduClientTemp.getS().serverTexturesFile;
		if (packet.a.equals("textures start")) {
			chunks.clear();
		} else if (packet.a.equals("textures data")) {
			chunks.add(packet.c);
		} else if (packet.a.equals("textures end")) {
			File file = new File(EduClientSettings.getS().pathServerTexturesFile);
			file.getParentFile().mkdirs();
			try (FileOutputStream out = new FileOutputStream(file)) {
				for (Object chunk : chunks) {
					out.write((byte[]) chunk);
				}
			} catch (IOException e) {
				System.out.println("Could not write the server textures: " + e);
				return;
			}
			chunks.clear();
			if (EduClientSettings.getS().clientSettingsFile.getAllowServerTexturepacks()) {
				EduClientFunctions.getS().changeTexturePack(file.getPath(), this.mc);
			}
		}
	}

	// Added by the mod: the server's settings, as the client's menus and overlay show them
	public void handleEduStates(EduPacketEduStates packet) {
		EduClientServerSettings settings = EduClientSettings.getS().serverSettings;
		settings.setGameMode(packet.gamemode);
		settings.setDifficulty(packet.difficulty);
		settings.setStudentsFreezed(packet.gamePlayersFreezed);
		settings.setStudentsMuted(packet.gamePlayersMuted);
		settings.setStudentsCanTeleport(packet.studentsCanTeleport);
		settings.setStudentsCanUnstuck(packet.studentsCanUnstuck);
		settings.setAllowNether(packet.allowNether);
		settings.setGameSpeedFast(packet.gameSpeedFast);
		settings.setWeatherDisabled(packet.gameWeatherDisabled);
		settings.setFireAndTntDisabled(packet.gameFireAndTntDisabled);
		settings.setDesertification(packet.gameDesertificationEnabled);
		settings.setTropification(packet.gameTropificationEnabled);
		settings.setStudentBuildDisabled(packet.gameStudentBuildDisabled);
		settings.setMonsters(packet.gameMonstersEnabled);
		settings.setAnimals(packet.gameAnimalsEnabled);
		settings.setGenerateStructures(packet.gameGenerateStructures);
		settings.setPVP(packet.gamePVPEnabled);
	}

	// Added by the mod: the assignment of the student view and the banner; empty texts remove it
	public void handleAssignment(EduPacketAssignment packet) {
		EduClientServerSettings settings = EduClientSettings.getS().serverSettings;
		settings.setAnnouncementTitle(packet.assignmentTitle);
		settings.setAnnouncementTitleInGame(packet.assignmentTitle);
		settings.setAnnouncementDescription(packet.assignmentDescription);
		settings.setAnnouncementSet(!packet.assignmentTitle.equals("") || !packet.assignmentDescription.equals(""));
	}

	// Added by the mod: a teleport block's stations (its screen, or its options right after it was
	// placed), or the stations for the teacher's teleport-stations tab
	public void handleRandomEduPacketServer(EduPacketRandomServer packet) {
		if (packet.isEduTeleportLocations) {
			if (packet.openOptions) {
				this.mc.a(new EduTeleportGuiRename(packet.allTeleportLocations, packet.currentLocationName, packet.currentLocationCoordinates, packet.allowedTeleportLocations, packet.canStudentUse));
			} else {
				this.mc.a(new EduTeleportGui(packet.allTeleportLocations, packet.currentLocationName, packet.currentLocationCoordinates, packet.allowedTeleportLocations, packet.canStudentUse));
			}
		} else {
			EduClientTemp.getS().teleportlocations = packet.allTeleportLocations;
			if (packet.refreshTeleportTabGui) {
				this.mc.a(new EduAdminGuiTeleportStations(false));
			}
		}
	}

	// Added by the mod: a dialog block's page
	public void handleDialogMessage(EduPacketDialogMessage packet) {
		this.mc.a(new EduDialogMessageGui(packet.message, packet.location, packet.currentPage, packet.maxPages, packet.canStudentUse));
	}

	// Added by the mod: a quiz block's question (the screen shows the student the question, the
	// teacher the quiz editor)
	public void handleQuiz(EduPacketQuizMessage packet) {
		this.mc.a(new EduQuizMessageGui(packet.questionID, packet.questionTitle, packet.questionText, packet.questionNumAnswers, packet.questionAnswer1,
				packet.questionAnswer2, packet.questionAnswer3, packet.questionAnswer4, packet.questionAnswer5, packet.location));
	}
}
