// Plain stand-in for the game's command manager, not the real thing: it keeps the commands and runs
// a typed line, after asking the mod's hook.
package unnamed;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

import veltavel.server.EduServerHooks;

public class hs {

	public final Map<String, x> commands = new LinkedHashMap<String, x>();

	public hs() {
		for (x command : new x[] { new ag(), new ai(), new ak(), new al(), new am(), new an(), new ap(), new aq(), new gz(),
				new ha(), new hb(), new hd(), new he(), new hf(), new hg(), new hh(), new hi(), new hk(), new hl(), new hm(),
				new hn(), new ho(), new hp(), new hq(), new hu(), new hv(), new hx() })
			a(command);
	}

	/** Registers the command under its name. */
	public void a(x command) {
		commands.put(command.c(), command);
	}

	/** Runs a command line ("/name args" or "name args") for the sender. */
	public void a(ab sender, String line) {
		if (EduServerHooks.getS().CommandHandler_preExecuteCommand(sender, line))
			return;
		String[] words = (line.startsWith("/") ? line.substring(1) : line).split(" ");
		x command = commands.get(words[0]);
		if (command == null) {
			sender.a("\u00a7cUnknown command. Try /help for a list of commands");
			return;
		}
		try {
			command.b(sender, Arrays.copyOfRange(words, 1, words.length));
		} catch (as e) {
			sender.a("\u00a7c" + e.getMessage());
		} catch (RuntimeException e) {
			sender.a("\u00a7cAn unknown error occurred while attempting to perform this command");
		}
	}
}
