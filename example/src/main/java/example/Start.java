/*
 * Runs the GuiStats plug-in on an in-process server and prints what it shows and stores for one
 * player. It registers the Votifier and Vault plug-ins and an economy service, then loads the
 * plug-in, waiting for its tables when MySQL is on. Steve then breaks, places, chats and votes,
 * opens /gs and clicks the blocks item, and each menu is printed. After he quits, his MySQL rows
 * (if used) are printed, then the plug-in is disabled before stats.yml is read.
 */
package example;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Map;

import com.vexsoftware.votifier.model.Vote;
import com.vexsoftware.votifier.model.VotifierEvent;

import me.torsatec.GuiStats.main;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.StubServer;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.yaml.snakeyaml.Yaml;

/**
 * Plays the server's part: starts GuiStats, lets Steve do a few things, opens /gs and the blocks
 * menu, and shows what was stored for him.
 */
public class Start {

	public static void main(String[] args) throws Exception {
		// These must be added before loadPlugin, because the plug-in looks for them by name while
		// it enables.
		StubServer.addPlugin("Votifier");
		StubServer.addPlugin("Vault");
		// Economy has one method, so the lambda answers 250.0 for every player name.
		Bukkit.getServicesManager().register(Economy.class, name -> 250.0, null);
		main plugin = (main) StubServer.loadPlugin();
		if (plugin.getConfig().getBoolean("Use_MySQL")) {
			// A server takes longer to start than the plug-in takes to connect; wait for the tables.
			while (plugin.sql == null || plugin.sql.connection == null
					|| !plugin.sql.connection.getMetaData().getTables(null, null, "PlayerDataGlobal", null).next()) {
				Thread.sleep(100);
			}
		}

		World world = new World("world");
		Player steve = StubServer.join("Steve", world, "guistats.opengui.self");
		// Coal ore appears twice, so the same block type is broken more than once among the four
		// breaks.
		for (Material ore : new Material[] { Material.COAL_ORE, Material.COAL_ORE, Material.STONE, Material.DIAMOND_ORE }) {
			Bukkit.getPluginManager().callEvent(new BlockBreakEvent(new Block(ore), steve));
		}
		Bukkit.getPluginManager().callEvent(new BlockPlaceEvent(new Block(Material.BRICKS), steve));
		Bukkit.getPluginManager().callEvent(new AsyncPlayerChatEvent(steve));
		Bukkit.getPluginManager().callEvent(new VotifierEvent(new Vote("Steve")));

		StubServer.type(steve, "/gs");
		print(steve.getOpenInventory().getTopInventory());
		// The config slot counts from 1 and the click index from 0, so a configured 13 clicks
		// index 12; print adds the 1 back.
		int blocksSlot = plugin.getConfig().getInt("GuiStats_BlocksBroken_Item_Slot") - 1;
		Bukkit.getPluginManager().callEvent(new InventoryClickEvent(steve.getOpenInventory(), blocksSlot));
		print(steve.getOpenInventory().getTopInventory());

		// Quitting fires PlayerQuitEvent before the stored rows are read.
		StubServer.quit(steve);
		String id = steve.getUniqueId().toString();
		if (plugin.getConfig().getBoolean("Use_MySQL")) {
			for (String table : new String[] { "PlayerData", "PlayerDataGlobal" }) {
				PreparedStatement query = plugin.sql.connection.prepareStatement("SELECT * FROM " + table + " WHERE UUID = ?");
				query.setString(1, id);
				ResultSet row = query.executeQuery();
				row.next();
				System.out.println("\n" + table + " row of Steve (" + id + "):");
				// JDBC columns count from 1, so starting at 2 leaves out the first column.
				for (int i = 2; i <= row.getMetaData().getColumnCount(); i++) {
					System.out.println("  " + row.getMetaData().getColumnName(i) + " = " + row.getObject(i));
				}
			}
		}
		Bukkit.getPluginManager().disablePlugin(plugin);
		System.out.println("\nstats.yml for Steve (" + id + "), this world / GLOBAL:");
		try (InputStream in = new FileInputStream(new File("plugins/GuiStats/stats.yml"))) {
			Map<String, Map<String, Object>> stats = new Yaml().load(in);
			// An empty file makes SnakeYAML return null, which is treated as an empty map so
			// nothing is printed.
			for (Map.Entry<String, Map<String, Object>> stat : stats == null ? new java.util.HashMap<String, Map<String, Object>>().entrySet() : stats.entrySet()) {
				// The per-world value sits under the world name joined to the UUID, such as
				// "world" followed by the id. The global value is under GLOBAL, then the id;
				// anything other than a map there prints null.
				Object global = stat.getValue().get("GLOBAL") instanceof Map ? ((Map<?, ?>) stat.getValue().get("GLOBAL")).get(id) : null;
				System.out.println("  " + stat.getKey() + ": " + stat.getValue().get(world.getName() + id) + " / " + global);
			}
		}
	}

	/**
	 * The menu's title, then each item that is not filler with its name and lore.
	 */
	private static void print(Inventory menu) {
		System.out.println("\n== " + plain(menu.getTitle()) + " ==");
		// Slot 0 decides the filler, so any later item of that same type is hidden too.
		Material filler = menu.getItem(0).getType();
		for (int slot = 0; slot < menu.getSize(); slot++) {
			ItemStack item = menu.getItem(slot);
			if (item.getType() != filler) {
				System.out.println("[" + (slot + 1) + "] " + plain(item.getItemMeta().getDisplayName()));
				for (String line : item.getItemMeta().getLore()) {
					System.out.println("      " + plain(line));
				}
			}
		}
	}

	private static String plain(String text) {
		// Drops each section sign with the code after it, so "§aBlocks" prints as "Blocks".
		return text.replaceAll("\u00a7.", "");
	}
}
