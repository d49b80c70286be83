/* Stand-in for the Minecraft server's API (Bukkit/Spigot 1.13): only what GuiStats calls. */
package org.bukkit.event.inventory;

import org.bukkit.inventory.InventoryView;

/**
 * A click on the result slot of a crafting view.
 */
public class CraftItemEvent extends InventoryClickEvent {

	public CraftItemEvent(InventoryView view, int rawSlot) {
		super(view, rawSlot);
	}
}
