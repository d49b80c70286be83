/* Stand-in for the Minecraft server's API (Bukkit/Spigot 1.13): only what GuiStats calls. */
package org.bukkit.inventory.meta;

import java.util.List;

/**
 * Every meta is Repairable, as items are on the server.
 */
public class ItemMeta implements Repairable {

	private String displayName;
	private List<String> lore;
	private int repairCost;

	public boolean hasDisplayName() {
		return displayName != null;
	}

	public String getDisplayName() {
		return displayName;
	}

	public void setDisplayName(String name) {
		displayName = name;
	}

	public List<String> getLore() {
		// The list itself; Bukkit hands back a copy.
		return lore;
	}

	public void setLore(List<String> lore) {
		this.lore = lore;
	}

	public int getRepairCost() {
		return repairCost;
	}

	public void setRepairCost(int cost) {
		repairCost = cost;
	}
}
