/* Stand-in for the Minecraft server's API (Bukkit/Spigot 1.13): only what GuiStats calls. */
package org.bukkit.inventory;

import org.bukkit.event.inventory.InventoryType;

/**
 * Slots 0 and 1 take the items, slot 2 holds the result.
 */
public class AnvilInventory extends Inventory {

	public AnvilInventory() {
		super(InventoryType.ANVIL);
	}
}
