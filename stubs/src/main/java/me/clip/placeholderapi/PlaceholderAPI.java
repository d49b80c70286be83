/* Stand-in for the PlaceholderAPI plug-in: only what GuiStats calls. */
package me.clip.placeholderapi;

import org.bukkit.entity.Player;

public class PlaceholderAPI {

	/**
	 * Fills %player_name%; other tokens are left as they are.
	 */
	public static String setPlaceholders(Player player, String text) {
		// Only %player_name% is filled in this stub; PlaceholderAPI expands every registered
		// placeholder.
		return text.replace("%player_name%", player.getName());
	}
}
