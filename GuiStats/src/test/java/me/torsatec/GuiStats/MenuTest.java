/*
 * Checks the stats menu from the player's side: a test starts the plugin on the stub server, joins
 * players with chosen permissions, types commands or fires click events, and then inspects the top
 * inventory of the viewer's open view. Slots come from the bundled config through slot(), which
 * turns its 1-based GuiStats_<key>_Item_Slot into a 0-based index. lore() strips colour codes, so
 * lines compare as plain text. Each test relies on ServerTest having reset the server and deleted
 * plugins/ first, so every menu is built from the bundled config unless config() wrote changes
 * before start().
 */
package me.torsatec.GuiStats;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import me.torsatec.GuiStats.API.CustomStatsAPI;
import me.torsatec.GuiStats.API.Stat;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.StubServer;
import org.bukkit.block.Block;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.SkullMeta;
import org.junit.Test;

public class MenuTest extends ServerTest {

	@Test
	public void gsOpensTheOwnMenuWithTheConfiguredItems() throws Exception {
		start();
		Player p = StubServer.join("Steve", WORLD, "guistats.opengui.self");
		StubServer.type(p, "/gs");
		Inventory menu = p.getOpenInventory().getTopInventory();
		assertEquals(54, menu.getSize());
		// The title is compared raw, colour code included, because only lore and the display names
		// checked here pass through plain().
		assertEquals("\u00a78Stats", menu.getTitle());
		assertEquals(Material.BLACK_STAINED_GLASS_PANE, menu.getItem(0).getType());
		assertEquals(Material.BOW, item(p, slot("ArrowsFired")).getType());
		assertEquals("\u00a76Arrows Fired", item(p, slot("ArrowsFired")).getItemMeta().getDisplayName());
		// Index 49 is the middle of the bottom row of a 54-slot menu (rows of nine, the last one
		// 45 to 53), where the viewed player's head is expected.
		assertEquals(Material.PLAYER_HEAD, menu.getItem(49).getType());
		assertEquals("Steve", plain(menu.getItem(49).getItemMeta().getDisplayName()));
		assertEquals("Steve", ((SkullMeta) menu.getItem(49).getItemMeta()).getOwner());
	}

	@Test
	public void commandChecksPermissionsAndOnlineNames() throws Exception {
		start();
		StubServer.join("Alex", WORLD);
		Player nobody = StubServer.join("Nobody", WORLD);
		Player self = StubServer.join("Self", WORLD, "guistats.opengui.self");
		Player others = StubServer.join("Others", WORLD, "guistats.opengui.others");
		Player admin = StubServer.join("Admin", WORLD, "guistats.admin");

		// Without any guistats permission the command opens nothing and answers with exactly one
		// line, the prefixed refusal.
		StubServer.type(nobody, "/gs");
		assertNull(nobody.getOpenInventory());
		assertEquals(Arrays.asList(plugin.prefix + "You don't have the perms!"), nobody.getMessages());

		// The self permission alone is not enough to view another online player, while the /stats
		// alias still opens the sender's own menu.
		StubServer.type(self, "/gs Alex");
		assertNull(self.getOpenInventory());
		StubServer.type(self, "/stats");
		assertEquals("Self", plain(item(self, 49).getItemMeta().getDisplayName()));

		// The others permission does not cover the own menu, so a bare /gs is refused; a name with
		// no online player gets the second message, and the two messages must arrive in that
		// order.
		StubServer.type(others, "/gs");
		assertNull(others.getOpenInventory());
		StubServer.type(others, "/gs Ghost");
		assertNull(others.getOpenInventory());
		assertEquals(Arrays.asList(plugin.prefix + "You don't have the perms!", plugin.prefix + "\u00a7cThat player is not online."), others.getMessages());
		StubServer.type(others, "/gs Alex");
		assertEquals("Alex", plain(item(others, 49).getItemMeta().getDisplayName()));

		// guistats.admin covers both cases, and /GS alex shows that the command name and the
		// player name are matched without regard to case.
		StubServer.type(admin, "/guistats");
		assertEquals("Admin", plain(item(admin, 49).getItemMeta().getDisplayName()));
		StubServer.type(admin, "/GS alex");
		assertEquals("Alex", plain(item(admin, 49).getItemMeta().getDisplayName()));

		// A sender that is not a player gets no message at all for /gs, so the collected list must
		// stay empty.
		final List<String> console = new ArrayList<String>();
		Bukkit.dispatchCommand(new CommandSender() {
			public void sendMessage(String message) {
				console.add(message);
			}
		}, "gs");
		assertEquals(Collections.emptyList(), console);
	}

	@Test
	public void clickOnBlocksBrokenOpensTheViewedPlayersBlocksMenu() throws Exception {
		start();
		Player alex = StubServer.join("Alex", WORLD);
		Player admin = StubServer.join("Admin", WORLD, "guistats.admin");
		// Two coal breaks by Alex should show as 2 both for this world and for all worlds once the
		// admin opens Alex's block menu.
		fire(new BlockBreakEvent(new Block(Material.COAL_ORE), alex));
		fire(new BlockBreakEvent(new Block(Material.COAL_ORE), alex));
		StubServer.type(admin, "/gs Alex");
		// The click is on the admin's view of Alex's menu, so the block menu must open for the
		// clicker and still show Alex, leaving Alex with nothing open.
		InventoryClickEvent click = new InventoryClickEvent(admin.getOpenInventory(), slot("BlocksBroken"));
		fire(click);
		assertTrue(click.isCancelled());
		Inventory blocks = admin.getOpenInventory().getTopInventory();
		assertEquals(36, blocks.getSize());
		assertEquals("\u00a78Blocks Broken", blocks.getTitle());
		assertEquals(Arrays.asList("This world: 2", "All worlds: 2"), lore(admin, plugin.getConfig().getInt("Blocks_Coal_Item_Slot") - 1));
		// Index 31 is the middle of the bottom row of the 36-slot block menu (27 to 35).
		assertEquals("Alex", plain(blocks.getItem(31).getItemMeta().getDisplayName()));
		assertNull(alex.getOpenInventory());
	}

	@Test
	public void clicksAreCancelledOnlyInTheStatsMenus() throws Exception {
		start();
		Player p = StubServer.join("Steve", WORLD, "guistats.opengui.self");
		StubServer.type(p, "/gs");
		InventoryView stats = p.getOpenInventory();
		// A click on an item that has no submenu is cancelled but keeps the same view open.
		InventoryClickEvent elsewhere = new InventoryClickEvent(stats, slot("ArrowsFired"));
		fire(elsewhere);
		assertTrue(elsewhere.isCancelled());
		assertSame(stats, p.getOpenInventory());

		fire(new InventoryClickEvent(stats, slot("BlocksBroken")));
		InventoryClickEvent inBlocks = new InventoryClickEvent(p.getOpenInventory(), 0);
		fire(inBlocks);
		assertTrue(inBlocks.isCancelled());

		// A plain chest carrying the very same head in slot 49 is not treated as a stats menu, so
		// the plugin tells its menus apart by something other than that head, and the click goes
		// through uncancelled.
		Inventory chest = Bukkit.createInventory(null, 54, "Chest");
		chest.setItem(49, stats.getTopInventory().getItem(49));
		InventoryView chestView = p.openInventory(chest);
		InventoryClickEvent inChest = new InventoryClickEvent(chestView, slot("BlocksBroken"));
		fire(inChest);
		assertFalse(inChest.isCancelled());
		assertSame(chestView, p.getOpenInventory());
	}

	@Test
	public void placeholdersShowGroupedNumbersAndDurations() throws Exception {
		start();
		Player alex = StubServer.join("Alex", WORLD);
		Player admin = StubServer.join("Admin", WORLD, "guistats.admin");
		String id = alex.getUniqueId().toString();
		// World keys join the world name straight to the UUID with no dot, the same form count()
		// reads, while GLOBAL keys use a dotted path.
		plugin.getStatsConfig().set("blocks_broken.world" + id, 1234567);
		plugin.getStatsConfig().set("blocks_broken.GLOBAL." + id, 7654321);
		// 3723000 ms is 3600000 + 120000 + 3000, so 1 hour, 2 minutes and 3 seconds; 90061000 ms
		// is 86400000 + 3600000 + 60000 + 1000, so one each of day, hour, minute and second.
		plugin.getStatsConfig().set("playtime.world" + id, 3723000);
		plugin.getStatsConfig().set("playtime.GLOBAL." + id, 90061000);
		plugin.saveStatsConfig();
		StubServer.type(admin, "/gs Alex");
		// Grouping depends on the default locale, so the expected text is formatted the same way
		// instead of being written out.
		NumberFormat format = NumberFormat.getInstance();
		assertEquals(Arrays.asList("This world: " + format.format(1234567), "All worlds: " + format.format(7654321)), lore(admin, slot("BlocksBroken")));
		assertEquals(Arrays.asList("This world: 1 Hours 2 Minutes 3 Seconds", "All worlds: 1 Days 1 Hours 1 Minutes 1 Seconds"), lore(admin, slot("Playtime")));
		// Alex has joined but never quit, so last seen reads Never, while last join shows 0
		// Seconds for a join made moments before.
		assertEquals("This world: Never", lore(admin, slot("LastSeen")).get(0));
		assertEquals("This world: 0 Seconds", lore(admin, slot("LastJoin")).get(0));
	}

	@Test
	public void customStatsShowInTheirPlayersMenuOnly() throws Exception {
		start();
		Player steve = StubServer.join("Steve", WORLD, "guistats.opengui.self");
		Player alex = StubServer.join("Alex", WORLD, "guistats.opengui.self");
		ItemStack trophy = new ItemStack(Material.DIAMOND_SWORD);
		// The stat belongs to Steve only, and its item is expected at index 4 as the very same
		// ItemStack instance, while Alex keeps the item the config puts there.
		CustomStatsAPI.setStat("trophies", Arrays.asList(new Stat(trophy, 5, 7, steve)));
		StubServer.type(steve, "/gs");
		assertSame(trophy, item(steve, 4));
		StubServer.type(alex, "/gs");
		assertEquals(Material.BRICKS, item(alex, 4).getType());
	}

	@Test
	public void moneyAndTheVotesItemFollowVault() throws Exception {
		// Each row is: Vault plugin present, economy registered, expected balance text, expected
		// Votes material. 1234.75 is expected as 1,234 in the locale's grouping, so the fraction
		// is dropped rather than rounded; only the case with both Vault and an economy shows a
		// balance and the paper item.
		Object[][] cases = { { true, true, NumberFormat.getInstance().format(1234), Material.PAPER }, { true, false, "0", Material.MAP },
				{ false, true, "0", Material.MAP } };
		for (Object[] c : cases) {
			// Every case needs a fresh server, because the Vault plugin and the economy service
			// have to be in place before start().
			StubServer.reset();
			if ((Boolean) c[0]) {
				StubServer.addPlugin("Vault");
			}
			if ((Boolean) c[1]) {
				// The economy is a lambda from player name to balance: 1234.75 for Steve and 0 for
				// anyone else.
				Bukkit.getServicesManager().register(Economy.class, name -> name.equals("Steve") ? 1234.75 : 0, null);
			}
			start();
			Player p = StubServer.join("Steve", WORLD, "guistats.opengui.self");
			StubServer.type(p, "/gs");
			assertEquals(Arrays.asList("Balance: " + c[2]), lore(p, slot("Money")));
			assertEquals(c[3], item(p, slot("Votes")).getType());
		}
	}

	@Test
	public void placeholderApiFillsTheTokensLeftOver() throws Exception {
		// The lore mixes the plugin's own %gs_...% token with a token that only PlaceholderAPI
		// fills.
		config("GuiStats_ArrowsFired_Item_Lore", Arrays.asList("%player_name% %gs_arrows_fired%"));
		start();
		Player p = StubServer.join("Steve", WORLD, "guistats.opengui.self");
		StubServer.type(p, "/gs");
		assertEquals(Arrays.asList("%player_name% 0"), lore(p, slot("ArrowsFired")));
		// PlaceholderAPI is added after the plugin has started and the second /gs picks it up, so
		// its presence is checked each time the menu is built.
		StubServer.addPlugin("PlaceholderAPI");
		StubServer.type(p, "/gs");
		assertEquals(Arrays.asList("Steve 0"), lore(p, slot("ArrowsFired")));
	}
}
