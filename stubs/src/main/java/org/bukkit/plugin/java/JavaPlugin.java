package org.bukkit.plugin.java;

import java.io.File;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.configuration.file.FileConfiguration;

// Stands in for the API's base of a plug-in's main class.
public abstract class JavaPlugin {

	private File dataFolder;
	private Map<String, Command> commands;
	private FileConfiguration config;

	public void init(File dataFolder, Map<String, Command> commands) {
		this.dataFolder = dataFolder;
		this.commands = commands;
	}

	public void onEnable() {
	}

	public Server getServer() {
		return Bukkit.getServer();
	}

	public Command getCommand(String name) {
		return commands.get(name);
	}

	public FileConfiguration getConfig() {
		if (config == null) {
			config = new FileConfiguration(new File(dataFolder, "config.yml"));
		}
		return config;
	}

	/**
	 * Unlike Bukkit, which logs a failed save, a write error here escapes as an
	 * UncheckedIOException.
	 */
	public void saveConfig() {
		getConfig().save();
	}

}
