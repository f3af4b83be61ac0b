/*
 * Handles the reloadcore command: a player with overcore.reload has config.yml and messages.yml
 * re-read from disk and gets a confirmation, other players get the no-permission text, and the
 * console is refused.
 */
package io.velrobex.commands;

import io.velrobex.com.Main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;

public class Reload implements Listener, CommandExecutor{

	private Main plugin;
	public Reload(Main plugin) {
		this.plugin = plugin;
		this.plugin.getCommand("reloadcore").setExecutor(this);
	}
	 
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (!(sender instanceof Player)) {
	        Bukkit.getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes(
	        		'&', "&8[&6OverCore&8] &cYou must be a player!"));
			// Returning false makes Bukkit also show the command's usage text to the sender.
			return false;
		}
		Player p = (Player) sender;
		if(p.hasPermission("overcore.reload")) {
			plugin.reloadConfig();
			plugin.reloadMessages();
	        // The reply is looked up after reloadMessages, so an edited reload message already
	        // shows.
	        p.sendMessage(ChatColor.translateAlternateColorCodes(
	        		'&', plugin.getMessages().getString("Messages.Commands.Plugin-reload")));
		}else {
			p.sendMessage(ChatColor.translateAlternateColorCodes(
					'&', plugin.getMessages().getString("Messages.Commands.No-permission")));
		}
		return true;
	}

}
