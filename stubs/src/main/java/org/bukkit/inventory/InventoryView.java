/* Stand-in for the Minecraft server's API (Bukkit/Spigot 1.13): only what GuiStats calls. */
package org.bukkit.inventory;

import org.bukkit.entity.HumanEntity;

/**
 * An open inventory above the player's own. Raw slots count the top first, then the bottom.
 */
public class InventoryView {

	private final Inventory top;
	private final Inventory bottom;
	private final HumanEntity player;

	public InventoryView(Inventory top, Inventory bottom, HumanEntity player) {
		this.top = top;
		this.bottom = bottom;
		this.player = player;
	}

	public Inventory getTopInventory() {
		return top;
	}

	public Inventory getBottomInventory() {
		return bottom;
	}

	public HumanEntity getPlayer() {
		return player;
	}

	/**
	 * The slot within its own inventory: a top slot stays as it is.
	 */
	public int convertSlot(int rawSlot) {
		// Bukkit also remaps bottom slots so the hotbar comes first.
		return rawSlot < top.getSize() ? rawSlot : rawSlot - top.getSize();
	}

	public ItemStack getItem(int rawSlot) {
		return (rawSlot < top.getSize() ? top : bottom).getItem(convertSlot(rawSlot));
	}
}
