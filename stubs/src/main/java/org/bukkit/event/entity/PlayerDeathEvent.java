/* Stand-in for the Minecraft server's API (Bukkit/Spigot 1.13): only what GuiStats calls. */
package org.bukkit.event.entity;

import org.bukkit.entity.Player;

/**
 * Also goes to the handlers of EntityDeathEvent, as on the server.
 */
public class PlayerDeathEvent extends EntityDeathEvent {

	public PlayerDeathEvent(Player player) {
		super(player);
	}

	@Override
	public Player getEntity() {
		return (Player) entity;
	}

	@Override
	public boolean handledAs(Class<?> type) {
		return type == PlayerDeathEvent.class || type == EntityDeathEvent.class;
	}
}
