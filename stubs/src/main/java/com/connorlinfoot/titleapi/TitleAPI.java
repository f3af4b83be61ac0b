// Stand-in for the TitleAPI plug-in: shows the title or subtitle to the player on the stand-in server's output.
package com.connorlinfoot.titleapi;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;

public class TitleAPI {
	public static void sendTitle(Player player, Integer fadeIn, Integer stay, Integer fadeOut, String title) {
		Bukkit.getServer().print("title to " + player.getName(), ChatColor.translateAlternateColorCodes('&', title));
	}

	public static void sendSubtitle(Player player, Integer fadeIn, Integer stay, Integer fadeOut, String subtitle) {
		Bukkit.getServer().print("subtitle to " + player.getName(), ChatColor.translateAlternateColorCodes('&', subtitle));
	}
}
