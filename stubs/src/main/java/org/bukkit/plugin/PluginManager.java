/* Stand-in for the Minecraft server's API (Bukkit/Spigot 1.13): only what GuiStats calls. */
package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.bukkit.Bukkit;
import org.bukkit.StubServer;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {

	private final Map<String, Plugin> plugins = new LinkedHashMap<String, Plugin>();
	private final List<RegisteredHandler> handlers = new ArrayList<RegisteredHandler>();
	private final Set<Plugin> enabled = new HashSet<Plugin>();

	private static class RegisteredHandler {
		final Plugin plugin;
		final Object listener;
		final Method method;
		final EventPriority priority;

		RegisteredHandler(Plugin plugin, Object listener, Method method) {
			this.plugin = plugin;
			this.listener = listener;
			this.method = method;
			this.priority = method.getAnnotation(EventHandler.class).priority();
		}
	}

	public Plugin getPlugin(String name) {
		return plugins.get(name);
	}

	public void addPlugin(Plugin plugin) {
		plugins.put(plugin.getName(), plugin);
	}

	public void enablePlugin(Plugin plugin) {
		// An exception from onEnable reaches the caller here; Bukkit logs it and carries on.
		if (enabled.add(plugin) && plugin instanceof JavaPlugin) {
			synchronized (StubServer.MAIN) {
				((JavaPlugin) plugin).onEnable();
			}
		}
	}

	/**
	 * Disables the plug-in, cancels its tasks and drops its listeners; it stays loaded.
	 */
	public void disablePlugin(Plugin plugin) {
		if (enabled.remove(plugin) && plugin instanceof JavaPlugin) {
			synchronized (StubServer.MAIN) {
				((JavaPlugin) plugin).onDisable();
			}
		}
		// Services the plug-in registered are kept; Bukkit unregisters them too.
		Bukkit.getScheduler().cancelTasks(plugin);
		synchronized (handlers) {
			for (int i = handlers.size() - 1; i >= 0; i--) {
				if (handlers.get(i).plugin == plugin) {
					handlers.remove(i);
				}
			}
		}
	}

	public void clearPlugins() {
		for (Plugin plugin : new ArrayList<Plugin>(plugins.values())) {
			disablePlugin(plugin);
		}
		plugins.clear();
	}

	/**
	 * Every method marked @EventHandler, static ones too, whose one parameter is an event.
	 */
	public void registerEvents(Listener listener, Plugin plugin) {
		for (Method method : listener.getClass().getDeclaredMethods()) {
			if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes().length == 1
					&& Event.class.isAssignableFrom(method.getParameterTypes()[0])) {
				method.setAccessible(true);
				synchronized (handlers) {
					handlers.add(new RegisteredHandler(plugin, Modifier.isStatic(method.getModifiers()) ? null : listener, method));
				}
			}
		}
	}

	/**
	 * Hands the event to each handler whose parameter takes it, in EventPriority order. A handler that throws is
	 * logged and the others still run. An asynchronous event runs on the caller's thread without the main lock.
	 */
	public void callEvent(Event event) {
		List<RegisteredHandler> todo;
		synchronized (handlers) {
			todo = new ArrayList<RegisteredHandler>(handlers);
		}
		synchronized (event.isAsynchronous() ? new Object() : StubServer.MAIN) {
			for (EventPriority priority : EventPriority.values()) {
				for (RegisteredHandler handler : todo) {
					// ignoreCancelled is never read, so unlike Bukkit a handler also gets events
					// already cancelled.
					if (handler.priority == priority && handler.method.getParameterTypes()[0].isInstance(event)) {
						try {
							handler.method.invoke(handler.listener, event);
						} catch (Exception e) {
							System.err.println("Could not pass " + event.getClass().getSimpleName() + " to " + handler.plugin.getName());
							(e.getCause() != null ? e.getCause() : e).printStackTrace();
						}
					}
				}
			}
		}
	}

	/**
	 * Finds the plug-in command by its plugin.yml name or alias and calls its onCommand.
	 */
	public boolean dispatchCommand(CommandSender sender, String commandLine) {
		String[] words = commandLine.trim().split(" +");
		String label = words[0];
		String[] args = Arrays.copyOfRange(words, 1, words.length);
		for (Plugin plugin : plugins.values()) {
			if (plugin instanceof JavaPlugin) {
				String name = ((JavaPlugin) plugin).commandFor(label);
				if (name != null) {
					synchronized (StubServer.MAIN) {
						return ((JavaPlugin) plugin).onCommand(sender, new Command(name), label, args);
					}
				}
			}
		}
		return false;
	}
}
