package veltavel.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;

import net.minecraft.client.Minecraft;

import org.junit.BeforeClass;
import org.junit.Test;

import unnamed.aab;
import unnamed.awg;
import unnamed.bdw;
import unnamed.ei;
import veltavel.global.tools.Datahandler;
import veltavel.packets.*;

/**
 * The mod's packets arriving at a started client: each goes over the wire format and is handed to
 * the client's net handler as the game does.
 */
public class ClientPacketsTest {

	static Minecraft mc;

	@BeforeClass
	public static void start() {
		Datahandler.removeFolder("../launcher_res");
		new File("../client").mkdirs();
		mc = Minecraft.startClient(new String[] { "../client" });
		mc.e = new aab("w", 0);
		mc.g = new bdw(mc, mc.e);
	}

	/** The packet as the client receives it: written, read into a new packet, handled. */
	static void arrive(ei packet) throws Exception {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		packet.a(new DataOutputStream(bytes));
		ei received = packet.getClass().newInstance();
		received.a(new DataInputStream(new ByteArrayInputStream(bytes.toByteArray())));
		received.a(mc.g.a);
	}

	@Test
	public void serverStatesAndAssignment() throws Exception {
		EduPacketEduStates states = new EduPacketEduStates();
		states.gamemode = 1;
		states.difficulty = 0;
		states.gamePlayersMuted = true;
		states.gamePVPEnabled = true;
		states.gameAnimalsEnabled = true;
		arrive(states);
		EduClientServerSettings settings = EduClientSettings.getS().serverSettings;
		assertEquals(1, settings.getGamemode());
		assertEquals(0, settings.getDifficulty());
		assertTrue(settings.getStudentsMuted() && settings.getPVP() && settings.getAnimals());
		assertFalse(settings.getGenerateStructures() || settings.getStudentsFreezed());

		arrive(new EduPacketAssignment("Map", "Build a house"));
		assertTrue(settings.getAnnouncementSet());
		assertEquals("Map", settings.getAnnouncementTitleInGame());
		assertEquals("Build a house", settings.getAnnouncementDescription());
		arrive(new EduPacketAssignment("", ""));
		assertFalse(settings.getAnnouncementSet());
	}

	@Test
	public void teleportStations() throws Exception {
		EduPacketRandomServer packet = new EduPacketRandomServer();
		packet.isEduTeleportLocations = true;
		packet.allTeleportLocations = "1.2.3=Home.0||4.5.6=Mine.0||";
		packet.currentLocationCoordinates = "1.2.3";
		packet.currentLocationName = "Home.0";
		arrive(packet);
		assertEquals(EduTeleportGui.class, mc.currentScreen.getClass());
		packet.openOptions = true;
		arrive(packet);
		assertEquals(EduTeleportGuiRename.class, mc.currentScreen.getClass());

		packet.isEduTeleportLocations = false;
		packet.refreshTeleportTabGui = true;
		arrive(packet);
		assertEquals("1.2.3=Home.0||4.5.6=Mine.0||", EduClientTemp.getS().teleportlocations);
		assertEquals(EduAdminGuiTeleportStations.class, mc.currentScreen.getClass());
	}

	@Test
	public void dialogPageAndQuiz() throws Exception {
		arrive(new EduPacketDialogMessage("Hello", "1.2.3", 1, 3, true));
		EduDialogMessageGui dialog = (EduDialogMessageGui) mc.currentScreen;
		dialog.a(new awg(4, 0, 0, "")); // Next
		EduPacketDialogMessage next = (EduPacketDialogMessage) mc.g.sentPackets.get(mc.g.sentPackets.size() - 1);
		assertEquals(2, next.newPageNumber);
		assertEquals("1.2.3", next.location);

		EduClientSettings.getS().isAdmin = false;
		arrive(new EduPacketQuizMessage("3", "Sum", "1+1?", "2", "#2", "3", "", "", "", "7.8.9"));
		assertEquals(4, ((EduQuizMessageGui) mc.currentScreen).currentWindow);
		EduClientSettings.getS().isAdmin = true;
		arrive(new EduPacketQuizMessage("3", "Sum", "1+1?", "2", "#2", "3", "", "", "", "7.8.9"));
		assertEquals(0, ((EduQuizMessageGui) mc.currentScreen).currentWindow);
	}
}
