/*
 * Fires events at players on the stub server and checks what the plugin counts, reading stats.yml
 * through count(), which returns the player's current-world count and the GLOBAL count. Helpers
 * build locations in the test world, named items, and anvil or merchant views. Each click goes
 * through an InventoryClickEvent on the view the player opened. The tests cover which events
 * count, which cases within an event are ignored, cancelled events, block categories, PvP streaks,
 * anvil and trade rules, teleports, moves and playtime. Chat arrives asynchronously, so tests that
 * count it wait for the count rather than reading it at once.
 */
package me.torsatec.GuiStats;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import com.vexsoftware.votifier.model.Vote;
import com.vexsoftware.votifier.model.VotifierEvent;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.StubServer;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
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
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerEggThrowEvent;
import org.bukkit.event.player.PlayerExpChangeEvent;
import org.bukkit.event.player.PlayerFishEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerItemBreakEvent;
import org.bukkit.event.player.PlayerItemConsumeEvent;
import org.bukkit.event.player.PlayerKickEvent;
import org.bukkit.event.player.PlayerPickupItemEvent;
import org.bukkit.event.player.PlayerShearEntityEvent;
import org.bukkit.inventory.AnvilInventory;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.junit.Test;
import org.spigotmc.event.entity.EntityMountEvent;

public class StatsTest extends ServerTest {

	/**
	 * All locations sit at height 64 in WORLD, so distances between them depend only on x and z.
	 */
	private static Location at(double x, double z) {
		return new Location(WORLD, x, 64, z);
	}

	private static ItemStack named(Material type, String name) {
		ItemStack item = new ItemStack(type);
		item.getItemMeta().setDisplayName(name);
		return item;
	}

	/**
	 * Opens an anvil holding these inputs and result, and clicks a raw slot of it.
	 */
	private static void anvilClick(Player p, ItemStack first, ItemStack second, ItemStack result, int rawSlot) {
		Inventory anvil = new AnvilInventory();
		anvil.setItem(0, first);
		anvil.setItem(1, second);
		anvil.setItem(2, result);
		fire(new InventoryClickEvent(p.openInventory(anvil), rawSlot));
	}

	/**
	 * Only the result, at index 2, is set; the trade test varies the inventory type, the result
	 * and the clicked slot.
	 */
	private static void merchantClick(Player p, InventoryType type, ItemStack result, int rawSlot) {
		Inventory merchant = new Inventory(type);
		merchant.setItem(2, result);
		fire(new InventoryClickEvent(p.openInventory(merchant), rawSlot));
	}

	@Test
	public void playerEventsCountPerWorldAndGlobalAndShowInTheMenu() throws Exception {
		// Votifier is added before start so the vote listener exists; without it votes stay at 0,
		// as eventsCountOnlyInTheirOwnCase shows.
		StubServer.addPlugin("Votifier");
		start();
		final Player p = StubServer.join("Steve", WORLD, "guistats.opengui.self");
		// The zombie has Steve as its killer, so its death counts as a mob kill, and its hit on
		// Steve counts as damage taken.
		LivingEntity zombie = new LivingEntity(EntityType.ZOMBIE, at(1, 1));
		zombie.setKiller(p);
		fire(new EntityShootBowEvent(p));
		fire(new PlayerBedEnterEvent(p));
		fire(new BlockBreakEvent(new Block(Material.GRASS_BLOCK), p));
		fire(new BlockPlaceEvent(new Block(Material.DIRT), p));
		fire(new PlayerBucketEmptyEvent(p));
		fire(new PlayerBucketFillEvent(p));
		fire(new AsyncPlayerChatEvent(p));
		fire(new EntityDamageByEntityEvent(zombie, p));
		fire(new PlayerDeathEvent(p));
		fire(new PlayerEggThrowEvent(p));
		fire(new PlayerFishEvent(p, PlayerFishEvent.State.CAUGHT_FISH));
		fire(new CraftItemEvent(p.openInventory(new Inventory(InventoryType.WORKBENCH)), 0));
		fire(new PlayerDropItemEvent(p));
		fire(new PlayerPickupItemEvent(p));
		fire(new EntityDeathEvent(zombie));
		fire(new PlayerItemConsumeEvent(p));
		fire(new PlayerShearEntityEvent(p));
		// The teleport goes to another spot in the same world and counts as one teleport.
		p.teleport(at(50, 50));
		fire(new PlayerKickEvent(p));
		fire(new PlayerItemBreakEvent(p));
		merchantClick(p, InventoryType.MERCHANT, new ItemStack(Material.EMERALD), 2);
		// 3 is a positive gain; zero and negative changes do not count.
		fire(new PlayerExpChangeEvent(p, 3));
		fire(new PlayerInteractEvent(p, Action.RIGHT_CLICK_BLOCK, new Block(Material.CHEST)));
		fire(new EntityMountEvent(p, new Entity(EntityType.MINECART, at(0, 0))));
		anvilClick(p, new ItemStack(Material.IRON_SWORD), null, named(Material.IRON_SWORD, "Sting"), 2);
		fire(new VotifierEvent(new Vote("Steve")));
		// Alex never joins, so his vote must be stored under the offline player's UUID.
		fire(new VotifierEvent(new Vote("Alex")));
		StubServer.type(p, "/gs");
		// Chat is counted later than the other events, so the test waits for words_said before
		// reading the rest.
		waitFor(() -> count("words_said", p)[1] == 1);

		// Each of these should be 1 both in the world and in total; commands_typed comes from the
		// /gs above and joins from the join itself.
		String[] counted = { "arrows_fired", "beds_entered", "blocks_broken", "blocks_placed", "buckets_emptied", "buckets_filled",
				"words_said", "damage_taken", "deaths", "eggs_thrown", "fish_caught", "items_crafted", "items_dropped",
				"items_picked_up", "mob_kills", "food_eaten", "shears", "teleports", "times_kicked", "tools_broken", "trades",
				"xp_gained", "chests_opened", "minecarts_ridden", "anvils_used", "votes", "commands_typed", "joins" };
		for (String stat : counted) {
			assertArrayEquals(stat, new int[] { 1, 1 }, count(stat, p));
		}
		assertEquals(Arrays.asList("This world: 1", "All worlds: 1"), lore(p, slot("ArrowsFired")));
		assertEquals(Arrays.asList("This world: 1", "All worlds: 1"), lore(p, slot("AnvilsUsed")));
		assertEquals(Arrays.asList("This world: 1", "All worlds: 1"), lore(p, slot("Votes")));
		assertEquals("offline voter", 1, stats().getInt("votes.GLOBAL." + Bukkit.getOfflinePlayer("Alex").getUniqueId()));

		long beforeQuit = System.currentTimeMillis();
		// Quitting stores the last-seen time and writes the session into the world's playtime.
		StubServer.quit(p);
		assertTrue(stats().getLong("last_seen.GLOBAL." + p.getUniqueId()) >= beforeQuit);
		assertTrue(stats().contains("playtime.world" + p.getUniqueId()));
	}

	@Test
	public void cancelledEventsAreNotCounted() throws Exception {
		start();
		Player p = StubServer.join("Steve", WORLD);
		// Every event here is cancelled before it fires, and neither they nor the cancelled anvil
		// rename may change a count.
		Event[] events = { new PlayerBedEnterEvent(p), new BlockBreakEvent(new Block(Material.COAL_ORE), p), new BlockPlaceEvent(new Block(Material.DIRT), p),
				new PlayerBucketEmptyEvent(p), new PlayerBucketFillEvent(p), new CraftItemEvent(p.openInventory(new Inventory(InventoryType.WORKBENCH)), 0),
				new PlayerDropItemEvent(p), new PlayerPickupItemEvent(p), new PlayerItemConsumeEvent(p), new PlayerShearEntityEvent(p), new PlayerKickEvent(p) };
		for (Event event : events) {
			event.setCancelled(true);
			fire(event);
		}
		Inventory anvil = new AnvilInventory();
		anvil.setItem(2, named(Material.IRON_SWORD, "Sting"));
		InventoryClickEvent rename = new InventoryClickEvent(p.openInventory(anvil), 2);
		rename.setCancelled(true);
		fire(rename);
		for (String stat : new String[] { "beds_entered", "blocks_broken", "blocks_broken_coal", "blocks_placed", "buckets_emptied", "buckets_filled",
				"items_crafted", "items_dropped", "items_picked_up", "food_eaten", "shears", "times_kicked", "anvils_used" }) {
			assertArrayEquals(stat, new int[] { 0, 0 }, count(stat, p));
		}
	}

	@Test
	public void chatFromItsOwnThreadCountsBesideMainThreadEvents() throws Exception {
		start();
		final Player p = StubServer.join("Steve", WORLD);
		// The chat thread fires while the test thread breaks blocks, so counts are written from
		// both at once and neither may lose an update.
		Thread chat = new Thread(() -> {
			for (int i = 0; i < 30; i++) {
				fire(new AsyncPlayerChatEvent(p));
			}
		});
		chat.start();
		for (int i = 0; i < 30; i++) {
			fire(new BlockBreakEvent(new Block(Material.DIRT), p));
		}
		chat.join();
		// The asynchronous chat counts may lag behind join(), so the test waits until all 30 have
		// arrived.
		waitFor(() -> count("words_said", p)[1] == 30);
		assertArrayEquals(new int[] { 30, 30 }, count("words_said", p));
		assertArrayEquals(new int[] { 30, 30 }, count("blocks_broken", p));
	}

	@Test
	public void brokenBlocksFallIntoTheirCategory() throws Exception {
		start();
		Player p = StubServer.join("Steve", WORLD);
		// 25 blocks in all; grass has no category and counts only in the total.
		Object[][] blocks = { { Material.COAL_ORE, "coal" }, { Material.IRON_ORE, "iron" }, { Material.LAPIS_ORE, "lapis" },
				{ Material.REDSTONE_ORE, "redstone" }, { Material.LEGACY_GLOWING_REDSTONE_ORE, "redstone" }, { Material.GOLD_ORE, "gold" },
				{ Material.DIAMOND_ORE, "diamond" }, { Material.EMERALD_ORE, "emerald" }, { Material.NETHER_QUARTZ_ORE, "quartz" },
				{ Material.DIRT, "dirt" }, { Material.SAND, "sand" }, { Material.SANDSTONE, "sand" }, { Material.STONE, "stone" },
				{ Material.COBBLESTONE, "stone" }, { Material.MOSSY_COBBLESTONE, "stone" }, { Material.STONE_BRICKS, "stone" },
				{ Material.OAK_LOG, "log" }, { Material.SPRUCE_LOG, "log" }, { Material.BIRCH_LOG, "log" }, { Material.JUNGLE_LOG, "log" },
				{ Material.ACACIA_LOG, "log" }, { Material.DARK_OAK_LOG, "log" }, { Material.MELON, "melon" }, { Material.PUMPKIN, "pumpkin" },
				{ Material.GRASS_BLOCK, null } };
		for (Object[] block : blocks) {
			fire(new BlockBreakEvent(new Block((Material) block[0]), p));
		}
		// Redstone is 2 with the legacy glowing ore, sand 2 with sandstone, stone 4 with
		// cobblestone, mossy cobblestone and stone bricks, and log 6, one per wood type.
		int[] expected = { 1, 1, 1, 2, 1, 1, 1, 1, 1, 2, 4, 6, 1, 1 };
		String[] categories = { "coal", "iron", "lapis", "redstone", "gold", "diamond", "emerald", "quartz", "dirt", "sand", "stone", "log", "melon", "pumpkin" };
		for (int i = 0; i < categories.length; i++) {
			assertArrayEquals(categories[i], new int[] { expected[i], expected[i] }, count("blocks_broken_" + categories[i], p));
		}
		// The total counts every block, grass included, so it is 25.
		assertArrayEquals(new int[] { blocks.length, blocks.length }, count("blocks_broken", p));
	}

	@Test
	public void killsRaiseTheStreakAndDeathsEndIt() throws Exception {
		start();
		Player killer = StubServer.join("Steve", WORLD);
		Player victim = StubServer.join("Alex", WORLD);
		victim.setKiller(killer);
		// After two kills by Steve, his kills, current streak and longest streak all reach 2, Alex
		// has 2 deaths, and neither kill counts as a mob kill.
		fire(new PlayerDeathEvent(victim));
		fire(new PlayerDeathEvent(victim));
		assertArrayEquals(new int[] { 2, 2 }, count("pvp_kills", killer));
		assertArrayEquals(new int[] { 2, 2 }, count("current_pvp_streak", killer));
		assertArrayEquals(new int[] { 2, 2 }, count("longest_pvp_streak", killer));
		assertArrayEquals(new int[] { 2, 2 }, count("deaths", victim));
		assertArrayEquals(new int[] { 0, 0 }, count("mob_kills", killer));

		// Steve dies with no killer set, so his streak ends and Alex is credited with no kill.
		fire(new PlayerDeathEvent(killer));
		assertArrayEquals(new int[] { 0, 0 }, count("current_pvp_streak", killer));
		assertArrayEquals(new int[] { 0, 0 }, count("pvp_kills", victim));
		// The next kill starts the streak again at 1, while the longest keeps 2.
		fire(new PlayerDeathEvent(victim));
		assertArrayEquals(new int[] { 1, 1 }, count("current_pvp_streak", killer));
		assertArrayEquals(new int[] { 2, 2 }, count("longest_pvp_streak", killer));

		LivingEntity zombie = new LivingEntity(EntityType.ZOMBIE, killer.getLocation());
		// A mob death without a killer counts for nobody; the second death, after setKiller, adds
		// one mob kill.
		fire(new EntityDeathEvent(zombie));
		zombie.setKiller(killer);
		fire(new EntityDeathEvent(zombie));
		assertArrayEquals(new int[] { 1, 1 }, count("mob_kills", killer));
	}

	@Test
	public void anvilCountsRenamesAndRepairsThePlayerCanPay() throws Exception {
		start();
		Player p = StubServer.join("Steve", WORLD);
		ItemStack sword = new ItemStack(Material.IRON_SWORD);
		// Only this rename counts; the unnamed result, the click on an input slot and the click
		// outside the anvil do not.
		anvilClick(p, sword, null, named(Material.IRON_SWORD, "Sting"), 2);
		anvilClick(p, sword, null, new ItemStack(Material.IRON_SWORD), 2);
		anvilClick(p, named(Material.IRON_SWORD, "Sting"), null, new ItemStack(Material.IRON_SWORD), 0);
		p.getInventory().setItem(2, named(Material.IRON_SWORD, "Sting"));
		// Raw slot 3 + 2 is 5, past the anvil's three slots, so this is a click in the player's
		// own inventory, not on the anvil.
		anvilClick(p, sword, null, null, 3 + 2);
		assertArrayEquals(new int[] { 1, 1 }, count("anvils_used", p));

		// Repair cost 3 against level 3: two iron swords count, but an iron and a diamond sword,
		// two air stacks, or a player at level 2 do not, which leaves the count at 2.
		ItemStack repaired = new ItemStack(Material.IRON_SWORD);
		repaired.getItemMeta().setRepairCost(3);
		p.setLevel(3);
		anvilClick(p, sword, new ItemStack(Material.IRON_SWORD), repaired, 2);
		anvilClick(p, sword, new ItemStack(Material.DIAMOND_SWORD), repaired, 2);
		anvilClick(p, new ItemStack(Material.AIR), new ItemStack(Material.AIR), repaired, 2);
		p.setLevel(2);
		anvilClick(p, sword, new ItemStack(Material.IRON_SWORD), repaired, 2);
		assertArrayEquals(new int[] { 2, 2 }, count("anvils_used", p));

		ItemStack renamedAndRepaired = named(Material.IRON_SWORD, "Sting");
		renamedAndRepaired.getItemMeta().setRepairCost(3);
		p.setLevel(3);
		anvilClick(p, sword, new ItemStack(Material.IRON_SWORD), renamedAndRepaired, 2);
		// A result that is both renamed and repaired passes both the rename and the repair checks,
		// yet adds only one use.
		assertArrayEquals("one use, though both handlers see it", new int[] { 3, 3 }, count("anvils_used", p));
	}

	@Test
	public void tradesCountOnlyAMerchantsResultSlot() throws Exception {
		start();
		Player p = StubServer.join("Steve", WORLD);
		// Only the first click counts: a merchant's result slot 2 holding a real item; slot 0, an
		// empty or air result and a chest do not.
		merchantClick(p, InventoryType.MERCHANT, new ItemStack(Material.EMERALD), 2);
		merchantClick(p, InventoryType.MERCHANT, new ItemStack(Material.EMERALD), 0);
		merchantClick(p, InventoryType.MERCHANT, null, 2);
		merchantClick(p, InventoryType.MERCHANT, new ItemStack(Material.AIR), 2);
		merchantClick(p, InventoryType.CHEST, new ItemStack(Material.EMERALD), 2);
		assertArrayEquals(new int[] { 1, 1 }, count("trades", p));
	}

	@Test
	public void eventsCountOnlyInTheirOwnCase() throws Exception {
		start();
		Player p = StubServer.join("Steve", WORLD);
		// Although the variable is named skeleton, the entity is a zombie; either way a mob
		// shooting a bow adds nothing to the player's arrows.
		LivingEntity skeleton = new LivingEntity(EntityType.ZOMBIE, at(0, 0));
		fire(new EntityShootBowEvent(skeleton));
		// Here the player is the first argument and the mob the second, the reverse of the hit
		// counted in the first test, so the player takes no damage.
		fire(new EntityDamageByEntityEvent(p, skeleton));
		// Only CAUGHT_FISH counts; FISHING and CAUGHT_ENTITY do not.
		fire(new PlayerFishEvent(p, PlayerFishEvent.State.FISHING));
		fire(new PlayerFishEvent(p, PlayerFishEvent.State.CAUGHT_ENTITY));
		fire(new PlayerExpChangeEvent(p, 0));
		fire(new PlayerExpChangeEvent(p, -2));
		// A left click on a chest and a right click on a crafting table do not count, while the
		// ender and trapped chests do, giving 2.
		fire(new PlayerInteractEvent(p, Action.LEFT_CLICK_BLOCK, new Block(Material.CHEST)));
		fire(new PlayerInteractEvent(p, Action.RIGHT_CLICK_BLOCK, new Block(Material.CRAFTING_TABLE)));
		fire(new PlayerInteractEvent(p, Action.RIGHT_CLICK_BLOCK, new Block(Material.ENDER_CHEST)));
		fire(new PlayerInteractEvent(p, Action.RIGHT_CLICK_BLOCK, new Block(Material.TRAPPED_CHEST)));
		// Only the player boarding the hopper minecart counts, giving 1: a horse is not a
		// minecart, and the mob is not a player.
		fire(new EntityMountEvent(p, new Entity(EntityType.HORSE, at(0, 0))));
		fire(new EntityMountEvent(skeleton, new Entity(EntityType.MINECART, at(0, 0))));
		fire(new EntityMountEvent(p, new Entity(EntityType.MINECART_HOPPER, at(0, 0))));
		fire(new VotifierEvent(new Vote("Steve")));
		assertArrayEquals(new int[] { 0, 0 }, count("arrows_fired", p));
		assertArrayEquals(new int[] { 0, 0 }, count("damage_taken", p));
		assertArrayEquals(new int[] { 0, 0 }, count("fish_caught", p));
		assertArrayEquals(new int[] { 0, 0 }, count("xp_gained", p));
		assertArrayEquals(new int[] { 2, 2 }, count("chests_opened", p));
		assertArrayEquals(new int[] { 1, 1 }, count("minecarts_ridden", p));
		assertArrayEquals("no Votifier, no vote listener", new int[] { 0, 0 }, count("votes", p));
	}

	@Test
	public void teleportsCountInTheWorldLeft() throws Exception {
		start();
		Player p = StubServer.join("Steve", WORLD);
		// count() uses the player's current world, so after these teleports it reads the nether's
		// count beside the global one.
		World nether = new World("world_nether");
		p.teleport(new Location(nether, 0, 64, 0));
		String id = p.getUniqueId().toString();
		// The first teleport counts in the world left, "world", and also as a change of world.
		assertEquals(1, stats().getInt("teleports.world" + id));
		assertEquals(1, stats().getInt("times_changed_world.world" + id));
		// A teleport within the nether counts there but is no change of world; the total becomes
		// 2.
		p.teleport(new Location(nether, 5, 64, 5));
		assertEquals(1, stats().getInt("teleports.world_nether" + id));
		assertEquals(0, stats().getInt("times_changed_world.world_nether" + id));
		assertArrayEquals(new int[] { 1, 2 }, count("teleports", p));
	}

	@Test
	public void movesAreSummedByTheRepeatingCheckAndATeleportResetsIt() throws Exception {
		// The check repeats at the Move_Check_Timer interval, set to 1 here, so moves are summed
		// soon after they happen.
		config("Move_Check_Timer", 1);
		start();
		final Player p = StubServer.join("Steve", WORLD);
		StubServer.move(p, at(0, 0));
		Thread.sleep(300);
		// From (0, 0) to (3, 4) is 5 blocks.
		StubServer.move(p, at(3, 4));
		waitFor(() -> count("moves", p)[1] == 5);
		// The teleport resets the check, so the 97 blocks from (3, 4) to (100, 4) are not added;
		// the 10 from (100, 4) to (100, 14) make 15.
		p.teleport(at(100, 4));
		Thread.sleep(1500);
		StubServer.move(p, at(100, 14));
		waitFor(() -> count("moves", p)[1] >= 15);
		assertArrayEquals(new int[] { 15, 15 }, count("moves", p));

		World nether = new World("world_nether");
		// The location changes while the test holds StubServer.MAIN, the same lock stats() takes
		// to read on the server's main thread, so the change does not interleave with the
		// main-thread check.
		synchronized (StubServer.MAIN) {
			p.setLocation(new Location(nether, 0, 64, 0));
		}
		Thread.sleep(1500);
		// The jump between worlds adds nothing, and the 6 blocks walked in the nether count only
		// there, so the nether count is 6 and the total 21.
		StubServer.move(p, new Location(nether, 0, 64, 6));
		waitFor(() -> count("moves", p)[1] >= 21);
		assertArrayEquals("respawned in another world", new int[] { 6, 21 }, count("moves", p));

		StubServer.quit(p);
		// Quitting must leave no move state behind for the player.
		assertTrue(plugin.eH.moveCheckData.isEmpty() && plugin.eH.lastLocationData.isEmpty());
	}

	@Test
	public void quitAddsTheSessionSinceLastJoinToPlaytime() throws Exception {
		start();
		Player p = StubServer.join("Steve", WORLD);
		String id = p.getUniqueId().toString();
		// 60000 ms since the last join on top of 1000 gives at least 61000 in the world; globally,
		// 3000005000 becomes 3000065000, past the int range, and each window allows 5 seconds of
		// slack.
		plugin.getStatsConfig().set("last_join.GLOBAL." + id, System.currentTimeMillis() - 60000);
		plugin.getStatsConfig().set("playtime.world" + id, 1000);
		plugin.getStatsConfig().set("playtime.GLOBAL." + id, 3000005000L);
		plugin.saveStatsConfig();
		StubServer.type(p, "/gs");
		StubServer.quit(p);
		long world = stats().getLong("playtime.world" + id), global = stats().getLong("playtime.GLOBAL." + id);
		assertTrue(world + "", world >= 61000 && world < 66000);
		assertTrue(global + "", global >= 3000065000L && global < 3000070000L);
	}
}
