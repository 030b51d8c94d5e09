package veltavel.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.WindowEvent;
import java.io.File;
import java.nio.file.Files;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

import unnamed.ServerGUI;
import veltavel.global.tools.Datahandler;

/**
 * What the server tests share: an empty run folder (the tests run in run/server), the files a user
 * puts there, waiting for a result, the components of a window, clicks on the server window's
 * buttons, and a user who answers the dialogs the server shows, one after another, from another
 * thread.
 */
public class ServerRun {

	/** The dialogs answered so far: each one's title and texts, white space as single spaces. */
	public static final List<String> seen = new CopyOnWriteArrayList<String>();

	/** Deletes what earlier starts left in run/ (settings, worlds, server.properties). */
	public static void emptyRunFolder() {
		Datahandler.removeFolder("../settings");
		Datahandler.removeFolder("../worlds");
		new File("server.properties").delete();
	}

	/** Writes a file of the run folder, with its folders. */
	public static void write(String path, String text) throws Exception {
		File file = new File(path).getAbsoluteFile();
		file.getParentFile().mkdirs();
		Files.write(file.toPath(), text.getBytes("UTF-8"));
	}

	/** Runs the call on the event thread and waits up to 20 s for its answer. */
	public static <T> T onEdt(Callable<T> call) throws Exception {
		FutureTask<T> task = new FutureTask<T>(call);
		SwingUtilities.invokeLater(task);
		return task.get(20, TimeUnit.SECONDS);
	}

	/** The server window's button of that text (a tab's button may carry the mark " >>"). */
	public static AbstractButton button(String text) {
		AbstractButton button = find(ServerGUI.getServerGUI, AbstractButton.class, text);
		assertNotNull(text, button);
		return button;
	}

	/** Clicks the window's button and answers the dialogs it opens in turn (as answer does); their texts. */
	public static String click(final String text, String... answers) throws Exception {
		int before = seen.size();
		answer(answers);
		onEdt(() -> {
			button(text).doClick();
			return null;
		});
		assertEquals("dialogs answered after " + text, before + answers.length, seen.size());
		return seen.subList(before, seen.size()).toString();
	}

	/** Waits up to 20 s for the condition. */
	public static boolean waitFor(Callable<Boolean> condition) throws Exception {
		for (int i = 0; i < 200 && !condition.call(); i++)
			Thread.sleep(100);
		return condition.call();
	}

	/**
	 * Answers the next dialogs in order: each answer is the button to press, with "text>" before it
	 * for what to type into the dialog's field first; "[x]" closes the dialog with its close button.
	 */
	public static void answer(final String... answers) {
		Thread user = new Thread() {
			public void run() {
				try {
					// A dialog is answered only when it was already showing at the poll before, once
					// the dialog's own shown event has run (it resets the dialog's answer).
					final Set<Window> shown = new HashSet<Window>();
					for (final String answer : answers) {
						final boolean[] done = { false };
						while (!done[0]) {
							Thread.sleep(100);
							SwingUtilities.invokeAndWait(() -> {
								for (Window window : Window.getWindows())
									if (window instanceof JDialog && window.isShowing() && !done[0] && !shown.add(window)) {
										String[] typedAndButton = answer.split(">", 2);
										StringBuilder text = new StringBuilder(((JDialog) window).getTitle());
										for (Component c : all(window))
											if (c instanceof JTextField && typedAndButton.length == 2)
												((JTextField) c).setText(typedAndButton[0]);
											else if (!(c instanceof JTextField) && text(c) != null && (c instanceof JLabel || c instanceof JTextComponent))
												text.append(' ').append(text(c));
										seen.add(text.toString().replaceAll("\\s+", " "));
										String button = typedAndButton[typedAndButton.length - 1];
										if (button.equals("[x]"))
											window.dispatchEvent(new WindowEvent(window, WindowEvent.WINDOW_CLOSING));
										else
											find(window, AbstractButton.class, button).doClick();
										done[0] = true;
									}
							});
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		};
		user.setDaemon(true);
		user.start();
	}

	/** The first component of the type whose text (or name) is the given one, or its first word; or null. */
	public static <T extends Component> T find(Container container, Class<T> type, String text) {
		for (Component c : all(container))
			if (type.isInstance(c) && text(c) != null && (text(c).equals(text) || text(c).startsWith(text + " ")))
				return type.cast(c);
		return null;
	}

	/** The component and all components inside it. */
	public static List<Component> all(Component component) {
		List<Component> list = new CopyOnWriteArrayList<Component>();
		list.add(component);
		if (component instanceof Container)
			for (Component c : ((Container) component).getComponents())
				list.addAll(all(c));
		return list;
	}

	private static String text(Component c) {
		return c instanceof AbstractButton ? ((AbstractButton) c).getText() : c instanceof JLabel ? ((JLabel) c).getText()
				: c instanceof JTextComponent ? ((JTextComponent) c).getText() : c.getName();
	}
}
