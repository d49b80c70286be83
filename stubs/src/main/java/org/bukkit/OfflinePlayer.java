/* Stand-in for the Minecraft server's API (Bukkit/Spigot 1.13): only what GuiStats calls. */
package org.bukkit;

import java.util.UUID;

import org.bukkit.entity.Player;

public interface OfflinePlayer {

	UUID getUniqueId();

	String getName();

	/**
	 * The online player, or null.
	 */
	Player getPlayer();
}
