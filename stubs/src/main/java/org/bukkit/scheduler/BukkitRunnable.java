/* Stand-in for the Minecraft server's API (Bukkit/Spigot 1.13): only what GuiStats calls. */
package org.bukkit.scheduler;

import org.bukkit.Bukkit;
import org.bukkit.plugin.Plugin;

public abstract class BukkitRunnable implements Runnable {

	public void runTaskAsynchronously(Plugin plugin) {
		Bukkit.getScheduler().runTaskAsynchronously(plugin, this);
	}
}
