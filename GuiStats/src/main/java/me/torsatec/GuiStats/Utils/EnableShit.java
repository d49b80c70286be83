package me.torsatec.GuiStats.Utils;

import me.torsatec.GuiStats.main;

import org.bukkit.Bukkit;
import org.bukkit.event.Listener;

/**
 * First steps of onEnable: the server's config.yml is brought up to date, or copied when absent,
 * before anything reads it.
 */
public class EnableShit {

	public static void handleOnEnable(main Main, Listener listener, String resourceId) {
		Main.checkConfigUpdate();
		Main.saveDefaultConfig();
		// Registered only after config.yml is in place, because every handler reads Use_MySQL from
		// it.
		Bukkit.getPluginManager().registerEvents(listener, Main);
		Main.getLogger().info("GuiStats (resource " + resourceId + ") enabled");
	}
}
