/* Stand-in for the Minecraft server's API (Bukkit/Spigot 1.13): only what GuiStats calls. */
package org.bukkit.event;

/**
 * Cancellable events keep their flag here.
 */
public abstract class Event {

	private boolean cancelled;

	public boolean isCancelled() {
		return cancelled;
	}

	public void setCancelled(boolean cancel) {
		cancelled = cancel;
	}

	/**
	 * Asynchronous events are fired off the main thread, without its lock.
	 */
	public boolean isAsynchronous() {
		return false;
	}
}
