/* Stand-in for the Minecraft server's API (Bukkit/Spigot 1.13): only what GuiStats calls. */
package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;

public class AsyncPlayerChatEvent extends PlayerEvent implements Cancellable {

	public AsyncPlayerChatEvent(Player player) {
		super(player);
	}

	public boolean isAsynchronous() {
		return true;
	}
}
