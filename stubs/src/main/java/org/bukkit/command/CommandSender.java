/* Stand-in for the Minecraft server's API (Bukkit/Spigot 1.13): only what GuiStats calls. */
package org.bukkit.command;

public interface CommandSender {

	void sendMessage(String message);
}
