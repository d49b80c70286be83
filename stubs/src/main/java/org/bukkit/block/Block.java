/* Stand-in for the Minecraft server's API (Bukkit/Spigot 1.13): only what GuiStats calls. */
package org.bukkit.block;

import org.bukkit.Material;

public class Block {

	private final Material type;

	public Block(Material type) {
		this.type = type;
	}

	public Material getType() {
		return type;
	}
}
