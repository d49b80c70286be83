/* Stand-in for the Minecraft server's API (Bukkit/Spigot 1.13): only what GuiStats calls. */
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.SkullMeta;

public class ItemFactory {

	public ItemMeta getItemMeta(Material material) {
		if (material == Material.AIR) {
			return null;
		}
		return material == Material.PLAYER_HEAD ? new SkullMeta() : new ItemMeta();
	}
}
