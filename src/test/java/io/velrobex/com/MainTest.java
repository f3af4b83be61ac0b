/*
 * Runs the plugin end to end inside the stub server. Each test feeds typed lines such as join,
 * cmd, chat, move, look and stop, then checks the printed transcript or the files in a temporary
 * plugins folder. The run helper builds the server lazily, which loads and enables the plugin on
 * first use. Restart tests therefore call stop, set server to null, and let the next run load the
 * plugin again over the same folder.
 */
package io.velrobex.com;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.bukkit.Server;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Drives the stand-in server, which loads the plugin.yml main class, with the lines a user types. */
class MainTest {
	/**
	 * JUnit gives each test method its own empty temporary folder, so every test starts without an
	 * OverCore data folder.
	 */
	@TempDir
	File plugins;
	/**
	 * Every server built by a test prints here, and run clears it first, so a result holds only
	 * that call's output.
	 */
	private final ByteArrayOutputStream output = new ByteArrayOutputStream();
	private Server server;

	/** Starts the server when none runs, then takes the lines; returns what was printed meanwhile. */
	private String run(String... lines) throws Exception {
		output.reset();
		// Null means first use or a restart; enabling happens inside this call, so the enable
		// output lands in its result.
		if (server == null) {
			server = new Server(plugins, new PrintStream(output, true, StandardCharsets.UTF_8));
			// The test class loader serves plugin.yml, the plugin classes and their resources from
			// the build output, where a real server would use the jar.
			server.load(getClass().getClassLoader());
		}
		for (String line : lines) {
			server.run(line);
		}
		return output.toString(StandardCharsets.UTF_8);
	}

	private File file(String name) {
		return new File(plugins, "OverCore/" + name);
	}

	private static void assertContains(String expected, String output) {
		// The failure text is built only when the check fails, and it shows the whole output.
		assertTrue(output.contains(expected), () -> "expected " + expected + " in:\n" + output);
	}

	@Test
	void enableWritesMissingFilesKeepsEditedOnesAndStopPrintsBanner() throws Exception {
		// The data folder is made first so an edited messages.yml can exist before the plugin ever
		// runs.
		file("").mkdirs();
		Files.writeString(file("messages.yml").toPath(), "edited: true\n");
		String enabled = run();
		assertContains("[console] §8[§6OverCore§8] §aEnabled! Version - §b1.0", enabled);
		// config.yml did not exist before enable, so a default key in it shows the jar's copy was
		// written out.
		assertContains("teleport-on-join: true", Files.readString(file("config.yml").toPath()));
		assertTrue(file("spawn.yml").exists());
		// The pre-edited messages.yml must come through unchanged, proving that enable writes only
		// missing files.
		assertEquals("edited: true\n", Files.readString(file("messages.yml").toPath()));
		assertContains("[console] §8[§6OverCore§8] §aDisabled. Version - §b1.0", run("stop"));
	}

	@Test
	void versionShowsPluginYmlVersion() throws Exception {
		// The words after the player's name in a join line are that player's whole permission set;
		// cmd runs the command as that player.
		assertContains("[to Alex] §8[§6OverCore§8] §7Version §b1.0", run("join Alex overcore.version.show", "cmd Alex versioncore"));
	}

	@Test
	void reloadTakesDiskEdits() throws Exception {
		run("join Alex overcore.reload");
		Files.writeString(file("messages.yml").toPath(), "Messages:\n  Commands:\n    Plugin-reload: '&aReread'\n");
		// Both files are rewritten after enable, so seeing the new reply and chat format shows
		// that reloadcore reread them from disk.
		Files.writeString(file("config.yml").toPath(), "Config:\n  Chat-System:\n    use: true\n    Format: '%name%: %m%'\n");
		String out = run("cmd Alex reloadcore", "chat Alex hi");
		assertContains("[to Alex] §aReread", out);
		assertContains("[chat] Alex: hi", out);
	}

	@Test
	void lobbyWithoutStoredSpawnOrItsWorldSaysSo() throws Exception {
		run("join Alex");
		assertContains("[to Alex] §8[§6OverCore§8] §cNo lobby has been set.", run("cmd Alex lobby"));
		// The stored world, gone, is not the server's only world, world, so this spawn must count
		// as unset.
		Files.writeString(file("spawn.yml").toPath(), "Spawn:\n  Location: {world: gone, x: 1, y: 2, z: 3, yaw: 0, pitch: 0}\n");
		run("stop");
		// Clearing the field makes the next run build a server and enable the plugin again,
		// reading spawn.yml afresh.
		server = null;
		// Bob joins with no permissions, is told there is no lobby, and stays at the join position
		// 0.5, 64.
		assertContains("[to Bob] §8[§6OverCore§8] §cNo lobby has been set.\n[look Bob] world 0.5 64.0", run("join Bob", "look Bob"));
	}

	@Test
	void setLobbyIsWhereLobbyAndJoinTakePlayersAfterRestart() throws Exception {
		// Alex stands at 10, 70, -5 with yaw 90 and pitch 10, sets the lobby, moves to the origin,
		// and then lobby must bring back all five numbers.
		String out = run("join Alex overcore.setlobby", "move Alex 10 70 -5 90 10", "cmd Alex setlobby", "move Alex 0 0 0 0 0", "cmd Alex lobby", "look Alex");
		assertContains("[to Alex] §8[§6OverCore§8] §aLobby set where you stand.", out);
		assertContains("[look Alex] world 10.0 70.0 -5.0 90.0 10.0", out);
		run("stop");
		server = null;
		// After the restart the lobby can only come from spawn.yml, and a joining player is
		// welcomed and sent there.
		out = run("join Bob", "look Bob");
		assertContains("[to Bob] §8[§6OverCore§8] §aWelcome to the lobby.", out);
		assertContains("[look Bob] world 10.0 70.0 -5.0 90.0 10.0", out);
	}

	@Test
	void joinBroadcastsWelcomesAndShowsTitles() throws Exception {
		String out = run("join Alex");
		assertContains("[broadcast] §8[§a+§8] §7Alex", out);
		assertContains("[to Alex] §6Welcome, §eAlex§6!\n[to Alex] §7Type §e/lobby §7to go to the lobby.", out);
		assertContains("[title to Alex] §6OverCore\n[subtitle to Alex] §eWelcome, Alex", out);
	}

	@Test
	void flyOnJoinAndFlyToggle() throws Exception {
		// overcore.fly.onjoin grants flight at join, while overcore.fly is what lets the fly
		// command run later.
		String out = run("join Alex overcore.fly overcore.fly.onjoin", "look Alex");
		assertContains("[to Alex] §8[§6OverCore§8] §aFlight on.", out);
		assertContains("flight allowed", out);
		out = run("cmd Alex fly", "look Alex", "cmd Alex fly", "look Alex");
		// The first fly clears both allowance and flying; the second restores the allowance but
		// not flying.
		assertContains("§cFlight off.\n[look Alex] world 0.5 64.0 0.5 0.0 0.0 SURVIVAL flight not allowed, not flying\n[to Alex] §8[§6OverCore§8] §aFlight on.\n[look Alex] world 0.5 64.0 0.5 0.0 0.0 SURVIVAL flight allowed", out);
		// Bob has overcore.fly but not overcore.fly.onjoin, so joining must not turn flight on.
		assertFalse(run("join Bob overcore.fly").contains("[to Bob] §8[§6OverCore§8] §aFlight on."));
	}

	@Test
	void gameModeCommands() throws Exception {
		run("join Alex overcore.gamemode.survival overcore.gamemode.creative overcore.gamemode.adventure overcore.gamemode.spectator");
		// Creative comes first because players start in survival, so each command is a real change
		// of mode.
		for (String[] mode : new String[][] { { "gmc", "Creative" }, { "gma", "Adventure" }, { "gmsp", "Spectator" }, { "gms", "Survival" } }) {
			String out = run("cmd Alex " + mode[0], "look Alex");
			assertContains("[to Alex] §8[§6OverCore§8] §7Game mode: §e" + mode[1], out);
			// look prints the mode's enum name right before the flight text, hence the uppercase
			// name.
			assertContains(mode[1].toUpperCase() + " flight", out);
		}
	}

	@Test
	void leaveBroadcasts() throws Exception {
		run("join Alex");
		assertContains("[broadcast] §8[§c-§8] §7Alex", run("quit Alex"));
	}

	@Test
	void chatFormatKeepsTypedCodesAndPercentLiteral() throws Exception {
		run("join Alex");
		// The expected line keeps &c untranslated and keeps 100% and %s literal, so the typed text
		// must neither gain colour codes nor be read as a format pattern.
		assertContains("[chat] §7Alex §8> §f100% &cred %s", run("chat Alex 100% &cred %s"));
	}

	@Test
	void consoleIsRefusedWithUsage() throws Exception {
		// The usage line comes after the refusal because the executor returns false for a console
		// sender.
		assertContains("[console] §8[§6OverCore§8] §cYou must be a player!\n[console] /versioncore", run("console versioncore"));
	}

	@Test
	void withoutPermissionNothingChanges() throws Exception {
		String out = run("join Alex", "cmd Alex reloadcore", "cmd Alex setlobby", "cmd Alex fly", "cmd Alex gmc", "cmd Alex lobby", "look Alex");
		// With limit -1 the split keeps trailing pieces, so pieces minus one counts refusals:
		// reloadcore, setlobby, fly and gmc give four; lobby needs no permission and look is not a
		// command.
		assertEquals(4, out.split("§cYou do not have permission.", -1).length - 1, out);
		// The text after the last refusal must hold the lobby reply, showing that lobby ran
		// unguarded.
		assertContains("No lobby has been set.", out.substring(out.lastIndexOf("permission.")));
		// The refused gmc and fly left Alex in survival without flight.
		assertContains("SURVIVAL flight not allowed", out);
	}
}
