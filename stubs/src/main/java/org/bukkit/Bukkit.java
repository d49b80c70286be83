/* Stand-in for the Minecraft server's API (Bukkit/Spigot 1.13): only what GuiStats calls. */
package org.bukkit;

import java.nio.charset.StandardCharsets;
import java.util.Collection;
import java.util.UUID;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.ItemFactory;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.ServicesManager;
import org.bukkit.scheduler.BukkitScheduler;

/**
 * The static face of the one server; StubServer holds its state.
 */
public final class Bukkit {

	private Bukkit() {
	}

	public static PluginManager getPluginManager() {
		return StubServer.pluginManager;
	}

	public static ServicesManager getServicesManager() {
		return StubServer.servicesManager;
	}

	public static BukkitScheduler getScheduler() {
		return StubServer.scheduler;
	}

	public static ItemFactory getItemFactory() {
		return StubServer.itemFactory;
	}

	public static Collection<Player> getOnlinePlayers() {
		return StubServer.players.values();
	}

	/**
	 * The online player of that name, or a player who is not online (getPlayer() null) with the
	 * offline-mode UUID of the name.
	 */
	public static OfflinePlayer getOfflinePlayer(final String name) {
		Player online = StubServer.players.get(name.toLowerCase());
		if (online != null) {
			return online;
		}
		final UUID id = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
		return new OfflinePlayer() {
			public UUID getUniqueId() {
				return id;
			}

			public String getName() {
				return name;
			}

			public Player getPlayer() {
				return null;
			}
		};
	}

	public static Inventory createInventory(InventoryHolder owner, int size, String title) {
		// This stub drops the owner and accepts any size, unlike Bukkit, which keeps the holder
		// and rejects chest sizes that are not multiples of 9.
		return new Inventory(InventoryType.CHEST, size, title);
	}

	/**
	 * Runs a command line (without its slash) through the plug-in that declares its name or alias.
	 */
	public static boolean dispatchCommand(CommandSender sender, String commandLine) {
		return StubServer.pluginManager.dispatchCommand(sender, commandLine);
	}
}
