/*
 * Handles the fly command by flipping the sender's flight allowance on each use, if the sender
 * holds overcore.fly. Reply texts come from the plugin's messages configuration under
 * Messages.Fly, and refusals use Messages.Commands.No-permission. The constructor binds the
 * instance as executor of the fly command, so constructing it once is all the wiring needed.
 */
package io.velrobex.events;

import io.velrobex.com.Main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;

/**
 * Executor for /fly. Each use turns the player's flight on or off.
 */
public class FlyEvent implements Listener, CommandExecutor{

	private Main plugin;
	public FlyEvent(Main plugin) {
		this.plugin = plugin;
		this.plugin.getCommand("fly").setExecutor(this);
	}
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (!(sender instanceof Player)) {
	        Bukkit.getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes(
	        		'&', "&8[&6OverCore&8] &cYou must be a player!"));
			// Returning false makes the command framework follow the console message with the
			// command's usage line.
			return false;
		}
		Player p = (Player) sender;
		if(!p.hasPermission("overcore.fly")) {
			p.sendMessage(ChatColor.translateAlternateColorCodes(
					'&', plugin.getMessages().getString("Messages.Commands.No-permission")));
		}else if(p.getAllowFlight()) {
			p.setAllowFlight(false);
			// Flying is cleared along with the allowance, so a player who is in the air at that
			// moment is not left flying.
			p.setFlying(false);
	        p.sendMessage(ChatColor.translateAlternateColorCodes(
	        		'&', plugin.getMessages().getString("Messages.Fly.Fly-disabled")));
		}else {
			// Only the allowance is turned on, and flying is left as it was; the player may then
			// take off.
			p.setAllowFlight(true);
	        p.sendMessage(ChatColor.translateAlternateColorCodes(
	        		'&', plugin.getMessages().getString("Messages.Fly.Fly-enabled")));
		}
		return true;
	}

}
