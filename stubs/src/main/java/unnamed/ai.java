// Plain stand-in for the game's command "gamemode", not the real thing: gamemode <id> [player].
package unnamed;

import net.minecraft.server.MinecraftServer;

public class ai extends x {

	public String c() {
		return "gamemode";
	}

	public void b(ab sender, String[] args) {
		if (args.length < 1)
			throw new as("Usage: /gamemode <id> [player]");
		jc player = args.length > 1 ? MinecraftServer.D().ad().f(args[1]) : c(sender);
		if (player == null)
			throw new as("That player cannot be found");
		aaj type = aaj.a(Integer.parseInt(args[0]));
		player.eduGetItemInWorldManager().a(type);
		player.a.b(new dp(3, type.a()));
	}
}
