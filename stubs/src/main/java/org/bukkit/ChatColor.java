// Stand-in for the Bukkit API's ChatColor: the colours the plug-in uses and the & code translation.
package org.bukkit;

public enum ChatColor {
	AQUA('b'), DARK_GRAY('8'), GOLD('6'), GREEN('a'), YELLOW('e');

	private final char code;

	ChatColor(char code) {
		this.code = code;
	}

	@Override
	public String toString() {
		return "\u00a7" + code;
	}

	public static String translateAlternateColorCodes(char altColorChar, String text) {
		return text.replaceAll("\\Q" + altColorChar + "\\E(?=[0-9a-fk-orA-FK-OR])", "\u00a7");
	}
}
