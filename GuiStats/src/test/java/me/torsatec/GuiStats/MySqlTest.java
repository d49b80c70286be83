/*
 * Runs the MySQL mode against a live database named by the mysql.* system properties, reading the
 * plugin's tables through a separate JDBC connection. Before each test the three tables are
 * dropped, so every run starts from an empty schema, and after it the stub server is reset and the
 * connection closed. startWithMySql writes a config with Use_MySQL on and waits for the global
 * table. Events fired at players are then checked as rows of PlayerData and PlayerDataGlobal, and
 * the last test drives SQLShit directly.
 */
package me.torsatec.GuiStats;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Arrays;

import com.vexsoftware.votifier.model.Vote;
import com.vexsoftware.votifier.model.VotifierEvent;

import org.bukkit.Material;
import org.bukkit.StubServer;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.AnvilInventory;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * Against the MariaDB that the mysql.* settings name (see GuiStats/pom.xml and .ci/run).
 */
public class MySqlTest extends ServerTest {

	private static final String HOST = System.getProperty("mysql.host"), PORT = System.getProperty("mysql.port"),
			DATABASE = System.getProperty("mysql.database"), USER = System.getProperty("mysql.username"), PASSWORD = System.getProperty("mysql.password");
	private Connection db;

	@Before
	public void emptyDatabase() throws Exception {
		db = DriverManager.getConnection("jdbc:mysql://" + HOST + ":" + PORT + "/" + DATABASE, USER, PASSWORD);
		// All three tables the tests can create are dropped in one statement; IF EXISTS keeps a
		// run that finds none of them from failing.
		db.createStatement().executeUpdate("DROP TABLE IF EXISTS PlayerData, PlayerDataGlobal, GsTest");
	}

	@After
	public void closeDatabase() throws Exception {
		StubServer.reset();
		db.close();
	}

	private void startWithMySql() throws Exception {
		// The port goes into the config as an Integer, not as the String the system property
		// holds.
		config("Use_MySQL", true, "MySQL_Host", HOST, "MySQL_Port", Integer.valueOf(PORT), "MySQL_Database", DATABASE, "MySQL_Username", USER, "MySQL_Password", PASSWORD);
		start();
		// The tables appear only some time after start() returns, so the test polls for up to 10
		// seconds rather than querying at once.
		waitFor(() -> db.getMetaData().getTables(null, null, "PlayerDataGlobal", null).next());
	}

	/**
	 * Fails with the table's name when the player has no row, and returns the result set already
	 * positioned on that row.
	 */
	private ResultSet row(String table, Player p) throws Exception {
		PreparedStatement query = db.prepareStatement("SELECT * FROM " + table + " WHERE UUID = ?");
		query.setString(1, p.getUniqueId().toString());
		ResultSet row = query.executeQuery();
		assertTrue(table, row.next());
		return row;
	}

	@Test
	public void mysqlModeCountsIntoBothTablesAndShowsThem() throws Exception {
		// Votifier must be present before start, or no vote listener is registered and the vote
		// below would not count.
		StubServer.addPlugin("Votifier");
		startWithMySql();
		long joined = System.currentTimeMillis();
		Player p = StubServer.join("Steve", WORLD, "guistats.opengui.self");
		fire(new BlockBreakEvent(new Block(Material.COAL_ORE), p));
		Inventory anvil = new AnvilInventory();
		ItemStack named = new ItemStack(Material.IRON_SWORD);
		named.getItemMeta().setDisplayName("Sting");
		anvil.setItem(2, named);
		fire(new InventoryClickEvent(p.openInventory(anvil), 2));
		fire(new VotifierEvent(new Vote("Steve")));
		StubServer.type(p, "/gs");
		for (String item : new String[] { "Joins", "BlocksBroken", "AnvilsUsed", "Votes" }) {
			assertEquals(item, Arrays.asList("This world: 1", "All worlds: 1"), lore(p, slot(item)));
		}
		// The pause makes the quit time strictly later than the join time, which the lastJoin <
		// lastSeen check needs.
		Thread.sleep(20);
		StubServer.quit(p);

		for (String table : new String[] { "PlayerData", "PlayerDataGlobal" }) {
			ResultSet row = row(table, p);
			for (String column : new String[] { "gs_joins", "gs_blocks_broken", "gs_blocks_broken_coal", "gs_anvils_used", "gs_votes" }) {
				assertEquals(table + " " + column, 1, row.getInt(column));
			}
			long lastJoin = row.getLong("gs_last_join"), lastSeen = row.getLong("gs_last_seen");
			assertTrue(table, joined <= lastJoin && lastJoin < lastSeen && lastSeen <= System.currentTimeMillis());
			// The stored playtime may fall up to 5 ms short of, or 100 ms beyond, the gap between
			// the two stored times.
			assertTrue(table, row.getInt("gs_playtime") >= lastSeen - lastJoin - 5 && row.getInt("gs_playtime") <= lastSeen - lastJoin + 100);
		}
		PreparedStatement month = db.prepareStatement("UPDATE PlayerDataGlobal SET gs_playtime = ? WHERE UUID = ?");
		// 3000000000 exceeds the int range (2147483647), so the column and the menu must carry
		// long values; it is 4 weeks (2419200000) plus 6 days (518400000) and about 17 hours,
		// hence the prefix checked below.
		month.setLong(1, 3000000000L);
		month.setString(2, p.getUniqueId().toString());
		month.executeUpdate();
		Player back = StubServer.join("Steve", WORLD, "guistats.opengui.self");
		StubServer.type(back, "/gs");
		for (String line : lore(back, slot("Playtime"))) {
			assertTrue(line, line.endsWith(" Seconds"));
		}
		assertTrue(lore(back, slot("Playtime")).get(1).startsWith("All worlds: 4 Weeks 6 Days"));
		StubServer.quit(back);
		assertTrue(row("PlayerData", back).getLong("gs_playtime") >= 3000000000L);
	}

	@Test
	public void mysqlKeepsTheLongestStreakAsAMaximum() throws Exception {
		startWithMySql();
		Player killer = StubServer.join("Steve", WORLD);
		Player victim = StubServer.join("Alex", WORLD);
		victim.setKiller(killer);
		// Kill, own death, kill: the streak goes 1, 0, 1, so the longest stays 1 while kills reach
		// 2.
		fire(new PlayerDeathEvent(victim));
		fire(new PlayerDeathEvent(killer));
		fire(new PlayerDeathEvent(victim));
		ResultSet row = row("PlayerDataGlobal", killer);
		assertEquals(2, row.getInt("gs_pvp_kills"));
		assertEquals(1, row.getInt("gs_current_pvp_streak"));
		assertEquals(1, row.getInt("gs_longest_pvp_streak"));
	}

	@Test
	public void sqlShitAddsColumnsAndRowsOnWriteAndReadsDefaultsForWhatIsMissing() throws Exception {
		SQLShit sql = new SQLShit(HOST, PORT, DATABASE, USER, PASSWORD);
		sql.testTable("GsTest", DATABASE);
		SQLShit.TableSlot kills = sql.new TableSlot("GsTest", "uuid-1", "gs_kills", "INT(100)");
		// No row exists yet, so the default comes back.
		assertEquals("no row", "0", sql.get(kills, "0"));

		// The first write adds the INT column, with "0" as its default, and then the row.
		sql.set(kills, "5", "0");
		// String.valueOf is needed because the driver returns the INT column's own type rather
		// than the String that was written.
		assertEquals("5", String.valueOf(sql.get(kills, "0")));
		SQLShit.TableSlot seen = sql.new TableSlot("GsTest", "uuid-1", "gs_seen", "BIGINT");
		assertEquals("no column", 7, sql.get(seen, 7));
		sql.set(seen, "1797000000000", "0");
		// The BIGINT value comes back as a Long, which matches the long literal.
		assertEquals(1797000000000L, sql.get(seen, 0));

		// A second testTable on the existing table must leave the table and its data as they are.
		sql.testTable("GsTest", DATABASE);
		assertEquals("5", String.valueOf(sql.get(kills, "0")));
		ResultSet count = db.createStatement().executeQuery("SELECT COUNT(*) FROM GsTest");
		count.next();
		// Both columns were written for the same UUID, the primary key, so the table holds a
		// single row.
		assertEquals(1, count.getInt(1));
		// SQLShit has no close method, so the test closes its public connection itself.
		sql.connection.close();
	}
}
