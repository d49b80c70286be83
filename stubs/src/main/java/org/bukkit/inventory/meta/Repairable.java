/* Stand-in for the Minecraft server's API (Bukkit/Spigot 1.13): only what GuiStats calls. */
package org.bukkit.inventory.meta;

public interface Repairable {

	int getRepairCost();
}
