// Plain stand-in for the game's command "give", not the real thing: give <player> <id> [amount] [damage].
package unnamed;

import net.minecraft.server.MinecraftServer;

public class ak extends x {

	public String c() {
		return "give";
	}

	public void b(ab sender, String[] args) {
		if (args.length < 2)
			throw new as("Usage: /give <player> <id> [amount] [damage]");
		jc player = MinecraftServer.D().ad().f(args[0]);
		if (player == null)
			throw new as("That player cannot be found");
		player.bK.a(new wm(Integer.parseInt(args[1]), args.length > 2 ? Integer.parseInt(args[2]) : 1,
				args.length > 3 ? Integer.parseInt(args[3]) : 0));
	}
}
