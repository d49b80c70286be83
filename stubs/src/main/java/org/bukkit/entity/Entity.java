/* Stand-in for the Minecraft server's API (Bukkit/Spigot 1.13): only what GuiStats calls. */
package org.bukkit.entity;

import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.World;

public class Entity {

	private final EntityType type;
	private final UUID uniqueId;
	private Location location;

	public Entity(EntityType type, UUID uniqueId, Location location) {
		this.type = type;
		this.uniqueId = uniqueId;
		this.location = location;
	}

	public Entity(EntityType type, Location location) {
		this(type, UUID.randomUUID(), location);
	}

	public EntityType getType() {
		return type;
	}

	public UUID getUniqueId() {
		return uniqueId;
	}

	public Location getLocation() {
		return location;
	}

	public World getWorld() {
		return location.getWorld();
	}

	/**
	 * The server moving the entity, with no event.
	 */
	public void setLocation(Location location) {
		this.location = location;
	}
}
