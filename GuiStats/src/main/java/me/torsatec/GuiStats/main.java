/*
 * Bukkit plugin main class that tracks player statistics and renders them into text. onEnable
 * builds the helper objects and registers listeners. It copies the bundled messages.yml and
 * stats.yml into plugins/GuiStats when they are absent and, if Use_MySQL is set, opens the
 * database and checks the PlayerData and PlayerDataGlobal tables on an async task. Playtime is
 * kept in stats.yml as milliseconds: /gs and onDisable each add the time since the later of
 * last_join and last_seen to a per-world total and a GLOBAL total, then save. formatWithSyntax
 * swaps %gs_...% tokens for values from stats.yml or the database, per world first and then the
 * _global ones in formatWithSyntaxStepTwo, and finally hands the text to PlaceholderAPI when that
 * plugin is loaded.
 */
package me.torsatec.GuiStats;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.sql.SQLException;
import java.text.NumberFormat;
import java.util.HashMap;
import java.util.Map;

import me.torsatec.GuiStats.API.CustomStatsAPI;
import me.torsatec.GuiStats.Utils.AnvilUtils;
import me.torsatec.GuiStats.Utils.EnableShit;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitRunnable;

/**
 * Holds the state shared with the helper objects, which get a back-reference through setMain or a
 * public field, plus the cached stats and messages configurations used by the playtime and
 * placeholder code.
 */
public class main extends JavaPlugin implements Listener {
	/**
	 * Colour-translated Prefix entry from messages.yml followed by one space; set in onEnable and
	 * placed before the chat lines the command handler sends.
	 */
	public String prefix;
	/**
	 * Reset followed by gray, appended after each command name in the help lines so the
	 * description that follows shows in plain gray.
	 */
	public String help;
	public itemHandler iH;
	public guiHandler gH;
	public eventHandler eH;
	public votifierHandler vH;
	public vaultHandler vaultH;
	public CustomStatsAPI cS;
	static Map<String,String> prefixMap = new HashMap<String,String>();
	/**
	 * Stays null unless Use_MySQL is true, and even then it is assigned on an async thread after
	 * onEnable returns. The database branches of formatWithSyntax and formatWithSyntaxStepTwo
	 * dereference it directly, including through the inner-class syntax sql.new.
	 */
	public SQLShit sql = null;
	public AnvilUtils aU;
	
	public void onEnable() {
		EnableShit.handleOnEnable(this,this,"42583");
		
		iH = new itemHandler();
		gH = new guiHandler();
		eH = new eventHandler();
		cS = new CustomStatsAPI();
		aU = new AnvilUtils();
		// getMsgConfig re-reads messages.yml from disk, and this runs before the copy below. On a
		// first start the file does not exist yet, so Prefix can only come from the defaults that
		// reloadMsgConfig attaches from the bundled messages.yml.
		prefix = makeColors(getMsgConfig().getString("Prefix")) + " ";
		help = ChatColor.RESET + "" + ChatColor.GRAY;
		// Both listener objects are registered here, while their back-references are set further
		// down, after the data folder and default files are in place.
		Bukkit.getPluginManager().registerEvents(eH, this);
		Bukkit.getPluginManager().registerEvents(aU, this);
		
		// Votifier support is optional: its handler is created and registered only when a plugin
		// named Votifier is loaded, so vH stays null otherwise.
		if(getVotifier() != null) {
			vH = new votifierHandler();
			Bukkit.getPluginManager().registerEvents(vH, this);
			vH.setMain(this);
		}
		// The handler exists only when Vault is loaded and an Economy provider is registered;
		// without either, vaultH stays null.
		if(getVault() != null) {
			vaultH = new vaultHandler();
			vaultH.setMain(this);
		}
	
		
		
		// The path is relative to the server's working directory rather than getDataFolder().
		// mkdir creates only the last level, so the plugins folder must already exist.
		File dir = new File ("plugins/GuiStats");
		if(!dir.exists()) {
			dir.mkdir();
		}
		
		// Copied only when missing, so edits an admin made to an existing file survive restarts.
		File messages = new File("plugins/GuiStats/messages.yml");
		if(!messages.exists()) {
			copy(getResource("messages.yml"), messages);
		}
		
		File stats = new File("plugins/GuiStats/stats.yml");
		if(!stats.exists()) {
			copy(getResource("stats.yml"), stats);
		}
		
		gH.setMain(this);
		iH.setMain(this);
		eH.setMain(this);
		// The API object and AnvilUtils receive the plugin through fields instead of a setter;
		// AnvilUtils.Main is static, so every AnvilUtils instance shares it.
		cS.GuiStats = this;
		AnvilUtils.Main = this;
		
		// Connection settings are read on the main thread and captured as final locals, so the
		// async task below only uses these copies, not the configuration object.
		if(getConfig().getBoolean("Use_MySQL")) {
			final String host = getConfig().getString("MySQL_Host");
			final int port = getConfig().getInt("MySQL_Port");
			final String database = getConfig().getString("MySQL_Database");
			final String username = getConfig().getString("MySQL_Username");
			final String password = getConfig().getString("MySQL_Password");
			
			BukkitRunnable r = new BukkitRunnable() {
			     public void run() {
			    	 // The port goes in as a string. Both tables are tested against the configured
			    	 // database name right after the connection object is built, still on the
			    	 // async thread.
			    	 sql = new SQLShit(host,String.valueOf(port),database,username,password);
						sql.testTable("PlayerData", database);
			    		sql.testTable("PlayerDataGlobal", database);
			     }
			};
			// Runs off the server thread, so connecting does not hold up startup; anything thrown
			// in the task does not propagate back to onEnable.
			r.runTaskAsynchronously(this);
				      
			
			
		}
	}
	
	/**
	 * On shutdown, each online player's time since last_join (or since their last /gs) is added to
	 * their playtime in their current world and in GLOBAL. stats.yml is then written once.
	 */
	public void onDisable() {
		getLogger().info("GuiStats from SampleDev shutting down. Bshzzzzzz");
		
		// GLOBAL ends with a dot, so global keys look like playtime.GLOBAL.<uuid>. The per-world
		// keys below join the world name and the UUID with no separator.
		String GLOBAL = "GLOBAL.";
		String stat = "playtime.";
		for (Player p : Bukkit.getOnlinePlayers()) {
			String ID = p.getUniqueId().toString();
			
			long lastSeen, playTime, delta;
			// Using the larger stamp keeps time already added by a /gs from being added twice:
			// with last_join 5,000 and last_seen 50,000, only the time after 50,000 counts.
			lastSeen = Math.max(getStatsConfig().getLong("last_join." + GLOBAL + ID), getStatsConfig().getLong("last_seen." + GLOBAL + ID));
			// Read before writing, because the new total is this old value plus delta; a missing
			// key reads as 0.
			playTime = getStatsConfig().getLong(stat + p.getWorld().getName() + ID);
			// Elapsed milliseconds since the stored join time, or since the last /gs when that is
			// later. For example, last_join 5,000 and a clock of 65,000 add 60,000 to playtime.
			delta = System.currentTimeMillis() - lastSeen;
			// A stored stamp ahead of the clock makes delta negative. The total is then
			// overwritten with 1000 instead of being adjusted, here and in the GLOBAL entry below.
			if (delta < 0) {
				getStatsConfig().set(stat + p.getWorld().getName() + ID, 1000);
			} else {
				getStatsConfig().set(stat + p.getWorld().getName() + ID, playTime + delta);
			}

			// The same delta goes to the GLOBAL total, so time spent in one world raises both that
			// world's total and the global one by the same amount.
			playTime = getStatsConfig().getLong(stat + GLOBAL + ID);
			if (delta < 0) {
				getStatsConfig().set(stat + GLOBAL + ID, 1000);
			} else {
				getStatsConfig().set(stat + GLOBAL + ID, playTime + delta);
			}
		}
			// One save after the loop writes every online player's update in a single file write.
			saveStatsConfig();
	}
	
	/**
	 * Handles only player senders; any other sender, and any label other than the three below,
	 * gets true with no reply. Before any stats are shown, the sender's own playtime is brought up
	 * to date and saved, whatever arguments follow.
	 */
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(sender instanceof Player) {
			Player p = (Player)sender;
			
			boolean explain = false;
			boolean perms = false;
			
			// Labels are compared ignoring case, and all three lead to the same handling.
			if (label.equalsIgnoreCase("gs") || label.equalsIgnoreCase("guistats") || label.equalsIgnoreCase("stats")) {
				String ID = p.getUniqueId().toString();
				String GLOBAL = "GLOBAL.";
				String stat = "last_seen.";
				// Re-reads stats.yml from disk and replaces the cached configuration, so a value
				// set in memory but not yet saved is gone after this point.
				reloadStatsConfig();
				// Must be read before the stamps below overwrite last_seen with the current time,
				// because it holds the moment the previous /gs stamped. Example: last_join 10,000,
				// previous /gs at 70,000 and now 100,000 give lastSeen 70,000 and add 30,000.
				long counted = getStatsConfig().getLong(stat + GLOBAL + ID);
				// The per-world last_seen key is stamped too; the flat-file %gs_last_seen%
				// placeholder reads that key.
				getStatsConfig().set(stat + p.getWorld().getName() + ID, System.currentTimeMillis());
				getStatsConfig().set(stat + GLOBAL + ID, System.currentTimeMillis());
				stat = "playtime.";
				long lastSeen, playTime, delta;
				// Counted from last_join, or from the previous /gs (its last_seen) when that is later.
				lastSeen = Math.max(getStatsConfig().getLong("last_join."+GLOBAL+ID), counted);
				playTime = getStatsConfig().getLong(stat + p.getWorld().getName() + ID);
				delta = System.currentTimeMillis() - lastSeen;
				// Same rule as onDisable: a negative delta overwrites the total with 1000.
				if (delta < 0) {
					getStatsConfig().set(stat + p.getWorld().getName() + ID, 1000);
				} else {
					getStatsConfig().set(stat + p.getWorld().getName() + ID, playTime + delta);
				}				
				
				playTime = getStatsConfig().getLong(stat + GLOBAL + ID);
				if (delta < 0) {
					getStatsConfig().set(stat + GLOBAL + ID, 1000);
				} else {
					getStatsConfig().set(stat + GLOBAL + ID, playTime + delta);
				}
				// Saved before any stats are displayed, so the file holds the playtime just added.
				saveStatsConfig();
				// With no arguments the sender views their own stats, given guistats.opengui.self
				// or guistats.admin. An SQLException from the GUI call is printed and the command
				// still returns true.
				if(args.length == 0) {
					if(p.hasPermission("guistats.opengui.self")||p.hasPermission("guistats.admin")) {
						try {
							gH.getGuiStats(p, p);
						} catch (SQLException e) {
							e.printStackTrace();
						}					
				} else { perms = true;}
				}
				// One argument names another player. getOfflinePlayer(name).getPlayer() is
				// non-null only while that player is online, so an offline name gets the
				// G_Player_No_Stats_Found message. The playtime update above applied to the
				// sender, not to this target. Two or more arguments open nothing.
				if(args.length == 1) {
					if(p.hasPermission("guistats.opengui.others")||p.hasPermission("guistats.admin")) {
						if(Bukkit.getOfflinePlayer(args[0]).getPlayer() != null) {
							try {
								gH.getGuiStats(Bukkit.getOfflinePlayer(args[0]).getPlayer(), p);
							} catch (SQLException e) {
								e.printStackTrace();
							}
						} else {
							p.sendMessage(prefix + makeColors(getMsgConfig().getString("G_Player_No_Stats_Found")));
						}
					} else { perms = true;}
				}
			}
			if(explain && !perms) {
				p.sendMessage(prefix + "Commands:");
				p.sendMessage("/guistats" + help + " - Opens your stats.");
				p.sendMessage("/guistats (playerName)" + help + " - Opens another player's stats.");
			}
			// Set when a permission check above failed; the message is sent once, after the
			// branches.
			if(perms) {
				p.sendMessage(prefix + "You don't have the perms!");
			}
		}
		// Always true, so Bukkit never prints the command's usage text.
		return true;
	}
	
	/**
	 * Returns the loaded Votifier plugin or null; the plugin manager is asked twice, once to test
	 * and once to return.
	 */
	public Plugin getVotifier() {
		if(Bukkit.getPluginManager().getPlugin("Votifier") != null ) {
			return Bukkit.getPluginManager().getPlugin("Votifier");
		}
		return null;
	}
	
    /**
     * Null when Vault is not loaded, or when it is loaded but no Economy provider is registered.
     * Called from onEnable and for every money token, so the lookup repeats each time text is
     * formatted.
     */
    public Economy getVault() {
        if (Bukkit.getPluginManager().getPlugin("Vault") != null ) {
           RegisteredServiceProvider<Economy> service = Bukkit.getServicesManager().getRegistration(Economy.class);
           Economy economy = null;
           if (service != null) { 
                   economy = service.getProvider(); 
           }
           return economy;
        }
        return null;
    }
	
	/**
	 * Turns &-codes into Bukkit colour codes. Only lowercase letters are handled, so &A stays as
	 * typed. replaceAll treats each pattern as a regex, but none of these patterns contain special
	 * characters, so each one matches literally. s must not be null. Example: &cHi&r becomes a red
	 * Hi followed by a reset.
	 */
	public static String makeColors(String s)
	{
		String replaced = s.replaceAll("&0", ChatColor.BLACK+"");
		replaced = replaced.replaceAll("&1", ChatColor.DARK_BLUE+"");
		replaced = replaced.replaceAll("&2", ChatColor.DARK_GREEN+"");
		replaced = replaced.replaceAll("&3", ChatColor.DARK_AQUA+"");
		replaced = replaced.replaceAll("&4", ChatColor.DARK_RED+"");
		replaced = replaced.replaceAll("&5", ChatColor.DARK_PURPLE+"");
		replaced = replaced.replaceAll("&6", ChatColor.GOLD+"");
		replaced = replaced.replaceAll("&7", ChatColor.GRAY+"");
		replaced = replaced.replaceAll("&8", ChatColor.DARK_GRAY+"");
		replaced = replaced.replaceAll("&9", ChatColor.BLUE+"");
		replaced = replaced.replaceAll("&a", ChatColor.GREEN+"");
		replaced = replaced.replaceAll("&b", ChatColor.AQUA+"");
		replaced = replaced.replaceAll("&c", ChatColor.RED+"");
		replaced = replaced.replaceAll("&d", ChatColor.LIGHT_PURPLE+"");
		replaced = replaced.replaceAll("&e", ChatColor.YELLOW+"");
		replaced = replaced.replaceAll("&f", ChatColor.WHITE+"");
		replaced = replaced.replaceAll("&r", ChatColor.RESET+"");
		replaced = replaced.replaceAll("&l", ChatColor.BOLD+"");
		replaced = replaced.replaceAll("&o", ChatColor.ITALIC+"");
		replaced = replaced.replaceAll("&k", ChatColor.MAGIC+"");
		replaced = replaced.replaceAll("&m", ChatColor.STRIKETHROUGH+"");
		replaced = replaced.replaceAll("&n", ChatColor.UNDERLINE+"");
		// The Java literal is a regex that matches one literal backslash, so each backslash in the
		// text becomes a space.
		replaced = replaced.replaceAll("\\\\", " ");
		return replaced;
	}
	
	/**
	 * Expands the per-world tokens for p, then the _global tokens through formatWithSyntaxStepTwo,
	 * then PlaceholderAPI tokens. Use_MySQL picks the source: stats.yml keys built as stat. +
	 * world name + UUID, or the PlayerData table with a gs_<stat> column per stat. Every token
	 * ends with %, so %gs_deaths% never matches inside %gs_deaths_global%. Per-world values are
	 * taken for the world p is in at the time of the call.
	 */
	public String formatWithSyntax(String s, Player p) throws SQLException {		
		String replacer, columnID;
		// The UUID string, not the name, keys every stored stat, so a renamed player keeps their
		// numbers.
		String ID = p.getUniqueId().toString();
		
		SQLShit.TableSlot slot;
		
		// Flat-file branch: each value comes from the cached stats configuration, where a missing
		// key reads as 0.
		if (!(getConfig().getBoolean("Use_MySQL"))) {

			replacer = "%gs_arrows_fired%";

			// String.replace swaps every occurrence at once, so the loop normally runs a single
			// time. It only repeats if the replacement text itself contains the token.
			while (s.contains(replacer)) {
				s = s.replace(replacer,
						"" + numberFormatter(getStatsConfig().getInt("arrows_fired." + p.getWorld().getName() + ID)));
			}

			replacer = "%gs_player_name%";
			while (s.contains(replacer)) {
				// The name comes from the live player object; nothing is read from storage for it.
				s = s.replace(replacer, p.getName());
			}

			replacer = "%gs_beds_entered%";

			while (s.contains(replacer)) {
				s = s.replace(replacer,
						"" + numberFormatter(getStatsConfig().getInt("beds_entered." + p.getWorld().getName() + ID)));
			}

			replacer = "%gs_blocks_broken%";

			while (s.contains(replacer)) {
				s = s.replace(replacer,
						"" + numberFormatter(getStatsConfig().getInt("blocks_broken." + p.getWorld().getName() + ID)));
			}

			replacer = "%gs_blocks_placed%";

			while (s.contains(replacer)) {
				s = s.replace(replacer,
						"" + numberFormatter(getStatsConfig().getInt("blocks_placed." + p.getWorld().getName() + ID)));
			}

			replacer = "%gs_buckets_emptied%";

			while (s.contains(replacer)) {
				s = s.replace(replacer, "" + numberFormatter(
						getStatsConfig().getInt("buckets_emptied." + p.getWorld().getName() + ID)));
			}

			replacer = "%gs_buckets_filled%";

			while (s.contains(replacer)) {
				s = s.replace(replacer,
						"" + numberFormatter(getStatsConfig().getInt("buckets_filled." + p.getWorld().getName() + ID)));
			}

			replacer = "%gs_commands_typed%";

			while (s.contains(replacer)) {
				s = s.replace(replacer,
						"" + numberFormatter(getStatsConfig().getInt("commands_typed." + p.getWorld().getName() + ID)));
			}

			replacer = "%gs_damage_taken%";

			while (s.contains(replacer)) {
				s = s.replace(replacer,
						"" + numberFormatter(getStatsConfig().getInt("damage_taken." + p.getWorld().getName() + ID)));
			}

			replacer = "%gs_deaths%";

			while (s.contains(replacer)) {
				s = s.replace(replacer,
						"" + numberFormatter(getStatsConfig().getInt("deaths." + p.getWorld().getName() + ID)));
			}

			replacer = "%gs_eggs_thrown%";

			while (s.contains(replacer)) {
				s = s.replace(replacer,
						"" + numberFormatter(getStatsConfig().getInt("eggs_thrown." + p.getWorld().getName() + ID)));
			}

			replacer = "%gs_fish_caught%";

			while (s.contains(replacer)) {
				s = s.replace(replacer,
						"" + numberFormatter(getStatsConfig().getInt("fish_caught." + p.getWorld().getName() + ID)));
			}

			replacer = "%gs_items_crafted%";

			while (s.contains(replacer)) {
				s = s.replace(replacer, "" + numberFormatter(
						getStatsConfig().getInt("items_crafted." + p.getWorld().getName() + ID)));
			}

			replacer = "%gs_items_dropped%";

			while (s.contains(replacer)) {
				s = s.replace(replacer,
						"" + numberFormatter(getStatsConfig().getInt("items_dropped." + p.getWorld().getName() + ID)));
			}

			replacer = "%gs_items_picked_up%";

			while (s.contains(replacer)) {
				s = s.replace(replacer,
						"" + numberFormatter(getStatsConfig().getInt("items_picked_up." + p.getWorld().getName() + ID)));
			}

			replacer = "%gs_joins%";

			while (s.contains(replacer)) {
				s = s.replace(replacer,
						"" + numberFormatter(getStatsConfig().getInt("joins." + p.getWorld().getName() + ID)));
			}

			replacer = "%gs_last_join%";

			while (s.contains(replacer)) {
				// Shown as the time elapsed from the stored join stamp to now, not as a date.
				s = s.replace(replacer, timeFormatter(
						(getStatsConfig().getLong("last_join." + p.getWorld().getName() + ID)),
						System.currentTimeMillis()));
			}

			replacer = "%gs_last_seen%";
			while (s.contains(replacer)) {
				// A zero or missing stamp prints Never instead of an elapsed time.
				if (getStatsConfig().getLong("last_seen." + p.getWorld().getName() + ID) == 0) {
					s = s.replace(replacer, ChatColor.RESET + "Never");
				} else {
					s = s.replace(replacer, timeFormatter(
							(getStatsConfig().getLong("last_seen." + p.getWorld().getName() + ID)),
							System.currentTimeMillis()));
				}
			}

			replacer = "%gs_mob_kills%";

			while (s.contains(replacer)) {
				s = s.replace(replacer,
						"" + numberFormatter(getStatsConfig().getInt("mob_kills." + p.getWorld().getName() + ID)));
			}

			replacer = "%gs_money%";
			while (s.contains(replacer)) {
				// The balance comes from the economy, so it is the same in every world; with no
				// Economy provider the token becomes 0.
				if (getVault() != null) {
					s = s.replace(replacer, "" + numberFormatter(vaultH.getMoney(p)));
				} else {
					s = s.replace(replacer, "0");
				}
			}

			replacer = "%gs_moves%";

			while (s.contains(replacer)) {
				s = s.replace(replacer,
						"" + numberFormatter(getStatsConfig().getInt("moves." + p.getWorld().getName() + ID)));
			}

			replacer = "%gs_food_eaten%";

			while (s.contains(replacer)) {
				s = s.replace(replacer,
						"" + numberFormatter(getStatsConfig().getInt("food_eaten." + p.getWorld().getName() + ID)));
			}

			replacer = "%gs_pvp_kills%";

			while (s.contains(replacer)) {
				s = s.replace(replacer,
						"" + numberFormatter(getStatsConfig().getInt("pvp_kills." + p.getWorld().getName() + ID)));
			}

			replacer = "%gs_current_pvp_streak%";

			while (s.contains(replacer)) {
				s = s.replace(replacer, "" + numberFormatter(
						getStatsConfig().getInt("current_pvp_streak." + p.getWorld().getName() + ID)));
			}

			replacer = "%gs_longest_pvp_streak%";

			while (s.contains(replacer)) {
				s = s.replace(replacer, "" + numberFormatter(
						getStatsConfig().getInt("longest_pvp_streak." + p.getWorld().getName() + ID)));
			}

			replacer = "%gs_playtime%";

			while (s.contains(replacer)) {
				// Passing 0 as the start makes timeFormatter render the stored millisecond total
				// as a duration. For example, 3,661,000 becomes 1 Hours 1 Minutes 1 Seconds.
				s = s.replace(replacer, "" + timeFormatter(0,
						getStatsConfig().getLong("playtime." + p.getWorld().getName() + ID)));
			}

			replacer = "%gs_shears%";

			while (s.contains(replacer)) {
				s = s.replace(replacer,
						"" + numberFormatter(getStatsConfig().getInt("shears." + p.getWorld().getName() + ID)));
			}

			replacer = "%gs_teleports%";

			while (s.contains(replacer)) {
				s = s.replace(replacer,
						"" + numberFormatter(getStatsConfig().getInt("teleports." + p.getWorld().getName() + ID)));
			}

			replacer = "%gs_times_kicked%";

			while (s.contains(replacer)) {
				s = s.replace(replacer,
						"" + numberFormatter(getStatsConfig().getInt("times_kicked." + p.getWorld().getName() + ID)));
			}

			replacer = "%gs_tools_broken%";

			while (s.contains(replacer)) {
				s = s.replace(replacer,
						"" + numberFormatter(getStatsConfig().getInt("tools_broken." + p.getWorld().getName() + ID)));
			}

			replacer = "%gs_trades%";

			while (s.contains(replacer)) {
				s = s.replace(replacer,
						"" + numberFormatter(getStatsConfig().getInt("trades." + p.getWorld().getName() + ID)));
			}

			replacer = "%gs_votes%";

			while (s.contains(replacer)) {
				s = s.replace(replacer,
						"" + numberFormatter(getStatsConfig().getInt("votes." + p.getWorld().getName() + ID)));
			}

			replacer = "%gs_words_said%";

			while (s.contains(replacer)) {
				s = s.replace(replacer,
						"" + numberFormatter(getStatsConfig().getInt("words_said." + p.getWorld().getName() + ID)));
			}

			replacer = "%gs_times_changed_world%";

			while (s.contains(replacer)) {
				s = s.replace(replacer, "" + numberFormatter(
						getStatsConfig().getInt("times_changed_world." + p.getWorld().getName() + ID)));
			}

			replacer = "%gs_xp_gained%";

			while (s.contains(replacer)) {
				s = s.replace(replacer,
						"" + numberFormatter(getStatsConfig().getInt("xp_gained." + p.getWorld().getName() + ID)));
			}

			// The blocks_broken_<type> counters are keys separate from blocks_broken. The closing
			// % keeps %gs_blocks_broken% from matching inside these longer tokens.
			replacer = "%gs_blocks_broken_coal%";

			while (s.contains(replacer)) {
				s = s.replace(replacer, "" + numberFormatter(
						getStatsConfig().getInt("blocks_broken_coal." + p.getWorld().getName() + ID)));
			}

			replacer = "%gs_blocks_broken_iron%";

			while (s.contains(replacer)) {
				s = s.replace(replacer, "" + numberFormatter(
						getStatsConfig().getInt("blocks_broken_iron." + p.getWorld().getName() + ID)));
			}

			replacer = "%gs_blocks_broken_lapis%";

			while (s.contains(replacer)) {
				s = s.replace(replacer, "" + numberFormatter(
						getStatsConfig().getInt("blocks_broken_lapis." + p.getWorld().getName() + ID)));
			}

			replacer = "%gs_blocks_broken_redstone%";

			while (s.contains(replacer)) {
				s = s.replace(replacer, "" + numberFormatter(
						getStatsConfig().getInt("blocks_broken_redstone." + p.getWorld().getName() + ID)));
			}

			replacer = "%gs_blocks_broken_gold%";

			while (s.contains(replacer)) {
				s = s.replace(replacer,
						"" + numberFormatter(getStatsConfig().getInt("blocks_broken_gold." + p.getWorld().getName() + ID)));
			}

			replacer = "%gs_blocks_broken_diamond%";

			while (s.contains(replacer)) {
				s = s.replace(replacer, "" + numberFormatter(
						getStatsConfig().getInt("blocks_broken_diamond." + p.getWorld().getName() + ID)));
			}

			replacer = "%gs_blocks_broken_emerald%";

			while (s.contains(replacer)) {
				s = s.replace(replacer, "" + numberFormatter(
						getStatsConfig().getInt("blocks_broken_emerald." + p.getWorld().getName() + ID)));
			}

			replacer = "%gs_blocks_broken_quartz%";

			while (s.contains(replacer)) {
				s = s.replace(replacer, "" + numberFormatter(
						getStatsConfig().getInt("blocks_broken_quartz." + p.getWorld().getName() + ID)));
			}

			replacer = "%gs_blocks_broken_dirt%";

			while (s.contains(replacer)) {
				s = s.replace(replacer,
						"" + numberFormatter(getStatsConfig().getInt("blocks_broken_dirt." + p.getWorld().getName() + ID)));
			}

			replacer = "%gs_blocks_broken_sand%";

			while (s.contains(replacer)) {
				s = s.replace(replacer,
						"" + numberFormatter(getStatsConfig().getInt("blocks_broken_sand." + p.getWorld().getName() + ID)));
			}

			replacer = "%gs_blocks_broken_stone%";

			while (s.contains(replacer)) {
				s = s.replace(replacer,
						"" + numberFormatter(getStatsConfig().getInt("blocks_broken_stone." + p.getWorld().getName() + ID)));
			}

			replacer = "%gs_blocks_broken_log%";

			while (s.contains(replacer)) {
				s = s.replace(replacer,
						"" + numberFormatter(getStatsConfig().getInt("blocks_broken_log." + p.getWorld().getName() + ID)));
			}

			replacer = "%gs_blocks_broken_melon%";

			while (s.contains(replacer)) {
				s = s.replace(replacer,
						"" + numberFormatter(getStatsConfig().getInt("blocks_broken_melon." + p.getWorld().getName() + ID)));
			}

			replacer = "%gs_blocks_broken_pumpkin%";

			while (s.contains(replacer)) {
				s = s.replace(replacer, "" + numberFormatter(
						getStatsConfig().getInt("blocks_broken_pumpkin." + p.getWorld().getName() + ID)));
			}

			replacer = "%gs_chests_opened%";

			while (s.contains(replacer)) {
				s = s.replace(replacer,
						"" + numberFormatter(getStatsConfig().getInt("chests_opened." + p.getWorld().getName() + ID)));
			}

			replacer = "%gs_minecarts_ridden%";

			while (s.contains(replacer)) {
				s = s.replace(replacer,
						"" + numberFormatter(getStatsConfig().getInt("minecarts_ridden." + p.getWorld().getName() + ID)));
			}

			replacer = "%gs_anvils_used%";

			while (s.contains(replacer)) {
				s = s.replace(replacer,
						"" + numberFormatter(getStatsConfig().getInt("anvils_used." + p.getWorld().getName() + ID)));
			}
			
			
			

			// The global tokens go through the second pass with the same Use_MySQL choice. Both
			// branches call it, so the returned text carries the results of both passes.
			s = formatWithSyntaxStepTwo(s, p);
		
	    } else {
	    	replacer = "%gs_arrows_fired%";
	        columnID = "gs_arrows_fired";
	        
	        // Database branch. A TableSlot names the table, the UUID row, the column and a column
	        // type string. It is built with sql.new, so sql must already be assigned, and it is
	        // built even when the token is absent from the text.
	        slot = sql.new TableSlot("PlayerData", ID, columnID, "MEDIUMINT(8388607)");
			while (s.contains(replacer)) {
				// sql.get's result is turned into text and parsed with Integer.valueOf, so a
				// stored value that is not an integer throws NumberFormatException out of this
				// method. The string 0 is passed to get alongside the slot.
				s = s.replace(replacer, numberFormatter(Integer.valueOf(String.valueOf(sql.get(slot, "0")))));
			}
			
			replacer = "%gs_player_name%";
			// As in the flat-file branch, the name comes from the live player and no column is
			// read.
			while(s.contains(replacer)){
				s = s.replace(replacer,p.getName());
			}
			
			replacer = "%gs_beds_entered%";
			columnID = "gs_beds_entered";
			slot = sql.new TableSlot("PlayerData", ID, columnID, "MEDIUMINT(8388607)");
			while (s.contains(replacer)) {
				s = s.replace(replacer, numberFormatter(Integer.valueOf(String.valueOf(sql.get(slot, "0")))));
			}
			
	        replacer = "%gs_blocks_broken%";
	        columnID = "gs_blocks_broken";
	        slot = sql.new TableSlot("PlayerData", ID, columnID, "MEDIUMINT(8388607)");
			while (s.contains(replacer)) {
				s = s.replace(replacer, numberFormatter(Integer.valueOf(String.valueOf(sql.get(slot, "0")))));
			}
			
	        replacer = "%gs_blocks_placed%";
	        columnID = "gs_blocks_placed";
	        slot = sql.new TableSlot("PlayerData", ID, columnID, "MEDIUMINT(8388607)");
			while (s.contains(replacer)) {
				s = s.replace(replacer, numberFormatter(Integer.valueOf(String.valueOf(sql.get(slot, "0")))));
			}
			
	        replacer = "%gs_buckets_emptied%";
	        columnID = "gs_buckets_emptied";
	        slot = sql.new TableSlot("PlayerData", ID, columnID, "MEDIUMINT(8388607)");
			while (s.contains(replacer)) {
				s = s.replace(replacer, numberFormatter(Integer.valueOf(String.valueOf(sql.get(slot, "0")))));
			}
			
	        replacer = "%gs_buckets_filled%";
	        columnID = "gs_buckets_filled";
	        slot = sql.new TableSlot("PlayerData", ID, columnID, "MEDIUMINT(8388607)");
			while (s.contains(replacer)) {
				s = s.replace(replacer, numberFormatter(Integer.valueOf(String.valueOf(sql.get(slot, "0")))));
			}
			
	        replacer = "%gs_commands_typed%";
	        columnID = "gs_commands_typed";
	        slot = sql.new TableSlot("PlayerData", ID, columnID, "MEDIUMINT(8388607)");
			while (s.contains(replacer)) {
				s = s.replace(replacer, numberFormatter(Integer.valueOf(String.valueOf(sql.get(slot, "0")))));
			}

			
	        replacer = "%gs_damage_taken%";
	        columnID = "gs_damage_taken";
	        slot = sql.new TableSlot("PlayerData", ID, columnID, "MEDIUMINT(8388607)");
			while (s.contains(replacer)) {
				s = s.replace(replacer, numberFormatter(Integer.valueOf(String.valueOf(sql.get(slot, "0")))));
			}

			
	        replacer = "%gs_deaths%";
	        columnID = "gs_deaths";
	        slot = sql.new TableSlot("PlayerData", ID, columnID, "MEDIUMINT(8388607)");
			while (s.contains(replacer)) {
				s = s.replace(replacer, numberFormatter(Integer.valueOf(String.valueOf(sql.get(slot, "0")))));
			}
			
	        replacer = "%gs_eggs_thrown%";
	        columnID = "gs_eggs_thrown";
	        slot = sql.new TableSlot("PlayerData", ID, columnID, "MEDIUMINT(8388607)");
			while (s.contains(replacer)) {
				s = s.replace(replacer, numberFormatter(Integer.valueOf(String.valueOf(sql.get(slot, "0")))));
			}
			
	        replacer = "%gs_fish_caught%";
	        columnID = "gs_fish_caught";
	        slot = sql.new TableSlot("PlayerData", ID, columnID, "MEDIUMINT(8388607)");
			while (s.contains(replacer)) {
				s = s.replace(replacer, numberFormatter(Integer.valueOf(String.valueOf(sql.get(slot, "0")))));
			}
			
	        replacer = "%gs_items_crafted%";
	        columnID = "gs_items_crafted";
	        slot = sql.new TableSlot("PlayerData", ID, columnID, "MEDIUMINT(8388607)");
			while (s.contains(replacer)) {
				s = s.replace(replacer, numberFormatter(Integer.valueOf(String.valueOf(sql.get(slot, "0")))));
			}
			
	        replacer = "%gs_items_dropped%";
	        columnID = "gs_items_dropped";
	        slot = sql.new TableSlot("PlayerData", ID, columnID, "MEDIUMINT(8388607)");
			while (s.contains(replacer)) {
				s = s.replace(replacer, numberFormatter(Integer.valueOf(String.valueOf(sql.get(slot, "0")))));
			}
			replacer = "%gs_items_picked_up%";
	        columnID = "gs_items_picked_up";
	        slot = sql.new TableSlot("PlayerData", ID, columnID, "MEDIUMINT(8388607)");
			while (s.contains(replacer)) {
				s = s.replace(replacer, numberFormatter(Integer.valueOf(String.valueOf(sql.get(slot, "0")))));
			}
			replacer = "%gs_joins%";
	        columnID = "gs_joins";
	        slot = sql.new TableSlot("PlayerData", ID, columnID, "MEDIUMINT(8388607)");
			while (s.contains(replacer)) {
				s = s.replace(replacer, numberFormatter(Integer.valueOf(String.valueOf(sql.get(slot, "0")))));
			}
			replacer = "%gs_last_join%";
	        columnID = "gs_last_join";
	        slot = sql.new TableSlot("PlayerData", ID, columnID, "MEDIUMINT(8388607)");
			while (s.contains(replacer)) {	
				// Parsed as a long because the column holds a millisecond stamp, then shown as
				// elapsed time up to now.
				s = s.replace(replacer, timeFormatter(Long.valueOf(String.valueOf(sql.get(slot, "0"))), System.currentTimeMillis()));
			}
			replacer = "%gs_last_seen%";
	        columnID = "gs_last_seen";
	        slot = sql.new TableSlot("PlayerData", ID, columnID, "MEDIUMINT(8388607)");
			while (s.contains(replacer)) {
				// When the stamp is non-zero, sql.get is called twice: once for the test and once
				// for the value that is formatted.
				if(Long.valueOf(String.valueOf(sql.get(slot, "0"))) == 0) {
					s = s.replace(replacer, ChatColor.RESET + "Never");
				} else {
					s = s.replace(replacer, timeFormatter(Long.valueOf(String.valueOf(sql.get(slot, "0"))), System.currentTimeMillis()));
				}
			}
			replacer = "%gs_mob_kills%";
	        columnID = "gs_mob_kills";
	        slot = sql.new TableSlot("PlayerData", ID, columnID, "MEDIUMINT(8388607)");
			while (s.contains(replacer)) {
				s = s.replace(replacer, numberFormatter(Integer.valueOf(String.valueOf(sql.get(slot, "0")))));
			}
			replacer = "%gs_money%";
			while (s.contains(replacer)) {
				if (getVault() != null) {
					// The balance is not stored in the table; it is read from the economy exactly
					// as in the flat-file branch.
					s = s.replace(replacer, "" + numberFormatter(vaultH.getMoney(p)));
				} else {
					s = s.replace(replacer, "0");
				}
			}
			
			replacer = "%gs_moves%";
	        columnID = "gs_moves";
	        slot = sql.new TableSlot("PlayerData", ID, columnID, "MEDIUMINT(8388607)");
			while (s.contains(replacer)) {
				s = s.replace(replacer, numberFormatter(Integer.valueOf(String.valueOf(sql.get(slot, "0")))));
			}
			
			replacer = "%gs_food_eaten%";
	        columnID = "gs_food_eaten";
	        slot = sql.new TableSlot("PlayerData", ID, columnID, "MEDIUMINT(8388607)");
			while (s.contains(replacer)) {
				s = s.replace(replacer, numberFormatter(Integer.valueOf(String.valueOf(sql.get(slot, "0")))));
			}
			
			replacer = "%gs_pvp_kills%";
	        columnID = "gs_pvp_kills";
	        slot = sql.new TableSlot("PlayerData", ID, columnID, "MEDIUMINT(8388607)");
			while (s.contains(replacer)) {
				s = s.replace(replacer, numberFormatter(Integer.valueOf(String.valueOf(sql.get(slot, "0")))));
			}
			
			replacer = "%gs_current_pvp_streak%";
	        columnID = "gs_current_pvp_streak";
	        slot = sql.new TableSlot("PlayerData", ID, columnID, "MEDIUMINT(8388607)");
			while (s.contains(replacer)) {
				s = s.replace(replacer, numberFormatter(Integer.valueOf(String.valueOf(sql.get(slot, "0")))));
			}
			
			replacer = "%gs_longest_pvp_streak%";
	        columnID = "gs_longest_pvp_streak";
	        slot = sql.new TableSlot("PlayerData", ID, columnID, "MEDIUMINT(8388607)");
			while (s.contains(replacer)) {
				s = s.replace(replacer, numberFormatter(Integer.valueOf(String.valueOf(sql.get(slot, "0")))));
			}
			
			replacer = "%gs_playtime%";
	        columnID = "gs_playtime";
	        slot = sql.new TableSlot("PlayerData", ID, columnID, "MEDIUMINT(8388607)");
			while (s.contains(replacer)) {
				// Playtime is stored in milliseconds, so it is formatted as a duration from 0, as in
				// the flat-file branch.
				s = s.replace(replacer, timeFormatter(0, Long.valueOf(String.valueOf(sql.get(slot, "0")))));
			}
			
			replacer = "%gs_shears%";
	        columnID = "gs_shears";
	        slot = sql.new TableSlot("PlayerData", ID, columnID, "MEDIUMINT(8388607)");
			while (s.contains(replacer)) {
				s = s.replace(replacer, numberFormatter(Integer.valueOf(String.valueOf(sql.get(slot, "0")))));
			}
			
			replacer = "%gs_teleports%";
	        columnID = "gs_teleports";
	        slot = sql.new TableSlot("PlayerData", ID, columnID, "MEDIUMINT(8388607)");
			while (s.contains(replacer)) {
				s = s.replace(replacer, numberFormatter(Integer.valueOf(String.valueOf(sql.get(slot, "0")))));
			}
			
			replacer = "%gs_times_kicked%";
	        columnID = "gs_times_kicked";
	        slot = sql.new TableSlot("PlayerData", ID, columnID, "MEDIUMINT(8388607)");
			while (s.contains(replacer)) {
				s = s.replace(replacer, numberFormatter(Integer.valueOf(String.valueOf(sql.get(slot, "0")))));
			}
			
			replacer = "%gs_tools_broken%";
	        columnID = "gs_tools_broken";
	        slot = sql.new TableSlot("PlayerData", ID, columnID, "MEDIUMINT(8388607)");
			while (s.contains(replacer)) {
				s = s.replace(replacer, numberFormatter(Integer.valueOf(String.valueOf(sql.get(slot, "0")))));
			}
			
			replacer = "%gs_trades%";
	        columnID = "gs_trades";
	        slot = sql.new TableSlot("PlayerData", ID, columnID, "MEDIUMINT(8388607)");
			while (s.contains(replacer)) {
				s = s.replace(replacer, numberFormatter(Integer.valueOf(String.valueOf(sql.get(slot, "0")))));
			}
			
			replacer = "%gs_votes%";
	        columnID = "gs_votes";
	        slot = sql.new TableSlot("PlayerData", ID, columnID, "MEDIUMINT(8388607)");
			while (s.contains(replacer)) {
				s = s.replace(replacer, numberFormatter(Integer.valueOf(String.valueOf(sql.get(slot, "0")))));
			}
			
			replacer = "%gs_words_said%";
	        columnID = "gs_words_said";
	        slot = sql.new TableSlot("PlayerData", ID, columnID, "MEDIUMINT(8388607)");
			while (s.contains(replacer)) {
				s = s.replace(replacer, numberFormatter(Integer.valueOf(String.valueOf(sql.get(slot, "0")))));
			}
			
			replacer = "%gs_times_changed_world%";
	        columnID = "gs_times_changed_world";
	        slot = sql.new TableSlot("PlayerData", ID, columnID, "MEDIUMINT(8388607)");
			while (s.contains(replacer)) {
				s = s.replace(replacer, numberFormatter(Integer.valueOf(String.valueOf(sql.get(slot, "0")))));
			}
			
			replacer = "%gs_xp_gained%";
	        columnID = "gs_xp_gained";
	        slot = sql.new TableSlot("PlayerData", ID, columnID, "MEDIUMINT(8388607)");
			while (s.contains(replacer)) {
				s = s.replace(replacer, numberFormatter(Integer.valueOf(String.valueOf(sql.get(slot, "0")))));
			}
			
			replacer = "%gs_blocks_broken_coal%";
	        columnID = "gs_blocks_broken_coal";
	        slot = sql.new TableSlot("PlayerData", ID, columnID, "MEDIUMINT(8388607)");
			while (s.contains(replacer)) {
				s = s.replace(replacer, numberFormatter(Integer.valueOf(String.valueOf(sql.get(slot, "0")))));
			}
			
			replacer = "%gs_blocks_broken_iron%";
	        columnID = "gs_blocks_broken_iron";
	        slot = sql.new TableSlot("PlayerData", ID, columnID, "MEDIUMINT(8388607)");
			while (s.contains(replacer)) {
				s = s.replace(replacer, numberFormatter(Integer.valueOf(String.valueOf(sql.get(slot, "0")))));
			}
			
			replacer = "%gs_blocks_broken_lapis%";
	        columnID = "gs_blocks_broken_lapis";
	        slot = sql.new TableSlot("PlayerData", ID, columnID, "MEDIUMINT(8388607)");
			while (s.contains(replacer)) {
				s = s.replace(replacer, numberFormatter(Integer.valueOf(String.valueOf(sql.get(slot, "0")))));
			}
			
			replacer = "%gs_blocks_broken_redstone%";
	        columnID = "gs_blocks_broken_redstone";
	        slot = sql.new TableSlot("PlayerData", ID, columnID, "MEDIUMINT(8388607)");
			while (s.contains(replacer)) {
				s = s.replace(replacer, numberFormatter(Integer.valueOf(String.valueOf(sql.get(slot, "0")))));
			}
			
			replacer = "%gs_blocks_broken_gold%";
	        columnID = "gs_blocks_broken_gold";
	        slot = sql.new TableSlot("PlayerData", ID, columnID, "MEDIUMINT(8388607)");
			while (s.contains(replacer)) {
				s = s.replace(replacer, numberFormatter(Integer.valueOf(String.valueOf(sql.get(slot, "0")))));
			}
			
			replacer = "%gs_blocks_broken_diamond%";
	        columnID = "gs_blocks_broken_diamond";
	        slot = sql.new TableSlot("PlayerData", ID, columnID, "MEDIUMINT(8388607)");
			while (s.contains(replacer)) {
				s = s.replace(replacer, numberFormatter(Integer.valueOf(String.valueOf(sql.get(slot, "0")))));
			}
			
			replacer = "%gs_blocks_broken_emerald%";
	        columnID = "gs_blocks_broken_emerald";
	        slot = sql.new TableSlot("PlayerData", ID, columnID, "MEDIUMINT(8388607)");
			while (s.contains(replacer)) {
				s = s.replace(replacer, numberFormatter(Integer.valueOf(String.valueOf(sql.get(slot, "0")))));
			}
			
			replacer = "%gs_blocks_broken_quartz%";
	        columnID = "gs_blocks_broken_quartz";
	        slot = sql.new TableSlot("PlayerData", ID, columnID, "MEDIUMINT(8388607)");
			while (s.contains(replacer)) {
				s = s.replace(replacer, numberFormatter(Integer.valueOf(String.valueOf(sql.get(slot, "0")))));
			}
			
			replacer = "%gs_blocks_broken_dirt%";
	        columnID = "gs_blocks_broken_dirt";
	        slot = sql.new TableSlot("PlayerData", ID, columnID, "MEDIUMINT(8388607)");
			while (s.contains(replacer)) {
				s = s.replace(replacer, numberFormatter(Integer.valueOf(String.valueOf(sql.get(slot, "0")))));
			}
			
			replacer = "%gs_blocks_broken_sand%";
	        columnID = "gs_blocks_broken_sand";
	        slot = sql.new TableSlot("PlayerData", ID, columnID, "MEDIUMINT(8388607)");
			while (s.contains(replacer)) {
				s = s.replace(replacer, numberFormatter(Integer.valueOf(String.valueOf(sql.get(slot, "0")))));
			}
			
			replacer = "%gs_blocks_broken_stone%";
	        columnID = "gs_blocks_broken_stone";
	        slot = sql.new TableSlot("PlayerData", ID, columnID, "MEDIUMINT(8388607)");
			while (s.contains(replacer)) {
				s = s.replace(replacer, numberFormatter(Integer.valueOf(String.valueOf(sql.get(slot, "0")))));
			}
			
			replacer = "%gs_blocks_broken_log%";
	        columnID = "gs_blocks_broken_log";
	        slot = sql.new TableSlot("PlayerData", ID, columnID, "MEDIUMINT(8388607)");
			while (s.contains(replacer)) {
				s = s.replace(replacer, numberFormatter(Integer.valueOf(String.valueOf(sql.get(slot, "0")))));
			}
			
			replacer = "%gs_blocks_broken_melon%";
	        columnID = "gs_blocks_broken_melon";
	        slot = sql.new TableSlot("PlayerData", ID, columnID, "MEDIUMINT(8388607)");
			while (s.contains(replacer)) {
				s = s.replace(replacer, numberFormatter(Integer.valueOf(String.valueOf(sql.get(slot, "0")))));
			}
			
			replacer = "%gs_blocks_broken_pumpkin%";
	        columnID = "gs_blocks_broken_pumpkin";
	        slot = sql.new TableSlot("PlayerData", ID, columnID, "MEDIUMINT(8388607)");
			while (s.contains(replacer)) {
				s = s.replace(replacer, numberFormatter(Integer.valueOf(String.valueOf(sql.get(slot, "0")))));
			}
			
			replacer = "%gs_chests_opened%";
	        columnID = "gs_chests_opened";
	        slot = sql.new TableSlot("PlayerData", ID, columnID, "MEDIUMINT(8388607)");
			while (s.contains(replacer)) {
				s = s.replace(replacer, numberFormatter(Integer.valueOf(String.valueOf(sql.get(slot, "0")))));
			}
			
			replacer = "%gs_minecarts_ridden%";
	        columnID = "gs_minecarts_ridden";
	        slot = sql.new TableSlot("PlayerData", ID, columnID, "MEDIUMINT(8388607)");
			while (s.contains(replacer)) {
				s = s.replace(replacer, numberFormatter(Integer.valueOf(String.valueOf(sql.get(slot, "0")))));
			}
			
			replacer = "%gs_anvils_used%";
	        columnID = "gs_anvils_used";
	        slot = sql.new TableSlot("PlayerData", ID, columnID, "MEDIUMINT(8388607)");
			while (s.contains(replacer)) {
				// Last per-world column; tokens not listed in either pass stay in the text until
				// PlaceholderAPI runs.
				s = s.replace(replacer, numberFormatter(Integer.valueOf(String.valueOf(sql.get(slot, "0")))));
			}
			
			
	    	

			s = formatWithSyntaxStepTwo(s, p);
			
	    }
		// Runs last, after every %gs_ token listed above has been replaced, so PlaceholderAPI only
		// sees the tokens that remain.
		if(Bukkit.getPluginManager().getPlugin("PlaceholderAPI") != null) {
			s = placeholderShit.handle(p,s);
		}
		return s;   
	}
	
	/**
	 * Replaces the _global tokens. Flat-file keys are stat. + GLOBAL. + UUID; database values come
	 * from the PlayerDataGlobal table, using the same column names as PlayerData. Called only from
	 * formatWithSyntax.
	 */
	private String formatWithSyntaxStepTwo(String s, Player p) throws SQLException {
		String ID = p.getUniqueId().toString();
		String replacer;
		
		// The trailing dot produces keys like playtime.GLOBAL.<uuid>, the form the playtime code
		// in onCommand and onDisable writes.
		String GLOBAL = "GLOBAL.";
		
		SQLShit.TableSlot slot;
		
		String columnID;
		
		if(!(getConfig().getBoolean("Use_MySQL"))) {
			replacer = "%gs_arrows_fired_global%";
		    	
			while(s.contains(replacer)){
					// The GLOBAL entry is read with getInt, so a player with no entry shows 0.
					s = s.replace(replacer,numberFormatter(getStatsConfig().getInt("arrows_fired."+GLOBAL+ID)));
			}
				
			replacer = "%gs_player_name_global%";
			while(s.contains(replacer)){
				// The name has only one form, so this token gives the same text as
				// %gs_player_name%.
				s = s.replace(replacer,p.getName());
			}
				
			replacer = "%gs_beds_entered_global%";
				
			while(s.contains(replacer)){
					s = s.replace(replacer,numberFormatter(getStatsConfig().getInt("beds_entered."+GLOBAL+ID)));
			}
				
		    replacer = "%gs_blocks_broken_global%";

			while(s.contains(replacer)){
					s = s.replace(replacer,numberFormatter(getStatsConfig().getInt("blocks_broken."+GLOBAL+ID)));
			}
				
			replacer = "%gs_blocks_placed_global%";

				while(s.contains(replacer)){
					s = s.replace(replacer,numberFormatter(getStatsConfig().getInt("blocks_placed."+GLOBAL+ID)));
			}
				
		    replacer = "%gs_buckets_emptied_global%";
		    while(s.contains(replacer)){
					s = s.replace(replacer,numberFormatter(getStatsConfig().getInt("buckets_emptied."+GLOBAL+ID)));
			}
				
			replacer = "%gs_buckets_filled_global%";
				    
			while(s.contains(replacer)){
					s = s.replace(replacer,numberFormatter(getStatsConfig().getInt("buckets_filled."+GLOBAL+ID)));
			}
				
			replacer = "%gs_commands_typed_global%";
				    
			while(s.contains(replacer)){
					s = s.replace(replacer,numberFormatter(getStatsConfig().getInt("commands_typed."+GLOBAL+ID)));
			}
				
			replacer = "%gs_damage_taken_global%";
				    
			while(s.contains(replacer)){
					s = s.replace(replacer,numberFormatter(getStatsConfig().getInt("damage_taken."+GLOBAL+ID)));
			}
				
			replacer = "%gs_deaths_global%";
				    
			while(s.contains(replacer)){
					s = s.replace(replacer,numberFormatter(getStatsConfig().getInt("deaths."+GLOBAL+ID)));
			}
			
			replacer = "%gs_eggs_thrown_global%";
				    
			while(s.contains(replacer)){
					s = s.replace(replacer,numberFormatter(getStatsConfig().getInt("eggs_thrown."+GLOBAL+ID)));
			}
				
			replacer = "%gs_fish_caught_global%";
				    
			while(s.contains(replacer)){
					s = s.replace(replacer,numberFormatter(getStatsConfig().getInt("fish_caught."+GLOBAL+ID)));
			}
				
			replacer = "%gs_items_crafted_global%";
				    
			while(s.contains(replacer)){
					s = s.replace(replacer,numberFormatter(getStatsConfig().getInt("items_crafted."+GLOBAL+ID)));
			}
				
			replacer = "%gs_items_dropped_global%";
				    
			while(s.contains(replacer)){
					s = s.replace(replacer,numberFormatter(getStatsConfig().getInt("items_dropped."+GLOBAL+ID)));
			}
				
			replacer = "%gs_items_picked_up_global%";
				    
			while(s.contains(replacer)){
					s = s.replace(replacer,numberFormatter(getStatsConfig().getInt("items_picked_up."+GLOBAL+ID)));
			}
				
			replacer = "%gs_joins_global%";
				    
			while(s.contains(replacer)){
					s = s.replace(replacer,numberFormatter(getStatsConfig().getInt("joins."+GLOBAL+ID)));
			}
				
			replacer = "%gs_last_join_global%";
				    
			while(s.contains(replacer)){
						// Elapsed time from the global join stamp to now, with no Never case.
						s = s.replace(replacer,timeFormatter((getStatsConfig().getLong("last_join."+GLOBAL+ID)),System.currentTimeMillis()));
			}
				
			replacer = "%gs_last_seen_global%";  
			while(s.contains(replacer)){
						// The global stamp is the one /gs writes. In this branch it is always
						// formatted as elapsed time, with no check for zero.
						s = s.replace(replacer,timeFormatter((getStatsConfig().getLong("last_seen."+GLOBAL+ID)),System.currentTimeMillis()));
			}
			replacer = "%gs_mob_kills_global%";
				    
			while(s.contains(replacer)){
					s = s.replace(replacer,numberFormatter(getStatsConfig().getInt("mob_kills."+GLOBAL+ID)));
			}
			replacer = "%gs_money_global%";
			while (s.contains(replacer)) {
				if (getVault() != null) {
					// Same balance as %gs_money%, since the economy value is not split by world
					// here.
					s = s.replace(replacer, "" + numberFormatter(vaultH.getMoney(p)));
				} else {
					s = s.replace(replacer, "0");
				}
			}
			
			replacer = "%gs_moves_global%";
				    
			while(s.contains(replacer)){
					s = s.replace(replacer,numberFormatter(getStatsConfig().getInt("moves."+GLOBAL+ID)));
			}
				
			replacer = "%gs_food_eaten_global%";
				    
			while(s.contains(replacer)){
					s = s.replace(replacer,numberFormatter(getStatsConfig().getInt("food_eaten."+GLOBAL+ID)));
			}
				
			replacer = "%gs_pvp_kills_global%";
				    
			while(s.contains(replacer)){
						s = s.replace(replacer,numberFormatter(getStatsConfig().getInt("pvp_kills."+GLOBAL+ID)));
			}
				
			replacer = "%gs_current_pvp_streak_global%";
				    
			while(s.contains(replacer)){
					s = s.replace(replacer,numberFormatter(getStatsConfig().getInt("current_pvp_streak."+GLOBAL+ID)));
			}
				
			replacer = "%gs_longest_pvp_streak_global%";
				    
			while(s.contains(replacer)){
					s = s.replace(replacer,numberFormatter(getStatsConfig().getInt("longest_pvp_streak."+GLOBAL+ID)));
			}
				
			replacer = "%gs_playtime_global%";
				    
			while(s.contains(replacer)){
				// The GLOBAL playtime is the sum that /gs and onDisable add for time spent in any
				// world, rendered as a duration from 0.
				s = s.replace(replacer,timeFormatter(0, getStatsConfig().getLong("playtime."+GLOBAL+ID)));
			}
				
			replacer = "%gs_shears_global%";
				    
			while(s.contains(replacer)){
					s = s.replace(replacer,numberFormatter(getStatsConfig().getInt("shears."+GLOBAL+ID)));
			}
				
			replacer = "%gs_teleports_global%";
				    
			while(s.contains(replacer)){
					s = s.replace(replacer,numberFormatter(getStatsConfig().getInt("teleports."+GLOBAL+ID)));
			}
				
			replacer = "%gs_times_kicked_global%";
				    
			while(s.contains(replacer)){
					s = s.replace(replacer,numberFormatter(getStatsConfig().getInt("times_kicked."+GLOBAL+ID)));
			}
				
			replacer = "%gs_tools_broken_global%";
				    
			while(s.contains(replacer)){
					s = s.replace(replacer,numberFormatter(getStatsConfig().getInt("tools_broken."+GLOBAL+ID)));
			}
				
			replacer = "%gs_trades_global%";
				    
			while(s.contains(replacer)){
					s = s.replace(replacer,numberFormatter(getStatsConfig().getInt("trades."+GLOBAL+ID)));
			}
				
			replacer = "%gs_votes_global%";
				    
			while(s.contains(replacer)){
					s = s.replace(replacer,numberFormatter(getStatsConfig().getInt("votes."+GLOBAL+ID)));
			}
				
			replacer = "%gs_words_said_global%";
				    
			while(s.contains(replacer)){
					s = s.replace(replacer,numberFormatter(getStatsConfig().getInt("words_said."+GLOBAL+ID)));
			}
				
			replacer = "%gs_times_changed_world_global%";
				    
			while(s.contains(replacer)){
					s = s.replace(replacer,numberFormatter(getStatsConfig().getInt("times_changed_world."+GLOBAL+ID)));
			}
				
			replacer = "%gs_xp_gained_global%";
				    
			while(s.contains(replacer)){
					s = s.replace(replacer,numberFormatter(getStatsConfig().getInt("xp_gained."+GLOBAL+ID)));
			}
				
			replacer = "%gs_blocks_broken_coal_global%";
				    
			while(s.contains(replacer)){
					s = s.replace(replacer,numberFormatter(getStatsConfig().getInt("blocks_broken_coal."+GLOBAL+ID)));
			}
				
			replacer = "%gs_blocks_broken_iron_global%";
				    
			while(s.contains(replacer)){
					s = s.replace(replacer,numberFormatter(getStatsConfig().getInt("blocks_broken_iron."+GLOBAL+ID)));
			}
				
			replacer = "%gs_blocks_broken_lapis_global%";
				    
			while(s.contains(replacer)){
					s = s.replace(replacer,numberFormatter(getStatsConfig().getInt("blocks_broken_lapis."+GLOBAL+ID)));
			}
				
			replacer = "%gs_blocks_broken_redstone_global%";
				    
			while(s.contains(replacer)){
						s = s.replace(replacer,numberFormatter(getStatsConfig().getInt("blocks_broken_redstone."+GLOBAL+ID)));
			}
				
			replacer = "%gs_blocks_broken_gold_global%";
				    
			while(s.contains(replacer)){
						s = s.replace(replacer,numberFormatter(getStatsConfig().getInt("blocks_broken_gold."+GLOBAL+ID)));
			}
				
			replacer = "%gs_blocks_broken_diamond_global%";
				    
			while(s.contains(replacer)){
						s = s.replace(replacer,numberFormatter(getStatsConfig().getInt("blocks_broken_diamond."+GLOBAL+ID)));
			}
				
			replacer = "%gs_blocks_broken_emerald_global%";
				    
			while(s.contains(replacer)){
						s = s.replace(replacer,numberFormatter(getStatsConfig().getInt("blocks_broken_emerald."+GLOBAL+ID)));
			}
				
			replacer = "%gs_blocks_broken_quartz_global%";
				    
			while(s.contains(replacer)){
						s = s.replace(replacer,numberFormatter(getStatsConfig().getInt("blocks_broken_quartz."+GLOBAL+ID)));
			}
				
			replacer = "%gs_blocks_broken_dirt_global%";
				    
			while(s.contains(replacer)){
						s = s.replace(replacer,numberFormatter(getStatsConfig().getInt("blocks_broken_dirt."+GLOBAL+ID)));
			}
				
			replacer = "%gs_blocks_broken_sand_global%";
				    
			while(s.contains(replacer)){
						s = s.replace(replacer,numberFormatter(getStatsConfig().getInt("blocks_broken_sand."+GLOBAL+ID)));
			}
				
			replacer = "%gs_blocks_broken_stone_global%";
				    
			while(s.contains(replacer)){
					s = s.replace(replacer,numberFormatter(getStatsConfig().getInt("blocks_broken_stone."+GLOBAL+ID)));
			}
				
			replacer = "%gs_blocks_broken_log_global%";
				    
			while(s.contains(replacer)){
					s = s.replace(replacer,numberFormatter(getStatsConfig().getInt("blocks_broken_log."+GLOBAL+ID)));
			}
				
			replacer = "%gs_blocks_broken_melon_global%";
				    
			while(s.contains(replacer)){
					s = s.replace(replacer,numberFormatter(getStatsConfig().getInt("blocks_broken_melon."+GLOBAL+ID)));
			}
				
			replacer = "%gs_blocks_broken_pumpkin_global%";
				    
			while(s.contains(replacer)){
					s = s.replace(replacer,numberFormatter(getStatsConfig().getInt("blocks_broken_pumpkin."+GLOBAL+ID)));
			}
				
			replacer = "%gs_chests_opened_global%";
				    
			while(s.contains(replacer)){
					s = s.replace(replacer,numberFormatter(getStatsConfig().getInt("chests_opened."+GLOBAL+ID)));
			}
				
			replacer = "%gs_minecarts_ridden_global%";
				    
			while(s.contains(replacer)){
					s = s.replace(replacer,numberFormatter(getStatsConfig().getInt("minecarts_ridden."+GLOBAL+ID)));
			}
				
			replacer = "%gs_anvils_used_global%";
				    
			while(s.contains(replacer)){
					s = s.replace(replacer,numberFormatter(getStatsConfig().getInt("anvils_used."+GLOBAL+ID)));
			}
				
		} else {
			replacer = "%gs_arrows_fired_global%";
	        columnID = "gs_arrows_fired";
	        // Same columns as the per-world pass, read from PlayerDataGlobal instead of
	        // PlayerData.
	        slot = sql.new TableSlot("PlayerDataGlobal", ID, columnID, "MEDIUMINT(8388607)");
			while (s.contains(replacer)) {
				s = s.replace(replacer, numberFormatter(Integer.valueOf(String.valueOf(sql.get(slot, "0")))));
			}
			
			replacer = "%gs_player_name_global%";
			while(s.contains(replacer)){
				s = s.replace(replacer,p.getName());
			}
			
			replacer = "%gs_beds_entered_global%";
	        columnID = "gs_beds_entered";
	        slot = sql.new TableSlot("PlayerDataGlobal", ID, columnID, "MEDIUMINT(8388607)");
			while (s.contains(replacer)) {
				s = s.replace(replacer, numberFormatter(Integer.valueOf(String.valueOf(sql.get(slot, "0")))));
			}
			
	        replacer = "%gs_blocks_broken_global%";
	        columnID = "gs_blocks_broken";
	        slot = sql.new TableSlot("PlayerDataGlobal", ID, columnID, "MEDIUMINT(8388607)");
			while (s.contains(replacer)) {
				s = s.replace(replacer, numberFormatter(Integer.valueOf(String.valueOf(sql.get(slot, "0")))));
			}
			
	        replacer = "%gs_blocks_placed_global%";
	        columnID = "gs_blocks_placed";
	        slot = sql.new TableSlot("PlayerDataGlobal", ID, columnID, "MEDIUMINT(8388607)");
			while (s.contains(replacer)) {
				s = s.replace(replacer, numberFormatter(Integer.valueOf(String.valueOf(sql.get(slot, "0")))));
			}
			
	        replacer = "%gs_buckets_emptied_global%";
	        columnID = "gs_buckets_emptied";
	        slot = sql.new TableSlot("PlayerDataGlobal", ID, columnID, "MEDIUMINT(8388607)");
			while (s.contains(replacer)) {
				s = s.replace(replacer, numberFormatter(Integer.valueOf(String.valueOf(sql.get(slot, "0")))));
			}
			
	        replacer = "%gs_buckets_filled_global%";
	        columnID = "gs_buckets_filled";
	        slot = sql.new TableSlot("PlayerDataGlobal", ID, columnID, "MEDIUMINT(8388607)");
			while (s.contains(replacer)) {
				s = s.replace(replacer, numberFormatter(Integer.valueOf(String.valueOf(sql.get(slot, "0")))));
			}
			
	        replacer = "%gs_commands_typed_global%";
	        columnID = "gs_commands_typed";
	        slot = sql.new TableSlot("PlayerDataGlobal", ID, columnID, "MEDIUMINT(8388607)");
			while (s.contains(replacer)) {
				s = s.replace(replacer, numberFormatter(Integer.valueOf(String.valueOf(sql.get(slot, "0")))));
			}

			
	        replacer = "%gs_damage_taken_global%";
	        columnID = "gs_damage_taken";
	        slot = sql.new TableSlot("PlayerDataGlobal", ID, columnID, "MEDIUMINT(8388607)");
			while (s.contains(replacer)) {
				s = s.replace(replacer, numberFormatter(Integer.valueOf(String.valueOf(sql.get(slot, "0")))));
			}

			
	        replacer = "%gs_deaths_global%";
	        columnID = "gs_deaths";
	        slot = sql.new TableSlot("PlayerDataGlobal", ID, columnID, "MEDIUMINT(8388607)");
			while (s.contains(replacer)) {
				s = s.replace(replacer, numberFormatter(Integer.valueOf(String.valueOf(sql.get(slot, "0")))));
			}
			
	        replacer = "%gs_eggs_thrown_global%";
	        columnID = "gs_eggs_thrown";
	        slot = sql.new TableSlot("PlayerDataGlobal", ID, columnID, "MEDIUMINT(8388607)");
			while (s.contains(replacer)) {
				s = s.replace(replacer, numberFormatter(Integer.valueOf(String.valueOf(sql.get(slot, "0")))));
			}
			
	        replacer = "%gs_fish_caught_global%";
	        columnID = "gs_fish_caught";
	        slot = sql.new TableSlot("PlayerDataGlobal", ID, columnID, "MEDIUMINT(8388607)");
			while (s.contains(replacer)) {
				s = s.replace(replacer, numberFormatter(Integer.valueOf(String.valueOf(sql.get(slot, "0")))));
			}
			
	        replacer = "%gs_items_crafted_global%";
	        columnID = "gs_items_crafted";
	        slot = sql.new TableSlot("PlayerDataGlobal", ID, columnID, "MEDIUMINT(8388607)");
			while (s.contains(replacer)) {
				s = s.replace(replacer, numberFormatter(Integer.valueOf(String.valueOf(sql.get(slot, "0")))));
			}
			
	        replacer = "%gs_items_dropped_global%";
	        columnID = "gs_items_dropped";
	        slot = sql.new TableSlot("PlayerDataGlobal", ID, columnID, "MEDIUMINT(8388607)");
			while (s.contains(replacer)) {
				s = s.replace(replacer, numberFormatter(Integer.valueOf(String.valueOf(sql.get(slot, "0")))));
			}
			replacer = "%gs_items_picked_up_global%";
	        columnID = "gs_items_picked_up";
	        slot = sql.new TableSlot("PlayerDataGlobal", ID, columnID, "MEDIUMINT(8388607)");
			while (s.contains(replacer)) {
				s = s.replace(replacer, numberFormatter(Integer.valueOf(String.valueOf(sql.get(slot, "0")))));
			}
			replacer = "%gs_joins_global%";
	        columnID = "gs_joins";
	        slot = sql.new TableSlot("PlayerDataGlobal", ID, columnID, "MEDIUMINT(8388607)");
			while (s.contains(replacer)) {
				s = s.replace(replacer, numberFormatter(Integer.valueOf(String.valueOf(sql.get(slot, "0")))));
			}
			replacer = "%gs_last_join_global%";
	        columnID = "gs_last_join";
	        slot = sql.new TableSlot("PlayerDataGlobal", ID, columnID, "MEDIUMINT(8388607)");
			while (s.contains(replacer)) {	
				// Parsed as a long millisecond stamp and shown as elapsed time, like the per-world
				// column.
				s = s.replace(replacer, timeFormatter(Long.valueOf(String.valueOf(sql.get(slot, "0"))), System.currentTimeMillis()));
			}
			replacer = "%gs_last_seen_global%";
	        columnID = "gs_last_seen";
	        slot = sql.new TableSlot("PlayerDataGlobal", ID, columnID, "MEDIUMINT(8388607)");
			while (s.contains(replacer)) {
				// Unlike the flat-file global branch, a zero stamp here prints Never.
				if(Long.valueOf(String.valueOf(sql.get(slot, "0"))) == 0) {
					s = s.replace(replacer, ChatColor.RESET + "Never");
				} else {
					s = s.replace(replacer, timeFormatter(Long.valueOf(String.valueOf(sql.get(slot, "0"))), System.currentTimeMillis()));
				}
			}
			replacer = "%gs_mob_kills_global%";
	        columnID = "gs_mob_kills";
	        slot = sql.new TableSlot("PlayerDataGlobal", ID, columnID, "MEDIUMINT(8388607)");
			while (s.contains(replacer)) {
				s = s.replace(replacer, numberFormatter(Integer.valueOf(String.valueOf(sql.get(slot, "0")))));
			}
			replacer = "%gs_money_global%";
			while (s.contains(replacer)) {
				if (getVault() != null) {
					s = s.replace(replacer, "" + numberFormatter(vaultH.getMoney(p)));
				} else {
					s = s.replace(replacer, "0");
				}
			}
			
			replacer = "%gs_moves_global%";
	        columnID = "gs_moves";
	        slot = sql.new TableSlot("PlayerDataGlobal", ID, columnID, "MEDIUMINT(8388607)");
			while (s.contains(replacer)) {
				s = s.replace(replacer, numberFormatter(Integer.valueOf(String.valueOf(sql.get(slot, "0")))));
			}
			
			replacer = "%gs_food_eaten_global%";
	        columnID = "gs_food_eaten";
	        slot = sql.new TableSlot("PlayerDataGlobal", ID, columnID, "MEDIUMINT(8388607)");
			while (s.contains(replacer)) {
				s = s.replace(replacer, numberFormatter(Integer.valueOf(String.valueOf(sql.get(slot, "0")))));
			}
			
			replacer = "%gs_pvp_kills_global%";
	        columnID = "gs_pvp_kills";
	        slot = sql.new TableSlot("PlayerDataGlobal", ID, columnID, "MEDIUMINT(8388607)");
			while (s.contains(replacer)) {
				s = s.replace(replacer, numberFormatter(Integer.valueOf(String.valueOf(sql.get(slot, "0")))));
			}
			
			replacer = "%gs_current_pvp_streak_global%";
	        columnID = "gs_current_pvp_streak";
	        slot = sql.new TableSlot("PlayerDataGlobal", ID, columnID, "MEDIUMINT(8388607)");
			while (s.contains(replacer)) {
				s = s.replace(replacer, numberFormatter(Integer.valueOf(String.valueOf(sql.get(slot, "0")))));
			}
			
			replacer = "%gs_longest_pvp_streak_global%";
	        columnID = "gs_longest_pvp_streak";
	        slot = sql.new TableSlot("PlayerDataGlobal", ID, columnID, "MEDIUMINT(8388607)");
			while (s.contains(replacer)) {
				s = s.replace(replacer, numberFormatter(Integer.valueOf(String.valueOf(sql.get(slot, "0")))));
			}
			
			replacer = "%gs_playtime_global%";
	        columnID = "gs_playtime";
	        slot = sql.new TableSlot("PlayerDataGlobal", ID, columnID, "MEDIUMINT(8388607)");
			while (s.contains(replacer)) {
				// The global millisecond total is formatted as a duration from 0, matching the
				// flat-file global playtime token.
				s = s.replace(replacer, timeFormatter(0, Long.valueOf(String.valueOf(sql.get(slot, "0")))));
			}
			
			replacer = "%gs_shears_global%";
	        columnID = "gs_shears";
	        slot = sql.new TableSlot("PlayerDataGlobal", ID, columnID, "MEDIUMINT(8388607)");
			while (s.contains(replacer)) {
				s = s.replace(replacer, numberFormatter(Integer.valueOf(String.valueOf(sql.get(slot, "0")))));
			}
			
			replacer = "%gs_teleports_global%";
	        columnID = "gs_teleports";
	        slot = sql.new TableSlot("PlayerDataGlobal", ID, columnID, "MEDIUMINT(8388607)");
			while (s.contains(replacer)) {
				s = s.replace(replacer, numberFormatter(Integer.valueOf(String.valueOf(sql.get(slot, "0")))));
			}
			
			replacer = "%gs_times_kicked_global%";
	        columnID = "gs_times_kicked";
	        slot = sql.new TableSlot("PlayerDataGlobal", ID, columnID, "MEDIUMINT(8388607)");
			while (s.contains(replacer)) {
				s = s.replace(replacer, numberFormatter(Integer.valueOf(String.valueOf(sql.get(slot, "0")))));
			}
			
			replacer = "%gs_tools_broken_global%";
	        columnID = "gs_tools_broken";
	        slot = sql.new TableSlot("PlayerDataGlobal", ID, columnID, "MEDIUMINT(8388607)");
			while (s.contains(replacer)) {
				s = s.replace(replacer, numberFormatter(Integer.valueOf(String.valueOf(sql.get(slot, "0")))));
			}
			
			replacer = "%gs_trades_global%";
	        columnID = "gs_trades";
	        slot = sql.new TableSlot("PlayerDataGlobal", ID, columnID, "MEDIUMINT(8388607)");
			while (s.contains(replacer)) {
				s = s.replace(replacer, numberFormatter(Integer.valueOf(String.valueOf(sql.get(slot, "0")))));
			}
			
			replacer = "%gs_votes_global%";
	        columnID = "gs_votes";
	        slot = sql.new TableSlot("PlayerDataGlobal", ID, columnID, "MEDIUMINT(8388607)");
			while (s.contains(replacer)) {
				s = s.replace(replacer, numberFormatter(Integer.valueOf(String.valueOf(sql.get(slot, "0")))));
			}
			
			replacer = "%gs_words_said_global%";
	        columnID = "gs_words_said";
	        slot = sql.new TableSlot("PlayerDataGlobal", ID, columnID, "MEDIUMINT(8388607)");
			while (s.contains(replacer)) {
				s = s.replace(replacer, numberFormatter(Integer.valueOf(String.valueOf(sql.get(slot, "0")))));
			}
			
			replacer = "%gs_times_changed_world_global%";
	        columnID = "gs_times_changed_world";
	        slot = sql.new TableSlot("PlayerDataGlobal", ID, columnID, "MEDIUMINT(8388607)");
			while (s.contains(replacer)) {
				s = s.replace(replacer, numberFormatter(Integer.valueOf(String.valueOf(sql.get(slot, "0")))));
			}
			
			replacer = "%gs_xp_gained_global%";
	        columnID = "gs_xp_gained";
	        slot = sql.new TableSlot("PlayerDataGlobal", ID, columnID, "MEDIUMINT(8388607)");
			while (s.contains(replacer)) {
				s = s.replace(replacer, numberFormatter(Integer.valueOf(String.valueOf(sql.get(slot, "0")))));
			}
			
			replacer = "%gs_blocks_broken_coal_global%";
	        columnID = "gs_blocks_broken_coal";
	        slot = sql.new TableSlot("PlayerDataGlobal", ID, columnID, "MEDIUMINT(8388607)");
			while (s.contains(replacer)) {
				s = s.replace(replacer, numberFormatter(Integer.valueOf(String.valueOf(sql.get(slot, "0")))));
			}
			
			replacer = "%gs_blocks_broken_iron_global%";
	        columnID = "gs_blocks_broken_iron";
	        slot = sql.new TableSlot("PlayerDataGlobal", ID, columnID, "MEDIUMINT(8388607)");
			while (s.contains(replacer)) {
				s = s.replace(replacer, numberFormatter(Integer.valueOf(String.valueOf(sql.get(slot, "0")))));
			}
			
			replacer = "%gs_blocks_broken_lapis_global%";
	        columnID = "gs_blocks_broken_lapis";
	        slot = sql.new TableSlot("PlayerDataGlobal", ID, columnID, "MEDIUMINT(8388607)");
			while (s.contains(replacer)) {
				s = s.replace(replacer, numberFormatter(Integer.valueOf(String.valueOf(sql.get(slot, "0")))));
			}
			
			replacer = "%gs_blocks_broken_redstone_global%";
	        columnID = "gs_blocks_broken_redstone";
	        slot = sql.new TableSlot("PlayerDataGlobal", ID, columnID, "MEDIUMINT(8388607)");
			while (s.contains(replacer)) {
				s = s.replace(replacer, numberFormatter(Integer.valueOf(String.valueOf(sql.get(slot, "0")))));
			}
			
			replacer = "%gs_blocks_broken_gold_global%";
	        columnID = "gs_blocks_broken_gold";
	        slot = sql.new TableSlot("PlayerDataGlobal", ID, columnID, "MEDIUMINT(8388607)");
			while (s.contains(replacer)) {
				s = s.replace(replacer, numberFormatter(Integer.valueOf(String.valueOf(sql.get(slot, "0")))));
			}
			
			replacer = "%gs_blocks_broken_diamond_global%";
	        columnID = "gs_blocks_broken_diamond";
	        slot = sql.new TableSlot("PlayerDataGlobal", ID, columnID, "MEDIUMINT(8388607)");
			while (s.contains(replacer)) {
				s = s.replace(replacer, numberFormatter(Integer.valueOf(String.valueOf(sql.get(slot, "0")))));
			}
			
			replacer = "%gs_blocks_broken_emerald_global%";
	        columnID = "gs_blocks_broken_emerald";
	        slot = sql.new TableSlot("PlayerDataGlobal", ID, columnID, "MEDIUMINT(8388607)");
			while (s.contains(replacer)) {
				s = s.replace(replacer, numberFormatter(Integer.valueOf(String.valueOf(sql.get(slot, "0")))));
			}
			
			replacer = "%gs_blocks_broken_quartz_global%";
	        columnID = "gs_blocks_broken_quartz";
	        slot = sql.new TableSlot("PlayerDataGlobal", ID, columnID, "MEDIUMINT(8388607)");
			while (s.contains(replacer)) {
				s = s.replace(replacer, numberFormatter(Integer.valueOf(String.valueOf(sql.get(slot, "0")))));
			}
			
			replacer = "%gs_blocks_broken_dirt_global%";
	        columnID = "gs_blocks_broken_dirt";
	        slot = sql.new TableSlot("PlayerDataGlobal", ID, columnID, "MEDIUMINT(8388607)");
			while (s.contains(replacer)) {
				s = s.replace(replacer, numberFormatter(Integer.valueOf(String.valueOf(sql.get(slot, "0")))));
			}
			
			replacer = "%gs_blocks_broken_sand_global%";
	        columnID = "gs_blocks_broken_sand";
	        slot = sql.new TableSlot("PlayerDataGlobal", ID, columnID, "MEDIUMINT(8388607)");
			while (s.contains(replacer)) {
				s = s.replace(replacer, numberFormatter(Integer.valueOf(String.valueOf(sql.get(slot, "0")))));
			}
			
			replacer = "%gs_blocks_broken_stone_global%";
	        columnID = "gs_blocks_broken_stone";
	        slot = sql.new TableSlot("PlayerDataGlobal", ID, columnID, "MEDIUMINT(8388607)");
			while (s.contains(replacer)) {
				s = s.replace(replacer, numberFormatter(Integer.valueOf(String.valueOf(sql.get(slot, "0")))));
			}
			
			replacer = "%gs_blocks_broken_log_global%";
	        columnID = "gs_blocks_broken_log";
	        slot = sql.new TableSlot("PlayerDataGlobal", ID, columnID, "MEDIUMINT(8388607)");
			while (s.contains(replacer)) {
				s = s.replace(replacer, numberFormatter(Integer.valueOf(String.valueOf(sql.get(slot, "0")))));
			}
			
			replacer = "%gs_blocks_broken_melon_global%";
	        columnID = "gs_blocks_broken_melon";
	        slot = sql.new TableSlot("PlayerDataGlobal", ID, columnID, "MEDIUMINT(8388607)");
			while (s.contains(replacer)) {
				s = s.replace(replacer, numberFormatter(Integer.valueOf(String.valueOf(sql.get(slot, "0")))));
			}
			
			replacer = "%gs_blocks_broken_pumpkin_global%";
	        columnID = "gs_blocks_broken_pumpkin";
	        slot = sql.new TableSlot("PlayerDataGlobal", ID, columnID, "MEDIUMINT(8388607)");
			while (s.contains(replacer)) {
				s = s.replace(replacer, numberFormatter(Integer.valueOf(String.valueOf(sql.get(slot, "0")))));
			}
			
			replacer = "%gs_chests_opened_global%";
	        columnID = "gs_chests_opened";
	        slot = sql.new TableSlot("PlayerDataGlobal", ID, columnID, "MEDIUMINT(8388607)");
			while (s.contains(replacer)) {
				s = s.replace(replacer, numberFormatter(Integer.valueOf(String.valueOf(sql.get(slot, "0")))));
			}
			
			replacer = "%gs_minecarts_ridden_global%";
	        columnID = "gs_minecarts_ridden";
	        slot = sql.new TableSlot("PlayerDataGlobal", ID, columnID, "MEDIUMINT(8388607)");
			while (s.contains(replacer)) {
				s = s.replace(replacer, numberFormatter(Integer.valueOf(String.valueOf(sql.get(slot, "0")))));
			}
			
			replacer = "%gs_anvils_used_global%";
	        columnID = "gs_anvils_used";
	        slot = sql.new TableSlot("PlayerDataGlobal", ID, columnID, "MEDIUMINT(8388607)");
			while (s.contains(replacer)) {
				// Last global column; anything still unreplaced is left for PlaceholderAPI in
				// formatWithSyntax.
				s = s.replace(replacer, numberFormatter(Integer.valueOf(String.valueOf(sql.get(slot, "0")))));
			}
		}
		
		 return s;
		}
	 
	/**
	 * Formats after minus before, in milliseconds, as weeks, days, hours, minutes and seconds.
	 * Leading zero units are dropped up to the first non-zero one, seconds are always shown, and
	 * leftover milliseconds are cut off. Example: 90,061,000 gives 1 Days 1 Hours 1 Minutes 1
	 * Seconds, while 1 week and 2 hours gives 1 Weeks 0 Days 2 Hours 0 Minutes 0 Seconds.
	 */
	private String timeFormatter(long before, long after) {
		long delta = after - before;
		
		
		// 1000*60*60*24*7 is 604,800,000, which still fits in an int; the quotient is computed as
		// a long and then narrowed.
		int weeks = (int)(delta/(1000*60*60*24*7));
		// The remainder is less than one week, so for a non-negative delta narrowing it to int
		// loses nothing.
		int weeksRemain = (int)(delta%(1000*60*60*24*7));
		int days = weeksRemain/(1000*60*60*24);
		int daysRemain = weeksRemain%(1000*60*60*24);
		
		int hours = daysRemain/(1000*60*60);
		int hoursRemain = daysRemain%(1000*60*60);
		int minutes = hoursRemain/(1000*60);
		int minutesRemain = hoursRemain%(1000*60);
		int seconds = minutesRemain/1000;
		
		String time = weeks + " Weeks " + days + " Days " + hours + " Hours " + minutes + " Minutes " + seconds
				+ " Seconds";

		// The nested conditions stop the removal at the first non-zero unit, so later zero units
		// stay in the text.
		if (weeks == 0) {
			time = time.replace(weeks + " Weeks ", "");
		}
		if(weeks == 0 && days == 0){
			time = time.replace(days + " Days ", "");
		}
		if(weeks == 0 && days == 0 && hours == 0){
			time = time.replace(hours + " Hours ", "");
		}
		if(weeks == 0 && days == 0 && hours == 0 && minutes == 0){
			time = time.replace(minutes + " Minutes ", "");
		}
		
		return time;
	}
	
	/**
	 * Uses the JVM default locale with grouping, so 1234567 shows as 1,234,567 under an English
	 * locale and 1.234.567 under a German one. A new formatter is created on each call.
	 */
	private String numberFormatter(int in) {
		 NumberFormat myFormat = NumberFormat.getInstance();
		 myFormat.setGroupingUsed(true);

		 return myFormat.format(in);
	}
	
	 /**
	  * Replaces plugins/GuiStats/config.yml with the bundled one when the file has no VERSION key
	  * or its VERSION sorts before the bundled VERSION; if the file does not exist, nothing
	  * happens. VERSION values are compared as strings, character by character, so 1.2 against 1.3
	  * triggers the replacement. The whole file is replaced, so settings in it revert to the
	  * bundled defaults.
	  */
	 public void checkConfigUpdate() {
			File file = new File("plugins/GuiStats/config.yml");
			if(!file.exists()) {
				return;
			}
			YamlConfiguration testConfig = YamlConfiguration.loadConfiguration(file);
			// The bundled config.yml is read from the plugin jar, and its VERSION is the reference
			// value.
			YamlConfiguration newConfig = YamlConfiguration.loadConfiguration(new InputStreamReader(getResource("config.yml")));
			String newVersion = newConfig.getString("VERSION");
			// A missing VERSION short-circuits the or, so the stored VERSION is compared only when
			// the key exists.
			if ((!testConfig.contains("VERSION"))||(testConfig.getString("VERSION").compareTo(newVersion)) < 0) {
				// Deleted first because saveDefaultConfig writes the bundled file only when none
				// is present.
				file.delete();
				saveDefaultConfig();
			}
		}
	
	/**
	 * Streams a bundled resource into the target file in 1024-byte chunks. Any failure, including
	 * a null resource stream, is printed and not passed to the caller.
	 */
	private void copy(InputStream in, File file) {
	    try {
	      OutputStream out = new FileOutputStream(file);
	      byte[] buf = new byte[1024];
	      int len;
	      // read returns -1 at end of stream, and with a non-empty buffer it never returns 0, so
	      // the loop ends exactly at end of stream.
	      while ((len = in.read(buf)) > 0) {
	        out.write(buf, 0, len);
	      }
	      out.close();
	      in.close();
	    } catch (Exception e) {
	      e.printStackTrace();
	    }
	  }
	
	/**
	 * Messages configuration, replaced by a fresh load on every getMsgConfig call.
	 */
	private FileConfiguration msgConfig = null;
	  private File msgConfigFile = new File("plugins/GuiStats/messages.yml");

	  /**
	   * Loads messages.yml from disk and attaches the bundled messages.yml as defaults, so keys
	   * missing from the file still resolve.
	   */
	  public void reloadMsgConfig() {
	    if (this.msgConfigFile == null)
	      this.msgConfigFile = new File("plugins/GuiStats/messages.yml");
	    // Loading a missing file gives an empty configuration, so only the defaults set below then
	    // supply values.
	    this.msgConfig = YamlConfiguration.loadConfiguration(this.msgConfigFile);

	    InputStream defConfigStream = getResource("messages.yml");
	    if (defConfigStream != null) {
	      YamlConfiguration defConfig = YamlConfiguration.loadConfiguration(new InputStreamReader(defConfigStream));

	      this.msgConfig.setDefaults(defConfig);
	    }
	  }
	  /**
	   * Reloads from disk on every call, so edits to messages.yml take effect without a restart,
	   * at the cost of one file read per lookup.
	   */
	  public FileConfiguration getMsgConfig() {
	    reloadMsgConfig();
	    return this.msgConfig;
	  }
	  public void saveMsgConfig() {
	    // Does nothing until the messages have been loaded once. Because getMsgConfig reloads
	    // first, a save writes what was last read, plus changes made to that same object.
	    if ((this.msgConfig == null) || (this.msgConfigFile == null)) {
	      return;
	    }
	    try {
	      this.msgConfig.save(this.msgConfigFile);
	    }
	    catch (IOException e) {
	      e.printStackTrace();
	    }
	  }
	  
	  /**
	   * Cached stats configuration shared by the playtime code and the flat-file placeholder code;
	   * null until the first getStatsConfig or reloadStatsConfig call.
	   */
	  private FileConfiguration statsConfig = null;
	  private File statsConfigFile = new File("plugins/GuiStats/stats.yml");

	  /**
	   * Re-reading replaces the cached object, so changes made through an earlier reference are no
	   * longer seen through getStatsConfig.
	   */
	  public void reloadStatsConfig() {
	    if (this.statsConfigFile == null) {
	      this.statsConfigFile = new File("plugins/GuiStats/stats.yml");
	    }
	    this.statsConfig = YamlConfiguration.loadConfiguration(this.statsConfigFile);

	    // The bundled stats.yml supplies defaults, so a key present there but missing from the
	    // file reads the bundled value instead of 0.
	    InputStream defConfigStream = getResource("stats.yml");
	    if (defConfigStream != null) {
	      YamlConfiguration defConfig = YamlConfiguration.loadConfiguration(new InputStreamReader(defConfigStream));

	      this.statsConfig.setDefaults(defConfig);
	    }
	  }
	  /**
	   * Unlike getMsgConfig, this loads only once and then returns the cached object until
	   * reloadStatsConfig is called.
	   */
	  public FileConfiguration getStatsConfig() {
	    if (this.statsConfig == null) {
	      reloadStatsConfig();
	    }
	    return this.statsConfig;
	  }
	  /**
	   * Does nothing before the stats have been loaded. An IOException while writing is caught and
	   * printed, not passed to the caller.
	   */
	  public void saveStatsConfig() {
	    if ((this.statsConfig == null) || (this.statsConfigFile == null)) {
	      return;
	    }
	    try {
	      // The check above ensures the cached configuration exists, so getStatsConfig returns it
	      // without reloading.
	      getStatsConfig().save(this.statsConfigFile);
	    }
	    catch (IOException e) {
	      e.printStackTrace();
	    }
	  }
}
