/* Stand-in for the Minecraft server's API (Bukkit/Spigot 1.13): only what GuiStats calls. */
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.Plugin;
import org.yaml.snakeyaml.Yaml;

/**
 * A plug-in described by the plugin.yml beside its classes; its folder is plugins/<name>.
 */
public abstract class JavaPlugin implements Plugin {

	private final Map<String, Object> description;
	private final File configFile;
	private FileConfiguration config;

	public JavaPlugin() {
		// The first plugin.yml on the class path is read, not one from the plug-in's own jar as in
		// Bukkit.
		try (InputStream in = getResource("plugin.yml")) {
			description = new Yaml().load(in);
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
		configFile = new File(getDataFolder(), "config.yml");
	}

	public String getName() {
		return (String) description.get("name");
	}

	public File getDataFolder() {
		return new File("plugins", getName());
	}

	public Logger getLogger() {
		return Logger.getLogger(getName());
	}

	/**
	 * One of the plug-in's own resources, or null.
	 */
	public InputStream getResource(String filename) {
		return getClass().getClassLoader().getResourceAsStream(filename);
	}

	/**
	 * plugins/<name>/config.yml over the bundled config.yml as defaults, read once.
	 */
	public FileConfiguration getConfig() {
		if (config == null) {
			reloadConfig();
		}
		return config;
	}

	public void reloadConfig() {
		config = YamlConfiguration.loadConfiguration(configFile);
		InputStream defaults = getResource("config.yml");
		if (defaults != null) {
			config.setDefaults(YamlConfiguration.loadConfiguration(new InputStreamReader(defaults, StandardCharsets.UTF_8)));
		}
	}

	/**
	 * Copies the bundled config.yml to plugins/<name>/config.yml unless that exists.
	 */
	public void saveDefaultConfig() {
		if (configFile.exists()) {
			return;
		}
		try (InputStream in = getResource("config.yml")) {
			getDataFolder().mkdirs();
			Files.copy(in, configFile.toPath());
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public void onEnable() {
	}

	public void onDisable() {
	}

	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		return false;
	}

	/**
	 * The name of the plugin.yml command that label names or is an alias of, or null.
	 */
	@SuppressWarnings("unchecked")
	public String commandFor(String label) {
		Map<String, Map<String, Object>> commands = (Map<String, Map<String, Object>>) description.get("commands");
		if (commands == null) {
			return null;
		}
		for (Map.Entry<String, Map<String, Object>> command : commands.entrySet()) {
			Object aliases = command.getValue() == null ? null : command.getValue().get("aliases");
			// A list alias matches only if written in lower case; Bukkit lower-cases aliases
			// itself.
			if (command.getKey().equalsIgnoreCase(label) || (aliases instanceof List && ((List<String>) aliases).contains(label.toLowerCase()))
					|| label.equalsIgnoreCase(String.valueOf(aliases))) {
				return command.getKey();
			}
		}
		return null;
	}
}
