/* Stand-in for the Minecraft server's API (Bukkit/Spigot 1.13): only what GuiStats calls. */
package org.bukkit.event.entity;

import org.bukkit.entity.LivingEntity;
import org.bukkit.event.Cancellable;

public class EntityShootBowEvent extends EntityEvent implements Cancellable {

	public EntityShootBowEvent(LivingEntity shooter) {
		super(shooter);
	}

	@Override
	public LivingEntity getEntity() {
		return (LivingEntity) entity;
	}
}
