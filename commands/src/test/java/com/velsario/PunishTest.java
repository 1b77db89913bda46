/*
 * Drives the stub server end to end: each test feeds it console lines such as "op Al", "join Bob"
 * or "Al: /punish kick Bob Spam", then checks the printed transcript. The plug-in is enabled from
 * this class loader's plugin.yml. Its data folder sits under a fresh temporary folder for each
 * test, so config.yml starts empty unless a test calls run twice.
 */
package com.velsario;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.io.StringReader;
import java.nio.file.Files;

import org.bukkit.Server;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class PunishTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * Each call builds a new Server, which becomes the one Bukkit returns, and a new plug-in
	 * instance. Only files under the temporary folder carry over between calls.
	 */
	private String run(String... lines) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		Server server = new Server(folder.getRoot(), new PrintStream(out, true, "UTF-8"));
		server.enable(getClass().getClassLoader());
		server.run(new StringReader(String.join("\n", lines)));
		// Strips each § and the one code character after it, so "§8[§6!§8]§7 Example" reads "[!]
		// Example".
		return out.toString("UTF-8").replaceAll("§.", "");
	}

	@Test
	public void helpAndPrompts() throws Exception {
		String out = run("op Al", "join Al", "Al: /punish", "Al: /punish kick", "Al: /punish kick Bob");
		assertTrue(out.contains("[to Al] [!] Example: /punish kick ExamplePlayer Spam\n[to Al] [!] Punishments: Kick Ban Mute"));
		assertTrue(out.contains("[to Al] [!] Please specify a player."));
		assertTrue(out.contains("[to Al] [!] Please specify a reason (one word)."));
	}

	@Test
	public void kick() throws Exception {
		// After the kick Bob is offline, so "Bob: hi" is not understood and the second kick finds
		// no target. The last line comes from the console, whose replies carry no "[to" prefix.
		String out = run("op Al", "join Al", "join Bob", "Al: /punish kick Bob Spam", "Bob: hi", "Al: /punish kick Bob Spam", "join Bob", "/punish kick Bob Spam");
		assertTrue(out.contains("Bob was kicked: [!] You have been kicked for Spam by Al\n[to Al] [!] You have kicked Bob"));
		assertFalse(out.contains("<Bob> hi"));
		assertTrue(out.contains("[to Al] [!] That player is not online."));
		assertTrue(out.contains("Bob was kicked: [!] You have been kicked for Spam by CONSOLE\n[!] You have kicked Bob"));
	}

	@Test
	public void banTurnsThePlayerAwayAtLogin() throws Exception {
		String out = run("op Al", "join Al", "join Bob", "Al: /punish ban Bob Cheat", "join Bob");
		assertTrue(out.contains("[to Al] [!] You have BANNED Bob\nBob was kicked: [!] You have been BANNED for Cheat by Al"));
		assertTrue(out.contains("Bob could not join: [!] You are BANNED."));
	}

	@Test
	public void muteBlocksChatAcrossRestarts() throws Exception {
		String out = run("op Al", "join Al", "join Bob", "Al: /punish mute Bob Spam", "Bob: hi");
		assertTrue(out.contains("[to Al] [!] You have muted Bob\n[to Bob] [!] You have been muted for Spam by Al"));
		assertTrue(out.contains("[to Bob] [!] You are have been muted."));
		assertFalse(out.contains("<Bob> hi"));
		File config = new File(folder.getRoot(), "plugins/ProPunish/config.yml");
		assertTrue(new String(Files.readAllBytes(config.toPath()), "UTF-8").contains("muted:\n  Bob: 'true'"));
		// A second run gets new players and a new plug-in, so Bob can only still be muted through
		// the saved config.
		out = run("join Al", "join Bob", "Bob: hi", "Al: hello");
		assertTrue(out.contains("[to Bob] [!] You are have been muted."));
		assertFalse(out.contains("<Bob> hi"));
		assertTrue(out.contains("<Al> hello"));
	}

	@Test
	public void withoutPermissionNothingHappens() throws Exception {
		// Without "op Al" the stub player has no permission, so Al gets no reply at all.
		String out = run("join Al", "join Bob", "Al: /punish", "Al: /punish kick Bob Spam", "Bob: hi");
		assertFalse(out.contains("[to Al]"));
		assertTrue(out.contains("<Bob> hi"));
	}

}
