/*
 * Checks the plugin's life cycle on the stub server: enabling from plugin.yml, when each data file
 * gets written, and what disabling adds to playtime.
 */
package me.torsatec.GuiStats;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.bukkit.Bukkit;
import org.bukkit.StubServer;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.junit.Test;

public class PluginTest extends ServerTest {

	@Test
	public void enablingFromPluginYmlWritesTheServerFiles() throws Exception {
		start();
		assertSame(plugin, Bukkit.getPluginManager().getPlugin("GuiStats"));
		for (String name : new String[] { "config.yml", "messages.yml", "stats.yml" }) {
			assertTrue(name, new File("plugins/GuiStats", name).isFile());
		}
	}

	@Test
	public void configIsReplacedOnlyWhenOutdatedAndOtherFilesOnlyWhenAbsent() throws Exception {
		// Each case is the VERSION written into config.yml and the Move_Check_Timer expected
		// afterwards: 0.9 and a missing VERSION get the bundled file, whose value is 5, while 1.0
		// keeps the edited 42.
		Object[][] cases = { { "0.9", 5 }, { null, 5 }, { "1.0", 42 } };
		for (Object[] c : cases) {
			StubServer.reset();
			config("VERSION", c[0], "Move_Check_Timer", 42);
			// messages.yml can be written here because config() already made the folder; the
			// edited prefix must survive start and is read back with a space appended.
			Files.write(new File("plugins/GuiStats/messages.yml").toPath(), "Prefix: '[Edited]'\n".getBytes(StandardCharsets.UTF_8));
			start();
			YamlConfiguration onDisk = YamlConfiguration.loadConfiguration(new File("plugins/GuiStats/config.yml"));
			assertEquals("VERSION " + c[0], c[1], onDisk.getInt("Move_Check_Timer"));
			assertEquals("1.0", onDisk.getString("VERSION"));
			assertEquals("[Edited] ", plugin.prefix);
		}
	}

	@Test
	public void disablingAddsEachOnlinePlayersSessionToPlaytime() throws Exception {
		start();
		Player p = StubServer.join("Steve", WORLD);
		String id = p.getUniqueId().toString();
		// A session of 60000 ms on top of 3000005000 gives 3000065000 globally, past the int
		// range, so it is read as a long; the upper bounds leave 5 seconds of slack.
		plugin.getStatsConfig().set("last_join.GLOBAL." + id, System.currentTimeMillis() - 60000);
		plugin.getStatsConfig().set("playtime.GLOBAL." + id, 3000005000L);
		plugin.saveStatsConfig();
		StubServer.type(p, "/gs");
		Bukkit.getPluginManager().disablePlugin(plugin);
		long world = stats().getLong("playtime.world" + id), global = stats().getLong("playtime.GLOBAL." + id);
		assertTrue(world + "", world >= 60000 && world < 65000);
		assertTrue(global + "", global >= 3000065000L && global < 3000070000L);
	}
}
