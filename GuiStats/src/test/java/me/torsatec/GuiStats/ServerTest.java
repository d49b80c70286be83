package me.torsatec.GuiStats;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import me.torsatec.GuiStats.API.CustomStatsAPI;

import org.bukkit.Bukkit;
import org.bukkit.StubServer;
import org.bukkit.World;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.inventory.ItemStack;
import org.junit.After;
import org.junit.Before;

/**
 * Each test starts with an empty server in a folder with no plugins/ in it.
 */
public abstract class ServerTest {

	/**
	 * Per-world stat keys begin with this name.
	 */
	protected static final World WORLD = new World("world");
	protected main plugin;

	@Before
	public void emptyServer() {
		StubServer.reset();
		// This map is reached statically, so without clearing it would carry over from the
		// previous test.
		CustomStatsAPI.dontTouchMe().clear();
		delete(new File("plugins"));
	}

	@After
	public void stopServer() {
		StubServer.reset();
	}

	/**
	 * Deletes depth first. listFiles gives null for a plain or missing file, which ends the
	 * recursion. A failed delete is not reported.
	 */
	private static void delete(File file) {
		File[] children = file.listFiles();
		if (children != null) {
			for (File child : children) {
				delete(child);
			}
		}
		file.delete();
	}

	/**
	 * Writes plugins/GuiStats/config.yml: the bundled one with these changes (path, value, ...).
	 */
	protected static void config(Object... changes) throws IOException {
		// changes are path/value pairs. An odd length throws ArrayIndexOutOfBoundsException, and a
		// non-String path throws ClassCastException.
		YamlConfiguration config = YamlConfiguration.loadConfiguration(new InputStreamReader(main.class.getClassLoader().getResourceAsStream("config.yml"), StandardCharsets.UTF_8));
		for (int i = 0; i < changes.length; i += 2) {
			config.set((String) changes[i], changes[i + 1]);
		}
		// The file is in place before start(), so the plugin finds it instead of writing the
		// bundled one.
		new File("plugins/GuiStats").mkdirs();
		config.save(new File("plugins/GuiStats/config.yml"));
	}

	protected main start() throws Exception {
		plugin = (main) StubServer.loadPlugin();
		return plugin;
	}

	protected static void fire(Event event) {
		Bukkit.getPluginManager().callEvent(event);
	}

	/**
	 * stats.yml as on disk; read on the server's main thread, so never while it is being written.
	 */
	protected static YamlConfiguration stats() {
		synchronized (StubServer.MAIN) {
			return YamlConfiguration.loadConfiguration(new File("plugins/GuiStats/stats.yml"));
		}
	}

	/**
	 * The stat's count for the player in stats.yml: in the player's world, and GLOBAL.
	 */
	protected static int[] count(String stat, Player p) {
		YamlConfiguration stats = stats();
		// A missing key reads as 0. The world entry is world name + UUID, and the global one is
		// GLOBAL.<UUID>.
		return new int[] { stats.getInt(stat + "." + p.getWorld().getName() + p.getUniqueId()), stats.getInt(stat + ".GLOBAL." + p.getUniqueId()) };
	}

	/**
	 * The item in a slot of the menu the viewer has open.
	 */
	protected static ItemStack item(Player viewer, int slot) {
		return viewer.getOpenInventory().getTopInventory().getItem(slot);
	}

	/**
	 * The lore of that item, without colour codes.
	 */
	protected static List<String> lore(Player viewer, int slot) {
		List<String> lore = new ArrayList<String>();
		for (String line : item(viewer, slot).getItemMeta().getLore()) {
			lore.add(plain(line));
		}
		return lore;
	}

	/**
	 * The index of the item that the config puts at GuiStats_<key>_Item_Slot.
	 */
	protected int slot(String key) {
		// Config slots count from 1 and inventory indices from 0, so slot 1 is index 0.
		return plugin.getConfig().getInt("GuiStats_" + key + "_Item_Slot") - 1;
	}

	protected static String plain(String text) {
		// § plus the one character after it is a colour or format code; both are removed.
		return text.replaceAll("\u00a7.", "");
	}

	protected static void waitFor(Callable<Boolean> condition) throws Exception {
		// Polls every 50 ms for up to 10 s. Needed where counts are stored off the calling thread.
		for (long end = System.currentTimeMillis() + 10000; !condition.call(); Thread.sleep(50)) {
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("timed out");
			}
		}
	}
}
