/* Stand-in for the Minecraft server's API (Bukkit/Spigot 1.13): only what GuiStats calls. */
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

/**
 * A FileConfiguration read and written as YAML by SnakeYAML.
 */
public class YamlConfiguration extends FileConfiguration {

	/**
	 * The file's values; a file that is missing or can't be read gives an empty configuration.
	 */
	public static YamlConfiguration loadConfiguration(File file) {
		try (Reader reader = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
			return loadConfiguration(reader);
		} catch (IOException e) {
			return new YamlConfiguration();
		}
	}

	@SuppressWarnings("unchecked")
	public static YamlConfiguration loadConfiguration(Reader reader) {
		YamlConfiguration config = new YamlConfiguration();
		// Malformed YAML throws here, unlike Bukkit's loader, which logs the error and returns an
		// empty configuration.
		Object loaded = new Yaml().load(reader);
		if (loaded instanceof Map) {
			config.root = new LinkedHashMap<String, Object>((Map<String, Object>) loaded);
		}
		return config;
	}

	@Override
	public String saveToString() {
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		return new Yaml(options).dump(root);
	}
}
