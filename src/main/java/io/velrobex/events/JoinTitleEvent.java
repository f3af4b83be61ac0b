/*
 * When Config.Join-System.title-and-subtitle is true, shows the joining player a title and
 * subtitle from config.yml through TitleAPI, with %name% replaced.
 */
package io.velrobex.events;

import com.connorlinfoot.titleapi.TitleAPI;

import io.velrobex.com.Main;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class JoinTitleEvent implements Listener {
    private Main plugin;

    public JoinTitleEvent(Main plugin) {
        this.plugin = plugin;
    }

    @EventHandler
    public void titleOnJoin(PlayerJoinEvent event) {
        Player player = event.getPlayer();
        if (plugin.getConfig().getBoolean("Config.Join-System.title-and-subtitle")) {
            // The three numbers are fade-in, stay and fade-out in ticks: 10, 28 and 35 ticks are
            // 0.5, 1.4 and 1.75 seconds at 20 ticks per second.
            TitleAPI.sendTitle(player.getPlayer(), 10, 28, 35,  plugin.getConfig().getString("Config.Join-System.title-message").replaceAll("%name%", player.getName()));
            TitleAPI.sendSubtitle(player.getPlayer(), 10, 28, 35, plugin.getConfig().getString("Config.Join-System.subtitle-message").replaceAll("%name%", player.getName()));

        }
    }
}
