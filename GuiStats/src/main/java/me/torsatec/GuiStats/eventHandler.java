/*
 * Counts player activity by listening to Bukkit events and adding to per-player counters. Each
 * handler that records a stat picks one of two stores from the Use_MySQL config flag. One store is
 * the stats YAML file, updated by reloading it, changing keys and saving it again. The other is
 * the PlayerData and PlayerDataGlobal tables, read and written through Main.sql TableSlot calls.
 * Every counter is kept twice: once for the player's current world and once under a global total.
 * setMain must run before any event arrives, because every handler dereferences the static Main;
 * onMove, its repeating task, onTP and onLeave share the per-player teleport, task and location
 * maps.
 */
package me.torsatec.GuiStats;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.event.entity.EntityShootBowEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.inventory.CraftItemEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerBedEnterEvent;
import org.bukkit.event.player.PlayerBucketEmptyEvent;
import org.bukkit.event.player.PlayerBucketFillEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerEggThrowEvent;
import org.bukkit.event.player.PlayerExpChangeEvent;
import org.bukkit.event.player.PlayerFishEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerItemBreakEvent;
import org.bukkit.event.player.PlayerItemConsumeEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerKickEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerPickupItemEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.player.PlayerShearEntityEvent;
import org.bukkit.event.player.PlayerTeleportEvent;
import org.spigotmc.event.entity.EntityMountEvent;

public class eventHandler implements Listener
{
	
	/**
	 * Static, so every handler and the anonymous tasks created below reach the same plugin object;
	 * it stays null until setMain assigns it.
	 */
	public static main Main;
	/**
	 * Material groups that onBreak counts as one category each. These static lists are appended to
	 * by setMain, so a second setMain call adds the same entries again; contains checks give the
	 * same answers either way.
	 */
	private static List<Material> redstoneBlocks = new ArrayList<Material>();
	private static List<Material> sandBlocks = new ArrayList<Material>();
	private static List<Material> stoneBlocks = new ArrayList<Material>();
	private static List<Material> logBlocks = new ArrayList<Material>();
	
	/**
	 * Section name for global totals. Its trailing dot makes global keys nested, as in
	 * deaths.GLOBAL.<uuid>, while world keys join the world name straight to the UUID, as in
	 * deaths.world<uuid>.
	 */
	String GLOBAL = "GLOBAL.";
	
	/**
	 * Players whose next move check must only reset its baseline. onTP adds players, and the move
	 * task and onLeave remove them.
	 */
	Set<Player> haveTeleported = new HashSet<Player>();
	/**
	 * Player to id of the repeating task that onMove scheduled for them. onLeave uses the id to
	 * cancel that task, and an existing entry stops onMove from scheduling a second one.
	 */
	Map<Player, Integer> moveCheckData = new HashMap<Player, Integer>();
	/**
	 * The location the move task last sampled for each player, which is the start point for the
	 * next distance it measures.
	 */
	Map<Player, Location> lastLocationData = new HashMap<Player, Location>();
	
	/**
	 * Stores the plugin object statically, puts this instance into Main.eH and fills the material
	 * lists. It has to run before the listener receives events.
	 */
	public void setMain(main Main)
	{
		eventHandler.Main = Main;
		Main.eH = this;
		{
			// Both the legacy glowing redstone ore and the plain redstone ore fall into the
			// redstone category, so either variant adds to blocks_broken_redstone.
			redstoneBlocks.add(Material.LEGACY_GLOWING_REDSTONE_ORE);
			redstoneBlocks.add(Material.REDSTONE_ORE);
		}
		{
			sandBlocks.add(Material.SAND);
			sandBlocks.add(Material.SANDSTONE);
		}
		{
			stoneBlocks.add(Material.STONE);
			stoneBlocks.add(Material.COBBLESTONE);
			stoneBlocks.add(Material.MOSSY_COBBLESTONE);
			stoneBlocks.add(Material.STONE_BRICKS);
		}
		{
			// These six log materials form the log category; a material in none of the lists or
			// branches in onBreak adds only to blocks_broken.
			logBlocks.add(Material.ACACIA_LOG);
			logBlocks.add(Material.BIRCH_LOG);
			logBlocks.add(Material.DARK_OAK_LOG);
			logBlocks.add(Material.JUNGLE_LOG);
			logBlocks.add(Material.OAK_LOG);
			logBlocks.add(Material.SPRUCE_LOG);
		}
	}
	
	/**
	 * Counts bow shots, but only those fired by players. There is no isCancelled check here, so
	 * every shot event a player fires is counted.
	 */
	@EventHandler
	public void onArrow(EntityShootBowEvent e)
	{
		if(e.getEntityType().equals(EntityType.PLAYER))
		{
			// The PLAYER type check above is what lets this cast to Player succeed; skeletons and
			// other shooters never reach it.
			Player p = (Player)e.getEntity();
			String ID = e.getEntity().getUniqueId().toString();
			if(!Main.getConfig().getBoolean("Use_MySQL"))
			{
				// The reload comes first, so the increment starts from the freshly loaded values.
				// Both keys are then changed and a single save writes them together.
				Main.reloadStatsConfig();
				// getInt returns 0 for a missing key, so a player's first shot stores 1. Example:
				// with 4 arrows already counted in world "world" and 9 overall, the two keys
				// become 5 and 10.
				Main.getStatsConfig().set("arrows_fired." + p.getWorld().getName() + ID, Main.getStatsConfig().getInt("arrows_fired." + p.getWorld().getName() + ID) + 1);
				Main.getStatsConfig().set("arrows_fired." + GLOBAL + ID, Main.getStatsConfig().getInt("arrows_fired." + GLOBAL + ID) + 1);
				Main.saveStatsConfig();
			}
			else
			{
				// SQL columns use a gs_ prefix on the same stat name that the YAML path uses as a
				// section.
				String columnID = "gs_arrows_fired";
				// Each slot is built from a table name, the player's UUID, a column and an SQL
				// type. The PlayerData and PlayerDataGlobal tables each get their own counter for
				// this player.
				SQLShit.TableSlot slot = Main.sql.new TableSlot("PlayerData", ID, columnID, "INT(100)");
				SQLShit.TableSlot slotG = Main.sql.new TableSlot("PlayerDataGlobal", ID, columnID, "INT(100)");
				
				// The value from get is printed with String.valueOf and parsed with
				// Integer.valueOf, so it must print as a plain decimal integer. Any other text
				// throws NumberFormatException, and the new value is then never written.
				Main.sql.set(slot, String.valueOf(Integer.valueOf(String.valueOf(Main.sql.get(slot, 0))) + 1), "0");
				Main.sql.set(slotG, String.valueOf(Integer.valueOf(String.valueOf(Main.sql.get(slotG, 0))) + 1), "0");
			}
		}
	}
	
	/**
	 * Counts bed entries. A cancelled entry returns early, so only sleeps the server lets happen
	 * are counted.
	 */
	@EventHandler
	public void onBed(PlayerBedEnterEvent e) throws SQLException
	{
		if(e.isCancelled()) return;
		Player p = e.getPlayer();
		String ID = p.getUniqueId().toString();
		if(!Main.getConfig().getBoolean("Use_MySQL"))
		{
			Main.reloadStatsConfig();
			Main.getStatsConfig().set("beds_entered." + p.getWorld().getName() + ID, Main.getStatsConfig().getInt("beds_entered." + p.getWorld().getName() + ID) + 1);
			Main.getStatsConfig().set("beds_entered." + GLOBAL + ID, Main.getStatsConfig().getInt("beds_entered." + GLOBAL + ID) + 1);
			Main.saveStatsConfig();
		}
		else
		{
			String columnID = "gs_beds_entered";
			SQLShit.TableSlot slot = Main.sql.new TableSlot("PlayerData", ID, columnID, "INT(100)");
			SQLShit.TableSlot slotG = Main.sql.new TableSlot("PlayerDataGlobal", ID, columnID, "INT(100)");
			Main.sql.set(slot, String.valueOf(Integer.valueOf(String.valueOf(Main.sql.get(slot, 0))) + 1), "0");
			Main.sql.set(slotG, String.valueOf(Integer.valueOf(String.valueOf(Main.sql.get(slotG, 0))) + 1), "0");
	
		}
	}
	
	/**
	 * Counts every block a player breaks, and also counts some materials in their own category
	 * counters.
	 */
	@EventHandler
	public void onBreak(BlockBreakEvent e) throws SQLException
	{
		// A cancelled break leaves the block in place and adds nothing to any counter.
		if(e.isCancelled()) return;
		Player p = e.getPlayer();
		String ID = p.getUniqueId().toString();
		if(!Main.getConfig().getBoolean("Use_MySQL"))
		{
			Main.reloadStatsConfig();
			// The total is added before the category chain, so blocks_broken grows by one for
			// every block while a category grows by one at most.
			Main.getStatsConfig().set("blocks_broken." + p.getWorld().getName() + ID, Main.getStatsConfig().getInt("blocks_broken." + p.getWorld().getName() + ID) + 1);
			Main.getStatsConfig().set("blocks_broken." + GLOBAL + ID, Main.getStatsConfig().getInt("blocks_broken." + GLOBAL + ID) + 1);
			// Example: breaking REDSTONE_ORE in world "world" adds 1 to blocks_broken.world<uuid>,
			// blocks_broken.GLOBAL.<uuid>, blocks_broken_redstone.world<uuid> and
			// blocks_broken_redstone.GLOBAL.<uuid>. A material matched by no branch, such as
			// GRASS_BLOCK, changes only the first two keys.
			Material bMat = e.getBlock().getType();
			if(bMat.equals(Material.COAL_ORE))
			{
				Main.getStatsConfig().set("blocks_broken_coal." + p.getWorld().getName() + ID, Main.getStatsConfig().getInt("blocks_broken_coal." + p.getWorld().getName() + ID) + 1);
				Main.getStatsConfig().set("blocks_broken_coal." + GLOBAL + ID, Main.getStatsConfig().getInt("blocks_broken_coal." + GLOBAL + ID) + 1);
			}
			else if(bMat.equals(Material.IRON_ORE))
			{
				Main.getStatsConfig().set("blocks_broken_iron." + p.getWorld().getName() + ID, Main.getStatsConfig().getInt("blocks_broken_iron." + p.getWorld().getName() + ID) + 1);
				Main.getStatsConfig().set("blocks_broken_iron." + GLOBAL + ID, Main.getStatsConfig().getInt("blocks_broken_iron." + GLOBAL + ID) + 1);
			}
			else if(bMat.equals(Material.LAPIS_ORE))
			{
				Main.getStatsConfig().set("blocks_broken_lapis." + p.getWorld().getName() + ID, Main.getStatsConfig().getInt("blocks_broken_lapis." + p.getWorld().getName() + ID) + 1);
				Main.getStatsConfig().set("blocks_broken_lapis." + GLOBAL + ID, Main.getStatsConfig().getInt("blocks_broken_lapis." + GLOBAL + ID) + 1);
			}
			else if(redstoneBlocks.contains(bMat))
			{
				Main.getStatsConfig().set("blocks_broken_redstone." + p.getWorld().getName() + ID, Main.getStatsConfig().getInt("blocks_broken_redstone." + p.getWorld().getName() + ID) + 1);
				Main.getStatsConfig().set("blocks_broken_redstone." + GLOBAL + ID, Main.getStatsConfig().getInt("blocks_broken_redstone." + GLOBAL + ID) + 1);
			}
			else if(bMat.equals(Material.GOLD_ORE))
			{
				Main.getStatsConfig().set("blocks_broken_gold." + p.getWorld().getName() + ID, Main.getStatsConfig().getInt("blocks_broken_gold." + p.getWorld().getName() + ID) + 1);
				Main.getStatsConfig().set("blocks_broken_gold." + GLOBAL + ID, Main.getStatsConfig().getInt("blocks_broken_gold." + GLOBAL + ID) + 1);
			}
			else if(bMat.equals(Material.DIAMOND_ORE))
			{
				Main.getStatsConfig().set("blocks_broken_diamond." + p.getWorld().getName() + ID, Main.getStatsConfig().getInt("blocks_broken_diamond." + p.getWorld().getName() + ID) + 1);
				Main.getStatsConfig().set("blocks_broken_diamond." + GLOBAL + ID, Main.getStatsConfig().getInt("blocks_broken_diamond." + GLOBAL + ID) + 1);
			}
			else if(bMat.equals(Material.EMERALD_ORE))
			{
				Main.getStatsConfig().set("blocks_broken_emerald." + p.getWorld().getName() + ID, Main.getStatsConfig().getInt("blocks_broken_emerald." + p.getWorld().getName() + ID) + 1);
				Main.getStatsConfig().set("blocks_broken_emerald." + GLOBAL + ID, Main.getStatsConfig().getInt("blocks_broken_emerald." + GLOBAL + ID) + 1);
			}
			else if(bMat.equals(Material.NETHER_QUARTZ_ORE))
			{
				Main.getStatsConfig().set("blocks_broken_quartz." + p.getWorld().getName() + ID, Main.getStatsConfig().getInt("blocks_broken_quartz." + p.getWorld().getName() + ID) + 1);
				Main.getStatsConfig().set("blocks_broken_quartz." + GLOBAL + ID, Main.getStatsConfig().getInt("blocks_broken_quartz." + GLOBAL + ID) + 1);
			}
			else if(bMat.equals(Material.DIRT))
			{
				Main.getStatsConfig().set("blocks_broken_dirt." + p.getWorld().getName() + ID, Main.getStatsConfig().getInt("blocks_broken_dirt." + p.getWorld().getName() + ID) + 1);
				Main.getStatsConfig().set("blocks_broken_dirt." + GLOBAL + ID, Main.getStatsConfig().getInt("blocks_broken_dirt." + GLOBAL + ID) + 1);
			}
			else if(sandBlocks.contains(bMat))
			{
				Main.getStatsConfig().set("blocks_broken_sand." + p.getWorld().getName() + ID, Main.getStatsConfig().getInt("blocks_broken_sand." + p.getWorld().getName() + ID) + 1);
				Main.getStatsConfig().set("blocks_broken_sand." + GLOBAL + ID, Main.getStatsConfig().getInt("blocks_broken_sand." + GLOBAL + ID) + 1);
			}
			else if(logBlocks.contains(bMat))
			{
				Main.getStatsConfig().set("blocks_broken_log." + p.getWorld().getName() + ID, Main.getStatsConfig().getInt("blocks_broken_log." + p.getWorld().getName() + ID) + 1);
				Main.getStatsConfig().set("blocks_broken_log." + GLOBAL + ID, Main.getStatsConfig().getInt("blocks_broken_log." + GLOBAL + ID) + 1);
			}
			else if(bMat.equals(Material.MELON))
			{
				Main.getStatsConfig().set("blocks_broken_melon." + p.getWorld().getName() + ID, Main.getStatsConfig().getInt("blocks_broken_melon." + p.getWorld().getName() + ID) + 1);
				Main.getStatsConfig().set("blocks_broken_melon." + GLOBAL + ID, Main.getStatsConfig().getInt("blocks_broken_melon." + GLOBAL + ID) + 1);
			}
			else if(bMat.equals(Material.PUMPKIN))
			{
				Main.getStatsConfig().set("blocks_broken_pumpkin." + p.getWorld().getName() + ID, Main.getStatsConfig().getInt("blocks_broken_pumpkin." + p.getWorld().getName() + ID) + 1);
				Main.getStatsConfig().set("blocks_broken_pumpkin." + GLOBAL + ID, Main.getStatsConfig().getInt("blocks_broken_pumpkin." + GLOBAL + ID) + 1);
			}
			else if(stoneBlocks.contains(bMat))
			{
				Main.getStatsConfig().set("blocks_broken_stone." + p.getWorld().getName() + ID, Main.getStatsConfig().getInt("blocks_broken_stone." + p.getWorld().getName() + ID) + 1);
				Main.getStatsConfig().set("blocks_broken_stone." + GLOBAL + ID, Main.getStatsConfig().getInt("blocks_broken_stone." + GLOBAL + ID) + 1);
			}
			// One save after the chain writes the total and the category in the same round.
			Main.saveStatsConfig();
		}
		else
		{
			// The SQL path mirrors the YAML branches with gs_blocks_broken_* columns. The total
			// gets its own get and set calls, run before the category's.
			String columnID = "gs_blocks_broken";
			SQLShit.TableSlot slot1 = Main.sql.new TableSlot("PlayerData", ID, columnID, "INT(100)");
			SQLShit.TableSlot slotG1 = Main.sql.new TableSlot("PlayerDataGlobal", ID, columnID, "INT(100)");
			Main.sql.set(slot1, String.valueOf(Integer.valueOf(String.valueOf(Main.sql.get(slot1, 0))) + 1), "0");
			Main.sql.set(slotG1, String.valueOf(Integer.valueOf(String.valueOf(Main.sql.get(slotG1, 0))) + 1), "0");

			Material bMat = e.getBlock().getType();
			// columnID is reused for the category column. Each branch builds fresh slots, because
			// slot1 and slotG1 still point at the total column.
			if(bMat.equals(Material.COAL_ORE))
			{
				columnID = "gs_blocks_broken_coal";
				SQLShit.TableSlot slot = Main.sql.new TableSlot("PlayerData", ID, columnID, "INT(100)");
				SQLShit.TableSlot slotG = Main.sql.new TableSlot("PlayerDataGlobal", ID, columnID, "INT(100)");
				Main.sql.set(slot, String.valueOf(Integer.valueOf(String.valueOf(Main.sql.get(slot, 0))) + 1), "0");
				Main.sql.set(slotG, String.valueOf(Integer.valueOf(String.valueOf(Main.sql.get(slotG, 0))) + 1), "0");
			}
			else if(bMat.equals(Material.IRON_ORE))
			{
				columnID = "gs_blocks_broken_iron";
				SQLShit.TableSlot slot = Main.sql.new TableSlot("PlayerData", ID, columnID, "INT(100)");
				SQLShit.TableSlot slotG = Main.sql.new TableSlot("PlayerDataGlobal", ID, columnID, "INT(100)");
				Main.sql.set(slot, String.valueOf(Integer.valueOf(String.valueOf(Main.sql.get(slot, 0))) + 1), "0");
				Main.sql.set(slotG, String.valueOf(Integer.valueOf(String.valueOf(Main.sql.get(slotG, 0))) + 1), "0");
			}
			else if(bMat.equals(Material.LAPIS_ORE))
			{
				columnID = "gs_blocks_broken_lapis";
				SQLShit.TableSlot slot = Main.sql.new TableSlot("PlayerData", ID, columnID, "INT(100)");
				SQLShit.TableSlot slotG = Main.sql.new TableSlot("PlayerDataGlobal", ID, columnID, "INT(100)");
				Main.sql.set(slot, String.valueOf(Integer.valueOf(String.valueOf(Main.sql.get(slot, 0))) + 1), "0");
				Main.sql.set(slotG, String.valueOf(Integer.valueOf(String.valueOf(Main.sql.get(slotG, 0))) + 1), "0");
			}
			else if(redstoneBlocks.contains(bMat))
			{
				columnID = "gs_blocks_broken_redstone";
				SQLShit.TableSlot slot = Main.sql.new TableSlot("PlayerData", ID, columnID, "INT(100)");
				SQLShit.TableSlot slotG = Main.sql.new TableSlot("PlayerDataGlobal", ID, columnID, "INT(100)");
				Main.sql.set(slot, String.valueOf(Integer.valueOf(String.valueOf(Main.sql.get(slot, 0))) + 1), "0");
				Main.sql.set(slotG, String.valueOf(Integer.valueOf(String.valueOf(Main.sql.get(slotG, 0))) + 1), "0");
			}
			else if(bMat.equals(Material.GOLD_ORE))
			{
				columnID = "gs_blocks_broken_gold";
				SQLShit.TableSlot slot = Main.sql.new TableSlot("PlayerData", ID, columnID, "INT(100)");
				SQLShit.TableSlot slotG = Main.sql.new TableSlot("PlayerDataGlobal", ID, columnID, "INT(100)");
				Main.sql.set(slot, String.valueOf(Integer.valueOf(String.valueOf(Main.sql.get(slot, 0))) + 1), "0");
				Main.sql.set(slotG, String.valueOf(Integer.valueOf(String.valueOf(Main.sql.get(slotG, 0))) + 1), "0");
			}
			else if(bMat.equals(Material.DIAMOND_ORE))
			{
				columnID = "gs_blocks_broken_diamond";
				SQLShit.TableSlot slot = Main.sql.new TableSlot("PlayerData", ID, columnID, "INT(100)");
				SQLShit.TableSlot slotG = Main.sql.new TableSlot("PlayerDataGlobal", ID, columnID, "INT(100)");
				Main.sql.set(slot, String.valueOf(Integer.valueOf(String.valueOf(Main.sql.get(slot, 0))) + 1), "0");
				Main.sql.set(slotG, String.valueOf(Integer.valueOf(String.valueOf(Main.sql.get(slotG, 0))) + 1), "0");
			}
			else if(bMat.equals(Material.EMERALD_ORE))
			{
				columnID = "gs_blocks_broken_emerald";
				SQLShit.TableSlot slot = Main.sql.new TableSlot("PlayerData", ID, columnID, "INT(100)");
				SQLShit.TableSlot slotG = Main.sql.new TableSlot("PlayerDataGlobal", ID, columnID, "INT(100)");
				Main.sql.set(slot, String.valueOf(Integer.valueOf(String.valueOf(Main.sql.get(slot, 0))) + 1), "0");
				Main.sql.set(slotG, String.valueOf(Integer.valueOf(String.valueOf(Main.sql.get(slotG, 0))) + 1), "0");
			}
			else if(bMat.equals(Material.NETHER_QUARTZ_ORE))
			{
				columnID = "gs_blocks_broken_quartz";
				SQLShit.TableSlot slot = Main.sql.new TableSlot("PlayerData", ID, columnID, "INT(100)");
				SQLShit.TableSlot slotG = Main.sql.new TableSlot("PlayerDataGlobal", ID, columnID, "INT(100)");
				Main.sql.set(slot, String.valueOf(Integer.valueOf(String.valueOf(Main.sql.get(slot, 0))) + 1), "0");
				Main.sql.set(slotG, String.valueOf(Integer.valueOf(String.valueOf(Main.sql.get(slotG, 0))) + 1), "0");
			}
			else if(bMat.equals(Material.DIRT))
			{
				columnID = "gs_blocks_broken_dirt";
				SQLShit.TableSlot slot = Main.sql.new TableSlot("PlayerData", ID, columnID, "INT(100)");
				SQLShit.TableSlot slotG = Main.sql.new TableSlot("PlayerDataGlobal", ID, columnID, "INT(100)");
				Main.sql.set(slot, String.valueOf(Integer.valueOf(String.valueOf(Main.sql.get(slot, 0))) + 1), "0");
				Main.sql.set(slotG, String.valueOf(Integer.valueOf(String.valueOf(Main.sql.get(slotG, 0))) + 1), "0");
			}
			else if(sandBlocks.contains(bMat))
			{
				columnID = "gs_blocks_broken_sand";
				SQLShit.TableSlot slot = Main.sql.new TableSlot("PlayerData", ID, columnID, "INT(100)");
				SQLShit.TableSlot slotG = Main.sql.new TableSlot("PlayerDataGlobal", ID, columnID, "INT(100)");
				Main.sql.set(slot, String.valueOf(Integer.valueOf(String.valueOf(Main.sql.get(slot, 0))) + 1), "0");
				Main.sql.set(slotG, String.valueOf(Integer.valueOf(String.valueOf(Main.sql.get(slotG, 0))) + 1), "0");
			}
			else if(logBlocks.contains(bMat))
			{
				columnID = "gs_blocks_broken_log";
				SQLShit.TableSlot slot = Main.sql.new TableSlot("PlayerData", ID, columnID, "INT(100)");
				SQLShit.TableSlot slotG = Main.sql.new TableSlot("PlayerDataGlobal", ID, columnID, "INT(100)");
				Main.sql.set(slot, String.valueOf(Integer.valueOf(String.valueOf(Main.sql.get(slot, 0))) + 1), "0");
				Main.sql.set(slotG, String.valueOf(Integer.valueOf(String.valueOf(Main.sql.get(slotG, 0))) + 1), "0");
			}
			else if(bMat.equals(Material.MELON))
			{
				columnID = "gs_blocks_broken_melon";
				SQLShit.TableSlot slot = Main.sql.new TableSlot("PlayerData", ID, columnID, "INT(100)");
				SQLShit.TableSlot slotG = Main.sql.new TableSlot("PlayerDataGlobal", ID, columnID, "INT(100)");
				Main.sql.set(slot, String.valueOf(Integer.valueOf(String.valueOf(Main.sql.get(slot, 0))) + 1), "0");
				Main.sql.set(slotG, String.valueOf(Integer.valueOf(String.valueOf(Main.sql.get(slotG, 0))) + 1), "0");
			}
			else if(bMat.equals(Material.PUMPKIN))
			{
				columnID = "gs_blocks_broken_pumpkin";
				SQLShit.TableSlot slot = Main.sql.new TableSlot("PlayerData", ID, columnID, "INT(100)");
				SQLShit.TableSlot slotG = Main.sql.new TableSlot("PlayerDataGlobal", ID, columnID, "INT(100)");
				Main.sql.set(slot, String.valueOf(Integer.valueOf(String.valueOf(Main.sql.get(slot, 0))) + 1), "0");
				Main.sql.set(slotG, String.valueOf(Integer.valueOf(String.valueOf(Main.sql.get(slotG, 0))) + 1), "0");
			}
			else if(stoneBlocks.contains(bMat))
			{
				columnID = "gs_blocks_broken_stone";
				SQLShit.TableSlot slot = Main.sql.new TableSlot("PlayerData", ID, columnID, "INT(100)");
				SQLShit.TableSlot slotG = Main.sql.new TableSlot("PlayerDataGlobal", ID, columnID, "INT(100)");
				Main.sql.set(slot, String.valueOf(Integer.valueOf(String.valueOf(Main.sql.get(slot, 0))) + 1), "0");
				Main.sql.set(slotG, String.valueOf(Integer.valueOf(String.valueOf(Main.sql.get(slotG, 0))) + 1), "0");
			}
		}
	}

	/**
	 * Counts placed blocks. A cancelled placement returns early, so blocks that never appear are
	 * not counted.
	 */
	@EventHandler
	public void onPlace(BlockPlaceEvent e) throws SQLException
	{
		if(e.isCancelled()) return;
		Player p = e.getPlayer();
		String ID = p.getUniqueId().toString();
		// stat is the stat's section prefix, including its trailing dot; the world name or GLOBAL
		// follows it.
		String stat = "blocks_placed.";
		if(!Main.getConfig().getBoolean("Use_MySQL"))
		{
			Main.reloadStatsConfig();
			Main.getStatsConfig().set(stat + p.getWorld().getName() + ID, Main.getStatsConfig().getInt(stat + p.getWorld().getName() + ID) + 1);
			Main.getStatsConfig().set(stat + GLOBAL + ID, Main.getStatsConfig().getInt(stat + GLOBAL + ID) + 1);
			Main.saveStatsConfig();
		}
		else
		{
			String columnID = "gs_blocks_placed";
			SQLShit.TableSlot slot = Main.sql.new TableSlot("PlayerData", ID, columnID, "INT(100)");
			SQLShit.TableSlot slotG = Main.sql.new TableSlot("PlayerDataGlobal", ID, columnID, "INT(100)");
			Main.sql.set(slot, String.valueOf(Integer.valueOf(String.valueOf(Main.sql.get(slot, 0))) + 1), "0");
			Main.sql.set(slotG, String.valueOf(Integer.valueOf(String.valueOf(Main.sql.get(slotG, 0))) + 1), "0");
		}
	}
	
	/**
	 * Counts bucket emptying, kept separate from filling, which onBucketFill counts. Cancelled
	 * uses are skipped.
	 */
	@EventHandler
	public void onBucketEmpty(PlayerBucketEmptyEvent e) throws SQLException
	{
		if(e.isCancelled()) return;
		Player p = e.getPlayer();
		String ID = p.getUniqueId().toString();
		String stat = "buckets_emptied.";
		if(!Main.getConfig().getBoolean("Use_MySQL"))
		{
			Main.reloadStatsConfig();
			Main.getStatsConfig().set(stat + p.getWorld().getName() + ID, Main.getStatsConfig().getInt(stat + p.getWorld().getName() + ID) + 1);
			Main.getStatsConfig().set(stat + GLOBAL + ID, Main.getStatsConfig().getInt(stat + GLOBAL + ID) + 1);
			Main.saveStatsConfig();
		}
		else
		{
			String columnID = "gs_buckets_emptied";
			SQLShit.TableSlot slot = Main.sql.new TableSlot("PlayerData", ID, columnID, "INT(100)");
			SQLShit.TableSlot slotG = Main.sql.new TableSlot("PlayerDataGlobal", ID, columnID, "INT(100)");
			Main.sql.set(slot, String.valueOf(Integer.valueOf(String.valueOf(Main.sql.get(slot, 0))) + 1), "0");
			Main.sql.set(slotG, String.valueOf(Integer.valueOf(String.valueOf(Main.sql.get(slotG, 0))) + 1), "0");
		}
	}
	
	/**
	 * Counts bucket filling; a cancelled fill returns before any counter changes.
	 */
	@EventHandler
	public void onBucketFill(PlayerBucketFillEvent e) throws SQLException
	{
		if(e.isCancelled()) return;
		Player p = e.getPlayer();
		String ID = p.getUniqueId().toString();
		String stat = "buckets_filled.";
		if(!Main.getConfig().getBoolean("Use_MySQL"))
		{
			Main.reloadStatsConfig();
			Main.getStatsConfig().set(stat + p.getWorld().getName() + ID, Main.getStatsConfig().getInt(stat + p.getWorld().getName() + ID) + 1);
			Main.getStatsConfig().set(stat + GLOBAL + ID, Main.getStatsConfig().getInt(stat + GLOBAL + ID) + 1);
			Main.saveStatsConfig();
		}
		else
		{
			String columnID = "gs_buckets_filled";
			SQLShit.TableSlot slot = Main.sql.new TableSlot("PlayerData", ID, columnID, "INT(100)");
			SQLShit.TableSlot slotG = Main.sql.new TableSlot("PlayerDataGlobal", ID, columnID, "INT(100)");
			Main.sql.set(slot, String.valueOf(Integer.valueOf(String.valueOf(Main.sql.get(slot, 0))) + 1), "0");
			Main.sql.set(slotG, String.valueOf(Integer.valueOf(String.valueOf(Main.sql.get(slotG, 0))) + 1), "0");
		}
	}
	
	/**
	 * Adds one per chat message sent. The message text is never split or measured.
	 */
	@EventHandler
	public void onChatBox(AsyncPlayerChatEvent e) throws SQLException
	{
		Player p = e.getPlayer();
		String ID = p.getUniqueId().toString();
		// stat, p and ID are captured by the anonymous Runnable below, so they must stay
		// effectively final; reassigning any of them in this method would stop it compiling.
		String stat = "words_said.";
		if(!Main.getConfig().getBoolean("Use_MySQL"))
		{
			// Chat arrives off the main thread; stats.yml is updated on it, as by every other event.
			Bukkit.getScheduler().runTask(Main, new Runnable()
			{
				@Override
				public void run()
				{
					// This body runs later on the main thread, so p.getWorld() gives the player's
					// world at that moment, not at the time the message was sent.
					Main.reloadStatsConfig();
					Main.getStatsConfig().set(stat + p.getWorld().getName() + ID, Main.getStatsConfig().getInt(stat + p.getWorld().getName() + ID) + 1);
					Main.getStatsConfig().set(stat + GLOBAL + ID, Main.getStatsConfig().getInt(stat + GLOBAL + ID) + 1);
					Main.saveStatsConfig();
				}
			});
		}
		else
		{
			// The SQL branch runs right here on the thread that fired the chat event, without
			// being scheduled.
			String columnID = "gs_words_said";
			SQLShit.TableSlot slot = Main.sql.new TableSlot("PlayerData", ID, columnID, "INT(100)");
			SQLShit.TableSlot slotG = Main.sql.new TableSlot("PlayerDataGlobal", ID, columnID, "INT(100)");
			Main.sql.set(slot, String.valueOf(Integer.valueOf(String.valueOf(Main.sql.get(slot, 0))) + 1), "0");
			Main.sql.set(slotG, String.valueOf(Integer.valueOf(String.valueOf(Main.sql.get(slotG, 0))) + 1), "0");
		}
	}
	
	/**
	 * Counts each command line a player types. PlayerCommandPreprocessEvent fires before the
	 * command is handled, and nothing here checks whether the command exists or was cancelled.
	 */
	@EventHandler
	public void onCommand(PlayerCommandPreprocessEvent e) throws SQLException
	{
		Player p = e.getPlayer();
		String ID = p.getUniqueId().toString();
		String stat = "commands_typed.";
		if(!Main.getConfig().getBoolean("Use_MySQL"))
		{
			Main.reloadStatsConfig();
			Main.getStatsConfig().set(stat + p.getWorld().getName() + ID, Main.getStatsConfig().getInt(stat + p.getWorld().getName() + ID) + 1);
			Main.getStatsConfig().set(stat + GLOBAL + ID, Main.getStatsConfig().getInt(stat + GLOBAL + ID) + 1);
			Main.saveStatsConfig();
		}
		else
		{
			String columnID = "gs_commands_typed";
			SQLShit.TableSlot slot = Main.sql.new TableSlot("PlayerData", ID, columnID, "INT(100)");
			SQLShit.TableSlot slotG = Main.sql.new TableSlot("PlayerDataGlobal", ID, columnID, "INT(100)");
			Main.sql.set(slot, String.valueOf(Integer.valueOf(String.valueOf(Main.sql.get(slot, 0))) + 1), "0");
			Main.sql.set(slotG, String.valueOf(Integer.valueOf(String.valueOf(Main.sql.get(slotG, 0))) + 1), "0");
		}
	}

	/**
	 * Counts hits, not damage points. Each time another entity damages a player, the counter rises
	 * by one whatever the damage amount is, so three hits of 4.0 damage add 3.
	 */
	@EventHandler
	public void onFight(EntityDamageByEntityEvent e) throws SQLException
	{
		if(e.getEntityType().equals(EntityType.PLAYER))
		{
			// The PLAYER type check above guarantees that this cast succeeds.
			Player p = (Player)e.getEntity();
			String ID = p.getUniqueId().toString();
			String stat = "damage_taken.";
			if(!Main.getConfig().getBoolean("Use_MySQL"))
			{
				Main.reloadStatsConfig();
				Main.getStatsConfig().set(stat + p.getWorld().getName() + ID, Main.getStatsConfig().getInt(stat + p.getWorld().getName() + ID) + 1);
				Main.getStatsConfig().set(stat + GLOBAL + ID, Main.getStatsConfig().getInt(stat + GLOBAL + ID) + 1);
				Main.saveStatsConfig();
			}
			else
			{
				String columnID = "gs_damage_taken";
				SQLShit.TableSlot slot = Main.sql.new TableSlot("PlayerData", ID, columnID, "INT(100)");
				SQLShit.TableSlot slotG = Main.sql.new TableSlot("PlayerDataGlobal", ID, columnID, "INT(100)");
				Main.sql.set(slot, String.valueOf(Integer.valueOf(String.valueOf(Main.sql.get(slot, 0))) + 1), "0");
				Main.sql.set(slotG, String.valueOf(Integer.valueOf(String.valueOf(Main.sql.get(slotG, 0))) + 1), "0");
			}
		}
	}
	
	/**
	 * Records a player death, clears that player's current streak and, when a player killer
	 * exists, adds to the killer's kills, current streak and longest streak.
	 */
	@EventHandler
	public void onDeath(PlayerDeathEvent e) throws SQLException
	{
		// The entity of a PlayerDeathEvent is the player who died, so the deaths counter and the
		// streak reset below apply to the victim.
		Player p = e.getEntity();
		String ID = p.getUniqueId().toString();
		String stat = "deaths.";
		if(!Main.getConfig().getBoolean("Use_MySQL"))
		{
			Main.reloadStatsConfig();
			Main.getStatsConfig().set(stat + p.getWorld().getName() + ID, Main.getStatsConfig().getInt(stat + p.getWorld().getName() + ID) + 1);
			Main.getStatsConfig().set(stat + GLOBAL + ID, Main.getStatsConfig().getInt(stat + GLOBAL + ID) + 1);
			Main.saveStatsConfig();
		}
		else
		{
			String columnID = "gs_deaths";
			SQLShit.TableSlot slot = Main.sql.new TableSlot("PlayerData", ID, columnID, "INT(100)");
			SQLShit.TableSlot slotG = Main.sql.new TableSlot("PlayerDataGlobal", ID, columnID, "INT(100)");
			Main.sql.set(slot, String.valueOf(Integer.valueOf(String.valueOf(Main.sql.get(slot, 0))) + 1), "0");
			Main.sql.set(slotG, String.valueOf(Integer.valueOf(String.valueOf(Main.sql.get(slotG, 0))) + 1), "0");
		}
		// Dying ends the current streak
		stat = "current_pvp_streak.";
		if(!Main.getConfig().getBoolean("Use_MySQL"))
		{
			Main.reloadStatsConfig();
			// Both the world streak and the global streak of the victim drop to 0.
			// longest_pvp_streak is left untouched, so the record survives the death.
			Main.getStatsConfig().set(stat + p.getWorld().getName() + ID, 0);
			Main.getStatsConfig().set(stat + GLOBAL + ID, 0);
			Main.saveStatsConfig();
		}
		else
		{
			String columnID = "gs_current_pvp_streak";
			SQLShit.TableSlot slot = Main.sql.new TableSlot("PlayerData", ID, columnID, "INT(100)");
			SQLShit.TableSlot slotG = Main.sql.new TableSlot("PlayerDataGlobal", ID, columnID, "INT(100)");
			Main.sql.set(slot, "0", "0");
			Main.sql.set(slotG, "0", "0");
		}
		// getKiller is non-null only when a player is credited with the kill. Deaths from falls,
		// mobs or other causes skip all killer updates.
		if(e.getEntity().getKiller() != null)
		{
			// From here on, p and ID refer to the killer, so every key below uses the killer's
			// UUID and the killer's current world.
			p = e.getEntity().getKiller();
			ID = p.getUniqueId().toString();
			stat = "pvp_kills.";
			if(!Main.getConfig().getBoolean("Use_MySQL"))
			{
				Main.reloadStatsConfig();
				Main.getStatsConfig().set(stat + p.getWorld().getName() + ID, Main.getStatsConfig().getInt(stat + p.getWorld().getName() + ID) + 1);
				Main.getStatsConfig().set(stat + GLOBAL + ID, Main.getStatsConfig().getInt(stat + GLOBAL + ID) + 1);
				Main.saveStatsConfig();
			}
			else
			{
				String columnID = "gs_pvp_kills";
				SQLShit.TableSlot slot = Main.sql.new TableSlot("PlayerData", ID, columnID, "INT(100)");
				SQLShit.TableSlot slotG = Main.sql.new TableSlot("PlayerDataGlobal", ID, columnID, "INT(100)");
				Main.sql.set(slot, String.valueOf(Integer.valueOf(String.valueOf(Main.sql.get(slot, 0))) + 1), "0");
				Main.sql.set(slotG, String.valueOf(Integer.valueOf(String.valueOf(Main.sql.get(slotG, 0))) + 1), "0");
			}
			// The streak rises after pvp_kills, and the longest-streak check below relies on this
			// increment having been written first.
			stat = "current_pvp_streak.";
			if(!Main.getConfig().getBoolean("Use_MySQL"))
			{
				Main.reloadStatsConfig();
				Main.getStatsConfig().set(stat + p.getWorld().getName() + ID, Main.getStatsConfig().getInt(stat + p.getWorld().getName() + ID) + 1);
				Main.getStatsConfig().set(stat + GLOBAL + ID, Main.getStatsConfig().getInt(stat + GLOBAL + ID) + 1);
				Main.saveStatsConfig();
			}
			else
			{
				String columnID = "gs_current_pvp_streak";
				SQLShit.TableSlot slot = Main.sql.new TableSlot("PlayerData", ID, columnID, "INT(100)");
				SQLShit.TableSlot slotG = Main.sql.new TableSlot("PlayerDataGlobal", ID, columnID, "INT(100)");
				Main.sql.set(slot, String.valueOf(Integer.valueOf(String.valueOf(Main.sql.get(slot, 0))) + 1), "0");
				Main.sql.set(slotG, String.valueOf(Integer.valueOf(String.valueOf(Main.sql.get(slotG, 0))) + 1), "0");
			}
			// The YAML branch compares values in the in-memory config without another reload, so
			// it reads the streak just saved. Example: with current 3 and longest 3 before the
			// kill, the kill makes current 4, and since 4 > 3, longest becomes 4; with longest 6,
			// it stays 6.
			if(!Main.getConfig().getBoolean("Use_MySQL"))
			{
				if(Main.getStatsConfig().getInt("current_pvp_streak." + p.getWorld().getName() + ID) > Main.getStatsConfig().getInt("longest_pvp_streak." + p.getWorld().getName() + ID))
				{
					stat = "longest_pvp_streak.";
					Main.getStatsConfig().set(stat + p.getWorld().getName() + ID, Main.getStatsConfig().getInt("current_pvp_streak." + p.getWorld().getName() + ID));
				}
				if(Main.getStatsConfig().getInt("current_pvp_streak." + GLOBAL + ID) > Main.getStatsConfig().getInt("longest_pvp_streak." + GLOBAL + ID))
				{
					stat = "longest_pvp_streak.";
					Main.getStatsConfig().set(stat + GLOBAL + ID, Main.getStatsConfig().getInt("current_pvp_streak." + GLOBAL + ID));
				}
				Main.saveStatsConfig();
			}
			else
			{
				// In SQL, the incremented current streak is read back and each table stores the
				// larger of that value and its stored longest. Math.max leaves longest as it was
				// on a tie or when it is higher.
				String columnID = "gs_longest_pvp_streak";
				SQLShit.TableSlot slot = Main.sql.new TableSlot("PlayerData", ID, columnID, "INT(100)");
				SQLShit.TableSlot slotG = Main.sql.new TableSlot("PlayerDataGlobal", ID, columnID, "INT(100)");
				SQLShit.TableSlot current = Main.sql.new TableSlot("PlayerData", ID, "gs_current_pvp_streak", "INT(100)");
				SQLShit.TableSlot currentG = Main.sql.new TableSlot("PlayerDataGlobal", ID, "gs_current_pvp_streak", "INT(100)");
				Main.sql.set(slot, String.valueOf(Math.max(Integer.valueOf(String.valueOf(Main.sql.get(slot, 0))), Integer.valueOf(String.valueOf(Main.sql.get(current, 0))))), "0");
				Main.sql.set(slotG, String.valueOf(Math.max(Integer.valueOf(String.valueOf(Main.sql.get(slotG, 0))), Integer.valueOf(String.valueOf(Main.sql.get(currentG, 0))))), "0");
			}
		}
	}

	/**
	 * Counts every PlayerEggThrowEvent for the player; hatching is not checked.
	 */
	@EventHandler
	public void onEggThrow(PlayerEggThrowEvent e) throws SQLException
	{
		Player p = e.getPlayer();
		String ID = p.getUniqueId().toString();
		String stat = "eggs_thrown.";
		if(!Main.getConfig().getBoolean("Use_MySQL"))
		{
			Main.reloadStatsConfig();
			Main.getStatsConfig().set(stat + p.getWorld().getName() + ID, Main.getStatsConfig().getInt(stat + p.getWorld().getName() + ID) + 1);
			Main.getStatsConfig().set(stat + GLOBAL + ID, Main.getStatsConfig().getInt(stat + GLOBAL + ID) + 1);
			Main.saveStatsConfig();
		}
		else
		{
			String columnID = "gs_eggs_thrown";
			SQLShit.TableSlot slot = Main.sql.new TableSlot("PlayerData", ID, columnID, "INT(100)");
			SQLShit.TableSlot slotG = Main.sql.new TableSlot("PlayerDataGlobal", ID, columnID, "INT(100)");
			Main.sql.set(slot, String.valueOf(Integer.valueOf(String.valueOf(Main.sql.get(slot, 0))) + 1), "0");
			Main.sql.set(slotG, String.valueOf(Integer.valueOf(String.valueOf(Main.sql.get(slotG, 0))) + 1), "0");
		}
	}
	
	/**
	 * Only the CAUGHT_FISH state is counted. Casting, reeling in with nothing, catching an entity
	 * and the other states of the same event type are ignored.
	 */
	@EventHandler
	public void onFish(PlayerFishEvent e) throws SQLException
	{
		if(e.getState().equals(PlayerFishEvent.State.CAUGHT_FISH))
		{
			Player p = e.getPlayer();
			String ID = p.getUniqueId().toString();
			String stat = "fish_caught.";
			if(!Main.getConfig().getBoolean("Use_MySQL"))
			{
				Main.reloadStatsConfig();
				Main.getStatsConfig().set(stat + p.getWorld().getName() + ID, Main.getStatsConfig().getInt(stat + p.getWorld().getName() + ID) + 1);
				Main.getStatsConfig().set(stat + GLOBAL + ID, Main.getStatsConfig().getInt(stat + GLOBAL + ID) + 1);
				Main.saveStatsConfig();
			}
			else
			{
				String columnID = "gs_fish_caught";
				SQLShit.TableSlot slot = Main.sql.new TableSlot("PlayerData", ID, columnID, "INT(100)");
				SQLShit.TableSlot slotG = Main.sql.new TableSlot("PlayerDataGlobal", ID, columnID, "INT(100)");
				Main.sql.set(slot, String.valueOf(Integer.valueOf(String.valueOf(Main.sql.get(slot, 0))) + 1), "0");
				Main.sql.set(slotG, String.valueOf(Integer.valueOf(String.valueOf(Main.sql.get(slotG, 0))) + 1), "0");
			}
		}
	}
	
	/**
	 * Counts crafts. One event adds 1, however many items the result stack holds.
	 */
	@EventHandler
	public void onCraft(CraftItemEvent e) throws SQLException
	{
		if(e.isCancelled()) return;
		// getWhoClicked returns a HumanEntity, and this cast requires that a player did the
		// crafting.
		Player p = (Player)e.getWhoClicked();
		String ID = p.getUniqueId().toString();
		String stat = "items_crafted.";
		if(!Main.getConfig().getBoolean("Use_MySQL"))
		{
			Main.reloadStatsConfig();
			Main.getStatsConfig().set(stat + p.getWorld().getName() + ID, Main.getStatsConfig().getInt(stat + p.getWorld().getName() + ID) + 1);
			Main.getStatsConfig().set(stat + GLOBAL + ID, Main.getStatsConfig().getInt(stat + GLOBAL + ID) + 1);
			Main.saveStatsConfig();
		}
		else
		{
			String columnID = "gs_items_crafted";
			SQLShit.TableSlot slot = Main.sql.new TableSlot("PlayerData", ID, columnID, "INT(100)");
			SQLShit.TableSlot slotG = Main.sql.new TableSlot("PlayerDataGlobal", ID, columnID, "INT(100)");
			Main.sql.set(slot, String.valueOf(Integer.valueOf(String.valueOf(Main.sql.get(slot, 0))) + 1), "0");
			Main.sql.set(slotG, String.valueOf(Integer.valueOf(String.valueOf(Main.sql.get(slotG, 0))) + 1), "0");
		}
	}
	
	/**
	 * One per drop event, so dropping a whole stack counts the same as dropping a single item.
	 */
	@EventHandler
	public void onItemDrop(PlayerDropItemEvent e) throws SQLException
	{
		if(e.isCancelled()) return;
		Player p = e.getPlayer();
		String ID = p.getUniqueId().toString();
		String stat = "items_dropped.";
		if(!Main.getConfig().getBoolean("Use_MySQL"))
		{
			Main.reloadStatsConfig();
			Main.getStatsConfig().set(stat + p.getWorld().getName() + ID, Main.getStatsConfig().getInt(stat + p.getWorld().getName() + ID) + 1);
			Main.getStatsConfig().set(stat + GLOBAL + ID, Main.getStatsConfig().getInt(stat + GLOBAL + ID) + 1);
			Main.saveStatsConfig();
		}
		else
		{
			String columnID = "gs_items_dropped";
			SQLShit.TableSlot slot = Main.sql.new TableSlot("PlayerData", ID, columnID, "INT(100)");
			SQLShit.TableSlot slotG = Main.sql.new TableSlot("PlayerDataGlobal", ID, columnID, "INT(100)");
			Main.sql.set(slot, String.valueOf(Integer.valueOf(String.valueOf(Main.sql.get(slot, 0))) + 1), "0");
			Main.sql.set(slotG, String.valueOf(Integer.valueOf(String.valueOf(Main.sql.get(slotG, 0))) + 1), "0");
		}
	}
	
	/**
	 * One per pickup event rather than per item in the stack. A cancelled pickup leaves the item
	 * on the ground and returns before any counter changes.
	 */
	@EventHandler
	public void onPickUpItem(PlayerPickupItemEvent e) throws SQLException
	{
		if(e.isCancelled()) return;
		Player p = e.getPlayer();
		String ID = p.getUniqueId().toString();
		String stat = "items_picked_up.";
		if(!Main.getConfig().getBoolean("Use_MySQL"))
		{
			Main.reloadStatsConfig();
			Main.getStatsConfig().set(stat + p.getWorld().getName() + ID, Main.getStatsConfig().getInt(stat + p.getWorld().getName() + ID) + 1);
			Main.getStatsConfig().set(stat + GLOBAL + ID, Main.getStatsConfig().getInt(stat + GLOBAL + ID) + 1);
			Main.saveStatsConfig();
		}
		else
		{
			String columnID = "gs_items_picked_up";
			SQLShit.TableSlot slot = Main.sql.new TableSlot("PlayerData", ID, columnID, "INT(100)");
			SQLShit.TableSlot slotG = Main.sql.new TableSlot("PlayerDataGlobal", ID, columnID, "INT(100)");
			Main.sql.set(slot, String.valueOf(Integer.valueOf(String.valueOf(Main.sql.get(slot, 0))) + 1), "0");
			Main.sql.set(slotG, String.valueOf(Integer.valueOf(String.valueOf(Main.sql.get(slotG, 0))) + 1), "0");
		}
	}
	
	/**
	 * Adds to the join count and stamps last_join. onLeave later subtracts the global last_join
	 * from the quit time to get the session length, so this stamp must be written on every join.
	 */
	@EventHandler
	public void onJoin(PlayerJoinEvent e) throws SQLException
	{
		Player p = e.getPlayer();
		String ID = p.getUniqueId().toString();
		String stat = "joins.";
		if(!Main.getConfig().getBoolean("Use_MySQL"))
		{
			Main.reloadStatsConfig();
			Main.getStatsConfig().set(stat + p.getWorld().getName() + ID, Main.getStatsConfig().getInt(stat + p.getWorld().getName() + ID) + 1);
			Main.getStatsConfig().set(stat + GLOBAL + ID, Main.getStatsConfig().getInt(stat + GLOBAL + ID) + 1);
			Main.saveStatsConfig();
		}
		else
		{
			String columnID = "gs_joins";
			SQLShit.TableSlot slot = Main.sql.new TableSlot("PlayerData", ID, columnID, "INT(100)");
			SQLShit.TableSlot slotG = Main.sql.new TableSlot("PlayerDataGlobal", ID, columnID, "INT(100)");
			Main.sql.set(slot, String.valueOf(Integer.valueOf(String.valueOf(Main.sql.get(slot, 0))) + 1), "0");
			Main.sql.set(slotG, String.valueOf(Integer.valueOf(String.valueOf(Main.sql.get(slotG, 0))) + 1), "0");
		}
		// stat is reused for the second stat, while the SQL column is picked separately through
		// columnID.
		stat = "last_join.";
		if(!Main.getConfig().getBoolean("Use_MySQL"))
		{
			Main.reloadStatsConfig();
			// The world key records the world the player joined in, but onLeave reads only the
			// global last_join.
			Main.getStatsConfig().set(stat + p.getWorld().getName() + ID, System.currentTimeMillis());
			Main.getStatsConfig().set(stat + GLOBAL + ID, System.currentTimeMillis());
			Main.saveStatsConfig();
		}
		else
		{
			String columnID = "gs_last_join";
			// Timestamps are epoch milliseconds, far above the int maximum of 2,147,483,647, so
			// these columns use BIGINT rather than INT(100).
			SQLShit.TableSlot slot = Main.sql.new TableSlot("PlayerData", ID, columnID, "BIGINT");
			SQLShit.TableSlot slotG = Main.sql.new TableSlot("PlayerDataGlobal", ID, columnID, "BIGINT");
			Main.sql.set(slot, String.valueOf(System.currentTimeMillis()), "0");
			Main.sql.set(slotG, String.valueOf(System.currentTimeMillis()), "0");
		}
	}
	
	/**
	 * Tears down the move tracking for the quitting player, stamps last_seen and adds the
	 * session's length to playtime.
	 */
	@EventHandler
	public void onLeave(PlayerQuitEvent e) throws SQLException
	{
		Player p = e.getPlayer();
		String ID = p.getUniqueId().toString();
		
		// Stops this player's repeating distance task so that it no longer samples their location
		// after they leave, and forgets their move data.
		if(moveCheckData.containsKey(p))
		{
			// remove returns the stored task id, which cancelTask uses, and clears the entry in
			// the same step. Without the removal, a returning player would never get a new move
			// task, because onMove schedules one only when no entry exists.
			Bukkit.getScheduler().cancelTask(moveCheckData.remove(p));
		}
		// Dropping the baseline makes the first sample after a rejoin start afresh rather than
		// measuring from the spot where the player logged out.
		lastLocationData.remove(p);
		haveTeleported.remove(p);
		
		// This value must be read before the last_seen writes below replace it with the current
		// time; read afterwards, it would equal now and the session would add nothing. Only the
		// YAML branch uses it.
		long counted = Main.getStatsConfig().getLong("last_seen." + GLOBAL + ID);
		String stat = "last_seen.";
		if(!Main.getConfig().getBoolean("Use_MySQL"))
		{
			Main.reloadStatsConfig();
			Main.getStatsConfig().set(stat + p.getWorld().getName() + ID, System.currentTimeMillis());
			Main.getStatsConfig().set(stat + GLOBAL + ID, System.currentTimeMillis());
			Main.saveStatsConfig();
		}
		else
		{
			String columnID = "gs_last_seen";
			SQLShit.TableSlot slot = Main.sql.new TableSlot("PlayerData", ID, columnID, "BIGINT");
			SQLShit.TableSlot slotG = Main.sql.new TableSlot("PlayerDataGlobal", ID, columnID, "BIGINT");
			Main.sql.set(slot, String.valueOf(System.currentTimeMillis()), "0");
			Main.sql.set(slotG, String.valueOf(System.currentTimeMillis()), "0");
		}
		stat = "playtime.";
		long lastSeen = 0;
		long playTime = 0;
		if(!Main.getConfig().getBoolean("Use_MySQL"))
		{
			// lastSeen is filled from the global last_join key, which is the start of the session
			// that is now ending, or from the last_seen of a later /gs, which already counted the
			// time before it; not the last_seen value written just above.
			lastSeen = Math.max(Main.getStatsConfig().getLong("last_join." + GLOBAL + ID), counted);
			// The world playtime is read after the reload above, for the world the player quits
			// from; the global playtime is read again when it is written.
			playTime = Main.getStatsConfig().getLong(stat + p.getWorld().getName() + ID);
		}
		else
		{
			// Both queries run on one Statement. Under JDBC, running the second query closes the
			// first ResultSet, so only resultG is read afterwards; next() moves each cursor onto
			// the player's row.
			Statement statement = Main.sql.connection.createStatement();
			ResultSet result = statement.executeQuery("SELECT * FROM PlayerData WHERE UUID = '" + ID + "';");
			result.next();
			ResultSet resultG = statement.executeQuery("SELECT * FROM PlayerDataGlobal WHERE UUID = '" + ID + "';");
			resultG.next();
			
			try{
				// In SQL mode the session start is just the global gs_last_join written by onJoin,
				// with no max against last_seen as in the YAML branch. When this read throws,
				// lastSeen keeps its initial 0.
				lastSeen = resultG.getLong("gs_last_join");
			}catch (Exception e1){
				statement.executeQuery("ALTER TABLE PlayerDataGlobal ADD COLUMN 17 INT DEFAULT 0");
			}
			
			try{
				// The global gs_playtime value is parsed as a long, so it must print as a decimal
				// number.
				playTime = Long.valueOf(String.valueOf(Main.sql.get(Main.sql.new TableSlot("PlayerDataGlobal", ID, "gs_playtime", "BIGINT"), 0)));
			}catch (Exception e1){
				statement.executeQuery("ALTER TABLE PlayerDataGlobal ADD COLUMN 17 INT DEFAULT 0");
			}
			statement.close();
		}
		// Session length in milliseconds, measured from the global last_join time stored by
		// onJoin (in stats.yml, or from a later /gs). For example, a join at 1,000,000 and a quit
		// at 1,060,000 add 60,000 to the stored playtime.
		long delta = System.currentTimeMillis() - lastSeen;
		// A negative delta means the stored start is later than the current clock, for example a
		// start of 5,000 read while the clock shows 3,000. In that case the world playtime is
		// overwritten with 1000 instead of being added to, and in YAML mode the global playtime is
		// left as it was.
		if(delta < 0)
		{
			if(!Main.getConfig().getBoolean("Use_MySQL"))
			{
				// This branch saves nothing itself; the saveStatsConfig after the if-else is what
				// writes the 1000.
				Main.getStatsConfig().set(stat + p.getWorld().getName() + ID, 1000);
			}
			else
			{
				String columnID = "gs_playtime";
				SQLShit.TableSlot slot = Main.sql.new TableSlot("PlayerData", ID, columnID, "BIGINT");
				SQLShit.TableSlot slotG = Main.sql.new TableSlot("PlayerDataGlobal", ID, columnID, "BIGINT");
				Main.sql.set(slot, String.valueOf(1000), "0");
				Main.sql.set(slotG, String.valueOf(1000), "0");
			}
		}
		else
		{
			if(!Main.getConfig().getBoolean("Use_MySQL"))
			{
				Main.reloadStatsConfig();
				// The world total adds delta to the value read earlier, and the global total is
				// reread after the reload, so both keys grow by the same session length. Example:
				// a world playtime of 120,000, a global playtime of 500,000 and a 60,000 session
				// give 180,000 and 560,000.
				Main.getStatsConfig().set(stat + p.getWorld().getName() + ID, playTime + delta);
				Main.getStatsConfig().set(stat + GLOBAL + ID, Main.getStatsConfig().getLong(stat + GLOBAL + ID) + delta);
				Main.saveStatsConfig();
			}
			else
			{
				String columnID = "gs_playtime";
				SQLShit.TableSlot slot = Main.sql.new TableSlot("PlayerData", ID, columnID, "BIGINT");
				SQLShit.TableSlot slotG = Main.sql.new TableSlot("PlayerDataGlobal", ID, columnID, "BIGINT");
				// Both tables get the global playtime read from PlayerDataGlobal plus delta, so
				// after a quit the two gs_playtime columns hold the same value.
				Main.sql.set(slot, String.valueOf(playTime + delta), "0");
				Main.sql.set(slotG, String.valueOf(playTime + delta), "0");
			}
		}
		Main.saveStatsConfig();
	}
	
	/**
	 * onDeath handles player deaths. Here, any other entity killed by a player adds to that
	 * killer's mob_kills, so animals count as well as hostile mobs.
	 */
	@EventHandler
	public void onMobDeath(EntityDeathEvent e) throws SQLException
	{
		if(!e.getEntityType().equals(EntityType.PLAYER))
		{
			if(e.getEntity().getKiller() != null)
			{
				Player p = e.getEntity().getKiller();
				String ID = p.getUniqueId().toString();
				String stat = "mob_kills.";
				if(!Main.getConfig().getBoolean("Use_MySQL"))
				{
					Main.reloadStatsConfig();
					Main.getStatsConfig().set(stat + p.getWorld().getName() + ID, Main.getStatsConfig().getInt(stat + p.getWorld().getName() + ID) + 1);
					Main.getStatsConfig().set(stat + GLOBAL + ID, Main.getStatsConfig().getInt(stat + GLOBAL + ID) + 1);
					Main.saveStatsConfig();
				}
				else
				{
					String columnID = "gs_mob_kills";
					SQLShit.TableSlot slot = Main.sql.new TableSlot("PlayerData", ID, columnID, "INT(100)");
					SQLShit.TableSlot slotG= Main.sql.new TableSlot("PlayerDataGlobal", ID, columnID, "INT(100)");
					Main.sql.set(slot, String.valueOf(Integer.valueOf(String.valueOf(Main.sql.get(slot, 0))) + 1), "0");
					Main.sql.set(slotG, String.valueOf(Integer.valueOf(String.valueOf(Main.sql.get(slotG, 0))) + 1), "0");
				}
			}
		}
	}
	
	/**
	 * Move events only start tracking; all the measuring is done by a repeating per-player task.
	 */
	@EventHandler
	public void onMove(PlayerMoveEvent e) throws SQLException
	{
		// A cancelled move neither starts the task nor gets measured.
		if(e.isCancelled()) return;
		// One repeating task per player adds up the distance moved between checks
		if(!moveCheckData.containsKey(e.getPlayer()))
		{
			// The task starts on a player's first uncancelled move and repeats every
			// Move_Check_Timer seconds, converted to ticks at 20 per second, so a setting of 5
			// gives 100 ticks. With a delay of 0, the first run comes on the next tick and only
			// records a baseline, through either branch below.
			moveCheckData.put(e.getPlayer(), Bukkit.getScheduler().scheduleSyncRepeatingTask(Main, new Runnable()
			{
				@Override
				public void run()
				{
					// A teleport flagged by onTP, or a world change without one (a respawn), makes
					// this run reset the baseline to the current location and count nothing.
					// Without this, the jump would be added as distance, or the distance call
					// would throw after a world change.
					if(haveTeleported.contains(e.getPlayer()) || lastLocationData.containsKey(e.getPlayer()) && !lastLocationData.get(e.getPlayer()).getWorld().equals(e.getPlayer().getWorld()))
					{
						// The flag is cleared after the reset, so the next run measures from the
						// location after the teleport.
						lastLocationData.put(e.getPlayer(), e.getPlayer().getLocation());
						haveTeleported.remove(e.getPlayer());
						return;
					}
					// The task holds the first move event and calls e.getPlayer() on every run;
					// that is the same Player object for the whole session until onLeave cancels
					// the task.
					if(lastLocationData.containsKey(e.getPlayer()))
					{
						Location last = lastLocationData.get(e.getPlayer());
						// Only the straight-line distance between two samples is counted,
						// truncated to whole blocks. A player who walks 10 blocks away and back
						// within one interval adds 0, and 2.9 blocks adds 2. Location.distance
						// throws IllegalArgumentException when the two points are in different
						// worlds, so a world change must reach the branch above before any
						// distance is measured.
						int distance = (int) last.distance(e.getPlayer().getLocation());
						Player p = e.getPlayer();
						String ID = p.getUniqueId().toString();
						String stat = "moves.";
						// Use_MySQL is read on every run, not once when the task is scheduled.
						if(!Main.getConfig().getBoolean("Use_MySQL"))
						{
							Main.reloadStatsConfig();
							// distance is added instead of 1, so the stat is in whole blocks. A
							// run in which the player stood still adds 0 but still reloads and
							// saves the file.
							Main.getStatsConfig().set(stat + p.getWorld().getName() + ID, Main.getStatsConfig().getInt(stat + p.getWorld().getName() + ID) + distance);
							Main.getStatsConfig().set(stat + GLOBAL + ID, Main.getStatsConfig().getInt(stat + GLOBAL + ID) + distance);
							Main.saveStatsConfig();
						}
						else
						{
							String columnID = "gs_moves";
							SQLShit.TableSlot slot = Main.sql.new TableSlot("PlayerData", ID, columnID, "INT(100)");
							SQLShit.TableSlot slotG = Main.sql.new TableSlot("PlayerDataGlobal", ID, columnID, "INT(100)");
							Main.sql.set(slot, String.valueOf(Integer.valueOf(String.valueOf(Main.sql.get(slot, 0))) + distance), "0");
							Main.sql.set(slotG, String.valueOf(Integer.valueOf(String.valueOf(Main.sql.get(slotG, 0))) + distance), "0");
						}
						// The new baseline is taken after the write, so each interval is measured
						// from the end of the previous one.
						lastLocationData.put(e.getPlayer(), e.getPlayer().getLocation());
					}
					else lastLocationData.put(e.getPlayer(), e.getPlayer().getLocation());
				}
			}, 0L, Main.getConfig().getInt("Move_Check_Timer") * 20L));
		}
	}

	/**
	 * Counts every consumed item. PlayerItemConsumeEvent also fires for potions and milk, and they
	 * are counted here like food.
	 */
	@EventHandler
	public void onEat(PlayerItemConsumeEvent e) throws SQLException
	{
		if(e.isCancelled()) return;
		Player p = e.getPlayer();
		String ID = p.getUniqueId().toString();
		String stat = "food_eaten.";
		if(!Main.getConfig().getBoolean("Use_MySQL"))
		{
			Main.reloadStatsConfig();
			Main.getStatsConfig().set(stat + p.getWorld().getName() + ID, Main.getStatsConfig().getInt(stat + p.getWorld().getName() + ID) + 1);
			Main.getStatsConfig().set(stat + GLOBAL + ID, Main.getStatsConfig().getInt(stat + GLOBAL + ID) + 1);
			Main.saveStatsConfig();
		}
		else
		{
			String columnID = "gs_food_eaten";
			SQLShit.TableSlot slot = Main.sql.new TableSlot("PlayerData", ID, columnID, "INT(100)");
			SQLShit.TableSlot slotG = Main.sql.new TableSlot("PlayerDataGlobal", ID, columnID, "INT(100)");
			Main.sql.set(slot, String.valueOf(Integer.valueOf(String.valueOf(Main.sql.get(slot, 0))) + 1), "0");
			Main.sql.set(slotG, String.valueOf(Integer.valueOf(String.valueOf(Main.sql.get(slotG, 0))) + 1), "0");
		}
	}
	
	/**
	 * Counts each entity a player shears, of any kind; cancelled shearing is skipped.
	 */
	@EventHandler
	public void onShear(PlayerShearEntityEvent e) throws SQLException
	{
		if(e.isCancelled()) return;
		Player p = e.getPlayer();
		String ID = p.getUniqueId().toString();
		String stat = "shears.";
		if(!Main.getConfig().getBoolean("Use_MySQL"))
		{
			Main.reloadStatsConfig();
			Main.getStatsConfig().set(stat + p.getWorld().getName() + ID, Main.getStatsConfig().getInt(stat + p.getWorld().getName() + ID) + 1);
			Main.getStatsConfig().set(stat + GLOBAL + ID, Main.getStatsConfig().getInt(stat + GLOBAL + ID) + 1);
			Main.saveStatsConfig();
		}
		else
		{
			String columnID = "gs_shears";
			SQLShit.TableSlot slot = Main.sql.new TableSlot("PlayerData", ID, columnID, "INT(100)");
			SQLShit.TableSlot slotG = Main.sql.new TableSlot("PlayerDataGlobal", ID, columnID, "INT(100)");
			Main.sql.set(slot, String.valueOf(Integer.valueOf(String.valueOf(Main.sql.get(slot, 0))) + 1), "0");
			Main.sql.set(slotG, String.valueOf(Integer.valueOf(String.valueOf(Main.sql.get(slotG, 0))) + 1), "0");
		}
	}
	
	/**
	 * Flags the player for the move task and counts the teleport, plus a world change when the
	 * destination is in another world.
	 */
	@EventHandler
	public void onTP(PlayerTeleportEvent e) throws SQLException
	{
		if(e.isCancelled()) return;
		Player p = e.getPlayer();
		String ID = p.getUniqueId().toString();
		// The flag is set only for teleports that go ahead, so the move task skips measuring the
		// jump. A cancelled teleport returns above and leaves the baseline as it was.
		haveTeleported.add(p);
		String stat = "teleports.";
		if(!Main.getConfig().getBoolean("Use_MySQL"))
		{
			Main.reloadStatsConfig();
			// The event fires before the player moves, so p.getWorld() is still the world being
			// left, and both counters, including times_changed_world below, are keyed to it.
			Main.getStatsConfig().set(stat + p.getWorld().getName() + ID, Main.getStatsConfig().getInt(stat + p.getWorld().getName() + ID) + 1);
			Main.getStatsConfig().set(stat + GLOBAL + ID, Main.getStatsConfig().getInt(stat + GLOBAL + ID) + 1);
			Main.saveStatsConfig();
		}
		else
		{
			String columnID = "gs_teleports";
			SQLShit.TableSlot slot = Main.sql.new TableSlot("PlayerData", ID, columnID, "INT(100)");
			SQLShit.TableSlot slotG = Main.sql.new TableSlot("PlayerDataGlobal", ID, columnID, "INT(100)");
			Main.sql.set(slot, String.valueOf(Integer.valueOf(String.valueOf(Main.sql.get(slot, 0))) + 1), "0");
			Main.sql.set(slotG, String.valueOf(Integer.valueOf(String.valueOf(Main.sql.get(slotG, 0))) + 1), "0");
		}
		
		// A world change is found by comparing the world names of the from and to locations; a
		// teleport within one world adds only to teleports.
		if(!e.getFrom().getWorld().getName().equals(e.getTo().getWorld().getName()))
		{
			stat = "times_changed_world.";
			if(!Main.getConfig().getBoolean("Use_MySQL"))
			{
				Main.reloadStatsConfig();
				Main.getStatsConfig().set(stat + p.getWorld().getName() + ID, Main.getStatsConfig().getInt(stat + p.getWorld().getName() + ID) + 1);
				Main.getStatsConfig().set(stat + GLOBAL + ID, Main.getStatsConfig().getInt(stat + GLOBAL + ID) + 1);
				Main.saveStatsConfig();
			}
			else
			{
				String columnID = "gs_times_changed_world";
				SQLShit.TableSlot slot = Main.sql.new TableSlot("PlayerData", ID, columnID, "INT(100)");
				SQLShit.TableSlot slotG = Main.sql.new TableSlot("PlayerDataGlobal", ID, columnID, "INT(100)");
				Main.sql.set(slot, String.valueOf(Integer.valueOf(String.valueOf(Main.sql.get(slot, 0))) + 1), "0");
				Main.sql.set(slotG, String.valueOf(Integer.valueOf(String.valueOf(Main.sql.get(slotG, 0))) + 1), "0");
			}	
		}
		Main.saveStatsConfig();
	}
	
	/**
	 * Counts kicks. A cancelled kick leaves the player online and is not counted.
	 */
	@EventHandler
	public void onKick(PlayerKickEvent e) throws SQLException
	{
		if(e.isCancelled()) return;
		Player p = e.getPlayer();
		String ID = p.getUniqueId().toString();
		String stat = "times_kicked.";
		if(!Main.getConfig().getBoolean("Use_MySQL"))
		{
			Main.reloadStatsConfig();
			Main.getStatsConfig().set(stat + p.getWorld().getName() + ID, Main.getStatsConfig().getInt(stat + p.getWorld().getName() + ID) + 1);
			Main.getStatsConfig().set(stat + GLOBAL + ID, Main.getStatsConfig().getInt(stat + GLOBAL + ID) + 1);
			Main.saveStatsConfig();
		}
		else
		{
			String columnID = "gs_times_kicked";
			SQLShit.TableSlot slot = Main.sql.new TableSlot("PlayerData", ID, columnID, "INT(100)");
			SQLShit.TableSlot slotG = Main.sql.new TableSlot("PlayerDataGlobal", ID, columnID, "INT(100)");
			Main.sql.set(slot, String.valueOf(Integer.valueOf(String.valueOf(Main.sql.get(slot, 0))) + 1), "0");
			Main.sql.set(slotG, String.valueOf(Integer.valueOf(String.valueOf(Main.sql.get(slotG, 0))) + 1), "0");
		}
	}
	
	/**
	 * Counts each item a player uses up until it breaks. The event has no cancelled state, so
	 * there is nothing to check.
	 */
	@EventHandler
	public void onBreakTool(PlayerItemBreakEvent e) throws SQLException
	{
		Player p = e.getPlayer();
		String ID = p.getUniqueId().toString();
		String stat = "tools_broken.";
		if(!Main.getConfig().getBoolean("Use_MySQL"))
		{
			Main.reloadStatsConfig();
			Main.getStatsConfig().set(stat + p.getWorld().getName() + ID, Main.getStatsConfig().getInt(stat + p.getWorld().getName() + ID) + 1);
			Main.getStatsConfig().set(stat + GLOBAL + ID, Main.getStatsConfig().getInt(stat + GLOBAL + ID) + 1);
			Main.saveStatsConfig();
		}
		else
		{
			String columnID = "gs_tools_broken";
			SQLShit.TableSlot slot = Main.sql.new TableSlot("PlayerData", ID, columnID, "INT(100)");
			SQLShit.TableSlot slotG = Main.sql.new TableSlot("PlayerDataGlobal", ID, columnID, "INT(100)");
			Main.sql.set(slot, String.valueOf(Integer.valueOf(String.valueOf(Main.sql.get(slot, 0))) + 1), "0");
			Main.sql.set(slotG, String.valueOf(Integer.valueOf(String.valueOf(Main.sql.get(slotG, 0))) + 1), "0");
		}
	}
	
	/**
	 * Guards the stats GUIs against item moves, opens the blocks view from the main GUI, and
	 * counts trades taken from a merchant result slot.
	 */
	@EventHandler
	public void onInv(InventoryClickEvent e) throws SQLException
	{
		// The open inventory is matched against the configured title, with colour codes applied by
		// main.makeColors, through both getTitle and getName; equalsIgnoreCase ignores letter
		// case. Every click in an inventory with that title is cancelled, so items cannot be taken
		// out.
		if(e.getInventory().getTitle().equalsIgnoreCase(main.makeColors(Main.getConfig().getString("GuiStats_Gui_Title"))) || e.getInventory().getName().equalsIgnoreCase(main.makeColors(Main.getConfig().getString("GuiStats_Gui_Title"))))
		{
			e.setCancelled(true);
			// Slot 49 must hold an item whose display name is the viewed player's name. stripColor
			// removes colour codes before the name lookup.
			String pName = ChatColor.stripColor(e.getInventory().getItem(49).getItemMeta().getDisplayName());
			// getPlayer on the OfflinePlayer returns null when that player is not online, and p is
			// then passed on as null.
			Player p = Bukkit.getOfflinePlayer(pName).getPlayer();
			// The configured slot counts from 1 while getSlot counts from 0, which is why 1 is
			// subtracted: a configured 11 matches slot index 10.
			if(e.getSlot() == Main.getConfig().getInt("GuiStats_BlocksBroken_Item_Slot") - 1)
			{
				// The first argument is the player whose stats are shown, and the second is the
				// player who clicked.
				Main.gH.getBlocksBroken(p, (Player)e.getWhoClicked());
			}
		}
		else
		{
			if(e.getInventory().getTitle().equalsIgnoreCase(main.makeColors(Main.getConfig().getString("Blocks_Gui_Title"))) || e.getInventory().getName().equalsIgnoreCase(main.makeColors(Main.getConfig().getString("Blocks_Gui_Title"))))
			{
				// Clicks in the blocks GUI are only cancelled; no stat is written for them.
				e.setCancelled(true);
			}
			if(e.getInventory().getType().equals(InventoryType.MERCHANT))
			{
				// Slot 2 of a merchant inventory is its result slot. A click there on a non-null
				// item that is not AIR counts as one trade, and a click on an empty result adds
				// nothing.
				if(e.getSlot() == 2 && e.getInventory().getItem(2) != null && !e.getInventory().getItem(2).getType().equals(Material.AIR))
				{
					Player p = (Player)e.getWhoClicked();
					String ID = p.getUniqueId().toString();
					String stat = "trades.";
					if(!Main.getConfig().getBoolean("Use_MySQL"))
					{
						Main.reloadStatsConfig();
						Main.getStatsConfig().set(stat + p.getWorld().getName() + ID, Main.getStatsConfig().getInt(stat + p.getWorld().getName() + ID) + 1);
						Main.getStatsConfig().set(stat + GLOBAL + ID, Main.getStatsConfig().getInt(stat + GLOBAL + ID) + 1);
						Main.saveStatsConfig();
					}
					else
					{
						String columnID = "gs_trades";
						SQLShit.TableSlot slot = Main.sql.new TableSlot("PlayerData", ID, columnID, "INT(100)");
						SQLShit.TableSlot slotG = Main.sql.new TableSlot("PlayerDataGlobal", ID, columnID, "INT(100)");
						Main.sql.set(slot, String.valueOf(Integer.valueOf(String.valueOf(Main.sql.get(slot, 0))) + 1), "0");
						Main.sql.set(slotG, String.valueOf(Integer.valueOf(String.valueOf(Main.sql.get(slotG, 0))) + 1), "0");
					}
				}
			}
		}
	}
	
	/**
	 * Counts experience gains, not points. Each event with a positive amount adds 1, so an orb
	 * worth 7 points adds the same 1 as an orb worth 1, and a zero or negative amount adds
	 * nothing.
	 */
	@EventHandler
	public void onXP(PlayerExpChangeEvent e) throws SQLException
	{
		if(e.getAmount() > 0)
		{
			Player p = e.getPlayer();
			String ID = p.getUniqueId().toString();
			String stat = "xp_gained.";
			if(!Main.getConfig().getBoolean("Use_MySQL"))
			{
				Main.reloadStatsConfig();
				Main.getStatsConfig().set(stat + p.getWorld().getName() + ID, Main.getStatsConfig().getInt(stat + p.getWorld().getName() + ID) + 1);
				Main.getStatsConfig().set(stat + GLOBAL + ID, Main.getStatsConfig().getInt(stat + GLOBAL + ID) + 1);
				Main.saveStatsConfig();
			}
			else
			{
				String columnID = "gs_xp_gained";
				SQLShit.TableSlot slot = Main.sql.new TableSlot("PlayerData", ID, columnID, "INT(100)");
				SQLShit.TableSlot slotG = Main.sql.new TableSlot("PlayerDataGlobal", ID, columnID, "INT(100)");
				Main.sql.set(slot, String.valueOf(Integer.valueOf(String.valueOf(Main.sql.get(slot, 0))) + 1), "0");
				Main.sql.set(slotG, String.valueOf(Integer.valueOf(String.valueOf(Main.sql.get(slotG, 0))) + 1), "0");
			}
		}
	}
	
	/**
	 * Counts right-clicks on chests, ender chests and trapped chests as chest openings.
	 * Left-clicks and clicks on air are ignored.
	 */
	@EventHandler
	public void onPlayerInteract(PlayerInteractEvent e)
	{
		if(e.getAction().equals(Action.RIGHT_CLICK_BLOCK))
		{
			// For RIGHT_CLICK_BLOCK the event always has a clicked block, so getClickedBlock is
			// not null here.
			if(e.getClickedBlock().getType().equals(Material.CHEST) || e.getClickedBlock().getType().equals(Material.ENDER_CHEST) || e.getClickedBlock().getType().equals(Material.TRAPPED_CHEST))
			{
				Player p = e.getPlayer();
				String ID = p.getUniqueId().toString();
				String stat = "chests_opened.";
				if(!Main.getConfig().getBoolean("Use_MySQL"))
				{
					Main.reloadStatsConfig();
					Main.getStatsConfig().set(stat + p.getWorld().getName() + ID, Main.getStatsConfig().getInt(stat + p.getWorld().getName() + ID) + 1);
					Main.getStatsConfig().set(stat + GLOBAL + ID, Main.getStatsConfig().getInt(stat + GLOBAL + ID) + 1);
					Main.saveStatsConfig();
				}
				else
				{
					String columnID = "gs_chests_opened";
					SQLShit.TableSlot slot = Main.sql.new TableSlot("PlayerData", ID, columnID, "INT(100)");
					SQLShit.TableSlot slotG = Main.sql.new TableSlot("PlayerDataGlobal", ID, columnID, "INT(100)");
					Main.sql.set(slot, String.valueOf(Integer.valueOf(String.valueOf(Main.sql.get(slot, 0))) + 1), "0");
					Main.sql.set(slotG, String.valueOf(Integer.valueOf(String.valueOf(Main.sql.get(slotG, 0))) + 1), "0");
				}
			}
		}
	}

	/**
	 * Counts a player mounting any of the seven minecart entity types listed below as one
	 * minecarts_ridden stat. Boats, horses and other mounts are ignored.
	 */
	@EventHandler
	public void onRideMinecart(EntityMountEvent e)
	{
		EntityType type = e.getMount().getType();
		if(e.getEntityType().equals(EntityType.PLAYER))
		{
			if(type.equals(EntityType.MINECART) ||
			type.equals(EntityType.MINECART_CHEST) ||
			type.equals(EntityType.MINECART_COMMAND) ||
			type.equals(EntityType.MINECART_FURNACE) ||
			type.equals(EntityType.MINECART_HOPPER) ||
			type.equals(EntityType.MINECART_MOB_SPAWNER) ||
			type.equals(EntityType.MINECART_TNT))
			{
				// The PLAYER check above guarantees that this cast succeeds.
				Player p = (Player)e.getEntity();
				String ID = p.getUniqueId().toString();
				String stat = "minecarts_ridden.";
				if(!Main.getConfig().getBoolean("Use_MySQL"))
				{
					Main.reloadStatsConfig();
					Main.getStatsConfig().set(stat + p.getWorld().getName() + ID, Main.getStatsConfig().getInt(stat + p.getWorld().getName() + ID) + 1);
					Main.getStatsConfig().set(stat + GLOBAL + ID, Main.getStatsConfig().getInt(stat + GLOBAL + ID) + 1);
					Main.saveStatsConfig();
				}
				else
				{
					String columnID = "gs_minecarts_ridden";
					SQLShit.TableSlot slot = Main.sql.new TableSlot("PlayerData", ID, columnID, "INT(100)");
					SQLShit.TableSlot slotG = Main.sql.new TableSlot("PlayerDataGlobal", ID, columnID, "INT(100)");
					Main.sql.set(slot, String.valueOf(Integer.valueOf(String.valueOf(Main.sql.get(slot, 0))) + 1), "0");
					Main.sql.set(slotG, String.valueOf(Integer.valueOf(String.valueOf(Main.sql.get(slotG, 0))) + 1), "0");
				}
			}
		}
	}
}
