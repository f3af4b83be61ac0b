package io.velrobex.events;

import io.velrobex.com.Main;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class SpawnJoinListener implements Listener{

    private Main plugin;


    public SpawnJoinListener (Main plugin){
        this.plugin = plugin;
    }

    @EventHandler
    public void SpawnJoin(PlayerJoinEvent event) {
        Player player = event.getPlayer();
        if (plugin.getConfig().getBoolean("Config.Spawn.teleport-on-join")) {
        	// Dispatches /lobby as the player, which reaches SpawnTpEvent. That teleports and
        	// sends Spawn-tp, or sends not-exists when no spawn is stored or its world is not loaded.
        	player.performCommand("lobby");
        }
    }
}
