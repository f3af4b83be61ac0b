/*
 * When Config.Join-System.Join-message is true, broadcasts the configured join line to the server,
 * then sends the joining player each line of the welcome list, with %name% replaced by the
 * player's name.
 */
package io.velrobex.events;

import io.velrobex.com.Main;

import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class JoinEvent implements Listener {

	private Main plugin;
	
	public JoinEvent(Main plugin) {
		this.plugin = plugin;
	}
	
	@EventHandler
	public void onJoinMessage(PlayerJoinEvent e){
		Player p = e.getPlayer();
		if(plugin.getConfig().getBoolean("Config.Join-System.Join-message")){
			FileConfiguration config = plugin.getConfig();
			String joinbc = "Config.Join-System.Join";
			// Here %name% is replaced before colour translation, while the welcome lines below
			// translate first and then insert the name.
			Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes
					('&',config.getString(joinbc).replaceAll("%name%", p.getName())));
			
			// A missing key yields an empty list, in which case no welcome lines are sent.
			List<String> message = config.getStringList("Config.Join-System.welcome-message");
				for (int i = 0; i < message.size(); i++) {
	                String joinp = message.get(i);
	                p.sendMessage(ChatColor.translateAlternateColorCodes('&', joinp).replaceAll("%name%", p.getName()));
	                //Reemplazo el %name% por el nombre del jugador
	            }
		}
	} 
}
