/*
 * Binds gmc to creative mode, guarded by overcore.gamemode.creative and answered with
 * Messages.GameMode.Creative.
 */
package io.velrobex.events;

import io.velrobex.com.Main;

import org.bukkit.GameMode;

public class GameModeCreative extends GameModeCommand{

	public GameModeCreative(Main plugin) {
		super(plugin, "gmc", "overcore.gamemode.creative", GameMode.CREATIVE, "Messages.GameMode.Creative");
	}
}
