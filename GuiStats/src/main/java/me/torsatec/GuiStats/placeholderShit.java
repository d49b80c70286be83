/*
 * Passes text through PlaceholderAPI so its placeholders are filled in for the given player.
 */
package me.torsatec.GuiStats;

import me.clip.placeholderapi.PlaceholderAPI;

import org.bukkit.entity.Player;

public class placeholderShit {

	public static String handle(Player p, String s){
		return PlaceholderAPI.setPlaceholders(p, s);
	}
}
