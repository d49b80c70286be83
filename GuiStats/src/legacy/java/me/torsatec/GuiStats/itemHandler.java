/*
 * Builds Bukkit ItemStacks from plugin config text. Most getters read three keys that share a
 * stem: an "id" or "id:data" string, a display name, and a lore list. The id becomes a one-item
 * stack with that data value as damage, and a fresh meta gets the name and lore after they pass
 * through the owning main instance's makeColors and formatWithSyntax with the given player. The
 * main instance sits in a static field set by setMain, which also points that instance's iH back
 * here, so setMain must run before any getter. getVotes picks between two key sets by whether
 * getVault() is null, and the two player getters build a skull stack owned by the player instead
 * of reading an id. Each call returns a new stack; only getFiller also stores its result in a
 * static field.
 */
package me.torsatec.GuiStats;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.SkullMeta;

/**
 * Instances share one static Main, so creating several handlers and calling setMain on each leaves
 * the last main in place for all of them, while each call also moves that main's iH to the newest
 * handler.
 */
public class itemHandler{
	/**
	 * Static, so every itemHandler reads the same reference; it stays null until setMain runs, and
	 * any getter called before then throws NullPointerException at Main.getConfig().
	 */
	public static main Main;
	/**
	 * Links both ways: the static field lets getters reach the config and the text helpers, and
	 * writing iH on the main object lets it reach this handler.
	 */
	public void setMain(main main)
	{
		Main = main;
		// Passing null here throws NullPointerException after Main has already been set to null,
		// so later getters fail as well.
		Main.iH = this;
	}
	
	public static ItemStack ArrowsFired = null;
	/**
	 * The template every config-driven getter below follows; the others change only the key stem.
	 * Callers must handle SQLException, which the method passes up rather than catching.
	 */
	public ItemStack getArrowsFired(Player p) throws SQLException{
		String id = "GuiStats_ArrowsFired_Item_Id";
		String name = "GuiStats_ArrowsFired_Item_Name";
		String lore = "GuiStats_ArrowsFired_Item_Lore";
		// Splits the id on ':', so "5:2" gives {"5","2"} and "5" gives {"5"}. If getString yields
		// null, split throws NullPointerException; an empty value gives {""}, and Integer.valueOf
		// then throws NumberFormatException.
		String[] s = Main.getConfig().getString(id).split(":");
		byte b;
		// No trimming is done, so a value such as " 5" throws NumberFormatException instead of
		// parsing as 5.
		int i = Integer.valueOf(s[0]);
		// Only the second part is read as data; "5:2:9" splits into three parts and the 9 is
		// ignored. Byte.valueOf accepts -128 to 127, so "5:200" throws NumberFormatException.
		if(s.length == 1)b = 0;
		else b = Byte.valueOf(s[1]);
		// The byte widens to the short damage argument, so data 2 becomes damage 2; the amount is
		// fixed at one.
		ItemStack I = new ItemStack(Material.getMaterial(i), 1, b);
		// Meta is requested for STICK rather than for the stack's own material; only its name and
		// lore are set before it is attached to the stack below.
		ItemMeta m = Bukkit.getItemFactory().getItemMeta(Material.STICK);
		// In the name, makeColors runs on the raw config text first and formatWithSyntax then runs
		// on that result with p; the lore loop below applies the two in the reverse order.
		m.setDisplayName(Main.formatWithSyntax(main.makeColors(Main.getConfig().getString(name)), p));
		List<String> l = new ArrayList<String>();
		// getStringList gives an empty list for a missing key, so the stack then carries an empty
		// lore rather than failing.
		for(String st : Main.getConfig().getStringList(lore)){
			// Each line goes through formatWithSyntax first, then makeColors; reassigning the loop
			// variable leaves the config's own list unchanged.
			st = Main.formatWithSyntax(st, p);
			l.add(main.makeColors(st));
		}
		m.setLore(l);
		// Meta edits reach the stack only through setItemMeta, so the name and lore must both be
		// set before this call.
		I.setItemMeta(m);
		return I;
	}
	
	public static ItemStack BedsEntered = null;
	/**
	 * Same build as getArrowsFired on the GuiStats_BedsEntered_ keys; an id of "12" has no second
	 * part, so the data falls back to 0 and the stack has damage 0.
	 */
	public ItemStack getBedsEntered(Player p) throws SQLException{
		String id = "GuiStats_BedsEntered_Item_Id";
		String name = "GuiStats_BedsEntered_Item_Name";
		String lore = "GuiStats_BedsEntered_Item_Lore";
		String[] s = Main.getConfig().getString(id).split(":");
		byte b;
		int i = Integer.valueOf(s[0]);
		if(s.length == 1)b = 0;
		else b = Byte.valueOf(s[1]);
		ItemStack I = new ItemStack(Material.getMaterial(i), 1, b);
		ItemMeta m = Bukkit.getItemFactory().getItemMeta(Material.STICK);
		m.setDisplayName(Main.formatWithSyntax(main.makeColors(Main.getConfig().getString(name)), p));
		List<String> l = new ArrayList<String>();
		for(String st : Main.getConfig().getStringList(lore)){
			st = Main.formatWithSyntax(st, p);
			l.add(main.makeColors(st));
		}
		m.setLore(l);
		I.setItemMeta(m);
		return I;
	}
	
	public static ItemStack BlocksBroken = null;
	/**
	 * Reads the GuiStats_BlocksBroken_ keys; a negative data part such as "3:-1" passes
	 * Byte.valueOf and widens to damage -1 rather than being rejected.
	 */
	public ItemStack getBlocksBroken(Player p) throws SQLException{
		String id = "GuiStats_BlocksBroken_Item_Id";
		String name = "GuiStats_BlocksBroken_Item_Name";
		String lore = "GuiStats_BlocksBroken_Item_Lore";
		String[] s = Main.getConfig().getString(id).split(":");
		byte b;
		int i = Integer.valueOf(s[0]);
		if(s.length == 1)b = 0;
		else b = Byte.valueOf(s[1]);
		ItemStack I = new ItemStack(Material.getMaterial(i), 1, b);
		ItemMeta m = Bukkit.getItemFactory().getItemMeta(Material.STICK);
		m.setDisplayName(Main.formatWithSyntax(main.makeColors(Main.getConfig().getString(name)), p));
		List<String> l = new ArrayList<String>();
		for(String st : Main.getConfig().getStringList(lore)){
			st = Main.formatWithSyntax(st, p);
			l.add(main.makeColors(st));
		}
		m.setLore(l);
		I.setItemMeta(m);
		return I;
	}
	
	public static ItemStack BlocksPlaced = null;
	/**
	 * Reads the GuiStats_BlocksPlaced_ keys; with id "4:1" the split gives two parts, i is 4 and b
	 * is 1, producing one item of id 4 with damage 1.
	 */
	public ItemStack getBlocksPlaced(Player p) throws SQLException{
		String id = "GuiStats_BlocksPlaced_Item_Id";
		String name = "GuiStats_BlocksPlaced_Item_Name";
		String lore = "GuiStats_BlocksPlaced_Item_Lore";
		String[] s = Main.getConfig().getString(id).split(":");
		byte b;
		int i = Integer.valueOf(s[0]);
		if(s.length == 1)b = 0;
		else b = Byte.valueOf(s[1]);
		ItemStack I = new ItemStack(Material.getMaterial(i), 1, b);
		ItemMeta m = Bukkit.getItemFactory().getItemMeta(Material.STICK);
		m.setDisplayName(Main.formatWithSyntax(main.makeColors(Main.getConfig().getString(name)), p));
		List<String> l = new ArrayList<String>();
		for(String st : Main.getConfig().getStringList(lore)){
			st = Main.formatWithSyntax(st, p);
			l.add(main.makeColors(st));
		}
		m.setLore(l);
		I.setItemMeta(m);
		return I;
	}
	
	public static ItemStack BucketsEmptied = null;
	/**
	 * A trailing colon such as "8:" splits to just {"8"}, because String.split drops trailing
	 * empty strings, so the data falls back to 0.
	 */
	public ItemStack getBucketsEmptied(Player p) throws SQLException{
		String id = "GuiStats_BucketsEmptied_Item_Id";
		String name = "GuiStats_BucketsEmptied_Item_Name";
		String lore = "GuiStats_BucketsEmptied_Item_Lore";
		String[] s = Main.getConfig().getString(id).split(":");
		byte b;
		int i = Integer.valueOf(s[0]);
		if(s.length == 1)b = 0;
		else b = Byte.valueOf(s[1]);
		ItemStack I = new ItemStack(Material.getMaterial(i), 1, b);
		ItemMeta m = Bukkit.getItemFactory().getItemMeta(Material.STICK);
		m.setDisplayName(Main.formatWithSyntax(main.makeColors(Main.getConfig().getString(name)), p));
		List<String> l = new ArrayList<String>();
		for(String st : Main.getConfig().getStringList(lore)){
			st = Main.formatWithSyntax(st, p);
			l.add(main.makeColors(st));
		}
		m.setLore(l);
		I.setItemMeta(m);
		return I;
	}
	
	public static ItemStack BucketsFilled = null;
	/**
	 * A leading colon such as ":3" splits to {"", "3"}, and the empty first part makes
	 * Integer.valueOf throw NumberFormatException.
	 */
	public ItemStack getBucketsFilled(Player p) throws SQLException{
		String id = "GuiStats_BucketsFilled_Item_Id";
		String name = "GuiStats_BucketsFilled_Item_Name";
		String lore = "GuiStats_BucketsFilled_Item_Lore";
		String[] s = Main.getConfig().getString(id).split(":");
		byte b;
		int i = Integer.valueOf(s[0]);
		if(s.length == 1)b = 0;
		else b = Byte.valueOf(s[1]);
		ItemStack I = new ItemStack(Material.getMaterial(i), 1, b);
		ItemMeta m = Bukkit.getItemFactory().getItemMeta(Material.STICK);
		m.setDisplayName(Main.formatWithSyntax(main.makeColors(Main.getConfig().getString(name)), p));
		List<String> l = new ArrayList<String>();
		for(String st : Main.getConfig().getStringList(lore)){
			st = Main.formatWithSyntax(st, p);
			l.add(main.makeColors(st));
		}
		m.setLore(l);
		I.setItemMeta(m);
		return I;
	}
	
	public static ItemStack CommandsTyped = null;
	/**
	 * An id like "a:b" or "1.5" fails in Integer.valueOf with NumberFormatException, which is
	 * unchecked and so escapes past the SQLException declaration.
	 */
	public ItemStack getCommandsTyped(Player p) throws SQLException{
		String id = "GuiStats_CommandsTyped_Item_Id";
		String name = "GuiStats_CommandsTyped_Item_Name";
		String lore = "GuiStats_CommandsTyped_Item_Lore";
		String[] s = Main.getConfig().getString(id).split(":");
		byte b;
		int i = Integer.valueOf(s[0]);
		if(s.length == 1)b = 0;
		else b = Byte.valueOf(s[1]);
		ItemStack I = new ItemStack(Material.getMaterial(i), 1, b);
		ItemMeta m = Bukkit.getItemFactory().getItemMeta(Material.STICK);
		m.setDisplayName(Main.formatWithSyntax(main.makeColors(Main.getConfig().getString(name)), p));
		List<String> l = new ArrayList<String>();
		for(String st : Main.getConfig().getStringList(lore)){
			st = Main.formatWithSyntax(st, p);
			l.add(main.makeColors(st));
		}
		m.setLore(l);
		I.setItemMeta(m);
		return I;
	}
	
	public static ItemStack DamageTaken = null;
	/**
	 * The name is rebuilt on every call from GuiStats_DamageTaken_Item_Name, so a changed value
	 * returned by getConfig shows up on the next call with no cache to clear.
	 */
	public ItemStack getDamageTaken(Player p) throws SQLException{
		String id = "GuiStats_DamageTaken_Item_Id";
		String name = "GuiStats_DamageTaken_Item_Name";
		String lore = "GuiStats_DamageTaken_Item_Lore";
		String[] s = Main.getConfig().getString(id).split(":");
		byte b;
		int i = Integer.valueOf(s[0]);
		if(s.length == 1)b = 0;
		else b = Byte.valueOf(s[1]);
		ItemStack I = new ItemStack(Material.getMaterial(i), 1, b);
		ItemMeta m = Bukkit.getItemFactory().getItemMeta(Material.STICK);
		m.setDisplayName(Main.formatWithSyntax(main.makeColors(Main.getConfig().getString(name)), p));
		List<String> l = new ArrayList<String>();
		for(String st : Main.getConfig().getStringList(lore)){
			st = Main.formatWithSyntax(st, p);
			l.add(main.makeColors(st));
		}
		m.setLore(l);
		I.setItemMeta(m);
		return I;
	}
	
	public static ItemStack Deaths = null;
	/**
	 * Lore lines keep their config order, since the loop appends each processed line to the
	 * ArrayList in iteration order.
	 */
	public ItemStack getDeaths(Player p) throws SQLException{
		String id = "GuiStats_Deaths_Item_Id";
		String name = "GuiStats_Deaths_Item_Name";
		String lore = "GuiStats_Deaths_Item_Lore";
		String[] s = Main.getConfig().getString(id).split(":");
		byte b;
		int i = Integer.valueOf(s[0]);
		if(s.length == 1)b = 0;
		else b = Byte.valueOf(s[1]);
		ItemStack I = new ItemStack(Material.getMaterial(i), 1, b);
		ItemMeta m = Bukkit.getItemFactory().getItemMeta(Material.STICK);
		m.setDisplayName(Main.formatWithSyntax(main.makeColors(Main.getConfig().getString(name)), p));
		List<String> l = new ArrayList<String>();
		for(String st : Main.getConfig().getStringList(lore)){
			st = Main.formatWithSyntax(st, p);
			l.add(main.makeColors(st));
		}
		m.setLore(l);
		I.setItemMeta(m);
		return I;
	}
	
	public static ItemStack EggsThrown = null;
	/**
	 * Each call makes a new stack, so a caller may change its amount or meta without affecting
	 * stacks returned to other callers.
	 */
	public ItemStack getEggsThrown(Player p) throws SQLException{
		String id = "GuiStats_EggsThrown_Item_Id";
		String name = "GuiStats_EggsThrown_Item_Name";
		String lore = "GuiStats_EggsThrown_Item_Lore";
		String[] s = Main.getConfig().getString(id).split(":");
		byte b;
		int i = Integer.valueOf(s[0]);
		if(s.length == 1)b = 0;
		else b = Byte.valueOf(s[1]);
		ItemStack I = new ItemStack(Material.getMaterial(i), 1, b);
		ItemMeta m = Bukkit.getItemFactory().getItemMeta(Material.STICK);
		m.setDisplayName(Main.formatWithSyntax(main.makeColors(Main.getConfig().getString(name)), p));
		List<String> l = new ArrayList<String>();
		for(String st : Main.getConfig().getStringList(lore)){
			st = Main.formatWithSyntax(st, p);
			l.add(main.makeColors(st));
		}
		m.setLore(l);
		I.setItemMeta(m);
		return I;
	}
	
	public static ItemStack FishCaught = null;
	/**
	 * With a three-line lore list the loop calls formatWithSyntax and makeColors three times each,
	 * so the cost grows with lore length and is paid on every call.
	 */
	public ItemStack getFishCaught(Player p) throws SQLException{
		String id = "GuiStats_FishCaught_Item_Id";
		String name = "GuiStats_FishCaught_Item_Name";
		String lore = "GuiStats_FishCaught_Item_Lore";
		String[] s = Main.getConfig().getString(id).split(":");
		byte b;
		int i = Integer.valueOf(s[0]);
		if(s.length == 1)b = 0;
		else b = Byte.valueOf(s[1]);
		ItemStack I = new ItemStack(Material.getMaterial(i), 1, b);
		ItemMeta m = Bukkit.getItemFactory().getItemMeta(Material.STICK);
		m.setDisplayName(Main.formatWithSyntax(main.makeColors(Main.getConfig().getString(name)), p));
		List<String> l = new ArrayList<String>();
		for(String st : Main.getConfig().getStringList(lore)){
			st = Main.formatWithSyntax(st, p);
			l.add(main.makeColors(st));
		}
		m.setLore(l);
		I.setItemMeta(m);
		return I;
	}
	
	public static ItemStack ItemsCrafted = null;
	/**
	 * The id goes to Material.getMaterial(int), so the key must hold a number; a material name in
	 * its place throws NumberFormatException during parsing.
	 */
	public ItemStack getItemsCrafted(Player p) throws SQLException{
		String id = "GuiStats_ItemsCrafted_Item_Id";
		String name = "GuiStats_ItemsCrafted_Item_Name";
		String lore = "GuiStats_ItemsCrafted_Item_Lore";
		String[] s = Main.getConfig().getString(id).split(":");
		byte b;
		int i = Integer.valueOf(s[0]);
		if(s.length == 1)b = 0;
		else b = Byte.valueOf(s[1]);
		ItemStack I = new ItemStack(Material.getMaterial(i), 1, b);
		ItemMeta m = Bukkit.getItemFactory().getItemMeta(Material.STICK);
		m.setDisplayName(Main.formatWithSyntax(main.makeColors(Main.getConfig().getString(name)), p));
		List<String> l = new ArrayList<String>();
		for(String st : Main.getConfig().getStringList(lore)){
			st = Main.formatWithSyntax(st, p);
			l.add(main.makeColors(st));
		}
		m.setLore(l);
		I.setItemMeta(m);
		return I;
	}
	
	public static ItemStack ItemsDropped = null;
	/**
	 * Nothing here reads p directly; it is only handed to formatWithSyntax for the name and for
	 * each lore line.
	 */
	public ItemStack getItemsDropped(Player p) throws SQLException{
		String id = "GuiStats_ItemsDropped_Item_Id";
		String name = "GuiStats_ItemsDropped_Item_Name";
		String lore = "GuiStats_ItemsDropped_Item_Lore";
		String[] s = Main.getConfig().getString(id).split(":");
		byte b;
		int i = Integer.valueOf(s[0]);
		if(s.length == 1)b = 0;
		else b = Byte.valueOf(s[1]);
		ItemStack I = new ItemStack(Material.getMaterial(i), 1, b);
		ItemMeta m = Bukkit.getItemFactory().getItemMeta(Material.STICK);
		m.setDisplayName(Main.formatWithSyntax(main.makeColors(Main.getConfig().getString(name)), p));
		List<String> l = new ArrayList<String>();
		for(String st : Main.getConfig().getStringList(lore)){
			st = Main.formatWithSyntax(st, p);
			l.add(main.makeColors(st));
		}
		m.setLore(l);
		I.setItemMeta(m);
		return I;
	}
	
	public static ItemStack ItemsPickedUp = null;
	/**
	 * The keys are fixed string literals built from one stem, so renaming the stem in the config
	 * file means editing all three strings here together.
	 */
	public ItemStack getItemsPickedUp(Player p) throws SQLException{
		String id = "GuiStats_ItemsPickedUp_Item_Id";
		String name = "GuiStats_ItemsPickedUp_Item_Name";
		String lore = "GuiStats_ItemsPickedUp_Item_Lore";
		String[] s = Main.getConfig().getString(id).split(":");
		byte b;
		int i = Integer.valueOf(s[0]);
		if(s.length == 1)b = 0;
		else b = Byte.valueOf(s[1]);
		ItemStack I = new ItemStack(Material.getMaterial(i), 1, b);
		ItemMeta m = Bukkit.getItemFactory().getItemMeta(Material.STICK);
		m.setDisplayName(Main.formatWithSyntax(main.makeColors(Main.getConfig().getString(name)), p));
		List<String> l = new ArrayList<String>();
		for(String st : Main.getConfig().getStringList(lore)){
			st = Main.formatWithSyntax(st, p);
			l.add(main.makeColors(st));
		}
		m.setLore(l);
		I.setItemMeta(m);
		return I;
	}
	
	public static ItemStack Joins = null;
	/**
	 * Apart from the key stem, the steps match getArrowsFired exactly, so a change to the id
	 * format has to be repeated in every such getter, including this one.
	 */
	public ItemStack getJoins(Player p) throws SQLException{
		String id = "GuiStats_Joins_Item_Id";
		String name = "GuiStats_Joins_Item_Name";
		String lore = "GuiStats_Joins_Item_Lore";
		String[] s = Main.getConfig().getString(id).split(":");
		byte b;
		int i = Integer.valueOf(s[0]);
		if(s.length == 1)b = 0;
		else b = Byte.valueOf(s[1]);
		ItemStack I = new ItemStack(Material.getMaterial(i), 1, b);
		ItemMeta m = Bukkit.getItemFactory().getItemMeta(Material.STICK);
		m.setDisplayName(Main.formatWithSyntax(main.makeColors(Main.getConfig().getString(name)), p));
		List<String> l = new ArrayList<String>();
		for(String st : Main.getConfig().getStringList(lore)){
			st = Main.formatWithSyntax(st, p);
			l.add(main.makeColors(st));
		}
		m.setLore(l);
		I.setItemMeta(m);
		return I;
	}
	
	public static ItemStack LastJoin = null;
	/**
	 * The id is parsed on every call with no caching, so a malformed GuiStats_LastJoin_Item_Id
	 * fails each time the stack is requested, not once at load.
	 */
	public ItemStack getLastJoin(Player p) throws SQLException{
		String id = "GuiStats_LastJoin_Item_Id";
		String name = "GuiStats_LastJoin_Item_Name";
		String lore = "GuiStats_LastJoin_Item_Lore";
		String[] s = Main.getConfig().getString(id).split(":");
		byte b;
		int i = Integer.valueOf(s[0]);
		if(s.length == 1)b = 0;
		else b = Byte.valueOf(s[1]);
		ItemStack I = new ItemStack(Material.getMaterial(i), 1, b);
		ItemMeta m = Bukkit.getItemFactory().getItemMeta(Material.STICK);
		m.setDisplayName(Main.formatWithSyntax(main.makeColors(Main.getConfig().getString(name)), p));
		List<String> l = new ArrayList<String>();
		for(String st : Main.getConfig().getStringList(lore)){
			st = Main.formatWithSyntax(st, p);
			l.add(main.makeColors(st));
		}
		m.setLore(l);
		I.setItemMeta(m);
		return I;
	}
	
	public static ItemStack LastSeen = null;
	/**
	 * Whitespace around the colon, as in "5 : 2", reaches Integer.valueOf or Byte.valueOf
	 * untrimmed and throws NumberFormatException.
	 */
	public ItemStack getLastSeen(Player p) throws SQLException{
		String id = "GuiStats_LastSeen_Item_Id";
		String name = "GuiStats_LastSeen_Item_Name";
		String lore = "GuiStats_LastSeen_Item_Lore";
		String[] s = Main.getConfig().getString(id).split(":");
		byte b;
		int i = Integer.valueOf(s[0]);
		if(s.length == 1)b = 0;
		else b = Byte.valueOf(s[1]);
		ItemStack I = new ItemStack(Material.getMaterial(i), 1, b);
		ItemMeta m = Bukkit.getItemFactory().getItemMeta(Material.STICK);
		m.setDisplayName(Main.formatWithSyntax(main.makeColors(Main.getConfig().getString(name)), p));
		List<String> l = new ArrayList<String>();
		for(String st : Main.getConfig().getStringList(lore)){
			st = Main.formatWithSyntax(st, p);
			l.add(main.makeColors(st));
		}
		m.setLore(l);
		I.setItemMeta(m);
		return I;
	}
	
	public static ItemStack MobKills = null;
	/**
	 * The stack's type comes only from the id key; the name and lore keys set text but never
	 * change which item is shown.
	 */
	public ItemStack getMobKills(Player p) throws SQLException{
		String id = "GuiStats_MobKills_Item_Id";
		String name = "GuiStats_MobKills_Item_Name";
		String lore = "GuiStats_MobKills_Item_Lore";
		String[] s = Main.getConfig().getString(id).split(":");
		byte b;
		int i = Integer.valueOf(s[0]);
		if(s.length == 1)b = 0;
		else b = Byte.valueOf(s[1]);
		ItemStack I = new ItemStack(Material.getMaterial(i), 1, b);
		ItemMeta m = Bukkit.getItemFactory().getItemMeta(Material.STICK);
		m.setDisplayName(Main.formatWithSyntax(main.makeColors(Main.getConfig().getString(name)), p));
		List<String> l = new ArrayList<String>();
		for(String st : Main.getConfig().getStringList(lore)){
			st = Main.formatWithSyntax(st, p);
			l.add(main.makeColors(st));
		}
		m.setLore(l);
		I.setItemMeta(m);
		return I;
	}
	
	public static ItemStack Money = null;
	/**
	 * The stack is built before the meta and the meta is attached last, so the order of the name
	 * and lore steps between them does not affect the result.
	 */
	public ItemStack getMoney(Player p) throws SQLException{
		String id = "GuiStats_Money_Item_Id";
		String name = "GuiStats_Money_Item_Name";
		String lore = "GuiStats_Money_Item_Lore";
		String[] s = Main.getConfig().getString(id).split(":");
		byte b;
		int i = Integer.valueOf(s[0]);
		if(s.length == 1)b = 0;
		else b = Byte.valueOf(s[1]);
		ItemStack I = new ItemStack(Material.getMaterial(i), 1, b);
		ItemMeta m = Bukkit.getItemFactory().getItemMeta(Material.STICK);
		m.setDisplayName(Main.formatWithSyntax(main.makeColors(Main.getConfig().getString(name)), p));
		List<String> l = new ArrayList<String>();
		for(String st : Main.getConfig().getStringList(lore)){
			st = Main.formatWithSyntax(st, p);
			l.add(main.makeColors(st));
		}
		m.setLore(l);
		I.setItemMeta(m);
		return I;
	}
	
	public static ItemStack Moves = null;
	/**
	 * Trace for id "1:0": s = {"1","0"}, i = 1, b = 0, and the stack is one item of id 1 with
	 * damage 0, the same result as writing just "1".
	 */
	public ItemStack getMoves(Player p) throws SQLException{
		String id = "GuiStats_Moves_Item_Id";
		String name = "GuiStats_Moves_Item_Name";
		String lore = "GuiStats_Moves_Item_Lore";
		String[] s = Main.getConfig().getString(id).split(":");
		byte b;
		int i = Integer.valueOf(s[0]);
		if(s.length == 1)b = 0;
		else b = Byte.valueOf(s[1]);
		ItemStack I = new ItemStack(Material.getMaterial(i), 1, b);
		ItemMeta m = Bukkit.getItemFactory().getItemMeta(Material.STICK);
		m.setDisplayName(Main.formatWithSyntax(main.makeColors(Main.getConfig().getString(name)), p));
		List<String> l = new ArrayList<String>();
		for(String st : Main.getConfig().getStringList(lore)){
			st = Main.formatWithSyntax(st, p);
			l.add(main.makeColors(st));
		}
		m.setLore(l);
		I.setItemMeta(m);
		return I;
	}
	
	public static ItemStack FoodEaten = null;
	/**
	 * Getters share no state other than Main, so this one can be called before or after any other
	 * once setMain has run.
	 */
	public ItemStack getFoodEaten(Player p) throws SQLException{
		String id = "GuiStats_FoodEaten_Item_Id";
		String name = "GuiStats_FoodEaten_Item_Name";
		String lore = "GuiStats_FoodEaten_Item_Lore";
		String[] s = Main.getConfig().getString(id).split(":");
		byte b;
		int i = Integer.valueOf(s[0]);
		if(s.length == 1)b = 0;
		else b = Byte.valueOf(s[1]);
		ItemStack I = new ItemStack(Material.getMaterial(i), 1, b);
		ItemMeta m = Bukkit.getItemFactory().getItemMeta(Material.STICK);
		m.setDisplayName(Main.formatWithSyntax(main.makeColors(Main.getConfig().getString(name)), p));
		List<String> l = new ArrayList<String>();
		for(String st : Main.getConfig().getStringList(lore)){
			st = Main.formatWithSyntax(st, p);
			l.add(main.makeColors(st));
		}
		m.setLore(l);
		I.setItemMeta(m);
		return I;
	}
	
	public static ItemStack PvpKills = null;
	/**
	 * Nothing stops two getters' id keys from naming the same id, in which case their stacks
	 * differ only in name and lore text.
	 */
	public ItemStack getPvpKills(Player p) throws SQLException{
		String id = "GuiStats_PvpKills_Item_Id";
		String name = "GuiStats_PvpKills_Item_Name";
		String lore = "GuiStats_PvpKills_Item_Lore";
		String[] s = Main.getConfig().getString(id).split(":");
		byte b;
		int i = Integer.valueOf(s[0]);
		if(s.length == 1)b = 0;
		else b = Byte.valueOf(s[1]);
		ItemStack I = new ItemStack(Material.getMaterial(i), 1, b);
		ItemMeta m = Bukkit.getItemFactory().getItemMeta(Material.STICK);
		m.setDisplayName(Main.formatWithSyntax(main.makeColors(Main.getConfig().getString(name)), p));
		List<String> l = new ArrayList<String>();
		for(String st : Main.getConfig().getStringList(lore)){
			st = Main.formatWithSyntax(st, p);
			l.add(main.makeColors(st));
		}
		m.setLore(l);
		I.setItemMeta(m);
		return I;
	}
	
	public static ItemStack CurrentPvpStreak = null;
	/**
	 * SQLException is declared, not caught; a caller that builds several items in a row without
	 * wrapping each call loses the remaining items when one throws.
	 */
	public ItemStack getCurrentPvpStreak(Player p) throws SQLException{
		String id = "GuiStats_CurrentPvpStreak_Item_Id";
		String name = "GuiStats_CurrentPvpStreak_Item_Name";
		String lore = "GuiStats_CurrentPvpStreak_Item_Lore";
		String[] s = Main.getConfig().getString(id).split(":");
		byte b;
		int i = Integer.valueOf(s[0]);
		if(s.length == 1)b = 0;
		else b = Byte.valueOf(s[1]);
		ItemStack I = new ItemStack(Material.getMaterial(i), 1, b);
		ItemMeta m = Bukkit.getItemFactory().getItemMeta(Material.STICK);
		m.setDisplayName(Main.formatWithSyntax(main.makeColors(Main.getConfig().getString(name)), p));
		List<String> l = new ArrayList<String>();
		for(String st : Main.getConfig().getStringList(lore)){
			st = Main.formatWithSyntax(st, p);
			l.add(main.makeColors(st));
		}
		m.setLore(l);
		I.setItemMeta(m);
		return I;
	}
	
	public static ItemStack LongestPvpStreak = null;
	/**
	 * A data value of 0, whether written as "x:0" or left out, gives the same stack; only a
	 * non-zero second part changes the damage.
	 */
	public ItemStack getLongestPvpStreak(Player p) throws SQLException{
		String id = "GuiStats_LongestPvpStreak_Item_Id";
		String name = "GuiStats_LongestPvpStreak_Item_Name";
		String lore = "GuiStats_LongestPvpStreak_Item_Lore";
		String[] s = Main.getConfig().getString(id).split(":");
		byte b;
		int i = Integer.valueOf(s[0]);
		if(s.length == 1)b = 0;
		else b = Byte.valueOf(s[1]);
		ItemStack I = new ItemStack(Material.getMaterial(i), 1, b);
		ItemMeta m = Bukkit.getItemFactory().getItemMeta(Material.STICK);
		m.setDisplayName(Main.formatWithSyntax(main.makeColors(Main.getConfig().getString(name)), p));
		List<String> l = new ArrayList<String>();
		for(String st : Main.getConfig().getStringList(lore)){
			st = Main.formatWithSyntax(st, p);
			l.add(main.makeColors(st));
		}
		m.setLore(l);
		I.setItemMeta(m);
		return I;
	}
	
	public static ItemStack Playtime = null;
	/**
	 * Each config lore line yields exactly one lore line, so the lore has as many lines as the
	 * configured list.
	 */
	public ItemStack getPlaytime(Player p) throws SQLException{
		String id = "GuiStats_Playtime_Item_Id";
		String name = "GuiStats_Playtime_Item_Name";
		String lore = "GuiStats_Playtime_Item_Lore";
		String[] s = Main.getConfig().getString(id).split(":");
		byte b;
		int i = Integer.valueOf(s[0]);
		if(s.length == 1)b = 0;
		else b = Byte.valueOf(s[1]);
		ItemStack I = new ItemStack(Material.getMaterial(i), 1, b);
		ItemMeta m = Bukkit.getItemFactory().getItemMeta(Material.STICK);
		m.setDisplayName(Main.formatWithSyntax(main.makeColors(Main.getConfig().getString(name)), p));
		List<String> l = new ArrayList<String>();
		for(String st : Main.getConfig().getStringList(lore)){
			st = Main.formatWithSyntax(st, p);
			l.add(main.makeColors(st));
		}
		m.setLore(l);
		I.setItemMeta(m);
		return I;
	}
	
	public static ItemStack Shears = null;
	/**
	 * Unlike the skull getters further down, this reads its material from config, so any numeric
	 * id can be shown.
	 */
	public ItemStack getShears(Player p) throws SQLException{
		String id = "GuiStats_Shears_Item_Id";
		String name = "GuiStats_Shears_Item_Name";
		String lore = "GuiStats_Shears_Item_Lore";
		String[] s = Main.getConfig().getString(id).split(":");
		byte b;
		int i = Integer.valueOf(s[0]);
		if(s.length == 1)b = 0;
		else b = Byte.valueOf(s[1]);
		ItemStack I = new ItemStack(Material.getMaterial(i), 1, b);
		ItemMeta m = Bukkit.getItemFactory().getItemMeta(Material.STICK);
		m.setDisplayName(Main.formatWithSyntax(main.makeColors(Main.getConfig().getString(name)), p));
		List<String> l = new ArrayList<String>();
		for(String st : Main.getConfig().getStringList(lore)){
			st = Main.formatWithSyntax(st, p);
			l.add(main.makeColors(st));
		}
		m.setLore(l);
		I.setItemMeta(m);
		return I;
	}
	
	public static ItemStack Teleports = null;
	/**
	 * Integer.valueOf accepts a leading sign, so "+5" parses as 5; the value is not range-checked
	 * before Material.getMaterial is called.
	 */
	public ItemStack getTeleports(Player p) throws SQLException{
		String id = "GuiStats_Teleports_Item_Id";
		String name = "GuiStats_Teleports_Item_Name";
		String lore = "GuiStats_Teleports_Item_Lore";
		String[] s = Main.getConfig().getString(id).split(":");
		byte b;
		int i = Integer.valueOf(s[0]);
		if(s.length == 1)b = 0;
		else b = Byte.valueOf(s[1]);
		ItemStack I = new ItemStack(Material.getMaterial(i), 1, b);
		ItemMeta m = Bukkit.getItemFactory().getItemMeta(Material.STICK);
		m.setDisplayName(Main.formatWithSyntax(main.makeColors(Main.getConfig().getString(name)), p));
		List<String> l = new ArrayList<String>();
		for(String st : Main.getConfig().getStringList(lore)){
			st = Main.formatWithSyntax(st, p);
			l.add(main.makeColors(st));
		}
		m.setLore(l);
		I.setItemMeta(m);
		return I;
	}
	
	public static ItemStack TimesKicked = null;
	/**
	 * The id is parsed and the name and lore are read before anything is returned, so a failure at
	 * any of these steps leaves the caller with no item at all.
	 */
	public ItemStack getTimesKicked(Player p) throws SQLException{
		String id = "GuiStats_TimesKicked_Item_Id";
		String name = "GuiStats_TimesKicked_Item_Name";
		String lore = "GuiStats_TimesKicked_Item_Lore";
		String[] s = Main.getConfig().getString(id).split(":");
		byte b;
		int i = Integer.valueOf(s[0]);
		if(s.length == 1)b = 0;
		else b = Byte.valueOf(s[1]);
		ItemStack I = new ItemStack(Material.getMaterial(i), 1, b);
		ItemMeta m = Bukkit.getItemFactory().getItemMeta(Material.STICK);
		m.setDisplayName(Main.formatWithSyntax(main.makeColors(Main.getConfig().getString(name)), p));
		List<String> l = new ArrayList<String>();
		for(String st : Main.getConfig().getStringList(lore)){
			st = Main.formatWithSyntax(st, p);
			l.add(main.makeColors(st));
		}
		m.setLore(l);
		I.setItemMeta(m);
		return I;
	}
	
	public static ItemStack ToolsBroken = null;
	/**
	 * b is declared without a value and assigned on both branches of the if, which Java's
	 * definite-assignment rule requires before b is used in the constructor.
	 */
	public ItemStack getToolsBroken(Player p) throws SQLException{
		String id = "GuiStats_ToolsBroken_Item_Id";
		String name = "GuiStats_ToolsBroken_Item_Name";
		String lore = "GuiStats_ToolsBroken_Item_Lore";
		String[] s = Main.getConfig().getString(id).split(":");
		byte b;
		int i = Integer.valueOf(s[0]);
		if(s.length == 1)b = 0;
		else b = Byte.valueOf(s[1]);
		ItemStack I = new ItemStack(Material.getMaterial(i), 1, b);
		ItemMeta m = Bukkit.getItemFactory().getItemMeta(Material.STICK);
		m.setDisplayName(Main.formatWithSyntax(main.makeColors(Main.getConfig().getString(name)), p));
		List<String> l = new ArrayList<String>();
		for(String st : Main.getConfig().getStringList(lore)){
			st = Main.formatWithSyntax(st, p);
			l.add(main.makeColors(st));
		}
		m.setLore(l);
		I.setItemMeta(m);
		return I;
	}
	
	public static ItemStack Trades = null;
	/**
	 * Damage is passed as the third constructor argument, so a second part like "7:3" sets damage
	 * 3 on the stack itself rather than in the meta.
	 */
	public ItemStack getTrades(Player p) throws SQLException{
		String id = "GuiStats_Trades_Item_Id";
		String name = "GuiStats_Trades_Item_Name";
		String lore = "GuiStats_Trades_Item_Lore";
		String[] s = Main.getConfig().getString(id).split(":");
		byte b;
		int i = Integer.valueOf(s[0]);
		if(s.length == 1)b = 0;
		else b = Byte.valueOf(s[1]);
		ItemStack I = new ItemStack(Material.getMaterial(i), 1, b);
		ItemMeta m = Bukkit.getItemFactory().getItemMeta(Material.STICK);
		m.setDisplayName(Main.formatWithSyntax(main.makeColors(Main.getConfig().getString(name)), p));
		List<String> l = new ArrayList<String>();
		for(String st : Main.getConfig().getStringList(lore)){
			st = Main.formatWithSyntax(st, p);
			l.add(main.makeColors(st));
		}
		m.setLore(l);
		I.setItemMeta(m);
		return I;
	}
	
	public static ItemStack Votes = null;
	/**
	 * Chooses the key set by getVault(): a non-null result builds from the GuiStats_Votes_ keys,
	 * otherwise the call goes to getVotesBackup with the same player, so either way a built stack
	 * comes back.
	 */
	public ItemStack getVotes(Player p) throws SQLException{
		// getVault is called on every build, so the choice follows its current result rather than
		// one fixed at startup.
		if(	Main.getVault() != null ){
			String id = "GuiStats_Votes_Item_Id";
			String name = "GuiStats_Votes_Item_Name";
			String lore = "GuiStats_Votes_Item_Lore";
			String[] s = Main.getConfig().getString(id).split(":");
			byte b;
			int i = Integer.valueOf(s[0]);
			if(s.length == 1)b = 0;
			else b = Byte.valueOf(s[1]);
			ItemStack I = new ItemStack(Material.getMaterial(i), 1, b);
			ItemMeta m = Bukkit.getItemFactory().getItemMeta(Material.STICK);
			m.setDisplayName(Main.formatWithSyntax(main.makeColors(Main.getConfig().getString(name)), p));
			List<String> l = new ArrayList<String>();
			for(String st : Main.getConfig().getStringList(lore)){
				st = Main.formatWithSyntax(st, p);
				l.add(main.makeColors(st));
			}
			m.setLore(l);
			I.setItemMeta(m);
			return I;
		}
		else return getVotesBackup(p);
	}
	
	public static ItemStack VotesBackup = null;
	/**
	 * getVotes calls this when getVault() returns null, so these keys must hold a valid id
	 * whenever that can happen; a bad value here makes getVotes throw too.
	 */
	public ItemStack getVotesBackup(Player p) throws SQLException{
		String id = "GuiStats_VotesBackup_Item_Id";
		String name = "GuiStats_VotesBackup_Item_Name";
		String lore = "GuiStats_VotesBackup_Item_Lore";
		String[] s = Main.getConfig().getString(id).split(":");
		byte b;
		int i = Integer.valueOf(s[0]);
		if(s.length == 1)b = 0;
		else b = Byte.valueOf(s[1]);
		ItemStack I = new ItemStack(Material.getMaterial(i), 1, b);
		ItemMeta m = Bukkit.getItemFactory().getItemMeta(Material.STICK);
		m.setDisplayName(Main.formatWithSyntax(main.makeColors(Main.getConfig().getString(name)), p));
		List<String> l = new ArrayList<String>();
		for(String st : Main.getConfig().getStringList(lore)){
			st = Main.formatWithSyntax(st, p);
			l.add(main.makeColors(st));
		}
		m.setLore(l);
		I.setItemMeta(m);
		return I;
	}
	
	public static ItemStack WordsSaid = null;
	/**
	 * Leading zeros parse normally in both parts, so "03:01" gives the same stack as "3:1".
	 */
	public ItemStack getWordsSaid(Player p) throws SQLException{
		String id = "GuiStats_WordsSaid_Item_Id";
		String name = "GuiStats_WordsSaid_Item_Name";
		String lore = "GuiStats_WordsSaid_Item_Lore";
		String[] s = Main.getConfig().getString(id).split(":");
		byte b;
		int i = Integer.valueOf(s[0]);
		if(s.length == 1)b = 0;
		else b = Byte.valueOf(s[1]);
		ItemStack I = new ItemStack(Material.getMaterial(i), 1, b);
		ItemMeta m = Bukkit.getItemFactory().getItemMeta(Material.STICK);
		m.setDisplayName(Main.formatWithSyntax(main.makeColors(Main.getConfig().getString(name)), p));
		List<String> l = new ArrayList<String>();
		for(String st : Main.getConfig().getStringList(lore)){
			st = Main.formatWithSyntax(st, p);
			l.add(main.makeColors(st));
		}
		m.setLore(l);
		I.setItemMeta(m);
		return I;
	}
	
	public static ItemStack TimesChangedWorld = null;
	/**
	 * Config keys are looked up by exact string, so the case of the stem must match the config
	 * file; a stem spelled with different case is a different key.
	 */
	public ItemStack getTimesChangedWorld(Player p) throws SQLException{
		String id = "GuiStats_TimesChangedWorld_Item_Id";
		String name = "GuiStats_TimesChangedWorld_Item_Name";
		String lore = "GuiStats_TimesChangedWorld_Item_Lore";
		String[] s = Main.getConfig().getString(id).split(":");
		byte b;
		int i = Integer.valueOf(s[0]);
		if(s.length == 1)b = 0;
		else b = Byte.valueOf(s[1]);
		ItemStack I = new ItemStack(Material.getMaterial(i), 1, b);
		ItemMeta m = Bukkit.getItemFactory().getItemMeta(Material.STICK);
		m.setDisplayName(Main.formatWithSyntax(main.makeColors(Main.getConfig().getString(name)), p));
		List<String> l = new ArrayList<String>();
		for(String st : Main.getConfig().getStringList(lore)){
			st = Main.formatWithSyntax(st, p);
			l.add(main.makeColors(st));
		}
		m.setLore(l);
		I.setItemMeta(m);
		return I;
	}
	
	public static ItemStack XpGained = null;
	/**
	 * Integer.valueOf rejects only non-numbers and values beyond the int range, so any in-range
	 * number, whether or not it is a known material id, is passed to Material.getMaterial.
	 */
	public ItemStack getXpGained(Player p) throws SQLException{
		String id = "GuiStats_XpGained_Item_Id";
		String name = "GuiStats_XpGained_Item_Name";
		String lore = "GuiStats_XpGained_Item_Lore";
		String[] s = Main.getConfig().getString(id).split(":");
		byte b;
		int i = Integer.valueOf(s[0]);
		if(s.length == 1)b = 0;
		else b = Byte.valueOf(s[1]);
		ItemStack I = new ItemStack(Material.getMaterial(i), 1, b);
		ItemMeta m = Bukkit.getItemFactory().getItemMeta(Material.STICK);
		m.setDisplayName(Main.formatWithSyntax(main.makeColors(Main.getConfig().getString(name)), p));
		List<String> l = new ArrayList<String>();
		for(String st : Main.getConfig().getStringList(lore)){
			st = Main.formatWithSyntax(st, p);
			l.add(main.makeColors(st));
		}
		m.setLore(l);
		I.setItemMeta(m);
		return I;
	}
	
	/**
	 * Has no paired static field; like the other getters it returns the stack it builds on each
	 * call.
	 */
	public ItemStack getChestsOpened(Player p) throws SQLException{
		String id = "GuiStats_ChestsOpened_Item_Id";
		String name = "GuiStats_ChestsOpened_Item_Name";
		String lore = "GuiStats_ChestsOpened_Item_Lore";
		String[] s = Main.getConfig().getString(id).split(":");
		byte b;
		int i = Integer.valueOf(s[0]);
		if(s.length == 1)b = 0;
		else b = Byte.valueOf(s[1]);
		ItemStack I = new ItemStack(Material.getMaterial(i), 1, b);
		ItemMeta m = Bukkit.getItemFactory().getItemMeta(Material.STICK);
		m.setDisplayName(Main.formatWithSyntax(main.makeColors(Main.getConfig().getString(name)), p));
		List<String> l = new ArrayList<String>();
		for(String st : Main.getConfig().getStringList(lore)){
			st = Main.formatWithSyntax(st, p);
			l.add(main.makeColors(st));
		}
		m.setLore(l);
		I.setItemMeta(m);
		return I;
	}
	
	/**
	 * The id key has no fallback in this code, so GuiStats_MinecartsRidden_Item_Id must exist in
	 * the config or its defaults for the build to succeed.
	 */
	public ItemStack getMinecartsRidden(Player p) throws SQLException{
		String id = "GuiStats_MinecartsRidden_Item_Id";
		String name = "GuiStats_MinecartsRidden_Item_Name";
		String lore = "GuiStats_MinecartsRidden_Item_Lore";
		String[] s = Main.getConfig().getString(id).split(":");
		byte b;
		int i = Integer.valueOf(s[0]);
		if(s.length == 1)b = 0;
		else b = Byte.valueOf(s[1]);
		ItemStack I = new ItemStack(Material.getMaterial(i), 1, b);
		ItemMeta m = Bukkit.getItemFactory().getItemMeta(Material.STICK);
		m.setDisplayName(Main.formatWithSyntax(main.makeColors(Main.getConfig().getString(name)), p));
		List<String> l = new ArrayList<String>();
		for(String st : Main.getConfig().getStringList(lore)){
			st = Main.formatWithSyntax(st, p);
			l.add(main.makeColors(st));
		}
		m.setLore(l);
		I.setItemMeta(m);
		return I;
	}
	
	/**
	 * Builds the same way as getChestsOpened; the two differ only in the key stem, so both react
	 * the same way to a malformed id.
	 */
	public ItemStack getAnvilsUsed(Player p) throws SQLException{
		String id = "GuiStats_AnvilsUsed_Item_Id";
		String name = "GuiStats_AnvilsUsed_Item_Name";
		String lore = "GuiStats_AnvilsUsed_Item_Lore";
		String[] s = Main.getConfig().getString(id).split(":");
		byte b;
		int i = Integer.valueOf(s[0]);
		if(s.length == 1)b = 0;
		else b = Byte.valueOf(s[1]);
		ItemStack I = new ItemStack(Material.getMaterial(i), 1, b);
		ItemMeta m = Bukkit.getItemFactory().getItemMeta(Material.STICK);
		m.setDisplayName(Main.formatWithSyntax(main.makeColors(Main.getConfig().getString(name)), p));
		List<String> l = new ArrayList<String>();
		for(String st : Main.getConfig().getStringList(lore)){
			st = Main.formatWithSyntax(st, p);
			l.add(main.makeColors(st));
		}
		m.setLore(l);
		I.setItemMeta(m);
		return I;
	}
	
	/**
	 * Holds the stack from the latest getFiller call; being static, it is shared by all handlers,
	 * and a call for one player replaces what an earlier call stored for another.
	 */
	public static ItemStack Filler = null;
	/**
	 * Builds like the other config getters, then also stores its result in Filler; code reading
	 * Filler sees null until this has run once.
	 */
	public ItemStack getFiller(Player p) throws SQLException{
		String id = "GuiStats_Filler_Item_Id";
		String name = "GuiStats_Filler_Item_Name";
		String lore = "GuiStats_Filler_Item_Lore";
		String[] s = Main.getConfig().getString(id).split(":");
		byte b;
		int i = Integer.valueOf(s[0]);
		if(s.length == 1)b = 0;
		else b = Byte.valueOf(s[1]);
		ItemStack I = new ItemStack(Material.getMaterial(i), 1, b);
		ItemMeta m = Bukkit.getItemFactory().getItemMeta(Material.STICK);
		m.setDisplayName(Main.formatWithSyntax(main.makeColors(Main.getConfig().getString(name)), p));
		List<String> l = new ArrayList<String>();
		for(String st : Main.getConfig().getStringList(lore)){
			st = Main.formatWithSyntax(st, p);
			l.add(main.makeColors(st));
		}
		m.setLore(l);
		I.setItemMeta(m);
		// Stores the very object that is returned, so later changes a caller makes to the returned
		// stack also show through Filler.
		Filler = I;
		return I;
	}
	
	/**
	 * A field named Player doesn't clash with the imported type: Java reads Player as the type in
	 * declarations and parameter lists, and only where a simple name could mean either, as in an
	 * expression like Player.x, does it pick this field.
	 */
	public static ItemStack Player = null;
	/**
	 * Builds a stack with the fixed numeric id 397 and damage 3 instead of reading an id key; only
	 * the name and lore come from the GuiStats_Player_ keys.
	 */
	public ItemStack getPlayer(Player p) throws SQLException{
		String name = "GuiStats_Player_Item_Name";
		String lore = "GuiStats_Player_Item_Lore";
		ItemStack I = new ItemStack(Material.getMaterial(397), 1, (short) 3);
		// The cast relies on the factory returning SkullMeta for SKULL_ITEM; requesting meta for a
		// material whose meta is not SkullMeta would fail here with ClassCastException.
		SkullMeta m = (SkullMeta) Bukkit.getItemFactory().getItemMeta(Material.SKULL_ITEM);
		// Sets the owner to p.getName(), so p must be non-null here, unlike the config getters
		// that only hand p on to formatWithSyntax.
		m.setOwner(p.getName());
		m.setDisplayName(Main.formatWithSyntax(main.makeColors(Main.getConfig().getString(name)), p));
		List<String> l = new ArrayList<String>();
		for(String st : Main.getConfig().getStringList(lore)){
			st = Main.formatWithSyntax(st, p);
			l.add(main.makeColors(st));
		}
		m.setLore(l);
		I.setItemMeta(m);
		return I;
	}
	
	public static ItemStack Coal;
	/**
	 * Starts the Blocks_ key group; each config getter in it follows the same steps as the
	 * GuiStats_ getters, and only the key stem differs.
	 */
	public ItemStack getCoal(Player p) throws SQLException{
		String id = "Blocks_Coal_Item_Id";
		String name = "Blocks_Coal_Item_Name";
		String lore = "Blocks_Coal_Item_Lore";
		String[] s = Main.getConfig().getString(id).split(":");
		byte b;
		int i = Integer.valueOf(s[0]);
		if(s.length == 1)b = 0;
		else b = Byte.valueOf(s[1]);
		ItemStack I = new ItemStack(Material.getMaterial(i), 1, b);
		ItemMeta m = Bukkit.getItemFactory().getItemMeta(Material.STICK);
		m.setDisplayName(Main.formatWithSyntax(main.makeColors(Main.getConfig().getString(name)), p));
		List<String> l = new ArrayList<String>();
		for(String st : Main.getConfig().getStringList(lore)){
			
			st = Main.formatWithSyntax(st, p);
			l.add(main.makeColors(st));
		}
		m.setLore(l);
		I.setItemMeta(m);
		return I;
	}
	
	public static ItemStack Iron;
	/**
	 * If Blocks_Iron_Item_Id is absent from both the config and its defaults, getString yields
	 * null and split throws NullPointerException before any stack is made.
	 */
	public ItemStack getIron(Player p) throws SQLException{
		String id = "Blocks_Iron_Item_Id";
		String name = "Blocks_Iron_Item_Name";
		String lore = "Blocks_Iron_Item_Lore";
		String[] s = Main.getConfig().getString(id).split(":");
		byte b;
		int i = Integer.valueOf(s[0]);
		if(s.length == 1)b = 0;
		else b = Byte.valueOf(s[1]);
		ItemStack I = new ItemStack(Material.getMaterial(i), 1, b);
		ItemMeta m = Bukkit.getItemFactory().getItemMeta(Material.STICK);
		m.setDisplayName(Main.formatWithSyntax(main.makeColors(Main.getConfig().getString(name)), p));
		List<String> l = new ArrayList<String>();
		for(String st : Main.getConfig().getStringList(lore)){
			
			st = Main.formatWithSyntax(st, p);
			l.add(main.makeColors(st));
		}
		m.setLore(l);
		I.setItemMeta(m);
		return I;
	}
	
	public static ItemStack Lapis;
	/**
	 * Byte.valueOf accepts only base-10 digits with an optional sign, so a data value written in
	 * hex, such as "0x4", throws NumberFormatException.
	 */
	public ItemStack getLapis(Player p) throws SQLException{
		String id = "Blocks_Lapis_Item_Id";
		String name = "Blocks_Lapis_Item_Name";
		String lore = "Blocks_Lapis_Item_Lore";
		String[] s = Main.getConfig().getString(id).split(":");
		byte b;
		int i = Integer.valueOf(s[0]);
		if(s.length == 1)b = 0;
		else b = Byte.valueOf(s[1]);
		ItemStack I = new ItemStack(Material.getMaterial(i), 1, b);
		ItemMeta m = Bukkit.getItemFactory().getItemMeta(Material.STICK);
		m.setDisplayName(Main.formatWithSyntax(main.makeColors(Main.getConfig().getString(name)), p));
		List<String> l = new ArrayList<String>();
		for(String st : Main.getConfig().getStringList(lore)){
			st = Main.formatWithSyntax(st, p);
			l.add(main.makeColors(st));
		}
		m.setLore(l);
		I.setItemMeta(m);
		return I;
	}
	
	public static ItemStack Redstone;
	/**
	 * Always builds one item; a caller that wants a larger stack must set the amount on the
	 * returned object.
	 */
	public ItemStack getRedstone(Player p) throws SQLException{
		String id = "Blocks_Redstone_Item_Id";
		String name = "Blocks_Redstone_Item_Name";
		String lore = "Blocks_Redstone_Item_Lore";
		String[] s = Main.getConfig().getString(id).split(":");
		byte b;
		int i = Integer.valueOf(s[0]);
		if(s.length == 1)b = 0;
		else b = Byte.valueOf(s[1]);
		ItemStack I = new ItemStack(Material.getMaterial(i), 1, b);
		ItemMeta m = Bukkit.getItemFactory().getItemMeta(Material.STICK);
		m.setDisplayName(Main.formatWithSyntax(main.makeColors(Main.getConfig().getString(name)), p));
		List<String> l = new ArrayList<String>();
		for(String st : Main.getConfig().getStringList(lore)){
			st = Main.formatWithSyntax(st, p);
			l.add(main.makeColors(st));
		}
		m.setLore(l);
		I.setItemMeta(m);
		return I;
	}
	
	public static ItemStack Gold;
	/**
	 * The name and lore are worked out once per call and nothing is memoised, so the text is
	 * always rebuilt for the p passed in.
	 */
	public ItemStack getGold(Player p) throws SQLException{
		String id = "Blocks_Gold_Item_Id";
		String name = "Blocks_Gold_Item_Name";
		String lore = "Blocks_Gold_Item_Lore";
		String[] s = Main.getConfig().getString(id).split(":");
		byte b;
		int i = Integer.valueOf(s[0]);
		if(s.length == 1)b = 0;
		else b = Byte.valueOf(s[1]);
		ItemStack I = new ItemStack(Material.getMaterial(i), 1, b);
		ItemMeta m = Bukkit.getItemFactory().getItemMeta(Material.STICK);
		m.setDisplayName(Main.formatWithSyntax(main.makeColors(Main.getConfig().getString(name)), p));
		List<String> l = new ArrayList<String>();
		for(String st : Main.getConfig().getStringList(lore)){
			st = Main.formatWithSyntax(st, p);
			l.add(main.makeColors(st));
		}
		m.setLore(l);
		I.setItemMeta(m);
		return I;
	}
	
	public static ItemStack Diamonds;
	/**
	 * The meta is a fresh one on each call, so no name or lore from an earlier call can carry over
	 * into this stack.
	 */
	public ItemStack getDiamonds(Player p) throws SQLException{
		String id = "Blocks_Diamonds_Item_Id";
		String name = "Blocks_Diamonds_Item_Name";
		String lore = "Blocks_Diamonds_Item_Lore";
		String[] s = Main.getConfig().getString(id).split(":");
		byte b;
		int i = Integer.valueOf(s[0]);
		if(s.length == 1)b = 0;
		else b = Byte.valueOf(s[1]);
		ItemStack I = new ItemStack(Material.getMaterial(i), 1, b);
		ItemMeta m = Bukkit.getItemFactory().getItemMeta(Material.STICK);
		m.setDisplayName(Main.formatWithSyntax(main.makeColors(Main.getConfig().getString(name)), p));
		List<String> l = new ArrayList<String>();
		for(String st : Main.getConfig().getStringList(lore)){
			st = Main.formatWithSyntax(st, p);
			l.add(main.makeColors(st));
		}
		m.setLore(l);
		I.setItemMeta(m);
		return I;
	}
	
	public static ItemStack Emeralds;
	/**
	 * An id like "9:15" gives b = 15, inside the byte range, and the stack gets damage 15
	 * unchanged.
	 */
	public ItemStack getEmeralds(Player p) throws SQLException{
		String id = "Blocks_Emeralds_Item_Id";
		String name = "Blocks_Emeralds_Item_Name";
		String lore = "Blocks_Emeralds_Item_Lore";
		String[] s = Main.getConfig().getString(id).split(":");
		byte b;
		int i = Integer.valueOf(s[0]);
		if(s.length == 1)b = 0;
		else b = Byte.valueOf(s[1]);
		ItemStack I = new ItemStack(Material.getMaterial(i), 1, b);
		ItemMeta m = Bukkit.getItemFactory().getItemMeta(Material.STICK);
		m.setDisplayName(Main.formatWithSyntax(main.makeColors(Main.getConfig().getString(name)), p));
		List<String> l = new ArrayList<String>();
		for(String st : Main.getConfig().getStringList(lore)){
			st = Main.formatWithSyntax(st, p);
			l.add(main.makeColors(st));
		}
		m.setLore(l);
		I.setItemMeta(m);
		return I;
	}
	
	public static ItemStack Quartz;
	/**
	 * Parsing comes before any meta work, so a bad Blocks_Quartz_Item_Id throws before the name or
	 * lore keys are read.
	 */
	public ItemStack getQuartz(Player p) throws SQLException{
		String id = "Blocks_Quartz_Item_Id";
		String name = "Blocks_Quartz_Item_Name";
		String lore = "Blocks_Quartz_Item_Lore";
		String[] s = Main.getConfig().getString(id).split(":");
		byte b;
		int i = Integer.valueOf(s[0]);
		if(s.length == 1)b = 0;
		else b = Byte.valueOf(s[1]);
		ItemStack I = new ItemStack(Material.getMaterial(i), 1, b);
		ItemMeta m = Bukkit.getItemFactory().getItemMeta(Material.STICK);
		m.setDisplayName(Main.formatWithSyntax(main.makeColors(Main.getConfig().getString(name)), p));
		List<String> l = new ArrayList<String>();
		for(String st : Main.getConfig().getStringList(lore)){
			st = Main.formatWithSyntax(st, p);
			l.add(main.makeColors(st));
		}
		m.setLore(l);
		I.setItemMeta(m);
		return I;
	}
	
	public static ItemStack Dirt;
	/**
	 * Steps run as id parse, stack, meta, name, lore, attach; this getter writes no fields, so an
	 * exception at any step leaves no state behind.
	 */
	public ItemStack getDirt(Player p) throws SQLException{
		String id = "Blocks_Dirt_Item_Id";
		String name = "Blocks_Dirt_Item_Name";
		String lore = "Blocks_Dirt_Item_Lore";
		String[] s = Main.getConfig().getString(id).split(":");
		byte b;
		int i = Integer.valueOf(s[0]);
		if(s.length == 1)b = 0;
		else b = Byte.valueOf(s[1]);
		ItemStack I = new ItemStack(Material.getMaterial(i), 1, b);
		ItemMeta m = Bukkit.getItemFactory().getItemMeta(Material.STICK);
		m.setDisplayName(Main.formatWithSyntax(main.makeColors(Main.getConfig().getString(name)), p));
		List<String> l = new ArrayList<String>();
		for(String st : Main.getConfig().getStringList(lore)){
			st = Main.formatWithSyntax(st, p);
			l.add(main.makeColors(st));
		}
		m.setLore(l);
		I.setItemMeta(m);
		return I;
	}
	
	public static ItemStack Sand;
	/**
	 * Trace for id "12:1": s = {"12","1"}, i = 12, b = 1, giving one item of id 12 with damage 1.
	 */
	public ItemStack getSand(Player p) throws SQLException{
		String id = "Blocks_Sand_Item_Id";
		String name = "Blocks_Sand_Item_Name";
		String lore = "Blocks_Sand_Item_Lore";
		String[] s = Main.getConfig().getString(id).split(":");
		byte b;
		int i = Integer.valueOf(s[0]);
		if(s.length == 1)b = 0;
		else b = Byte.valueOf(s[1]);
		ItemStack I = new ItemStack(Material.getMaterial(i), 1, b);
		ItemMeta m = Bukkit.getItemFactory().getItemMeta(Material.STICK);
		m.setDisplayName(Main.formatWithSyntax(main.makeColors(Main.getConfig().getString(name)), p));
		List<String> l = new ArrayList<String>();
		for(String st : Main.getConfig().getStringList(lore)){
			st = Main.formatWithSyntax(st, p);
			l.add(main.makeColors(st));
		}
		m.setLore(l);
		I.setItemMeta(m);
		return I;
	}
	
	public static ItemStack Stone;
	/**
	 * The material and damage depend on config alone; the player can affect only the text, through
	 * formatWithSyntax.
	 */
	public ItemStack getStone(Player p) throws SQLException{
		String id = "Blocks_Stone_Item_Id";
		String name = "Blocks_Stone_Item_Name";
		String lore = "Blocks_Stone_Item_Lore";
		String[] s = Main.getConfig().getString(id).split(":");
		byte b;
		int i = Integer.valueOf(s[0]);
		if(s.length == 1)b = 0;
		else b = Byte.valueOf(s[1]);
		ItemStack I = new ItemStack(Material.getMaterial(i), 1, b);
		ItemMeta m = Bukkit.getItemFactory().getItemMeta(Material.STICK);
		m.setDisplayName(Main.formatWithSyntax(main.makeColors(Main.getConfig().getString(name)), p));
		List<String> l = new ArrayList<String>();
		for(String st : Main.getConfig().getStringList(lore)){
			st = Main.formatWithSyntax(st, p);
			l.add(main.makeColors(st));
		}
		m.setLore(l);
		I.setItemMeta(m);
		return I;
	}
	
	public static ItemStack Log;
	/**
	 * The data part must fit in one byte, so damage values above 127 cannot be expressed through
	 * this key.
	 */
	public ItemStack getLog(Player p) throws SQLException{
		String id = "Blocks_Log_Item_Id";
		String name = "Blocks_Log_Item_Name";
		String lore = "Blocks_Log_Item_Lore";
		String[] s = Main.getConfig().getString(id).split(":");
		byte b;
		int i = Integer.valueOf(s[0]);
		if(s.length == 1)b = 0;
		else b = Byte.valueOf(s[1]);
		ItemStack I = new ItemStack(Material.getMaterial(i), 1, b);
		ItemMeta m = Bukkit.getItemFactory().getItemMeta(Material.STICK);
		m.setDisplayName(Main.formatWithSyntax(main.makeColors(Main.getConfig().getString(name)), p));
		List<String> l = new ArrayList<String>();
		for(String st : Main.getConfig().getStringList(lore)){
			st = Main.formatWithSyntax(st, p);
			l.add(main.makeColors(st));
		}
		m.setLore(l);
		I.setItemMeta(m);
		return I;
	}
	
	public static ItemStack Melon;
	/**
	 * Shares no state with getPumpkin or the other Blocks_ getters; each reads its own keys and
	 * can be called in any order after setMain.
	 */
	public ItemStack getMelon(Player p) throws SQLException{
		String id = "Blocks_Melon_Item_Id";
		String name = "Blocks_Melon_Item_Name";
		String lore = "Blocks_Melon_Item_Lore";
		String[] s = Main.getConfig().getString(id).split(":");
		byte b;
		int i = Integer.valueOf(s[0]);
		if(s.length == 1)b = 0;
		else b = Byte.valueOf(s[1]);
		ItemStack I = new ItemStack(Material.getMaterial(i), 1, b);
		ItemMeta m = Bukkit.getItemFactory().getItemMeta(Material.STICK);
		m.setDisplayName(Main.formatWithSyntax(main.makeColors(Main.getConfig().getString(name)), p));
		List<String> l = new ArrayList<String>();
		for(String st : Main.getConfig().getStringList(lore)){
			st = Main.formatWithSyntax(st, p);
			l.add(main.makeColors(st));
		}
		m.setLore(l);
		I.setItemMeta(m);
		return I;
	}
	
	public static ItemStack Pumpkin;
	/**
	 * With no lore list configured, the stack still gets a lore, just an empty one, because
	 * setLore is called unconditionally.
	 */
	public ItemStack getPumpkin(Player p) throws SQLException{
		String id = "Blocks_Pumpkin_Item_Id";
		String name = "Blocks_Pumpkin_Item_Name";
		String lore = "Blocks_Pumpkin_Item_Lore";
		String[] s = Main.getConfig().getString(id).split(":");
		byte b;
		int i = Integer.valueOf(s[0]);
		if(s.length == 1)b = 0;
		else b = Byte.valueOf(s[1]);
		ItemStack I = new ItemStack(Material.getMaterial(i), 1, b);
		ItemMeta m = Bukkit.getItemFactory().getItemMeta(Material.STICK);
		m.setDisplayName(Main.formatWithSyntax(main.makeColors(Main.getConfig().getString(name)), p));
		List<String> l = new ArrayList<String>();
		for(String st : Main.getConfig().getStringList(lore)){
			st = Main.formatWithSyntax(st, p);
			l.add(main.makeColors(st));
		}
		m.setLore(l);
		I.setItemMeta(m);
		return I;
	}
	
	public static ItemStack BlockPlayer;
	/**
	 * Builds the same skull stack as getPlayer, owned by p's name, but takes its name and lore
	 * from the Blocks_Player_ keys instead of the GuiStats_Player_ ones.
	 */
	public ItemStack getBlockPlayer(Player p) throws SQLException{
		String name = "Blocks_Player_Item_Name";
		String lore = "Blocks_Player_Item_Lore";
		ItemStack I = new ItemStack(Material.getMaterial(397), 1, (short) 3);
		SkullMeta m = (SkullMeta) Bukkit.getItemFactory().getItemMeta(Material.SKULL_ITEM);
		m.setOwner(p.getName());
		m.setDisplayName(Main.formatWithSyntax(main.makeColors(Main.getConfig().getString(name)), p));
		List<String> l = new ArrayList<String>();
		for(String st : Main.getConfig().getStringList(lore)){
			st = Main.formatWithSyntax(st, p);
			l.add(main.makeColors(st));
		}
		m.setLore(l);
		I.setItemMeta(m);
		return I;
	}
	
	public static ItemStack BlockFiller;
	/**
	 * Builds like getFiller from the Blocks_Filler_ keys but, unlike it, stores the result in no
	 * static field; each call just returns a new stack.
	 */
	public ItemStack getBlockFiller(Player p) throws SQLException{
		String id = "Blocks_Filler_Item_Id";
		String name = "Blocks_Filler_Item_Name";
		String lore = "Blocks_Filler_Item_Lore";
		String[] s = Main.getConfig().getString(id).split(":");
		byte b;
		int i = Integer.valueOf(s[0]);
		if(s.length == 1)b = 0;
		else b = Byte.valueOf(s[1]);
		ItemStack I = new ItemStack(Material.getMaterial(i), 1, b);
		ItemMeta m = Bukkit.getItemFactory().getItemMeta(Material.STICK);
		m.setDisplayName(Main.formatWithSyntax(main.makeColors(Main.getConfig().getString(name)), p));
		List<String> l = new ArrayList<String>();
		for(String st : Main.getConfig().getStringList(lore)){
			st = Main.formatWithSyntax(st, p);
			l.add(main.makeColors(st));
		}
		m.setLore(l);
		I.setItemMeta(m);
		return I;
	}
}
