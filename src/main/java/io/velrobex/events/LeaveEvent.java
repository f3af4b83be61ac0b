/*
 * When Config.Leave-System.leave-message is true, broadcasts the configured leave line to all
 * online players as a player quits, with %name% replaced before colour translation.
 */
package io.velrobex.events;

import io.velrobex.com.Main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerQuitEvent;

public class LeaveEvent implements Listener{

	private Main plugin;
	
	public LeaveEvent(Main plugin) {
		this.plugin = plugin;
	}
	
	@EventHandler
	public void onLeaveMessage(PlayerQuitEvent e){
		Player p = e.getPlayer();
		// The flag is read on each quit, so a reloaded config.yml applies without a restart.
		if(plugin.getConfig().getBoolean("Config.Leave-System.leave-message")){
			Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes
					('&',plugin.getConfig().getString("Config.Leave-System.Leave-broadcast").replaceAll("%name%", p.getName())));
		}
		
	}
}
