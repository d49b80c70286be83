/* Stand-in for the Minecraft server's API (Bukkit/Spigot 1.13): only what GuiStats calls. */
package org.bukkit.event.player;

import org.bukkit.Location;
import org.bukkit.entity.Player;

/**
 * Fired before the player is moved.
 */
public class PlayerTeleportEvent extends PlayerMoveEvent {

	public PlayerTeleportEvent(Player player, Location from, Location to) {
		super(player, from, to);
	}
}
