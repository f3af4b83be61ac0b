/*
 * On join, when Config.Fly-System.Fly-on-Join is true and the player has overcore.fly.onjoin, runs
 * the fly command as that player.
 */
package io.velrobex.events;

import io.velrobex.com.Main;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class FlyOnJoinEvent implements Listener {

	private Main plugin;
	
	public FlyOnJoinEvent(Main plugin) {
		this.plugin = plugin;
	}
	
	@EventHandler
	public void onJoinFly(PlayerJoinEvent e) {
		Player p = e.getPlayer();
		if(plugin.getConfig().getBoolean("Config.Fly-System.Fly-on-Join") && p.hasPermission("overcore.fly.onjoin")) {
			// Dispatched as if the player typed /fly, so it passes through normal command
			// handling.
			p.performCommand("fly");
		}
	}
}
