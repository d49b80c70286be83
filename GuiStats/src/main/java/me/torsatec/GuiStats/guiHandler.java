/*
 * Builds and opens two chest menus of a player's statistics: a 54-slot main view and a 36-slot
 * view of broken blocks. Each method fills every slot with a filler item, then lays stat items
 * from the item handler over it at slots read from the config, and then adds a player item at a
 * fixed slot. The stats shown belong to one player while the menu opens for another, so a player
 * can view someone else's stats. setMain must run first, because both methods read the static main
 * reference it sets.
 */
package me.torsatec.GuiStats;

import java.sql.SQLException;
import java.util.List;

import me.torsatec.GuiStats.API.CustomStatsAPI;
import me.torsatec.GuiStats.API.Stat;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

/**
 * Neither method catches SQLException; it passes up to whoever opens the menu.
 */
public class guiHandler {

	/**
	 * Shared across all instances because it is static; each setMain call overwrites it, so the
	 * last call wins.
	 */
	public static main Main;
	
	/**
	 * Stores the main object and registers this instance on it as gH, linking both ways; call it
	 * before opening any menu, or Main is null.
	 */
	public void setMain(main main){
		Main = main;
		Main.gH = this;
	}

	public void getGuiStats(Player p, Player opener) throws SQLException{
		// Six rows of nine; the title is formatted for the viewed player p, then colored.
		Inventory inv = Bukkit.createInventory(null, 54, main.makeColors(Main.formatWithSyntax(Main.getConfig().getString("GuiStats_Gui_Title"), p)));
		// Reloads the stats config after the title is built and before any item is fetched.
		Main.reloadStatsConfig();

		//Filler Item (acts as filler item)
		ItemStack Filler = Main.iH.getFiller(p);
		// Runs first so every slot not claimed by a stat ends up showing the filler; later setItem
		// calls replace it.
		for (int i = 0; i < 54; i++){
			inv.setItem(i, Filler);
		}

		ItemStack ArrowsFired = Main.iH.getArrowsFired(p);
		// Config slots are 1-based, so subtracting one gives the index: a configured 1 becomes
		// index 0 and 54 becomes 53. If two stats share a slot, the one set later in this list is
		// the one shown.
		inv.setItem(Main.getConfig().getInt("GuiStats_ArrowsFired_Item_Slot") - 1, ArrowsFired);

		ItemStack BedsEntered = Main.iH.getBedsEntered(p);
		inv.setItem(Main.getConfig().getInt("GuiStats_BedsEntered_Item_Slot") - 1, BedsEntered);

		ItemStack BlocksBroken = Main.iH.getBlocksBroken(p);
		inv.setItem(Main.getConfig().getInt("GuiStats_BlocksBroken_Item_Slot") - 1, BlocksBroken);

		ItemStack BlocksPlaced = Main.iH.getBlocksPlaced(p);
		inv.setItem(Main.getConfig().getInt("GuiStats_BlocksPlaced_Item_Slot") - 1, BlocksPlaced);

		ItemStack BucketsEmptied = Main.iH.getBucketsEmptied(p);
		inv.setItem(Main.getConfig().getInt("GuiStats_BucketsEmptied_Item_Slot") - 1, BucketsEmptied);

		ItemStack BucketsFilled = Main.iH.getBucketsFilled(p);
		inv.setItem(Main.getConfig().getInt("GuiStats_BucketsFilled_Item_Slot") - 1, BucketsFilled);

		ItemStack CommandsTyped = Main.iH.getCommandsTyped(p);
		inv.setItem(Main.getConfig().getInt("GuiStats_CommandsTyped_Item_Slot") - 1, CommandsTyped);

		ItemStack DamageTaken = Main.iH.getDamageTaken(p);
		inv.setItem(Main.getConfig().getInt("GuiStats_DamageTaken_Item_Slot") - 1, DamageTaken);

		ItemStack Deaths = Main.iH.getDeaths(p);
		inv.setItem(Main.getConfig().getInt("GuiStats_Deaths_Item_Slot") - 1, Deaths);

		ItemStack EggsThrown = Main.iH.getEggsThrown(p);
		inv.setItem(Main.getConfig().getInt("GuiStats_EggsThrown_Item_Slot") - 1, EggsThrown);

		ItemStack FishCaught = Main.iH.getFishCaught(p);
		inv.setItem(Main.getConfig().getInt("GuiStats_FishCaught_Item_Slot") - 1, FishCaught);

		ItemStack ItemsCrafted = Main.iH.getItemsCrafted(p);
		inv.setItem(Main.getConfig().getInt("GuiStats_ItemsCrafted_Item_Slot") - 1, ItemsCrafted);

		ItemStack ItemsDropped = Main.iH.getItemsDropped(p);
		inv.setItem(Main.getConfig().getInt("GuiStats_ItemsDropped_Item_Slot") - 1, ItemsDropped);

		ItemStack ItemsPickedUp = Main.iH.getItemsPickedUp(p);
		inv.setItem(Main.getConfig().getInt("GuiStats_ItemsPickedUp_Item_Slot") - 1, ItemsPickedUp);

		ItemStack Joins = Main.iH.getJoins(p);
		inv.setItem(Main.getConfig().getInt("GuiStats_Joins_Item_Slot") - 1, Joins);

		ItemStack LastJoin = Main.iH.getLastJoin(p);
		inv.setItem(Main.getConfig().getInt("GuiStats_LastJoin_Item_Slot") - 1, LastJoin);

		ItemStack LastSeen = Main.iH.getLastSeen(p);
		inv.setItem(Main.getConfig().getInt("GuiStats_LastSeen_Item_Slot") - 1, LastSeen);

		ItemStack MobKills = Main.iH.getMobKills(p);
		inv.setItem(Main.getConfig().getInt("GuiStats_MobKills_Item_Slot") - 1, MobKills);

		ItemStack Money = Main.iH.getMoney(p);
		inv.setItem(Main.getConfig().getInt("GuiStats_Money_Item_Slot") - 1, Money);

		ItemStack Moves = Main.iH.getMoves(p);
		inv.setItem(Main.getConfig().getInt("GuiStats_Moves_Item_Slot") - 1, Moves);

		ItemStack FoodEaten = Main.iH.getFoodEaten(p);
		inv.setItem(Main.getConfig().getInt("GuiStats_FoodEaten_Item_Slot") - 1, FoodEaten);

		ItemStack PvpKills = Main.iH.getPvpKills(p);
		inv.setItem(Main.getConfig().getInt("GuiStats_PvpKills_Item_Slot") - 1, PvpKills);

		ItemStack CurrentPvpStreak = Main.iH.getCurrentPvpStreak(p);
		inv.setItem(Main.getConfig().getInt("GuiStats_CurrentPvpStreak_Item_Slot") - 1, CurrentPvpStreak);

		ItemStack LongestPvpStreak = Main.iH.getLongestPvpStreak(p);
		inv.setItem(Main.getConfig().getInt("GuiStats_LongestPvpStreak_Item_Slot") - 1, LongestPvpStreak);

		ItemStack Playtime = Main.iH.getPlaytime(p);
		inv.setItem(Main.getConfig().getInt("GuiStats_Playtime_Item_Slot") - 1, Playtime);

		ItemStack Shears = Main.iH.getShears(p);
		inv.setItem(Main.getConfig().getInt("GuiStats_Shears_Item_Slot") - 1, Shears);

		ItemStack Teleports = Main.iH.getTeleports(p);
		inv.setItem(Main.getConfig().getInt("GuiStats_Teleports_Item_Slot") - 1, Teleports);

		ItemStack TimesKicked = Main.iH.getTimesKicked(p);
		inv.setItem(Main.getConfig().getInt("GuiStats_TimesKicked_Item_Slot") - 1, TimesKicked);

		ItemStack ToolsBroken = Main.iH.getToolsBroken(p);
		inv.setItem(Main.getConfig().getInt("GuiStats_ToolsBroken_Item_Slot") - 1, ToolsBroken);

		ItemStack Trades = Main.iH.getTrades(p);
		inv.setItem(Main.getConfig().getInt("GuiStats_Trades_Item_Slot") - 1, Trades);

		ItemStack Votes = Main.iH.getVotes(p);
		inv.setItem(Main.getConfig().getInt("GuiStats_Votes_Item_Slot") - 1, Votes);

		ItemStack WordsSaid = Main.iH.getWordsSaid(p);
		inv.setItem(Main.getConfig().getInt("GuiStats_WordsSaid_Item_Slot") - 1, WordsSaid);

		ItemStack TimesChangedWorld = Main.iH.getTimesChangedWorld(p);
		inv.setItem(Main.getConfig().getInt("GuiStats_TimesChangedWorld_Item_Slot") - 1, TimesChangedWorld);

		ItemStack XpGained = Main.iH.getXpGained(p);
		inv.setItem(Main.getConfig().getInt("GuiStats_XpGained_Item_Slot") - 1, XpGained);

		ItemStack ChestsOpened = Main.iH.getChestsOpened(p);
		inv.setItem(Main.getConfig().getInt("GuiStats_ChestsOpened_Item_Slot") - 1, ChestsOpened);

		ItemStack MinecartsRidden = Main.iH.getMinecartsRidden(p);
		inv.setItem(Main.getConfig().getInt("GuiStats_MinecartsRidden_Item_Slot") - 1, MinecartsRidden);

		ItemStack AnvilsUsed = Main.iH.getAnvilsUsed(p);
		inv.setItem(Main.getConfig().getInt("GuiStats_AnvilsUsed_Item_Slot") - 1, AnvilsUsed);

		//Player Item
		ItemStack Player = Main.iH.getPlayer(p);
		// Fixed zero-based index, not from the config: 49 is 5*9+4, the middle of the bottom row.
		inv.setItem(49, Player);

		/* Custom Stats API
		 * These stats below are added via the custom stats api
		 */
		for (String statID : CustomStatsAPI.dontTouchMe().keySet()){
			// Each ID maps to a list of per-player entries; custom items are laid after the
			// built-in ones, so they replace whatever sits in the same slot, the player item
			// included.
			List<Stat> stats = CustomStatsAPI.dontTouchMe().get(statID);
			Stat playerStat = null;
			for (Stat s : stats){
				// Players are matched by UUID string; if several entries match, the last one in
				// the list wins, since the loop does not stop early.
				if (s.getPlayer().getUniqueId().toString().equals(p.getUniqueId().toString())){
					playerStat = s;
				}
			}
			// A stat with no entry for this player leaves its slot unchanged.
			if (playerStat != null){
				// Custom slots are 1-based like the config slots.
				inv.setItem(playerStat.getSlot()-1, playerStat.getItem());
			}
		}
		// Built for p and shown to opener; passing the same player as both shows a player their
		// own stats.
		opener.openInventory(inv);
	}
	/**
	 * Same pattern as the main view but with four rows; its title gets colors but no per-player
	 * formatting, unlike the main view.
	 */
	public void getBlocksBroken(Player p, Player opener) throws SQLException{
		Inventory blocksBroke = Bukkit.createInventory(null, 36, main.makeColors((Main.getConfig().getString("Blocks_Gui_Title"))));
		Main.reloadStatsConfig();

		//Filler Item (acts as filler item)
		ItemStack Filler = Main.iH.getBlockFiller(p);
		// Uses the block view's own filler item and covers all 36 slots.
		for (int i = 0; i < 36; i++){
			blocksBroke.setItem(i, Filler);
		}

		ItemStack Coal = Main.iH.getCoal(p);
		// Block slots use the same 1-based config scheme, so usable values run from 1 to 36.
		blocksBroke.setItem(Main.getConfig().getInt("Blocks_Coal_Item_Slot") - 1, Coal);

		ItemStack Iron = Main.iH.getIron(p);
		blocksBroke.setItem(Main.getConfig().getInt("Blocks_Iron_Item_Slot") - 1, Iron);

		ItemStack Lapis = Main.iH.getLapis(p);
		blocksBroke.setItem(Main.getConfig().getInt("Blocks_Lapis_Item_Slot") - 1, Lapis);

		ItemStack Redstone = Main.iH.getRedstone(p);
		blocksBroke.setItem(Main.getConfig().getInt("Blocks_Redstone_Item_Slot") - 1, Redstone);

		ItemStack Gold = Main.iH.getGold(p);
		blocksBroke.setItem(Main.getConfig().getInt("Blocks_Gold_Item_Slot") - 1, Gold);

		ItemStack Diamonds = Main.iH.getDiamonds(p);
		blocksBroke.setItem(Main.getConfig().getInt("Blocks_Diamonds_Item_Slot") - 1, Diamonds);

		ItemStack Emeralds = Main.iH.getEmeralds(p);
		blocksBroke.setItem(Main.getConfig().getInt("Blocks_Emeralds_Item_Slot") - 1, Emeralds);

		ItemStack Quartz = Main.iH.getQuartz(p);
		blocksBroke.setItem(Main.getConfig().getInt("Blocks_Quartz_Item_Slot") - 1, Quartz);

		ItemStack Dirt = Main.iH.getDirt(p);
		blocksBroke.setItem(Main.getConfig().getInt("Blocks_Dirt_Item_Slot") - 1, Dirt);

		ItemStack Sand = Main.iH.getSand(p);
		blocksBroke.setItem(Main.getConfig().getInt("Blocks_Sand_Item_Slot") - 1, Sand);

		ItemStack Stone = Main.iH.getStone(p);
		blocksBroke.setItem(Main.getConfig().getInt("Blocks_Stone_Item_Slot") - 1, Stone);

		ItemStack Log = Main.iH.getLog(p);
		blocksBroke.setItem(Main.getConfig().getInt("Blocks_Log_Item_Slot") - 1, Log);

		ItemStack Melon = Main.iH.getMelon(p);
		blocksBroke.setItem(Main.getConfig().getInt("Blocks_Melon_Item_Slot") - 1, Melon);

		ItemStack Pumpkin = Main.iH.getPumpkin(p);
		blocksBroke.setItem(Main.getConfig().getInt("Blocks_Pumpkin_Item_Slot") - 1, Pumpkin);

		ItemStack BlockPlayer = Main.iH.getBlockPlayer(p);
		// Fixed index 31 is 3*9+4, the middle of the bottom row in this four-row menu.
		blocksBroke.setItem(31, BlockPlayer);

		// Nothing is kept after opening; each call builds a fresh inventory.
		opener.openInventory(blocksBroke);
	}
}
