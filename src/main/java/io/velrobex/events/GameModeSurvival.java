/*
 * Binds gms to survival mode, guarded by overcore.gamemode.survival and answered with
 * Messages.GameMode.Survival.
 */
package io.velrobex.events;

import io.velrobex.com.Main;

import org.bukkit.GameMode;

public class GameModeSurvival extends GameModeCommand{

	public GameModeSurvival(Main plugin) {
		super(plugin, "gms", "overcore.gamemode.survival", GameMode.SURVIVAL, "Messages.GameMode.Survival");
	}
}
