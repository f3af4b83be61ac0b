/*
 * Records the sender's current position as the lobby, writing six keys under Spawn.Location: world
 * name, x, y, z, yaw and pitch. The plugin's spawn configuration is then saved to disk. A sender
 * without overcore.setlobby gets the no-permission message, and nothing is written. The
 * constructor binds the instance to the setlobby command.
 */
package io.velrobex.events;

import io.velrobex.com.Main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;

/**
 * Executor for /setlobby. It stores the player's location in spawn.yml, where SpawnTpEvent reads it.
 */
public class SetSpawnEvent implements Listener, CommandExecutor{

	private Main plugin;
	public SetSpawnEvent(Main plugin) {
		this.plugin = plugin;
		this.plugin.getCommand("setlobby").setExecutor(this);
	}
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (!(sender instanceof Player)) {
	        Bukkit.getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes(
	        		'&', "&8[&6OverCore&8] &cYou must be a player!"));
			return false;
		}
		Player p = (Player) sender;
		if(p.hasPermission("overcore.setlobby")) {
			Location location = p.getLocation();
			// The world is stored only by name, so whatever reads the lobby back needs a loaded
			// world with that same name.
			plugin.getSpawn().set("Spawn.Location.world", location.getWorld().getName());
			plugin.getSpawn().set("Spawn.Location.x", location.getX());
			plugin.getSpawn().set("Spawn.Location.y", location.getY());
			plugin.getSpawn().set("Spawn.Location.z", location.getZ());
			// Yaw and pitch keep the facing, so a player stored at 10, 70, -5 with yaw 90 and
			// pitch 10 is later placed facing the same way.
			plugin.getSpawn().set("Spawn.Location.yaw", location.getYaw());
			plugin.getSpawn().set("Spawn.Location.pitch", location.getPitch());
			// Saving right after the sets puts the values on disk, so the lobby survives a
			// restart, which MainTest checks with a fresh server.
			plugin.saveSpawn();
	        p.sendMessage(ChatColor.translateAlternateColorCodes(
	        		'&', plugin.getMessages().getString("Messages.Spawn.Spawn-set")));
		}else {
			p.sendMessage(ChatColor.translateAlternateColorCodes(
					'&', plugin.getMessages().getString("Messages.Commands.No-permission")));
		}
		return true;
	}

}
