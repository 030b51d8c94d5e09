package veltavel.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static veltavel.server.ServerRun.click;

import java.awt.Component;
import java.awt.GraphicsEnvironment;
import java.awt.event.WindowEvent;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.Assume;
import org.junit.Test;

import desktoplauncher.LauncherTest;
import veltavel.client.EduSecurity;
import veltavel.global.tools.Datahandler;

import net.minecraft.server.MinecraftServer;

import unnamed.ServerGUI;
import unnamed.hz;
import unnamed.ii;
import unnamed.ik;
import unnamed.jc;

/**
 * The server's window on a display: the teacher password asked at the first start, the running
 * line, the status light, the tabs, the advanced view with its console, and stopping the server
 * from the window.
 */
public class ServerWindowTest {

	private ServerGUI gui;

	@Test(timeout = 180000)
	public void windowFromStartToStop() throws Exception {
		Assume.assumeFalse(GraphicsEnvironment.isHeadless());
		ServerRun.emptyRunFolder();
		ServerRun.write("../settings/serverwizardsettings.ini", "server-ip=10.0.0.5\n");
		ServerRun.write("server.properties", "server-port=25570\nlevel-seed=1234\n");
		ServerRun.write("../worlds/tmpworld/EduWorldSettings.ini", "edu-world-format=0.2\nspawn-location=10.64.-3\n");
		LauncherTest.writeChildJar(new File("../ServerWizard.jar"));
		new File("../ran.txt").delete();

		// a password typed and cancelled is not kept, a too short one is refused, then one of 7
		// characters is kept
		ServerRun.answer("lost1234>Cancel", "OK", "abc>OK", "OK", "secret1>OK", "OK");
		final hz server = MinecraftServer.startServer(new String[] { "-worldtype=WORLD_TYPE_NEW" });
		assertTrue(ServerRun.seen.get(1), ServerRun.seen.get(1).contains("eduSettings.passwordRequired"));
		assertTrue(ServerRun.seen.get(3), ServerRun.seen.get(3).contains("eduSettings.passwordProblem"));
		String wizard = "../settings/serverwizardsettings.ini";
		assertEquals(EduSecurity.getMd5("secret1"), Datahandler.iniGet(wizard, "password"));
		assertEquals("7", Datahandler.iniGet(wizard, "password-length"));
		assertEquals("s", Datahandler.iniGet(wizard, "password-first-character"));
		Thread loop = new Thread(() -> server.runConsole(new ByteArrayInputStream(new byte[0])));
		loop.start();

		gui = ServerGUI.getServerGUI;
		JFrame frame = (JFrame) SwingUtilities.getWindowAncestor(gui);
		assertTrue(frame.getTitle(), frame.isShowing() && frame.getTitle().startsWith("Server "));
		assertTrue(ServerRun.waitFor(() -> gui.serverStatusImageLabel.getIcon() == EduServerStatusHelper.imageGreen
				&& gui.serverStatusImageLabel.getText().equals("EduServerStatusHelper.ServerReady")));
		assertTrue(texts().contains("serverGui.serverNowRunning <b>10.0.0.5:25570</b>"));

		// the commands view: each tab button opens its tab
		for (String[] tab : new String[][] { { "serverGui.world", "World" }, { "serverGui.general", "General" },
				{ "serverGui.give", "Give" }, { "serverGui.assignment", "Assignment" }, { "serverGui.settings", "Settings" },
				{ "serverGui.serverInformation", "Server Information" }, { "serverGui.worldInformation", "World Information" } }) {
			click(tab[0]);
			assertTrue(tab[1], ServerRun.find(gui, JPanel.class, tab[1]) != null);
			assertEquals(tab[0] + " >>", ServerRun.button(tab[0]).getText());
			if (tab[1].equals("Server Information"))
				assertTrue(texts().contains("serverGui.infotext1 <b>10.0.0.5:25570</b>"));
		}
		String worldInformation = texts();
		for (String part : new String[] { "serverGui.worldTypeNewWorld", "level.type.DEFAULT", "serverGui.worldSeedIs 1234.",
				"serverGui.spawnPositionSetTo: 10.64.-3", "serverGui.worldNotYetSaved." })
			assertTrue(part, worldInformation.contains(part));

		// the advanced view: stats, the players, the log in the server's language and its command field
		click("serverGui.advancedSettings");
		final JTextArea log = ServerRun.find(gui, JTextArea.class, "minecraftServer.startingServerVersion");
		assertTrue(texts(), log != null && log.getText().contains("minecraftServer.loadingProperties"));
		assertTrue(texts().contains("Memory use: "));
		server.ad().players.add(new jc(server, 0, "alice"));
		for (Component c : ServerRun.all(gui))
			if (c instanceof ik) {
				final JList players = (JList) c;
				assertTrue(ServerRun.waitFor(() -> players.getModel().getSize() == 1 && "alice".equals(players.getModel().getElementAt(0))));
			} else if (c instanceof JTextField && Arrays.stream(((JTextField) c).getActionListeners()).anyMatch(l -> l instanceof ii)) {
				((JTextField) c).setText("/educommand whois bob");
				SwingUtilities.invokeAndWait(((JTextField) c)::postActionEvent);
			}
		assertTrue(ServerRun.waitFor(() -> log.getText().contains("consoleCommandHandler.couldNotFindPlayerAlias bob")));

		// Cancel keeps the server running, from the button and from the window's close button
		click("serverGui.stopServer", "serverGui.cancel");
		ServerRun.answer("serverGui.cancel");
		SwingUtilities.invokeAndWait(() -> frame.dispatchEvent(new WindowEvent(frame, WindowEvent.WINDOW_CLOSING)));
		Thread.sleep(500);
		assertTrue(loop.isAlive() && frame.isShowing());
		assertEquals(8, ServerRun.seen.size());

		// returning to the server tool stops the server, then starts the tool from the parent folder
		click("serverGui.stopServer", "serverGui.returnServertool");
		loop.join(20000);
		assertTrue(server.ac());
		assertTrue(ServerRun.waitFor(() -> new File("../ran.txt").exists()));

		// Quit at the window's close button ends the program itself
		File out = new File("../quit.txt");
		Process program = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp", System.getProperty("java.class.path"),
				QuitAtCloseButton.class.getName()).redirectErrorStream(true).redirectOutput(out).start();
		assertTrue(program.waitFor(60, TimeUnit.SECONDS));
		assertEquals(0, program.exitValue());
		assertTrue(new String(Files.readAllBytes(out.toPath())).contains("Stopping server"));
	}

	/** The server program, whose user closes its window and answers Quit. */
	public static class QuitAtCloseButton {
		public static void main(String[] args) throws Exception {
			ServerRun.answer("serverGui.quit");
			new Thread(() -> {
				try {
					ServerRun.waitFor(() -> ServerGUI.getServerGUI != null && ServerGUI.getServerGUI.isShowing());
					JFrame frame = (JFrame) SwingUtilities.getWindowAncestor(ServerGUI.getServerGUI);
					SwingUtilities.invokeLater(() -> frame.dispatchEvent(new WindowEvent(frame, WindowEvent.WINDOW_CLOSING)));
				} catch (Exception e) {
					e.printStackTrace();
				}
			}).start();
			MinecraftServer.main(new String[0]);
		}
	}

	/** The texts of the window's HTML panes and labels, without their markup's line breaks. */
	private String texts() {
		StringBuilder text = new StringBuilder();
		for (Component c : ServerRun.all(gui))
			if (c instanceof JEditorPane)
				text.append(((JEditorPane) c).getText().replaceAll("\\s*\n\\s*", " "));
			else if (c instanceof javax.swing.JLabel)
				text.append(((javax.swing.JLabel) c).getText()).append(' ');
		return text.toString();
	}
}
