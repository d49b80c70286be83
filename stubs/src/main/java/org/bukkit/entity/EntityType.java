/* Stand-in for the Minecraft server's API (Bukkit/Spigot 1.13): only what GuiStats calls. */
package org.bukkit.entity;

public enum EntityType {
	PLAYER, ZOMBIE, SHEEP, VILLAGER, HORSE, ARROW,
	MINECART, MINECART_CHEST, MINECART_COMMAND, MINECART_FURNACE, MINECART_HOPPER, MINECART_MOB_SPAWNER, MINECART_TNT
}
