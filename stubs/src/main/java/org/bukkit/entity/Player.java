// Stand-in for the Bukkit API's Player: a player on the stand-in server with permissions, place, game mode and flight.
package org.bukkit.entity;

import java.util.Set;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.command.CommandSender;

public class Player implements CommandSender {
	private final String name;
	private final Set<String> permissions;
	private Location location;
	private GameMode gameMode = GameMode.SURVIVAL;
	private boolean allowFlight, flying;

	public Player(String name, Set<String> permissions, Location location) {
		this.name = name;
		this.permissions = permissions;
		this.location = location;
	}

	public String getName() {
		return name;
	}

	public Player getPlayer() {
		return this;
	}

	/**
	 * Only the set given at join counts here, whereas Bukkit also weighs permission defaults and
	 * operator status.
	 */
	public boolean hasPermission(String permission) {
		return permissions.contains(permission);
	}

	@Override
	public void sendMessage(String message) {
		Bukkit.getServer().print("to " + name, message);
	}

	public boolean performCommand(String command) {
		Bukkit.getServer().dispatch(this, command);
		return true;
	}

	public Location getLocation() {
		return location;
	}

	public boolean teleport(Location location) {
		if (location.getWorld() == null) {
			throw new IllegalArgumentException("location.world");
		}
		this.location = location;
		return true;
	}

	public GameMode getGameMode() {
		return gameMode;
	}

	public void setGameMode(GameMode gameMode) {
		this.gameMode = gameMode;
	}

	public boolean getAllowFlight() {
		return allowFlight;
	}

	/**
	 * Unlike Bukkit, turning the allowance off here leaves flying unchanged.
	 */
	public void setAllowFlight(boolean allowFlight) {
		this.allowFlight = allowFlight;
	}

	public boolean isFlying() {
		return flying;
	}

	public void setFlying(boolean flying) {
		this.flying = flying;
	}
}
