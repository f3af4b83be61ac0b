/*
 * Holds the logic shared by the game-mode commands. Each subclass passes a command name, a
 * permission node, a fixed target mode and a message key, and the constructor binds the instance
 * as that command's executor. On each use, a player holding the permission is switched to the mode
 * and sent the configured message. A player without it gets the no-permission message, and the
 * mode is left as it was.
 */
package io.velrobex.events;

import io.velrobex.com.Main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;

/**
 * Executor shared by /gms, /gmc, /gma and /gmsp. It sets the player's own game mode.
 */
public abstract class GameModeCommand implements Listener, CommandExecutor{

	private Main plugin;
	private String permission;
	private GameMode mode;
	private String message;
	protected GameModeCommand(Main plugin, String command, String permission, GameMode mode, String message) {
		this.plugin = plugin;
		this.permission = permission;
		this.mode = mode;
		this.message = message;
		// Binding in the constructor means constructing a subclass is the whole registration; the
		// name must be a command declared in plugin.yml, or getCommand yields null here.
		this.plugin.getCommand(command).setExecutor(this);
	}
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (!(sender instanceof Player)) {
	        Bukkit.getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes(
	        		'&', "&8[&6OverCore&8] &cYou must be a player!"));
			// False makes the framework print the command's usage after the refusal.
			return false;
		}
		Player p = (Player) sender;
		if(p.hasPermission(permission)) {
			// The mode is set even when the player already has it, so repeating the command still
			// sends the message.
			p.setGameMode(mode);
	        p.sendMessage(ChatColor.translateAlternateColorCodes(
	        		'&', plugin.getMessages().getString(message)));
		}else {
			p.sendMessage(ChatColor.translateAlternateColorCodes(
					'&', plugin.getMessages().getString("Messages.Commands.No-permission")));
		}
		return true;
	}

}
