// Stand-in for the Bukkit API's PluginDescriptionFile: what a plug-in's plugin.yml declares.
package org.bukkit.plugin;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import org.bspfsystems.yamlconfiguration.file.YamlConfiguration;
import org.bukkit.command.PluginCommand;

public class PluginDescriptionFile {
	private final YamlConfiguration yaml;
	private final Map<String, PluginCommand> commands = new HashMap<>();

	public PluginDescriptionFile(InputStream stream) {
		yaml = YamlConfiguration.loadConfiguration(new InputStreamReader(stream, StandardCharsets.UTF_8));
		// With no commands section in plugin.yml, this stub fails here, whereas Bukkit accepts
		// such a plugin.
		for (String name : yaml.getConfigurationSection("commands").getKeys(false)) {
			commands.put(name, new PluginCommand(name, yaml.getString("commands." + name + ".usage", "/<command>")));
		}
	}

	public String getName() {
		return yaml.getString("name");
	}

	public String getVersion() {
		return yaml.getString("version");
	}

	public String getMain() {
		return yaml.getString("main");
	}

	public PluginCommand getCommand(String name) {
		return commands.get(name);
	}
}
