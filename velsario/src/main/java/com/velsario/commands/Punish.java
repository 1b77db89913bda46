/*
 * Handles the punish command: the first argument picks kick, ban or mute, the second names an
 * online player and the third is a one-word reason. Fewer than three arguments only print usage
 * hints, and senders without the propunish.use permission get no reply. Mutes are recorded both in
 * an in-memory name list and in the plugin config, which the chat listener reads.
 */
package com.velsario.commands;

import com.velsario.PunishCore;

import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Punish implements CommandExecutor {

	/**
	 * Static, so the plugin passed to the most recently constructed instance is the one used for
	 * config access.
	 */
	public static PunishCore plugin;

	public ArrayList<String> muted = new ArrayList<>();
	
	public Punish(PunishCore punishCore) {
		plugin = punishCore;
	}

	@Override
	public boolean onCommand(CommandSender player, Command cmd, String label, String[] args) {
		if (player.hasPermission("propunish.use")) {

			if (args.length == 0) {
				player.sendMessage(color("&8[&6!&8]&7&m --------------------------------------"));
				player.sendMessage(color("&8[&6!&8]&7 Example: /punish kick ExamplePlayer Spam"));
				player.sendMessage(color("&8[&6!&8]&7 Punishments: Kick Ban Mute"));
				player.sendMessage(color("&8[&6!&8]&7&m --------------------------------------"));

			}

			if (args.length == 1) {
				player.sendMessage(color("&8[&6!&8]&7 Please specify a &cplayer&7."));

			}

			if (args.length == 2) {
				player.sendMessage(color("&8[&6!&8]&7 Please specify a &creason&7 (one word)."));

			}

			// More than three arguments, such as a multi-word reason, match none of the branches;
			// for example /punish kick Alex spam links gives four arguments and does nothing.
			if (args.length == 3) {

				if (args[0].equalsIgnoreCase("kick")) {
					Player target = Bukkit.getServer().getPlayer(args[1]);
					if (target == null) {
						player.sendMessage(color("&8[&6!&8]&7 That player is not online."));
					} else {
						if (args[2] == null) {
							player.sendMessage(color("&8[&6!&8]&7 Please specify a reason."));
						} else {
							target.kickPlayer(color("&8[&6!&8]&7 You have been kicked for &c" + args[2] + "&7 by &c" + player.getName()));
						}
					}
				}
				if (args[0].equalsIgnoreCase("ban")) {
					Player target = Bukkit.getServer().getPlayer(args[1]);
					if (target == null) {
						player.sendMessage(color("&8[&6!&8]&7 That player is not online."));
					} else {
						if (args[2] == null) {
							player.sendMessage(color("&8[&6!&8]&7 Please specify a reason."));
						} else {
							// The player is kicked first and then flagged as banned, and the login
							// listener checks that flag on later joins.
							target.kickPlayer(color("&8[&6!&8]&7 You have been &c&lBANNED&r&7 for " + args[2] + " by " + player.getName()));
							target.setBanned(true);
						}
					}
				}
				if (args[0].equalsIgnoreCase("mute")) {
					Player target = Bukkit.getServer().getPlayer(args[1]);
					if (target == null) {
						player.sendMessage(color("&8[&6!&8]&7 That player is not online."));
					} else {
						if (args[2] == null) {
							player.sendMessage(color("&8[&6!&8]&7 Please specify a reason."));
						} else {
							muted.add(target.getName());
							target.sendMessage(color("&8[&6!&8]&7 You are have been muted for &c" + args[2] + "&7 by &c" + player.getName()));
							// Saving right away writes the mute to the config file so it outlasts
							// a restart.
							plugin.getConfig().set("muted." + target.getName(), "true");
							plugin.saveConfig();
						}
					}
				}
			}
		}
		// Returning true in every case keeps Bukkit from printing the command's usage text.
		return true;
	}

	public String color(String text) {
		return text.replace('&', '§');
	}

	public ArrayList<String> getMuted() {
		return muted;
	}

	public void setMuted(ArrayList<String> muted) {
		this.muted = muted;
	}

}
