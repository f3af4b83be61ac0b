/*
 * Binds gma to adventure mode, guarded by overcore.gamemode.adventure and answered with
 * Messages.GameMode.Adventure.
 */
package io.velrobex.events;

import io.velrobex.com.Main;

import org.bukkit.GameMode;

public class GameModeAdventure extends GameModeCommand{

	public GameModeAdventure(Main plugin) {
		super(plugin, "gma", "overcore.gamemode.adventure", GameMode.ADVENTURE, "Messages.GameMode.Adventure");
	}
}
