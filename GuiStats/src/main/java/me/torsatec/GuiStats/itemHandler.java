/*
 * Builds the item stacks shown in a stats GUI from the plugin configuration. Each getter reads a
 * material name, a display name and lore lines under keys of the form Prefix_Stat_Item_Id, _Name
 * and _Lore, with prefix GuiStats or Blocks, and returns a new stack. The text passes through
 * main.makeColors and Main.formatWithSyntax together with the given player, so the same keys
 * produce per-player text. setMain must run before any getter, because every getter reads the
 * static Main reference it stores. getVotes falls back to the VotesBackup keys when
 * Main.getVault() is null, the two player-head getters use the player's own skull instead of a
 * configured material, and getFiller also stores its result in the static Filler field.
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
 * Holds one getter per GUI slot, and every getter follows the same config-driven template. Its
 * state is static, so all instances share one plugin reference and one set of item slots.
 */
public class itemHandler {
	/**
	 * Stores the plugin in the static Main field and registers this handler as Main.iH, so the two
	 * objects point at each other. Because Main is static, a later call with a different plugin or
	 * handler replaces the reference for every instance.
	 */
	public void setMain(main Main) {
		itemHandler.Main = Main;
		Main.iH = this;
	}
	/**
	 * Shared by all instances and null until setMain runs. Each getter dereferences it to reach
	 * getConfig and formatWithSyntax, so calling a getter first ends in a NullPointerException.
	 */
	public static main Main;
	
	/**
	 * These static item slots all start as null. Among the getters here, only getFiller writes to
	 * one of them, Filler; the rest keep the value they were given at declaration.
	 */
	public static ItemStack ArrowsFired = null;
	public static ItemStack BedsEntered = null;
	public static ItemStack BlocksBroken = null;
	public static ItemStack BlocksPlaced = null;
	public static ItemStack BucketsEmptied = null;
	public static ItemStack BucketsFilled = null;
	public static ItemStack CommandsTyped = null;
	public static ItemStack DamageTaken = null;
	public static ItemStack Deaths = null;
	public static ItemStack EggsThrown = null;
	public static ItemStack FishCaught = null;
	public static ItemStack ItemsCrafted = null;
	public static ItemStack ItemsDropped = null;
	public static ItemStack ItemsPickedUp = null;
	public static ItemStack Joins = null;
	public static ItemStack LastJoin = null;
	public static ItemStack LastSeen = null;
	public static ItemStack MobKills = null;
	public static ItemStack Money = null;
	public static ItemStack Moves = null;
	public static ItemStack FoodEaten = null;
	public static ItemStack PvpKills = null;
	public static ItemStack CurrentPvpStreak = null;
	public static ItemStack LongestPvpStreak = null;
	public static ItemStack Playtime = null;
	public static ItemStack Shears = null;
	public static ItemStack Teleports = null;
	public static ItemStack TimesKicked = null;
	public static ItemStack ToolsBroken = null;
	public static ItemStack Trades = null;
	public static ItemStack Votes = null;
	public static ItemStack VotesBackup = null;
	public static ItemStack WordsSaid = null;
	public static ItemStack TimesChangedWorld = null;
	public static ItemStack XpGained = null;
	/**
	 * Overwritten by getFiller on every call, so it holds the filler built for the player most
	 * recently passed there, with that player's formatted name and lore.
	 */
	public static ItemStack Filler = null;
	/**
	 * This field has the same name as the imported Bukkit type. In the parameter declarations
	 * below, Java still resolves Player as org.bukkit.entity.Player, because a type context looks
	 * up types, not fields.
	 */
	public static ItemStack Player = null;
	
	/**
	 * This is the template every other getter repeats with its own key stem. It reads three config
	 * entries, builds a stack of the configured material, and gives it a per-player name and lore.
	 * Any SQLException it raises goes to the caller, which must handle it.
	 */
	public ItemStack getArrowsFired(Player p) throws SQLException {
		// The three keys share the stem GuiStats_ArrowsFired_Item, and only the last segment picks
		// the entry. For example, GuiStats_ArrowsFired_Item_Lore holds the list of lore lines.
		String idKey = "GuiStats_ArrowsFired_Item_Id";
		String nameKey = "GuiStats_ArrowsFired_Item_Name";
		String loreKey = "GuiStats_ArrowsFired_Item_Lore";
		// With no default set, getString returns null when the path is absent, so the config must
		// define this key for the material lookup to find anything.
		String ItemId = Main.getConfig().getString(idKey);
		// Material.getMaterial matches the exact enum constant name, so the value must read like
		// BOW; a lower-case bow matches nothing and gives null. The single-argument ItemStack
		// constructor makes a stack of amount 1.
		ItemStack item = new ItemStack(Material.getMaterial(ItemId));
		// The meta is requested for STICK, not for the configured material. It carries only the
		// name and lore set on the next lines before setItemMeta attaches it to the stack.
		ItemMeta meta = Bukkit.getItemFactory().getItemMeta(Material.STICK);
		// The name is passed through makeColors first and then through formatWithSyntax with p. As
		// a result, any text that formatWithSyntax inserts is not processed by makeColors.
		meta.setDisplayName(Main.formatWithSyntax(main.makeColors(Main.getConfig().getString(nameKey)), p));
		// Lore keeps the config order, with exactly one output line per input line. With no
		// default set, an absent list comes back empty from getStringList, so the stack then gets
		// no lore.
		List<String> lore = new ArrayList<String>();
		// Lore lines run in the opposite order to the name: formatWithSyntax runs first, so values
		// it inserts also pass through makeColors. Moving either call changes which text gets
		// coloured.
		for (String loreLine : Main.getConfig().getStringList(loreKey)) lore.add(main.makeColors(Main.formatWithSyntax(loreLine, p)));
		// Replaces whatever lore the meta held. The list is built afresh on each call, so lines
		// from earlier calls never accumulate.
		meta.setLore(lore);
		// Attaches the finished name and lore as the last edit before the stack is returned.
		item.setItemMeta(meta);
		// Every call builds a new ItemStack, so a caller can place or change the result without
		// affecting stacks returned earlier.
		return item;
	}
	/**
	 * Uses the same steps as getArrowsFired with the stem GuiStats_BedsEntered_Item. For example,
	 * an Id of RED_BED gives one red bed named by GuiStats_BedsEntered_Item_Name after colouring
	 * and formatting for p.
	 */
	public ItemStack getBedsEntered(Player p) throws SQLException {
		String idKey = "GuiStats_BedsEntered_Item_Id";
		String nameKey = "GuiStats_BedsEntered_Item_Name";
		String loreKey = "GuiStats_BedsEntered_Item_Lore";
		String ItemId = Main.getConfig().getString(idKey);
		ItemStack item = new ItemStack(Material.getMaterial(ItemId));
		ItemMeta meta = Bukkit.getItemFactory().getItemMeta(Material.STICK);
		meta.setDisplayName(Main.formatWithSyntax(main.makeColors(Main.getConfig().getString(nameKey)), p));
		List<String> lore = new ArrayList<String>();
		for (String loreLine : Main.getConfig().getStringList(loreKey)) lore.add(main.makeColors(Main.formatWithSyntax(loreLine, p)));
		meta.setLore(lore);
		item.setItemMeta(meta);
		return item;
	}
	/**
	 * Reads GuiStats_BlocksBroken_Item_Id, _Name and _Lore. A lore list of three strings becomes
	 * three lore lines in the same order, each formatted for p and then coloured.
	 */
	public ItemStack getBlocksBroken(Player p) throws SQLException {
		String idKey = "GuiStats_BlocksBroken_Item_Id";
		String nameKey = "GuiStats_BlocksBroken_Item_Name";
		String loreKey = "GuiStats_BlocksBroken_Item_Lore";
		String ItemId = Main.getConfig().getString(idKey);
		ItemStack item = new ItemStack(Material.getMaterial(ItemId));
		ItemMeta meta = Bukkit.getItemFactory().getItemMeta(Material.STICK);
		meta.setDisplayName(Main.formatWithSyntax(main.makeColors(Main.getConfig().getString(nameKey)), p));
		List<String> lore = new ArrayList<String>();
		for (String loreLine : Main.getConfig().getStringList(loreKey)) lore.add(main.makeColors(Main.formatWithSyntax(loreLine, p)));
		meta.setLore(lore);
		item.setItemMeta(meta);
		return item;
	}
	/**
	 * Reads the GuiStats_BlocksPlaced_Item keys. An empty lore list in the config produces a stack
	 * with a name but no lore lines.
	 */
	public ItemStack getBlocksPlaced(Player p) throws SQLException {
		String idKey = "GuiStats_BlocksPlaced_Item_Id";
		String nameKey = "GuiStats_BlocksPlaced_Item_Name";
		String loreKey = "GuiStats_BlocksPlaced_Item_Lore";
		String ItemId = Main.getConfig().getString(idKey);
		ItemStack item = new ItemStack(Material.getMaterial(ItemId));
		ItemMeta meta = Bukkit.getItemFactory().getItemMeta(Material.STICK);
		meta.setDisplayName(Main.formatWithSyntax(main.makeColors(Main.getConfig().getString(nameKey)), p));
		List<String> lore = new ArrayList<String>();
		for (String loreLine : Main.getConfig().getStringList(loreKey)) lore.add(main.makeColors(Main.formatWithSyntax(loreLine, p)));
		meta.setLore(lore);
		item.setItemMeta(meta);
		return item;
	}
	/**
	 * Reads the GuiStats_BucketsEmptied_Item keys. The material comes only from the Id entry,
	 * since the STICK meta supplies just the name and lore.
	 */
	public ItemStack getBucketsEmptied(Player p) throws SQLException {
		String idKey = "GuiStats_BucketsEmptied_Item_Id";
		String nameKey = "GuiStats_BucketsEmptied_Item_Name";
		String loreKey = "GuiStats_BucketsEmptied_Item_Lore";
		String ItemId = Main.getConfig().getString(idKey);
		ItemStack item = new ItemStack(Material.getMaterial(ItemId));
		ItemMeta meta = Bukkit.getItemFactory().getItemMeta(Material.STICK);
		meta.setDisplayName(Main.formatWithSyntax(main.makeColors(Main.getConfig().getString(nameKey)), p));
		List<String> lore = new ArrayList<String>();
		for (String loreLine : Main.getConfig().getStringList(loreKey)) lore.add(main.makeColors(Main.formatWithSyntax(loreLine, p)));
		meta.setLore(lore);
		item.setItemMeta(meta);
		return item;
	}
	/**
	 * Reads the GuiStats_BucketsFilled_Item keys. The key stem differs from getBucketsEmptied only
	 * in the stat segment, so renaming one config entry cannot affect the other.
	 */
	public ItemStack getBucketsFilled(Player p) throws SQLException {
		String idKey = "GuiStats_BucketsFilled_Item_Id";
		String nameKey = "GuiStats_BucketsFilled_Item_Name";
		String loreKey = "GuiStats_BucketsFilled_Item_Lore";
		String ItemId = Main.getConfig().getString(idKey);
		ItemStack item = new ItemStack(Material.getMaterial(ItemId));
		ItemMeta meta = Bukkit.getItemFactory().getItemMeta(Material.STICK);
		meta.setDisplayName(Main.formatWithSyntax(main.makeColors(Main.getConfig().getString(nameKey)), p));
		List<String> lore = new ArrayList<String>();
		for (String loreLine : Main.getConfig().getStringList(loreKey)) lore.add(main.makeColors(Main.formatWithSyntax(loreLine, p)));
		meta.setLore(lore);
		item.setItemMeta(meta);
		return item;
	}
	/**
	 * Reads the GuiStats_CommandsTyped_Item keys and formats the name and lore against p, so two
	 * players asking for this slot get separately formatted stacks.
	 */
	public ItemStack getCommandsTyped(Player p) throws SQLException {
		String idKey = "GuiStats_CommandsTyped_Item_Id";
		String nameKey = "GuiStats_CommandsTyped_Item_Name";
		String loreKey = "GuiStats_CommandsTyped_Item_Lore";
		String ItemId = Main.getConfig().getString(idKey);
		ItemStack item = new ItemStack(Material.getMaterial(ItemId));
		ItemMeta meta = Bukkit.getItemFactory().getItemMeta(Material.STICK);
		meta.setDisplayName(Main.formatWithSyntax(main.makeColors(Main.getConfig().getString(nameKey)), p));
		List<String> lore = new ArrayList<String>();
		for (String loreLine : Main.getConfig().getStringList(loreKey)) lore.add(main.makeColors(Main.formatWithSyntax(loreLine, p)));
		meta.setLore(lore);
		item.setItemMeta(meta);
		return item;
	}
	/**
	 * Reads the GuiStats_DamageTaken_Item keys. Any SQLException from the formatting step stops
	 * the build before a stack is returned.
	 */
	public ItemStack getDamageTaken(Player p) throws SQLException {
		String idKey = "GuiStats_DamageTaken_Item_Id";
		String nameKey = "GuiStats_DamageTaken_Item_Name";
		String loreKey = "GuiStats_DamageTaken_Item_Lore";
		String ItemId = Main.getConfig().getString(idKey);
		ItemStack item = new ItemStack(Material.getMaterial(ItemId));
		ItemMeta meta = Bukkit.getItemFactory().getItemMeta(Material.STICK);
		meta.setDisplayName(Main.formatWithSyntax(main.makeColors(Main.getConfig().getString(nameKey)), p));
		List<String> lore = new ArrayList<String>();
		for (String loreLine : Main.getConfig().getStringList(loreKey)) lore.add(main.makeColors(Main.formatWithSyntax(loreLine, p)));
		meta.setLore(lore);
		item.setItemMeta(meta);
		return item;
	}
	/**
	 * Reads GuiStats_Deaths_Item_Id, _Name and _Lore. For example, an Id of SKELETON_SKULL gives
	 * one skeleton skull carrying the configured name and lore.
	 */
	public ItemStack getDeaths(Player p) throws SQLException {
		String idKey = "GuiStats_Deaths_Item_Id";
		String nameKey = "GuiStats_Deaths_Item_Name";
		String loreKey = "GuiStats_Deaths_Item_Lore";
		String ItemId = Main.getConfig().getString(idKey);
		ItemStack item = new ItemStack(Material.getMaterial(ItemId));
		ItemMeta meta = Bukkit.getItemFactory().getItemMeta(Material.STICK);
		meta.setDisplayName(Main.formatWithSyntax(main.makeColors(Main.getConfig().getString(nameKey)), p));
		List<String> lore = new ArrayList<String>();
		for (String loreLine : Main.getConfig().getStringList(loreKey)) lore.add(main.makeColors(Main.formatWithSyntax(loreLine, p)));
		meta.setLore(lore);
		item.setItemMeta(meta);
		return item;
	}
	/**
	 * Reads the GuiStats_EggsThrown_Item keys. The lore is rebuilt from config on each call, so
	 * edits to the loaded configuration show up the next time this is called.
	 */
	public ItemStack getEggsThrown(Player p) throws SQLException {
		String idKey = "GuiStats_EggsThrown_Item_Id";
		String nameKey = "GuiStats_EggsThrown_Item_Name";
		String loreKey = "GuiStats_EggsThrown_Item_Lore";
		String ItemId = Main.getConfig().getString(idKey);
		ItemStack item = new ItemStack(Material.getMaterial(ItemId));
		ItemMeta meta = Bukkit.getItemFactory().getItemMeta(Material.STICK);
		meta.setDisplayName(Main.formatWithSyntax(main.makeColors(Main.getConfig().getString(nameKey)), p));
		List<String> lore = new ArrayList<String>();
		for (String loreLine : Main.getConfig().getStringList(loreKey)) lore.add(main.makeColors(Main.formatWithSyntax(loreLine, p)));
		meta.setLore(lore);
		item.setItemMeta(meta);
		return item;
	}
	/**
	 * Reads the GuiStats_FishCaught_Item keys. The name goes through makeColors and then
	 * formatWithSyntax, while each lore line goes through formatWithSyntax and then makeColors.
	 */
	public ItemStack getFishCaught(Player p) throws SQLException {
		String idKey = "GuiStats_FishCaught_Item_Id";
		String nameKey = "GuiStats_FishCaught_Item_Name";
		String loreKey = "GuiStats_FishCaught_Item_Lore";
		String ItemId = Main.getConfig().getString(idKey);
		ItemStack item = new ItemStack(Material.getMaterial(ItemId));
		ItemMeta meta = Bukkit.getItemFactory().getItemMeta(Material.STICK);
		meta.setDisplayName(Main.formatWithSyntax(main.makeColors(Main.getConfig().getString(nameKey)), p));
		List<String> lore = new ArrayList<String>();
		for (String loreLine : Main.getConfig().getStringList(loreKey)) lore.add(main.makeColors(Main.formatWithSyntax(loreLine, p)));
		meta.setLore(lore);
		item.setItemMeta(meta);
		return item;
	}
	/**
	 * Reads the GuiStats_ItemsCrafted_Item keys. An Id such as CRAFTING_TABLE must be written in
	 * exact upper case to be found by Material.getMaterial.
	 */
	public ItemStack getItemsCrafted(Player p) throws SQLException {
		String idKey = "GuiStats_ItemsCrafted_Item_Id";
		String nameKey = "GuiStats_ItemsCrafted_Item_Name";
		String loreKey = "GuiStats_ItemsCrafted_Item_Lore";
		String ItemId = Main.getConfig().getString(idKey);
		ItemStack item = new ItemStack(Material.getMaterial(ItemId));
		ItemMeta meta = Bukkit.getItemFactory().getItemMeta(Material.STICK);
		meta.setDisplayName(Main.formatWithSyntax(main.makeColors(Main.getConfig().getString(nameKey)), p));
		List<String> lore = new ArrayList<String>();
		for (String loreLine : Main.getConfig().getStringList(loreKey)) lore.add(main.makeColors(Main.formatWithSyntax(loreLine, p)));
		meta.setLore(lore);
		item.setItemMeta(meta);
		return item;
	}
	/**
	 * Reads the GuiStats_ItemsDropped_Item keys. The stack always has amount 1 whatever the config
	 * says, because no amount is read.
	 */
	public ItemStack getItemsDropped(Player p) throws SQLException {
		String idKey = "GuiStats_ItemsDropped_Item_Id";
		String nameKey = "GuiStats_ItemsDropped_Item_Name";
		String loreKey = "GuiStats_ItemsDropped_Item_Lore";
		String ItemId = Main.getConfig().getString(idKey);
		ItemStack item = new ItemStack(Material.getMaterial(ItemId));
		ItemMeta meta = Bukkit.getItemFactory().getItemMeta(Material.STICK);
		meta.setDisplayName(Main.formatWithSyntax(main.makeColors(Main.getConfig().getString(nameKey)), p));
		List<String> lore = new ArrayList<String>();
		for (String loreLine : Main.getConfig().getStringList(loreKey)) lore.add(main.makeColors(Main.formatWithSyntax(loreLine, p)));
		meta.setLore(lore);
		item.setItemMeta(meta);
		return item;
	}
	/**
	 * Reads the GuiStats_ItemsPickedUp_Item keys. The three key strings are built per call as
	 * literals, so the stem must match the config spelling exactly, including the capital U.
	 */
	public ItemStack getItemsPickedUp(Player p) throws SQLException {
		String idKey = "GuiStats_ItemsPickedUp_Item_Id";
		String nameKey = "GuiStats_ItemsPickedUp_Item_Name";
		String loreKey = "GuiStats_ItemsPickedUp_Item_Lore";
		String ItemId = Main.getConfig().getString(idKey);
		ItemStack item = new ItemStack(Material.getMaterial(ItemId));
		ItemMeta meta = Bukkit.getItemFactory().getItemMeta(Material.STICK);
		meta.setDisplayName(Main.formatWithSyntax(main.makeColors(Main.getConfig().getString(nameKey)), p));
		List<String> lore = new ArrayList<String>();
		for (String loreLine : Main.getConfig().getStringList(loreKey)) lore.add(main.makeColors(Main.formatWithSyntax(loreLine, p)));
		meta.setLore(lore);
		item.setItemMeta(meta);
		return item;
	}
	/**
	 * Reads the GuiStats_Joins_Item keys and follows the shared template without extra branches.
	 */
	public ItemStack getJoins(Player p) throws SQLException {
		String idKey = "GuiStats_Joins_Item_Id";
		String nameKey = "GuiStats_Joins_Item_Name";
		String loreKey = "GuiStats_Joins_Item_Lore";
		String ItemId = Main.getConfig().getString(idKey);
		ItemStack item = new ItemStack(Material.getMaterial(ItemId));
		ItemMeta meta = Bukkit.getItemFactory().getItemMeta(Material.STICK);
		meta.setDisplayName(Main.formatWithSyntax(main.makeColors(Main.getConfig().getString(nameKey)), p));
		List<String> lore = new ArrayList<String>();
		for (String loreLine : Main.getConfig().getStringList(loreKey)) lore.add(main.makeColors(Main.formatWithSyntax(loreLine, p)));
		meta.setLore(lore);
		item.setItemMeta(meta);
		return item;
	}
	/**
	 * Reads the GuiStats_LastJoin_Item keys. The shown text depends entirely on what
	 * formatWithSyntax substitutes for p, since nothing here reads the player's data directly.
	 */
	public ItemStack getLastJoin(Player p) throws SQLException {
		String idKey = "GuiStats_LastJoin_Item_Id";
		String nameKey = "GuiStats_LastJoin_Item_Name";
		String loreKey = "GuiStats_LastJoin_Item_Lore";
		String ItemId = Main.getConfig().getString(idKey);
		ItemStack item = new ItemStack(Material.getMaterial(ItemId));
		ItemMeta meta = Bukkit.getItemFactory().getItemMeta(Material.STICK);
		meta.setDisplayName(Main.formatWithSyntax(main.makeColors(Main.getConfig().getString(nameKey)), p));
		List<String> lore = new ArrayList<String>();
		for (String loreLine : Main.getConfig().getStringList(loreKey)) lore.add(main.makeColors(Main.formatWithSyntax(loreLine, p)));
		meta.setLore(lore);
		item.setItemMeta(meta);
		return item;
	}
	/**
	 * Reads the GuiStats_LastSeen_Item keys. Duplicate lore lines in the config are kept as
	 * duplicates, because the loop adds every entry without checking.
	 */
	public ItemStack getLastSeen(Player p) throws SQLException {
		String idKey = "GuiStats_LastSeen_Item_Id";
		String nameKey = "GuiStats_LastSeen_Item_Name";
		String loreKey = "GuiStats_LastSeen_Item_Lore";
		String ItemId = Main.getConfig().getString(idKey);
		ItemStack item = new ItemStack(Material.getMaterial(ItemId));
		ItemMeta meta = Bukkit.getItemFactory().getItemMeta(Material.STICK);
		meta.setDisplayName(Main.formatWithSyntax(main.makeColors(Main.getConfig().getString(nameKey)), p));
		List<String> lore = new ArrayList<String>();
		for (String loreLine : Main.getConfig().getStringList(loreKey)) lore.add(main.makeColors(Main.formatWithSyntax(loreLine, p)));
		meta.setLore(lore);
		item.setItemMeta(meta);
		return item;
	}
	/**
	 * Reads the GuiStats_MobKills_Item keys. For example, an Id of IRON_SWORD with two lore lines
	 * gives one sword with two formatted lore lines.
	 */
	public ItemStack getMobKills(Player p) throws SQLException {
		String idKey = "GuiStats_MobKills_Item_Id";
		String nameKey = "GuiStats_MobKills_Item_Name";
		String loreKey = "GuiStats_MobKills_Item_Lore";
		String ItemId = Main.getConfig().getString(idKey);
		ItemStack item = new ItemStack(Material.getMaterial(ItemId));
		ItemMeta meta = Bukkit.getItemFactory().getItemMeta(Material.STICK);
		meta.setDisplayName(Main.formatWithSyntax(main.makeColors(Main.getConfig().getString(nameKey)), p));
		List<String> lore = new ArrayList<String>();
		for (String loreLine : Main.getConfig().getStringList(loreKey)) lore.add(main.makeColors(Main.formatWithSyntax(loreLine, p)));
		meta.setLore(lore);
		item.setItemMeta(meta);
		return item;
	}
	/**
	 * Reads the GuiStats_Money_Item keys. It is not gated on Main.getVault(), unlike getVotes, so
	 * it always builds from its own keys.
	 */
	public ItemStack getMoney(Player p) throws SQLException {
		String idKey = "GuiStats_Money_Item_Id";
		String nameKey = "GuiStats_Money_Item_Name";
		String loreKey = "GuiStats_Money_Item_Lore";
		String ItemId = Main.getConfig().getString(idKey);
		ItemStack item = new ItemStack(Material.getMaterial(ItemId));
		ItemMeta meta = Bukkit.getItemFactory().getItemMeta(Material.STICK);
		meta.setDisplayName(Main.formatWithSyntax(main.makeColors(Main.getConfig().getString(nameKey)), p));
		List<String> lore = new ArrayList<String>();
		for (String loreLine : Main.getConfig().getStringList(loreKey)) lore.add(main.makeColors(Main.formatWithSyntax(loreLine, p)));
		meta.setLore(lore);
		item.setItemMeta(meta);
		return item;
	}
	/**
	 * Reads the GuiStats_Moves_Item keys. Only the display name and lore vary by player; the
	 * material is the same for everyone.
	 */
	public ItemStack getMoves(Player p) throws SQLException {
		String idKey = "GuiStats_Moves_Item_Id";
		String nameKey = "GuiStats_Moves_Item_Name";
		String loreKey = "GuiStats_Moves_Item_Lore";
		String ItemId = Main.getConfig().getString(idKey);
		ItemStack item = new ItemStack(Material.getMaterial(ItemId));
		ItemMeta meta = Bukkit.getItemFactory().getItemMeta(Material.STICK);
		meta.setDisplayName(Main.formatWithSyntax(main.makeColors(Main.getConfig().getString(nameKey)), p));
		List<String> lore = new ArrayList<String>();
		for (String loreLine : Main.getConfig().getStringList(loreKey)) lore.add(main.makeColors(Main.formatWithSyntax(loreLine, p)));
		meta.setLore(lore);
		item.setItemMeta(meta);
		return item;
	}
	/**
	 * Reads the GuiStats_FoodEaten_Item keys. For example, an Id of COOKED_BEEF with an empty lore
	 * list yields one named steak item with no lore.
	 */
	public ItemStack getFoodEaten(Player p) throws SQLException {
		String idKey = "GuiStats_FoodEaten_Item_Id";
		String nameKey = "GuiStats_FoodEaten_Item_Name";
		String loreKey = "GuiStats_FoodEaten_Item_Lore";
		String ItemId = Main.getConfig().getString(idKey);
		ItemStack item = new ItemStack(Material.getMaterial(ItemId));
		ItemMeta meta = Bukkit.getItemFactory().getItemMeta(Material.STICK);
		meta.setDisplayName(Main.formatWithSyntax(main.makeColors(Main.getConfig().getString(nameKey)), p));
		List<String> lore = new ArrayList<String>();
		for (String loreLine : Main.getConfig().getStringList(loreKey)) lore.add(main.makeColors(Main.formatWithSyntax(loreLine, p)));
		meta.setLore(lore);
		item.setItemMeta(meta);
		return item;
	}
	/**
	 * Reads the GuiStats_PvpKills_Item keys. This stem is distinct from the two streak stems that
	 * follow, so each of the three slots is configured separately.
	 */
	public ItemStack getPvpKills(Player p) throws SQLException {
		String idKey = "GuiStats_PvpKills_Item_Id";
		String nameKey = "GuiStats_PvpKills_Item_Name";
		String loreKey = "GuiStats_PvpKills_Item_Lore";
		String ItemId = Main.getConfig().getString(idKey);
		ItemStack item = new ItemStack(Material.getMaterial(ItemId));
		ItemMeta meta = Bukkit.getItemFactory().getItemMeta(Material.STICK);
		meta.setDisplayName(Main.formatWithSyntax(main.makeColors(Main.getConfig().getString(nameKey)), p));
		List<String> lore = new ArrayList<String>();
		for (String loreLine : Main.getConfig().getStringList(loreKey)) lore.add(main.makeColors(Main.formatWithSyntax(loreLine, p)));
		meta.setLore(lore);
		item.setItemMeta(meta);
		return item;
	}
	/**
	 * Reads the GuiStats_CurrentPvpStreak_Item keys, with no link to the longest-streak entry
	 * below.
	 */
	public ItemStack getCurrentPvpStreak(Player p) throws SQLException {
		String idKey = "GuiStats_CurrentPvpStreak_Item_Id";
		String nameKey = "GuiStats_CurrentPvpStreak_Item_Name";
		String loreKey = "GuiStats_CurrentPvpStreak_Item_Lore";
		String ItemId = Main.getConfig().getString(idKey);
		ItemStack item = new ItemStack(Material.getMaterial(ItemId));
		ItemMeta meta = Bukkit.getItemFactory().getItemMeta(Material.STICK);
		meta.setDisplayName(Main.formatWithSyntax(main.makeColors(Main.getConfig().getString(nameKey)), p));
		List<String> lore = new ArrayList<String>();
		for (String loreLine : Main.getConfig().getStringList(loreKey)) lore.add(main.makeColors(Main.formatWithSyntax(loreLine, p)));
		meta.setLore(lore);
		item.setItemMeta(meta);
		return item;
	}
	/**
	 * Reads the GuiStats_LongestPvpStreak_Item keys. Like every getter here, it builds a new stack
	 * on each call and caches nothing.
	 */
	public ItemStack getLongestPvpStreak(Player p) throws SQLException {
		String idKey = "GuiStats_LongestPvpStreak_Item_Id";
		String nameKey = "GuiStats_LongestPvpStreak_Item_Name";
		String loreKey = "GuiStats_LongestPvpStreak_Item_Lore";
		String ItemId = Main.getConfig().getString(idKey);
		ItemStack item = new ItemStack(Material.getMaterial(ItemId));
		ItemMeta meta = Bukkit.getItemFactory().getItemMeta(Material.STICK);
		meta.setDisplayName(Main.formatWithSyntax(main.makeColors(Main.getConfig().getString(nameKey)), p));
		List<String> lore = new ArrayList<String>();
		for (String loreLine : Main.getConfig().getStringList(loreKey)) lore.add(main.makeColors(Main.formatWithSyntax(loreLine, p)));
		meta.setLore(lore);
		item.setItemMeta(meta);
		return item;
	}
	/**
	 * Reads the GuiStats_Playtime_Item keys. Any time formatting comes from formatWithSyntax,
	 * since this method only copies config strings into the meta.
	 */
	public ItemStack getPlaytime(Player p) throws SQLException {
		String idKey = "GuiStats_Playtime_Item_Id";
		String nameKey = "GuiStats_Playtime_Item_Name";
		String loreKey = "GuiStats_Playtime_Item_Lore";
		String ItemId = Main.getConfig().getString(idKey);
		ItemStack item = new ItemStack(Material.getMaterial(ItemId));
		ItemMeta meta = Bukkit.getItemFactory().getItemMeta(Material.STICK);
		meta.setDisplayName(Main.formatWithSyntax(main.makeColors(Main.getConfig().getString(nameKey)), p));
		List<String> lore = new ArrayList<String>();
		for (String loreLine : Main.getConfig().getStringList(loreKey)) lore.add(main.makeColors(Main.formatWithSyntax(loreLine, p)));
		meta.setLore(lore);
		item.setItemMeta(meta);
		return item;
	}
	/**
	 * Reads the GuiStats_Shears_Item keys. The stat segment is Shears, so the Id key is
	 * GuiStats_Shears_Item_Id, for example set to SHEARS.
	 */
	public ItemStack getShears(Player p) throws SQLException {
		String idKey = "GuiStats_Shears_Item_Id";
		String nameKey = "GuiStats_Shears_Item_Name";
		String loreKey = "GuiStats_Shears_Item_Lore";
		String ItemId = Main.getConfig().getString(idKey);
		ItemStack item = new ItemStack(Material.getMaterial(ItemId));
		ItemMeta meta = Bukkit.getItemFactory().getItemMeta(Material.STICK);
		meta.setDisplayName(Main.formatWithSyntax(main.makeColors(Main.getConfig().getString(nameKey)), p));
		List<String> lore = new ArrayList<String>();
		for (String loreLine : Main.getConfig().getStringList(loreKey)) lore.add(main.makeColors(Main.formatWithSyntax(loreLine, p)));
		meta.setLore(lore);
		item.setItemMeta(meta);
		return item;
	}
	/**
	 * Reads the GuiStats_Teleports_Item keys and applies the same colour-then-format order to the
	 * name as the template.
	 */
	public ItemStack getTeleports(Player p) throws SQLException {
		String idKey = "GuiStats_Teleports_Item_Id";
		String nameKey = "GuiStats_Teleports_Item_Name";
		String loreKey = "GuiStats_Teleports_Item_Lore";
		String ItemId = Main.getConfig().getString(idKey);
		ItemStack item = new ItemStack(Material.getMaterial(ItemId));
		ItemMeta meta = Bukkit.getItemFactory().getItemMeta(Material.STICK);
		meta.setDisplayName(Main.formatWithSyntax(main.makeColors(Main.getConfig().getString(nameKey)), p));
		List<String> lore = new ArrayList<String>();
		for (String loreLine : Main.getConfig().getStringList(loreKey)) lore.add(main.makeColors(Main.formatWithSyntax(loreLine, p)));
		meta.setLore(lore);
		item.setItemMeta(meta);
		return item;
	}
	/**
	 * Reads the GuiStats_TimesKicked_Item keys. Because formatting runs per line, a lore of N
	 * entries costs N formatWithSyntax calls plus one for the name.
	 */
	public ItemStack getTimesKicked(Player p) throws SQLException {
		String idKey = "GuiStats_TimesKicked_Item_Id";
		String nameKey = "GuiStats_TimesKicked_Item_Name";
		String loreKey = "GuiStats_TimesKicked_Item_Lore";
		String ItemId = Main.getConfig().getString(idKey);
		ItemStack item = new ItemStack(Material.getMaterial(ItemId));
		ItemMeta meta = Bukkit.getItemFactory().getItemMeta(Material.STICK);
		meta.setDisplayName(Main.formatWithSyntax(main.makeColors(Main.getConfig().getString(nameKey)), p));
		List<String> lore = new ArrayList<String>();
		for (String loreLine : Main.getConfig().getStringList(loreKey)) lore.add(main.makeColors(Main.formatWithSyntax(loreLine, p)));
		meta.setLore(lore);
		item.setItemMeta(meta);
		return item;
	}
	/**
	 * Reads the GuiStats_ToolsBroken_Item keys. The lore list is a new ArrayList on each call, so
	 * the returned meta shares no list with the config.
	 */
	public ItemStack getToolsBroken(Player p) throws SQLException {
		String idKey = "GuiStats_ToolsBroken_Item_Id";
		String nameKey = "GuiStats_ToolsBroken_Item_Name";
		String loreKey = "GuiStats_ToolsBroken_Item_Lore";
		String ItemId = Main.getConfig().getString(idKey);
		ItemStack item = new ItemStack(Material.getMaterial(ItemId));
		ItemMeta meta = Bukkit.getItemFactory().getItemMeta(Material.STICK);
		meta.setDisplayName(Main.formatWithSyntax(main.makeColors(Main.getConfig().getString(nameKey)), p));
		List<String> lore = new ArrayList<String>();
		for (String loreLine : Main.getConfig().getStringList(loreKey)) lore.add(main.makeColors(Main.formatWithSyntax(loreLine, p)));
		meta.setLore(lore);
		item.setItemMeta(meta);
		return item;
	}
	/**
	 * Reads the GuiStats_Trades_Item keys. For example, an Id of EMERALD gives one emerald with
	 * the formatted name and lore.
	 */
	public ItemStack getTrades(Player p) throws SQLException {
		String idKey = "GuiStats_Trades_Item_Id";
		String nameKey = "GuiStats_Trades_Item_Name";
		String loreKey = "GuiStats_Trades_Item_Lore";
		String ItemId = Main.getConfig().getString(idKey);
		ItemStack item = new ItemStack(Material.getMaterial(ItemId));
		ItemMeta meta = Bukkit.getItemFactory().getItemMeta(Material.STICK);
		meta.setDisplayName(Main.formatWithSyntax(main.makeColors(Main.getConfig().getString(nameKey)), p));
		List<String> lore = new ArrayList<String>();
		for (String loreLine : Main.getConfig().getStringList(loreKey)) lore.add(main.makeColors(Main.formatWithSyntax(loreLine, p)));
		meta.setLore(lore);
		item.setItemMeta(meta);
		return item;
	}
	/**
	 * Picks between two config sets. When Main.getVault() returns a non-null value, the stack is
	 * built from the GuiStats_Votes_Item keys; otherwise the work is handed to getVotesBackup.
	 */
	public ItemStack getVotes(Player p) throws SQLException {
		// Only the null test on getVault decides the branch; the returned value itself is not used
		// in building the item.
		if (Main.getVault() != null) {
			String idKey = "GuiStats_Votes_Item_Id";
			String nameKey = "GuiStats_Votes_Item_Name";
			String loreKey = "GuiStats_Votes_Item_Lore";
			String ItemId = Main.getConfig().getString(idKey);
			ItemStack item = new ItemStack(Material.getMaterial(ItemId));
			ItemMeta meta = Bukkit.getItemFactory().getItemMeta(Material.STICK);
			meta.setDisplayName(Main.formatWithSyntax(main.makeColors(Main.getConfig().getString(nameKey)), p));
			List<String> lore = new ArrayList<String>();
			for (String loreLine : Main.getConfig().getStringList(loreKey)) lore.add(main.makeColors(Main.formatWithSyntax(loreLine, p)));
			meta.setLore(lore);
			item.setItemMeta(meta);
			return item;
		} else {
			// Passes the same player on, so the fallback item is formatted for the same viewer as
			// the primary one would be.
			return getVotesBackup(p);
		}
	}
	/**
	 * Builds the fallback votes item from the GuiStats_VotesBackup_Item keys. getVotes calls it
	 * when Main.getVault() is null, and it can also be called directly, since it checks nothing
	 * itself.
	 */
	public ItemStack getVotesBackup(Player p) throws SQLException {
		
			String idKey = "GuiStats_VotesBackup_Item_Id";
			String nameKey = "GuiStats_VotesBackup_Item_Name";
			String loreKey = "GuiStats_VotesBackup_Item_Lore";
			String ItemId = Main.getConfig().getString(idKey);
			ItemStack item = new ItemStack(Material.getMaterial(ItemId));
			ItemMeta meta = Bukkit.getItemFactory().getItemMeta(Material.STICK);
			meta.setDisplayName(Main.formatWithSyntax(main.makeColors(Main.getConfig().getString(nameKey)), p));
			List<String> lore = new ArrayList<String>();
			for (String loreLine : Main.getConfig().getStringList(loreKey)) lore.add(main.makeColors(Main.formatWithSyntax(loreLine, p)));
			meta.setLore(lore);
			item.setItemMeta(meta);
			return item;
		
	}
	/**
	 * Reads the GuiStats_WordsSaid_Item keys and follows the shared template step for step.
	 */
	public ItemStack getWordsSaid(Player p) throws SQLException {
		String idKey = "GuiStats_WordsSaid_Item_Id";
		String nameKey = "GuiStats_WordsSaid_Item_Name";
		String loreKey = "GuiStats_WordsSaid_Item_Lore";
		String ItemId = Main.getConfig().getString(idKey);
		ItemStack item = new ItemStack(Material.getMaterial(ItemId));
		ItemMeta meta = Bukkit.getItemFactory().getItemMeta(Material.STICK);
		meta.setDisplayName(Main.formatWithSyntax(main.makeColors(Main.getConfig().getString(nameKey)), p));
		List<String> lore = new ArrayList<String>();
		for (String loreLine : Main.getConfig().getStringList(loreKey)) lore.add(main.makeColors(Main.formatWithSyntax(loreLine, p)));
		meta.setLore(lore);
		item.setItemMeta(meta);
		return item;
	}
	/**
	 * Reads the GuiStats_TimesChangedWorld_Item keys. For example, an Id of ENDER_PEARL gives one
	 * ender pearl carrying the configured text.
	 */
	public ItemStack getTimesChangedWorld(Player p) throws SQLException {
		String idKey = "GuiStats_TimesChangedWorld_Item_Id";
		String nameKey = "GuiStats_TimesChangedWorld_Item_Name";
		String loreKey = "GuiStats_TimesChangedWorld_Item_Lore";
		String ItemId = Main.getConfig().getString(idKey);
		ItemStack item = new ItemStack(Material.getMaterial(ItemId));
		ItemMeta meta = Bukkit.getItemFactory().getItemMeta(Material.STICK);
		meta.setDisplayName(Main.formatWithSyntax(main.makeColors(Main.getConfig().getString(nameKey)), p));
		List<String> lore = new ArrayList<String>();
		for (String loreLine : Main.getConfig().getStringList(loreKey)) lore.add(main.makeColors(Main.formatWithSyntax(loreLine, p)));
		meta.setLore(lore);
		item.setItemMeta(meta);
		return item;
	}
	/**
	 * Reads the GuiStats_XpGained_Item keys. For example, an Id of EXPERIENCE_BOTTLE gives one
	 * bottle with a per-player name and lore.
	 */
	public ItemStack getXpGained(Player p) throws SQLException {
		String idKey = "GuiStats_XpGained_Item_Id";
		String nameKey = "GuiStats_XpGained_Item_Name";
		String loreKey = "GuiStats_XpGained_Item_Lore";
		String ItemId = Main.getConfig().getString(idKey);
		ItemStack item = new ItemStack(Material.getMaterial(ItemId));
		ItemMeta meta = Bukkit.getItemFactory().getItemMeta(Material.STICK);
		meta.setDisplayName(Main.formatWithSyntax(main.makeColors(Main.getConfig().getString(nameKey)), p));
		List<String> lore = new ArrayList<String>();
		for (String loreLine : Main.getConfig().getStringList(loreKey)) lore.add(main.makeColors(Main.formatWithSyntax(loreLine, p)));
		meta.setLore(lore);
		item.setItemMeta(meta);
		return item;
	}
	/**
	 * Reads the GuiStats_ChestsOpened_Item keys. Unlike the earlier stats, this one has no static
	 * ItemStack field declared above.
	 */
	public ItemStack getChestsOpened(Player p) throws SQLException {
		String idKey = "GuiStats_ChestsOpened_Item_Id";
		String nameKey = "GuiStats_ChestsOpened_Item_Name";
		String loreKey = "GuiStats_ChestsOpened_Item_Lore";
		String ItemId = Main.getConfig().getString(idKey);
		ItemStack item = new ItemStack(Material.getMaterial(ItemId));
		ItemMeta meta = Bukkit.getItemFactory().getItemMeta(Material.STICK);
		meta.setDisplayName(Main.formatWithSyntax(main.makeColors(Main.getConfig().getString(nameKey)), p));
		List<String> lore = new ArrayList<String>();
		for (String loreLine : Main.getConfig().getStringList(loreKey)) lore.add(main.makeColors(Main.formatWithSyntax(loreLine, p)));
		meta.setLore(lore);
		item.setItemMeta(meta);
		return item;
	}
	/**
	 * Reads the GuiStats_MinecartsRidden_Item keys. For example, an Id of MINECART gives one
	 * minecart item with the formatted text.
	 */
	public ItemStack getMinecartsRidden(Player p) throws SQLException {
		String idKey = "GuiStats_MinecartsRidden_Item_Id";
		String nameKey = "GuiStats_MinecartsRidden_Item_Name";
		String loreKey = "GuiStats_MinecartsRidden_Item_Lore";
		String ItemId = Main.getConfig().getString(idKey);
		ItemStack item = new ItemStack(Material.getMaterial(ItemId));
		ItemMeta meta = Bukkit.getItemFactory().getItemMeta(Material.STICK);
		meta.setDisplayName(Main.formatWithSyntax(main.makeColors(Main.getConfig().getString(nameKey)), p));
		List<String> lore = new ArrayList<String>();
		for (String loreLine : Main.getConfig().getStringList(loreKey)) lore.add(main.makeColors(Main.formatWithSyntax(loreLine, p)));
		meta.setLore(lore);
		item.setItemMeta(meta);
		return item;
	}
	/**
	 * Reads the GuiStats_AnvilsUsed_Item keys. For example, an Id of ANVIL with one lore line
	 * gives an anvil with that single formatted line.
	 */
	public ItemStack getAnvilsUsed(Player p) throws SQLException {
		String idKey = "GuiStats_AnvilsUsed_Item_Id";
		String nameKey = "GuiStats_AnvilsUsed_Item_Name";
		String loreKey = "GuiStats_AnvilsUsed_Item_Lore";
		String ItemId = Main.getConfig().getString(idKey);
		ItemStack item = new ItemStack(Material.getMaterial(ItemId));
		ItemMeta meta = Bukkit.getItemFactory().getItemMeta(Material.STICK);
		meta.setDisplayName(Main.formatWithSyntax(main.makeColors(Main.getConfig().getString(nameKey)), p));
		List<String> lore = new ArrayList<String>();
		for (String loreLine : Main.getConfig().getStringList(loreKey)) lore.add(main.makeColors(Main.formatWithSyntax(loreLine, p)));
		meta.setLore(lore);
		item.setItemMeta(meta);
		return item;
	}
	/**
	 * Builds the filler item from the GuiStats_Filler_Item keys, like the other getters, but also
	 * records it in the static Filler field.
	 */
	public ItemStack getFiller(Player p) throws SQLException {
		String idKey = "GuiStats_Filler_Item_Id";
		String nameKey = "GuiStats_Filler_Item_Name";
		String loreKey = "GuiStats_Filler_Item_Lore";
		String ItemId = Main.getConfig().getString(idKey);
		ItemStack item = new ItemStack(Material.getMaterial(ItemId));
		ItemMeta meta = Bukkit.getItemFactory().getItemMeta(Material.STICK);
		meta.setDisplayName(Main.formatWithSyntax(main.makeColors(Main.getConfig().getString(nameKey)), p));
		List<String> lore = new ArrayList<String>();
		for (String loreLine : Main.getConfig().getStringList(loreKey)) lore.add(main.makeColors(Main.formatWithSyntax(loreLine, p)));
		meta.setLore(lore);
		item.setItemMeta(meta);
		// Stored before returning, so Filler always holds the same stack object that this call
		// returned. The next call replaces it with a new one.
		Filler = item;
		return item;
	}
	/**
	 * Builds the player's own head instead of reading a material. Only the
	 * GuiStats_Player_Item_Name and _Lore keys are used; there is no Id key.
	 */
	public ItemStack getPlayer(Player p) throws SQLException {
		String nameKey = "GuiStats_Player_Item_Name";
		String loreKey = "GuiStats_Player_Item_Lore";
		// The material is fixed to PLAYER_HEAD, so config cannot change this slot's item type.
		ItemStack item = new ItemStack(Material.PLAYER_HEAD);
		// The meta is requested for PLAYER_HEAD, so the cast to SkullMeta matches, unlike the
		// STICK meta used elsewhere.
		SkullMeta meta = (SkullMeta) Bukkit.getItemFactory().getItemMeta(Material.PLAYER_HEAD);
		// Sets the skull owner from p's name, so the head shows the player being viewed.
		meta.setOwner(p.getName());
		meta.setDisplayName(Main.formatWithSyntax(main.makeColors(Main.getConfig().getString(nameKey)), p));
		List<String> lore = new ArrayList<String>();
		for (String loreLine : Main.getConfig().getStringList(loreKey)) lore.add(main.makeColors(Main.formatWithSyntax(loreLine, p)));
		meta.setLore(lore);
		item.setItemMeta(meta);
		return item;
	}
	
//Blocks Specific
	public static ItemStack Coal = null;
	/**
	 * Like Coal above, these block slots start as null, and no getter in this class stores into
	 * them. getBlockFiller returns its item without caching it.
	 */
	public static ItemStack Iron = null;
	public static ItemStack Lapis = null;
	public static ItemStack Redstone = null;
	public static ItemStack Gold = null;
	public static ItemStack Diamonds = null;
	public static ItemStack Emeralds = null;
	public static ItemStack Quartz = null;
	public static ItemStack Dirt = null;
	public static ItemStack Sand = null;
	public static ItemStack Stone = null;
	public static ItemStack Log = null;
	public static ItemStack Melon = null;
	public static ItemStack Pumpkin = null;
	public static ItemStack BlockFiller = null;
	public static ItemStack BlockPlayer = null;
	
	
		/**
		 * Opens the Blocks group, which uses the same template with the prefix Blocks instead of
		 * GuiStats. This one reads Blocks_Coal_Item_Id, _Name and _Lore.
		 */
		public ItemStack getCoal(Player p) throws SQLException {
			String idKey = "Blocks_Coal_Item_Id";
			String nameKey = "Blocks_Coal_Item_Name";
			String loreKey = "Blocks_Coal_Item_Lore";
			String ItemId = Main.getConfig().getString(idKey);
			ItemStack item = new ItemStack(Material.getMaterial(ItemId));
			ItemMeta meta = Bukkit.getItemFactory().getItemMeta(Material.STICK);
			meta.setDisplayName(Main.formatWithSyntax(main.makeColors(Main.getConfig().getString(nameKey)), p));
			List<String> lore = new ArrayList<String>();
			for (String loreLine : Main.getConfig().getStringList(loreKey)) lore.add(main.makeColors(Main.formatWithSyntax(loreLine, p)));
			meta.setLore(lore);
			item.setItemMeta(meta);
			return item;
		}
		/**
		 * Reads the Blocks_Iron_Item keys. For example, an Id of IRON_ORE gives one iron ore block
		 * with the configured name and lore.
		 */
		public ItemStack getIron(Player p) throws SQLException {
			String idKey = "Blocks_Iron_Item_Id";
			String nameKey = "Blocks_Iron_Item_Name";
			String loreKey = "Blocks_Iron_Item_Lore";
			String ItemId = Main.getConfig().getString(idKey);
			ItemStack item = new ItemStack(Material.getMaterial(ItemId));
			ItemMeta meta = Bukkit.getItemFactory().getItemMeta(Material.STICK);
			meta.setDisplayName(Main.formatWithSyntax(main.makeColors(Main.getConfig().getString(nameKey)), p));
			List<String> lore = new ArrayList<String>();
			for (String loreLine : Main.getConfig().getStringList(loreKey)) lore.add(main.makeColors(Main.formatWithSyntax(loreLine, p)));
			meta.setLore(lore);
			item.setItemMeta(meta);
			return item;
		}
		/**
		 * Reads the Blocks_Lapis_Item keys. The Id must be an exact Material name such as
		 * LAPIS_ORE to be found.
		 */
		public ItemStack getLapis(Player p) throws SQLException {
			String idKey = "Blocks_Lapis_Item_Id";
			String nameKey = "Blocks_Lapis_Item_Name";
			String loreKey = "Blocks_Lapis_Item_Lore";
			String ItemId = Main.getConfig().getString(idKey);
			ItemStack item = new ItemStack(Material.getMaterial(ItemId));
			ItemMeta meta = Bukkit.getItemFactory().getItemMeta(Material.STICK);
			meta.setDisplayName(Main.formatWithSyntax(main.makeColors(Main.getConfig().getString(nameKey)), p));
			List<String> lore = new ArrayList<String>();
			for (String loreLine : Main.getConfig().getStringList(loreKey)) lore.add(main.makeColors(Main.formatWithSyntax(loreLine, p)));
			meta.setLore(lore);
			item.setItemMeta(meta);
			return item;
		}
		/**
		 * Reads the Blocks_Redstone_Item keys and formats the text for p, just as the GuiStats
		 * getters do.
		 */
		public ItemStack getRedstone(Player p) throws SQLException {
			String idKey = "Blocks_Redstone_Item_Id";
			String nameKey = "Blocks_Redstone_Item_Name";
			String loreKey = "Blocks_Redstone_Item_Lore";
			String ItemId = Main.getConfig().getString(idKey);
			ItemStack item = new ItemStack(Material.getMaterial(ItemId));
			ItemMeta meta = Bukkit.getItemFactory().getItemMeta(Material.STICK);
			meta.setDisplayName(Main.formatWithSyntax(main.makeColors(Main.getConfig().getString(nameKey)), p));
			List<String> lore = new ArrayList<String>();
			for (String loreLine : Main.getConfig().getStringList(loreKey)) lore.add(main.makeColors(Main.formatWithSyntax(loreLine, p)));
			meta.setLore(lore);
			item.setItemMeta(meta);
			return item;
		}
		/**
		 * Reads the Blocks_Gold_Item keys. Each call returns a new stack with amount 1.
		 */
		public ItemStack getGold(Player p) throws SQLException {
			String idKey = "Blocks_Gold_Item_Id";
			String nameKey = "Blocks_Gold_Item_Name";
			String loreKey = "Blocks_Gold_Item_Lore";
			String ItemId = Main.getConfig().getString(idKey);
			ItemStack item = new ItemStack(Material.getMaterial(ItemId));
			ItemMeta meta = Bukkit.getItemFactory().getItemMeta(Material.STICK);
			meta.setDisplayName(Main.formatWithSyntax(main.makeColors(Main.getConfig().getString(nameKey)), p));
			List<String> lore = new ArrayList<String>();
			for (String loreLine : Main.getConfig().getStringList(loreKey)) lore.add(main.makeColors(Main.formatWithSyntax(loreLine, p)));
			meta.setLore(lore);
			item.setItemMeta(meta);
			return item;
		}
		/**
		 * Reads the Blocks_Diamonds_Item keys. For example, an Id of DIAMOND_ORE with two lore
		 * lines yields one ore block with both lines in order.
		 */
		public ItemStack getDiamonds(Player p) throws SQLException {
			String idKey = "Blocks_Diamonds_Item_Id";
			String nameKey = "Blocks_Diamonds_Item_Name";
			String loreKey = "Blocks_Diamonds_Item_Lore";
			String ItemId = Main.getConfig().getString(idKey);
			ItemStack item = new ItemStack(Material.getMaterial(ItemId));
			ItemMeta meta = Bukkit.getItemFactory().getItemMeta(Material.STICK);
			meta.setDisplayName(Main.formatWithSyntax(main.makeColors(Main.getConfig().getString(nameKey)), p));
			List<String> lore = new ArrayList<String>();
			for (String loreLine : Main.getConfig().getStringList(loreKey)) lore.add(main.makeColors(Main.formatWithSyntax(loreLine, p)));
			meta.setLore(lore);
			item.setItemMeta(meta);
			return item;
		}
		/**
		 * Reads the Blocks_Emeralds_Item keys. The name is coloured before formatting, and the
		 * lore is formatted before colouring.
		 */
		public ItemStack getEmeralds(Player p) throws SQLException {
			String idKey = "Blocks_Emeralds_Item_Id";
			String nameKey = "Blocks_Emeralds_Item_Name";
			String loreKey = "Blocks_Emeralds_Item_Lore";
			String ItemId = Main.getConfig().getString(idKey);
			ItemStack item = new ItemStack(Material.getMaterial(ItemId));
			ItemMeta meta = Bukkit.getItemFactory().getItemMeta(Material.STICK);
			meta.setDisplayName(Main.formatWithSyntax(main.makeColors(Main.getConfig().getString(nameKey)), p));
			List<String> lore = new ArrayList<String>();
			for (String loreLine : Main.getConfig().getStringList(loreKey)) lore.add(main.makeColors(Main.formatWithSyntax(loreLine, p)));
			meta.setLore(lore);
			item.setItemMeta(meta);
			return item;
		}
		/**
		 * Reads the Blocks_Quartz_Item keys. An empty lore list gives a stack with only a display
		 * name.
		 */
		public ItemStack getQuartz(Player p) throws SQLException {
			String idKey = "Blocks_Quartz_Item_Id";
			String nameKey = "Blocks_Quartz_Item_Name";
			String loreKey = "Blocks_Quartz_Item_Lore";
			String ItemId = Main.getConfig().getString(idKey);
			ItemStack item = new ItemStack(Material.getMaterial(ItemId));
			ItemMeta meta = Bukkit.getItemFactory().getItemMeta(Material.STICK);
			meta.setDisplayName(Main.formatWithSyntax(main.makeColors(Main.getConfig().getString(nameKey)), p));
			List<String> lore = new ArrayList<String>();
			for (String loreLine : Main.getConfig().getStringList(loreKey)) lore.add(main.makeColors(Main.formatWithSyntax(loreLine, p)));
			meta.setLore(lore);
			item.setItemMeta(meta);
			return item;
		}
		/**
		 * Reads the Blocks_Dirt_Item keys and follows the shared template without extra branches.
		 */
		public ItemStack getDirt(Player p) throws SQLException {
			String idKey = "Blocks_Dirt_Item_Id";
			String nameKey = "Blocks_Dirt_Item_Name";
			String loreKey = "Blocks_Dirt_Item_Lore";
			String ItemId = Main.getConfig().getString(idKey);
			ItemStack item = new ItemStack(Material.getMaterial(ItemId));
			ItemMeta meta = Bukkit.getItemFactory().getItemMeta(Material.STICK);
			meta.setDisplayName(Main.formatWithSyntax(main.makeColors(Main.getConfig().getString(nameKey)), p));
			List<String> lore = new ArrayList<String>();
			for (String loreLine : Main.getConfig().getStringList(loreKey)) lore.add(main.makeColors(Main.formatWithSyntax(loreLine, p)));
			meta.setLore(lore);
			item.setItemMeta(meta);
			return item;
		}
		/**
		 * Reads the Blocks_Sand_Item keys. For example, an Id of SAND gives one sand block
		 * carrying the formatted name and lore.
		 */
		public ItemStack getSand(Player p) throws SQLException {
			String idKey = "Blocks_Sand_Item_Id";
			String nameKey = "Blocks_Sand_Item_Name";
			String loreKey = "Blocks_Sand_Item_Lore";
			String ItemId = Main.getConfig().getString(idKey);
			ItemStack item = new ItemStack(Material.getMaterial(ItemId));
			ItemMeta meta = Bukkit.getItemFactory().getItemMeta(Material.STICK);
			meta.setDisplayName(Main.formatWithSyntax(main.makeColors(Main.getConfig().getString(nameKey)), p));
			List<String> lore = new ArrayList<String>();
			for (String loreLine : Main.getConfig().getStringList(loreKey)) lore.add(main.makeColors(Main.formatWithSyntax(loreLine, p)));
			meta.setLore(lore);
			item.setItemMeta(meta);
			return item;
		}
		/**
		 * Reads the Blocks_Stone_Item keys. The material comes only from the Id entry, since the
		 * STICK meta carries only the text.
		 */
		public ItemStack getStone(Player p) throws SQLException {
			String idKey = "Blocks_Stone_Item_Id";
			String nameKey = "Blocks_Stone_Item_Name";
			String loreKey = "Blocks_Stone_Item_Lore";
			String ItemId = Main.getConfig().getString(idKey);
			ItemStack item = new ItemStack(Material.getMaterial(ItemId));
			ItemMeta meta = Bukkit.getItemFactory().getItemMeta(Material.STICK);
			meta.setDisplayName(Main.formatWithSyntax(main.makeColors(Main.getConfig().getString(nameKey)), p));
			List<String> lore = new ArrayList<String>();
			for (String loreLine : Main.getConfig().getStringList(loreKey)) lore.add(main.makeColors(Main.formatWithSyntax(loreLine, p)));
			meta.setLore(lore);
			item.setItemMeta(meta);
			return item;
		}
		/**
		 * Reads the Blocks_Log_Item keys. The Id must name one specific log Material, for example
		 * OAK_LOG.
		 */
		public ItemStack getLog(Player p) throws SQLException {
			String idKey = "Blocks_Log_Item_Id";
			String nameKey = "Blocks_Log_Item_Name";
			String loreKey = "Blocks_Log_Item_Lore";
			String ItemId = Main.getConfig().getString(idKey);
			ItemStack item = new ItemStack(Material.getMaterial(ItemId));
			ItemMeta meta = Bukkit.getItemFactory().getItemMeta(Material.STICK);
			meta.setDisplayName(Main.formatWithSyntax(main.makeColors(Main.getConfig().getString(nameKey)), p));
			List<String> lore = new ArrayList<String>();
			for (String loreLine : Main.getConfig().getStringList(loreKey)) lore.add(main.makeColors(Main.formatWithSyntax(loreLine, p)));
			meta.setLore(lore);
			item.setItemMeta(meta);
			return item;
		}
		/**
		 * Reads the Blocks_Melon_Item keys. Each lore line is formatted for p before it is
		 * coloured.
		 */
		public ItemStack getMelon(Player p) throws SQLException {
			String idKey = "Blocks_Melon_Item_Id";
			String nameKey = "Blocks_Melon_Item_Name";
			String loreKey = "Blocks_Melon_Item_Lore";
			String ItemId = Main.getConfig().getString(idKey);
			ItemStack item = new ItemStack(Material.getMaterial(ItemId));
			ItemMeta meta = Bukkit.getItemFactory().getItemMeta(Material.STICK);
			meta.setDisplayName(Main.formatWithSyntax(main.makeColors(Main.getConfig().getString(nameKey)), p));
			List<String> lore = new ArrayList<String>();
			for (String loreLine : Main.getConfig().getStringList(loreKey)) lore.add(main.makeColors(Main.formatWithSyntax(loreLine, p)));
			meta.setLore(lore);
			item.setItemMeta(meta);
			return item;
		}
		/**
		 * Reads the Blocks_Pumpkin_Item keys. For example, an Id of PUMPKIN gives one pumpkin with
		 * the configured text.
		 */
		public ItemStack getPumpkin(Player p) throws SQLException {
			String idKey = "Blocks_Pumpkin_Item_Id";
			String nameKey = "Blocks_Pumpkin_Item_Name";
			String loreKey = "Blocks_Pumpkin_Item_Lore";
			String ItemId = Main.getConfig().getString(idKey);
			ItemStack item = new ItemStack(Material.getMaterial(ItemId));
			ItemMeta meta = Bukkit.getItemFactory().getItemMeta(Material.STICK);
			meta.setDisplayName(Main.formatWithSyntax(main.makeColors(Main.getConfig().getString(nameKey)), p));
			List<String> lore = new ArrayList<String>();
			for (String loreLine : Main.getConfig().getStringList(loreKey)) lore.add(main.makeColors(Main.formatWithSyntax(loreLine, p)));
			meta.setLore(lore);
			item.setItemMeta(meta);
			return item;
		}
		/**
		 * The Blocks counterpart of getPlayer. It builds p's own head with text from the
		 * Blocks_Player_Item_Name and _Lore keys; the material is fixed and there is no Id key.
		 */
		public ItemStack getBlockPlayer(Player p) throws SQLException {
			String nameKey = "Blocks_Player_Item_Name";
			String loreKey = "Blocks_Player_Item_Lore";
			// A fixed PLAYER_HEAD keeps this slot a skull whatever the config holds.
			ItemStack item = new ItemStack(Material.PLAYER_HEAD);
			// The meta comes from PLAYER_HEAD, so casting it to SkullMeta matches the item type it
			// was requested for.
			SkullMeta meta = (SkullMeta) Bukkit.getItemFactory().getItemMeta(Material.PLAYER_HEAD);
			// Sets the skull owner from p's name, so the head shows the player whose block stats
			// are displayed.
			meta.setOwner(p.getName());
			meta.setDisplayName(Main.formatWithSyntax(main.makeColors(Main.getConfig().getString(nameKey)), p));
			List<String> lore = new ArrayList<String>();
			for (String loreLine : Main.getConfig().getStringList(loreKey)) lore.add(main.makeColors(Main.formatWithSyntax(loreLine, p)));
			meta.setLore(lore);
			item.setItemMeta(meta);
			return item;
		}
		/**
		 * Builds the filler for the Blocks view from the Blocks_Filler_Item keys. Unlike
		 * getFiller, it returns the stack without storing it in BlockFiller or any other field.
		 */
		public ItemStack getBlockFiller(Player p) throws SQLException {
			String idKey = "Blocks_Filler_Item_Id";
			String nameKey = "Blocks_Filler_Item_Name";
			String loreKey = "Blocks_Filler_Item_Lore";
			String ItemId = Main.getConfig().getString(idKey);
			ItemStack item = new ItemStack(Material.getMaterial(ItemId));
			ItemMeta meta = Bukkit.getItemFactory().getItemMeta(Material.STICK);
			meta.setDisplayName(Main.formatWithSyntax(main.makeColors(Main.getConfig().getString(nameKey)), p));
			List<String> lore = new ArrayList<String>();
			for (String loreLine : Main.getConfig().getStringList(loreKey)) lore.add(main.makeColors(Main.formatWithSyntax(loreLine, p)));
			meta.setLore(lore);
			item.setItemMeta(meta);
			return item;
		}
}
