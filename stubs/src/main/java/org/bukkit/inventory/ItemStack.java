/* Stand-in for the Minecraft server's API (Bukkit/Spigot 1.13): only what GuiStats calls. */
package org.bukkit.inventory;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {

	private final Material type;
	private ItemMeta meta;

	public ItemStack(Material type) {
		if (type == null) {
			throw new IllegalArgumentException("Material cannot be null");
		}
		this.type = type;
	}

	public Material getType() {
		return type;
	}

	/**
	 * The item's meta, made on first use; null for air.
	 */
	public ItemMeta getItemMeta() {
		if (meta == null) {
			meta = Bukkit.getItemFactory().getItemMeta(type);
		}
		// The same object each call; Bukkit returns a copy, so edits need setItemMeta.
		return meta;
	}

	public void setItemMeta(ItemMeta meta) {
		this.meta = meta;
	}
}
