/* Stand-in for the Minecraft server's API (Bukkit/Spigot 1.13): only what GuiStats calls. */
package org.bukkit.scheduler;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.bukkit.StubServer;
import org.bukkit.plugin.Plugin;

/**
 * Runs tasks on daemon threads; one tick is 50 ms. Sync tasks hold the server's main lock while
 * they run.
 */
public class BukkitScheduler {

	private final ScheduledExecutorService pool = Executors.newScheduledThreadPool(4, new ThreadFactory() {
		public Thread newThread(Runnable r) {
			Thread thread = new Thread(r, "Scheduler");
			thread.setDaemon(true);
			return thread;
		}
	});
	private final AtomicInteger ids = new AtomicInteger();
	private final Map<Integer, ScheduledFuture<?>> tasks = new ConcurrentHashMap<Integer, ScheduledFuture<?>>();
	private final Map<Integer, Plugin> owners = new ConcurrentHashMap<Integer, Plugin>();

	/**
	 * Runs the task after delay ticks, then every period ticks until cancelTask; returns its id.
	 */
	public int scheduleSyncRepeatingTask(Plugin plugin, final Runnable task, long delay, long period) {
		int id = ids.incrementAndGet();
		owners.put(id, plugin);
		tasks.put(id, pool.scheduleAtFixedRate(new Runnable() {
			public void run() {
				synchronized (StubServer.MAIN) {
					runLogged(task);
				}
			}
		}, delay * 50, Math.max(1, period) * 50, TimeUnit.MILLISECONDS));
		return id;
	}

	/**
	 * Runs the task once on the main thread, holding the server's main lock.
	 */
	public void runTask(Plugin plugin, final Runnable task) {
		pool.execute(new Runnable() {
			public void run() {
				synchronized (StubServer.MAIN) {
					runLogged(task);
				}
			}
		});
	}

	public void runTaskAsynchronously(Plugin plugin, final Runnable task) {
		pool.execute(new Runnable() {
			public void run() {
				runLogged(task);
			}
		});
	}

	public void cancelTask(int id) {
		ScheduledFuture<?> task = tasks.remove(id);
		owners.remove(id);
		if (task != null) {
			task.cancel(false);
		}
	}

	public void cancelTasks(Plugin plugin) {
		for (Map.Entry<Integer, Plugin> owner : owners.entrySet()) {
			if (owner.getValue() == plugin) {
				cancelTask(owner.getKey());
			}
		}
	}

	private static void runLogged(Runnable task) {
		try {
			task.run();
		} catch (RuntimeException e) {
			e.printStackTrace();
		}
	}
}
