/*
 * Handles the lobby command: builds a location from the coordinates, rotation and world name
 * stored in spawn.yml and teleports the player there with the Spawn-tp message. With no stored
 * location or an unloaded world the player gets the not-exists message instead; the console is
 * refused.
 */
package io.velrobex.events;

import io.velrobex.com.Main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;

public class SpawnTpEvent implements Listener, CommandExecutor{

	private Main plugin;
	public SpawnTpEvent(Main plugin) {
		this.plugin = plugin;
		this.plugin.getCommand("lobby").setExecutor(this);
	}
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (!(sender instanceof Player)) {
	        Bukkit.getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes(
	        		'&', "&8[&6OverCore&8] &cYou must be a player!"));
			return false;
		}
		Player p = (Player) sender;
		// The x key alone stands for a stored location; the other five keys are read without their
		// own check.
		if(plugin.getSpawn().contains("Spawn.Location.x")){
			
            // Values are read as strings and parsed, so a stored "12.5" becomes 12.5; text that is
            // not a number throws NumberFormatException.
            double x = Double.valueOf(plugin.getSpawn().getString("Spawn.Location.x"));
            double y = Double.valueOf(plugin.getSpawn().getString("Spawn.Location.y"));
            double z = Double.valueOf(plugin.getSpawn().getString("Spawn.Location.z"));
            float yaw = Float.valueOf(plugin.getSpawn().getString("Spawn.Location.yaw"));
            float pitch = Float.valueOf(plugin.getSpawn().getString("Spawn.Location.pitch"));
			// getWorld returns null when no loaded world has that name, and the command then falls
			// through to the not-exists message.
			World world = plugin.getServer().getWorld(plugin.getSpawn().getString("Spawn.Location.world"));
			if (world != null) {
            Location location = new Location(world, x, y, z, yaw, pitch);
                p.teleport(location);
		        p.sendMessage(ChatColor.translateAlternateColorCodes(
		        		'&', plugin.getMessages().getString("Messages.Spawn.Spawn-tp")));
				return true;
			}
		}
		p.sendMessage(ChatColor.translateAlternateColorCodes(
        		'&', plugin.getMessages().getString("Messages.Spawn.not-exists")));
		return true;
	}

}
