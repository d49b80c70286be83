/*
 * Counts anvil uses per player from clicks on an anvil's result slot: onItemRename counts results
 * with a display name, and onItemRepair counts unnamed results of two same-type inputs. Each use
 * increments both a per-world and a global count. The Use_MySQL flag chooses storage: the stats
 * config file, or the gs_anvils_used column of PlayerData and PlayerDataGlobal through Main.sql.
 * The static Main starts null and must be set before any click arrives.
 */
package me.torsatec.GuiStats.Utils;

import me.torsatec.GuiStats.SQLShit;
import me.torsatec.GuiStats.main;

import org.bukkit.Material;
import org.bukkit.entity.HumanEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.AnvilInventory;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.Repairable;

public class AnvilUtils implements Listener {
  public static main Main = null;
  /**
   * Path segment put in place of the world name to build the global key, e.g.
   * anvils_used.GLOBAL.<uuid>.
   */
  static String GLOBAL = "GLOBAL.";
  
  /**
   * MONITOR runs after other handlers, so together with the isCancelled check only clicks left
   * uncancelled are counted.
   */
  @EventHandler(priority = EventPriority.MONITOR)
  public void onItemRename(InventoryClickEvent e) {
    if (!e.isCancelled()) {
      HumanEntity ent = e.getWhoClicked();
      if (ent instanceof Player) {
        Player p = (Player)ent;
        Inventory inv = e.getInventory();
        if (inv instanceof AnvilInventory) {
          InventoryView view = e.getView();
          int rawSlot = e.getRawSlot();
          // convertSlot returns the raw slot unchanged only for the top inventory, so this keeps
          // clicks in the anvil itself; slot 2 is its result slot.
          if (rawSlot == view.convertSlot(rawSlot))
            if (rawSlot == 2) {
          ItemStack item = e.getCurrentItem();
          if (item != null) {
            ItemMeta meta = item.getItemMeta();
            if (meta != null && meta.hasDisplayName()) {
				 String ID = p.getUniqueId().toString();
				 String stat = "anvils_used.";
				 if (!Main.getConfig().getBoolean("Use_MySQL")) {
						// Reload first so the read-increment-write below starts from the file's
						// current counts, then save it back.
						Main.reloadStatsConfig();
						// getInt gives 0 for a missing key, so a player's first use stores 1.
						Main.getStatsConfig().set(stat + p.getWorld().getName() + ID, Main.getStatsConfig().getInt(stat + p.getWorld().getName() + ID) + 1);
						Main.getStatsConfig().set(stat + GLOBAL + ID, Main.getStatsConfig().getInt(stat + GLOBAL + ID) + 1);
						Main.saveStatsConfig();
					} else {
						String columnID = "gs_anvils_used";
						SQLShit.TableSlot slot = Main.sql.new TableSlot("PlayerData", ID, columnID, "INT(100)");
						SQLShit.TableSlot slotG = Main.sql.new TableSlot("PlayerDataGlobal", ID, columnID, "INT(100)");
						
						// The stored value is read, turned to text and parsed, then incremented
						// before being written back as text: a stored 4 becomes "5".
						Main.sql.set(slot, Integer.valueOf(String.valueOf(Main.sql.get(slot, 0))) + 1+"", "0");
						Main.sql.set(slotG, Integer.valueOf(String.valueOf(Main.sql.get(slotG, 0))) + 1+"", "0");
						
					}
            }
          }
        } 
          }
      } 
    } 
  }
  
  @EventHandler
  public static void onItemRepair(InventoryClickEvent e) {
    if (!e.isCancelled()) {
      HumanEntity ent = e.getWhoClicked();
      if (ent instanceof Player) {
        Player p = (Player)ent;
        Inventory inv = e.getInventory();
        if (inv instanceof AnvilInventory) {
          AnvilInventory anvil = (AnvilInventory)inv;
          InventoryView view = e.getView();
          int rawSlot = e.getRawSlot();
          if (rawSlot == view.convertSlot(rawSlot))
            if (rawSlot == 2) {
          // Contents 0 and 1 are the two anvil inputs.
          ItemStack[] items = anvil.getContents();
          ItemStack item1 = items[0];
          ItemStack item2 = items[1];
          if (item1 != null && item2 != null) {
            Material type1 = item1.getType();
            Material type2 = item2.getType();
            // Both inputs must be the same non-air material, as when two damaged tools are
            // combined.
            if (!type1.equals(Material.AIR))
              if (type1.equals(type2)) {
            ItemStack item3 = e.getCurrentItem();
            if (item3 != null) {
              ItemMeta meta = item3.getItemMeta();
              // A result with a display name is already counted by onItemRename.
              if (meta != null && meta instanceof Repairable && !meta.hasDisplayName()) {
            Repairable repairable = (Repairable)meta;
            int repairCost = repairable.getRepairCost();
            // Counted only when the player has at least as many levels as the result's repair
            // cost, e.g. cost 5 with level 5 counts, level 4 does not.
            if (p.getLevel() >= repairCost) {
             	
				 String ID = p.getUniqueId().toString();
				 String stat = "anvils_used.";
				 if (!Main.getConfig().getBoolean("Use_MySQL")) {
						Main.reloadStatsConfig();
						Main.getStatsConfig().set(stat + p.getWorld().getName() + ID, Main.getStatsConfig().getInt(stat + p.getWorld().getName() + ID) + 1);
						Main.getStatsConfig().set(stat + GLOBAL + ID, Main.getStatsConfig().getInt(stat + GLOBAL + ID) + 1);
						Main.saveStatsConfig();
					} else {
						String columnID = "gs_anvils_used";
						SQLShit.TableSlot slot = Main.sql.new TableSlot("PlayerData", ID, columnID, "INT(100)");
						SQLShit.TableSlot slotG = Main.sql.new TableSlot("PlayerDataGlobal", ID, columnID, "INT(100)");
						
						Main.sql.set(slot, Integer.valueOf(String.valueOf(Main.sql.get(slot, 0))) + 1+"", "0");
						Main.sql.set(slotG, Integer.valueOf(String.valueOf(Main.sql.get(slotG, 0))) + 1+"", "0");
						
					}
		      }
		    }
		  }
		}
	  }
      } 
    } 
  }
}
  }
}
