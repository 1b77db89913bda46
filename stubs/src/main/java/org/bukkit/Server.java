package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.io.Reader;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerChatEvent;
import org.bukkit.event.player.PlayerLoginEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

// Stands in for the Minecraft server: enables the plug-ins, then reads console lines.
public class Server {

	private final File folder;
	private final PrintStream out;
	private final PluginManager pluginManager = new PluginManager();
	private final Map<String, Command> commands = new HashMap<>();
	private final Map<String, Player> players = new HashMap<>();
	private final CommandSender consoleSender = new CommandSender() {
		public String getName() {
			return "CONSOLE";
		}

		public boolean hasPermission(String permission) {
			return true;
		}

		public void sendMessage(String message) {
			out.println(message);
		}
	};

	public Server(File folder, PrintStream out) {
		this.folder = folder;
		this.out = out;
		// Each new server replaces the static one, which lets a test run twice. Bukkit's setServer
		// refuses a second server instead.
		Bukkit.server = this;
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server(new File("."), new PrintStream(System.out, true, "UTF-8"));
		for (File jar : new File("plugins").listFiles((dir, name) -> name.endsWith(".jar"))) {
			server.enable(new URLClassLoader(new URL[] { jar.toURI().toURL() }));
		}
		server.run(new InputStreamReader(System.in));
	}

	public void enable(ClassLoader loader) throws Exception {
		Map<String, Object> yml = new Yaml().load(loader.getResourceAsStream("plugin.yml"));
		for (Object name : ((Map<?, ?>) yml.get("commands")).keySet()) {
			commands.put((String) name, new Command());
		}
		JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) yml.get("main")).newInstance();
		plugin.init(new File(folder, "plugins/" + yml.get("name")), commands);
		plugin.onEnable();
	}

	public void run(Reader console) throws Exception {
		BufferedReader in = new BufferedReader(console);
		for (String line; (line = in.readLine()) != null && !line.equals("stop");) {
			boolean fromConsole = line.startsWith("/");
			int colon = fromConsole ? -2 : line.indexOf(": ");
			Player player = colon < 0 ? null : getPlayer(line.substring(0, colon));
			CommandSender sender = fromConsole ? consoleSender : player;
			if (line.startsWith("op ")) {
				player(line.substring(3)).setOp(true);
			} else if (line.startsWith("join ")) {
				join(player(line.substring(5)));
			} else if (sender == null) {
				out.println("Not understood: " + line);
			} else if (line.startsWith("/", colon + 2)) {
				String[] words = line.substring(colon + 3).split(" ");
				Command command = commands.get(words[0]);
				if (command == null) {
					out.println("Unknown command: " + words[0]);
				} else {
					command.getExecutor().onCommand(sender, command, words[0], Arrays.copyOfRange(words, 1, words.length));
				}
			} else {
				PlayerChatEvent chat = new PlayerChatEvent(player);
				pluginManager.callEvent(chat);
				if (!chat.isCancelled()) {
					out.println("<" + player.getName() + "> " + line.substring(colon + 2));
				}
			}
		}
	}

	private void join(Player player) throws Exception {
		PlayerLoginEvent login = new PlayerLoginEvent(player);
		pluginManager.callEvent(login);
		if (player.isBanned()) {
			out.println(player.getName() + " could not join: " + login.getKickMessage());
		} else {
			player.setOnline(true);
			out.println(player.getName() + " joined");
		}
	}

	private Player player(String name) {
		return players.computeIfAbsent(name, key -> new Player(key, out));
	}

	/**
	 * Only an exact online name matches here, while Bukkit's getPlayer also matches a name by its
	 * start, ignoring case.
	 */
	public Player getPlayer(String name) {
		Player player = players.get(name);
		return player != null && player.isOnline() ? player : null;
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

}
