// Stand-in for a Minecraft server running Bukkit: loads one plug-in and takes typed lines as the acts of players and
// the console (see README.md), printing every message with whom it went to.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {
	public final File pluginsFolder;
	private final PrintStream out;
	final CommandSender console = message -> print("console", message);
	private final World world = new World("world");
	private final PluginManager pluginManager = new PluginManager();
	private final Map<String, Player> players = new HashMap<>();
	private JavaPlugin plugin;

	public Server(File pluginsFolder, PrintStream out) {
		this.pluginsFolder = pluginsFolder;
		this.out = out;
		Bukkit.server = this;
	}

	/** Usage: Server PLUGIN.jar, then one act a line on standard input. */
	public static void main(String[] args) throws Exception {
		Server server = new Server(new File("plugins"), new PrintStream(new FileOutputStream(FileDescriptor.out), true, StandardCharsets.UTF_8));
		server.load(new URLClassLoader(new URL[] { new File(args[0]).toURI().toURL() }, Server.class.getClassLoader()));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		String line;
		do {
			line = in.readLine();
		} while (server.run(line == null ? "stop" : line));
	}

	/** Builds the main class that the plug-in's plugin.yml names and enables it. */
	public void load(ClassLoader loader) throws ReflectiveOperationException {
		String main = new PluginDescriptionFile(loader.getResourceAsStream("plugin.yml")).getMain();
		plugin = (JavaPlugin) Class.forName(main, true, loader).getDeclaredConstructor().newInstance();
		plugin.onEnable();
	}

	/** Takes one act; returns false once the server has stopped. */
	public boolean run(String line) {
		String[] words = line.trim().split(" +", 3);
		String rest = words.length > 2 ? words[2] : "";
		Player player = players.get(words.length > 1 ? words[1] : "");
		try {
			switch (words[0]) {
			case "join" -> {
				player = new Player(words[1], new HashSet<>(Arrays.asList(rest.split(" +"))), new Location(world, 0.5, 64, 0.5, 0, 0));
				players.put(words[1], player);
				pluginManager.callEvent(new PlayerJoinEvent(player));
			}
			case "quit" -> pluginManager.callEvent(new PlayerQuitEvent(players.remove(words[1])));
			case "chat" -> {
				// Handlers run on the calling thread here, whereas Bukkit usually fires
				// AsyncPlayerChatEvent off the main thread.
				AsyncPlayerChatEvent event = new AsyncPlayerChatEvent(player, rest);
				pluginManager.callEvent(event);
				// Bukkit fills the first format argument with the display name; this stub passes
				// the plain player name.
				print("chat", String.format(event.getFormat(), player.getName(), event.getMessage()));
			}
			case "cmd" -> dispatch(player, rest);
			case "console" -> dispatch(console, line.trim().split(" +", 2)[1]);
			case "move" -> {
				double[] at = Arrays.stream(rest.split(" +")).mapToDouble(Double::parseDouble).toArray();
				player.teleport(new Location(world, at[0], at[1], at[2], (float) at[3], (float) at[4]));
			}
			case "look" -> print("look " + player.getName(), player.getLocation() + " " + player.getGameMode()
					+ (player.getAllowFlight() ? " flight allowed" : " flight not allowed") + (player.isFlying() ? ", flying" : ", not flying"));
			case "stop" -> {
				plugin.onDisable();
				return false;
			}
			default -> print("server", "unknown line: " + line);
			}
		} catch (Exception e) {
			e.printStackTrace(out);
		}
		return true;
	}

	/** Runs a typed command line, without its slash, as the sender. */
	public void dispatch(CommandSender sender, String commandLine) {
		String[] words = commandLine.trim().split(" +");
		PluginCommand command = plugin.getCommand(words[0]);
		if (command == null) {
			sender.sendMessage("Unknown command. Type \"/help\" for help.");
		} else {
			command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
		}
	}

	public void print(String to, String message) {
		out.println("[" + to + "] " + message);
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public World getWorld(String name) {
		// Only the single world named world is found here; Bukkit's Server searches every loaded
		// world and gives null when none matches.
		return world.getName().equals(name) ? world : null;
	}
}
