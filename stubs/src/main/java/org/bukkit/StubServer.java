/* Stand-in for the Minecraft server's API (Bukkit/Spigot 1.13): only what GuiStats calls. */
package org.bukkit;

import java.io.InputStream;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.ItemFactory;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.ServicesManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.yaml.snakeyaml.Yaml;

/**
 * The server's own part, which has no API: it loads the plug-in, lets players join, move, type and
 * quit, and keeps the server's state. Events, commands and sync tasks run one at a time, holding
 * MAIN, as on the server's main thread.
 */
public final class StubServer {

	public static final Object MAIN = new Object();
	static final Map<String, Player> players = new LinkedHashMap<String, Player>();
	static final PluginManager pluginManager = new PluginManager();
	static final ServicesManager servicesManager = new ServicesManager();
	static final BukkitScheduler scheduler = new BukkitScheduler();
	static final ItemFactory itemFactory = new ItemFactory();

	private StubServer() {
	}

	/**
	 * Loads the plug-in whose plugin.yml is on the class path, by its main class, and enables it.
	 */
	public static JavaPlugin loadPlugin() throws Exception {
		InputStream in = Thread.currentThread().getContextClassLoader().getResourceAsStream("plugin.yml");
		Map<String, Object> description = new Yaml().load(in);
		in.close();
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).newInstance();
		pluginManager.addPlugin(plugin);
		pluginManager.enablePlugin(plugin);
		return plugin;
	}

	/**
	 * A loaded plug-in that does nothing, for the plug-ins that GuiStats looks for by name.
	 */
	public static Plugin addPlugin(final String name) {
		Plugin plugin = new Plugin() {
			public String getName() {
				return name;
			}
		};
		pluginManager.addPlugin(plugin);
		return plugin;
	}

	public static Player join(String name, World world, String... permissions) {
		// Every player joins at 0, 64, 0 of the given world, not at a saved place or the world's
		// spawn as on a real server.
		Player player = new Player(name, new Location(world, 0, 64, 0), permissions);
		synchronized (MAIN) {
			players.put(name.toLowerCase(), player);
		}
		pluginManager.callEvent(new PlayerJoinEvent(player));
		return player;
	}

	public static void quit(Player player) {
		pluginManager.callEvent(new PlayerQuitEvent(player));
		synchronized (MAIN) {
			players.remove(player.getName().toLowerCase());
		}
	}

	/**
	 * The player's client moved: the move is made unless a listener cancels it.
	 */
	public static void move(Player player, Location to) {
		PlayerMoveEvent event = new PlayerMoveEvent(player, player.getLocation(), to);
		synchronized (MAIN) {
			pluginManager.callEvent(event);
			if (!event.isCancelled()) {
				player.setLocation(to);
			}
		}
	}

	/**
	 * A line typed in chat that starts with a slash.
	 */
	public static void type(Player player, String line) {
		PlayerCommandPreprocessEvent event = new PlayerCommandPreprocessEvent(player, line);
		pluginManager.callEvent(event);
		if (!event.isCancelled()) {
			Bukkit.dispatchCommand(player, line.substring(1));
		}
	}

	/**
	 * Disables every plug-in and forgets players, plug-ins, services and tasks.
	 */
	public static void reset() {
		pluginManager.clearPlugins();
		servicesManager.clear();
		synchronized (MAIN) {
			players.clear();
		}
	}
}
