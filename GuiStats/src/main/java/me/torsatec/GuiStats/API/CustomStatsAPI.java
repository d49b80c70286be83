/*
 * Holds a static map from stat identifier to a list of Stat entries; setStat replaces any list
 * already stored under that identifier.
 */
package me.torsatec.GuiStats.API;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.torsatec.GuiStats.main;

public class CustomStatsAPI {

public main GuiStats;
static Map<String, List<Stat>> customStats = new HashMap<>();

	public static void setStat(String statIdentifier, List<Stat> stats) {
		customStats.put(statIdentifier, stats);
	} 

	public static Map<String, List<Stat>> dontTouchMe() {
		return customStats;
	}

}
