/* Stand-in for the Minecraft server's API (Bukkit/Spigot 1.13): only what GuiStats calls. */
package org.bukkit.entity;

import java.util.UUID;

import org.bukkit.Location;

public class HumanEntity extends LivingEntity {

	private final String name;

	public HumanEntity(String name, UUID uniqueId, Location location) {
		super(EntityType.PLAYER, uniqueId, location);
		this.name = name;
	}

	public String getName() {
		return name;
	}
}
