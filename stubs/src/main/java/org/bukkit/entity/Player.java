/* Stand-in for the Minecraft server's API (Bukkit/Spigot 1.13): only what GuiStats calls. */
package org.bukkit.entity;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.OfflinePlayer;
import org.bukkit.StubServer;
import org.bukkit.command.CommandSender;
import org.bukkit.event.player.PlayerTeleportEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.InventoryView;

/**
 * A player with the permissions the server gives them, the messages sent to them and the inventory
 * they have open. The UUID is the offline-mode one of the name.
 */
public class Player extends HumanEntity implements OfflinePlayer, CommandSender {

	private final Set<String> permissions;
	private final List<String> messages = new ArrayList<String>();
	private final Inventory inventory = new Inventory(InventoryType.PLAYER);
	private InventoryView openInventory;
	private int level;

	public Player(String name, Location location, String... permissions) {
		super(name, UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8)), location);
		this.permissions = new HashSet<String>(Arrays.asList(permissions));
	}

	public Player getPlayer() {
		return this;
	}

	public boolean hasPermission(String name) {
		// Only the names given at join count in this stub, unlike Bukkit, which also grants
		// permissions whose plugin.yml default allows them.
		return permissions.contains(name);
	}

	public void sendMessage(String message) {
		messages.add(message);
	}

	public List<String> getMessages() {
		return messages;
	}

	public Inventory getInventory() {
		return inventory;
	}

	public InventoryView openInventory(Inventory top) {
		openInventory = new InventoryView(top, inventory, this);
		return openInventory;
	}

	/**
	 * The view of the inventory open now, or null.
	 */
	public InventoryView getOpenInventory() {
		return openInventory;
	}

	public int getLevel() {
		return level;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	/**
	 * Fires PlayerTeleportEvent and moves the player unless a listener cancels it.
	 */
	public boolean teleport(Location to) {
		PlayerTeleportEvent event = new PlayerTeleportEvent(this, getLocation(), to);
		synchronized (StubServer.MAIN) {
			Bukkit.getPluginManager().callEvent(event);
			if (!event.isCancelled()) {
				setLocation(to);
			}
		}
		return !event.isCancelled();
	}
}
