/* Stand-in for the Minecraft server's API (Bukkit/Spigot 1.13): only what GuiStats calls. */
package org.bukkit.entity;

import java.util.UUID;

import org.bukkit.Location;

public class LivingEntity extends Entity {

	private Player killer;

	public LivingEntity(EntityType type, UUID uniqueId, Location location) {
		super(type, uniqueId, location);
	}

	public LivingEntity(EntityType type, Location location) {
		super(type, location);
	}

	/**
	 * The player who dealt the killing blow, or null.
	 */
	public Player getKiller() {
		return killer;
	}

	public void setKiller(Player killer) {
		this.killer = killer;
	}
}
