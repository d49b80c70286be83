/* Stand-in for the Minecraft server's API (Bukkit/Spigot 1.13): only what GuiStats calls. */
package org.bukkit.inventory;

import org.bukkit.event.inventory.InventoryType;

public class Inventory {

	private final InventoryType type;
	private final ItemStack[] items;
	private final String title;

	public Inventory(InventoryType type, int size, String title) {
		this.type = type;
		this.items = new ItemStack[size];
		this.title = title;
	}

	/**
	 * One the server makes itself, with the type's size and title.
	 */
	public Inventory(InventoryType type) {
		this(type, type.getDefaultSize(), type.getDefaultTitle());
	}

	public InventoryType getType() {
		return type;
	}

	public int getSize() {
		return items.length;
	}

	public String getTitle() {
		return title;
	}

	public String getName() {
		return title;
	}

	public ItemStack getItem(int index) {
		return items[index];
	}

	public void setItem(int index, ItemStack item) {
		items[index] = item;
	}

	public ItemStack[] getContents() {
		return items.clone();
	}
}
