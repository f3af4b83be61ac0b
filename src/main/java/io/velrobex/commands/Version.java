/*
 * Answers the versioncore command by sending players with overcore.version.show the configured
 * version message with %version% filled in from the plugin description; players lacking it get the
 * no-permission text and the console is refused.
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
import org.bukkit.plugin.PluginDescriptionFile;

public class Version implements Listener, CommandExecutor{
	private Main plugin;
	
	public Version(Main plugin) {
		this.plugin = plugin;
		plugin.getCommand("versioncore").setExecutor(this);
	}
	

	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		if (!(sender instanceof Player)) {
	        Bukkit.getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes(
	        		'&', "&8[&6OverCore&8] &cYou must be a player!"));
			return false;
		}
		Player p = (Player) sender;
		// Read from the description on each call rather than from Main's version field; both come
		// from the same description.
		PluginDescriptionFile pdffile = plugin.getDescription();
        String version = pdffile.getVersion();
        if(p.hasPermission("overcore.version.show")) {
        	p.sendMessage(ChatColor.translateAlternateColorCodes
            		('&', plugin.getMessages().getString("Messages.Commands.Plugin-version")).replaceAll("%version%", version));
            return true;
        }
        p.sendMessage(ChatColor.translateAlternateColorCodes
        		('&', plugin.getMessages().getString("Messages.Commands.No-permission")));
		return true;
	}
	
	
}
