/* Stand-in for the Minecraft server's API (Bukkit/Spigot 1.13): only what GuiStats calls. */
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerEggThrowEvent extends PlayerEvent {

	public PlayerEggThrowEvent(Player player) {
		super(player);
	}
}
