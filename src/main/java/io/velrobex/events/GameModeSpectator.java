/*
 * Binds gmsp to spectator mode, guarded by overcore.gamemode.spectator and answered with
 * Messages.GameMode.Spectator.
 */
package io.velrobex.events;

import io.velrobex.com.Main;

import org.bukkit.GameMode;

public class GameModeSpectator extends GameModeCommand{

	public GameModeSpectator(Main plugin) {
		super(plugin, "gmsp", "overcore.gamemode.spectator", GameMode.SPECTATOR, "Messages.GameMode.Spectator");
	}
}
