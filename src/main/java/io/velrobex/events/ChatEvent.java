/*
 * When Config.Chat-System.use is true, replaces the chat line format with the one in config.yml,
 * filling in the player's name and message; otherwise the server's format is left alone.
 */
package io.velrobex.events;

import io.velrobex.com.Main;

import org.bukkit.ChatColor;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class ChatEvent implements Listener{
	private Main plugin;
	
	public ChatEvent(Main plugin) {
		this.plugin = plugin;
	}
	
	@EventHandler
	public void onChatEvent(AsyncPlayerChatEvent e) {
		Player p = e.getPlayer();
		if(plugin.getConfig().getBoolean("Config.Chat-System.use")) {
			FileConfiguration config = plugin.getConfig();
			// For example, the format "&7%name%: %m%" with a player named Sam saying "50% off"
			// becomes a gray "Sam: 50%% off", which the server prints as "Sam: 50% off".
			String chat = "Config.Chat-System.Format";
			// The message is inserted literally, with '%' escaped since the result is a format string
			e.setFormat(ChatColor.translateAlternateColorCodes('&',config.getString(chat)).replaceAll("%name%", p.getName()).replace("%m%", e.getMessage().replace("%", "%%")));
		}
	}

}
