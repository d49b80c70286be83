package me.torsatec.GuiStats;

import com.vexsoftware.votifier.model.VotifierEvent;

import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class votifierHandler implements Listener {

	public static main Main;
	
	public void setMain(main main){
		Main = main;
		Main.vH = this;
	}
	
	@EventHandler
	public void onVote(VotifierEvent e){
		OfflinePlayer voter = Bukkit.getOfflinePlayer(e.getVote().getUsername());
		Player p = voter.getPlayer();
		String ID = voter.getUniqueId().toString();
		String GLOBAL = "GLOBAL.", stat = "votes.";
		// Each vote adds one to both a per-world count and a global count; a voter who is offline
		// is in no world, so in stats.yml only the global count goes up.
		if (Main.getConfig().getBoolean("Use_MySQL") == false){
			// Reload before reading so the increment builds on the saved file, then save right
			// after.
			Main.reloadStatsConfig();
			if (p != null)
				Main.getStatsConfig().set(stat + p.getWorld().getName() + ID, (Main.getStatsConfig().getInt(stat + p.getWorld().getName() + ID) + 1));
			Main.getStatsConfig().set(stat + GLOBAL + ID, (Main.getStatsConfig().getInt(stat + GLOBAL + ID) + 1));
			Main.saveStatsConfig();
		} else {
			String columnID = "gs_votes";
			SQLShit.TableSlot slot = Main.sql.new TableSlot("PlayerData", ID, columnID, "INT(100)");
			SQLShit.TableSlot slotG = Main.sql.new TableSlot("PlayerDataGlobal", ID, columnID, "INT(100)");
			// The stored value is read back as text and parsed, so a non-numeric entry throws
			// NumberFormatException.
			Main.sql.set(slot, String.valueOf(Integer.valueOf(String.valueOf(Main.sql.get(slot, 0))) + 1), "0");
			Main.sql.set(slotG, String.valueOf(Integer.valueOf(String.valueOf(Main.sql.get(slotG, 0))) + 1), "0");
		}
	}
	
}
