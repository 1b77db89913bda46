/*
 * Handles a punish command in which a sender with the propunish.use permission names a punishment
 * type, an online player and a one-word reason, and the target is then kicked, banned or muted.
 * Mutes are kept in an in-memory name list and under "muted.<name>" in the plugin config, which is
 * saved straight away. Every message passes through color.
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
	 * Static, so each constructor call overwrites it and the last instance wins.
	 */
	public static PunishCore plugin;
	public ArrayList<String> muted = new ArrayList<String>();
	
	public Punish(PunishCore instance) {
		plugin = instance;
	}

	@Override
	public boolean onCommand(CommandSender player, Command cmd, String label, String[] args) {
		// Senders without the permission get no reply.
		if(player.hasPermission("propunish.use")) {
			if(args.length == 0) {
				player.sendMessage(color("&8[&6!&8]&7&m --------------------------------------"));
				player.sendMessage(color("&8[&6!&8]&7 Example: /punish kick ExamplePlayer Spam"));
				player.sendMessage(color("&8[&6!&8]&7 Punishments: Kick Ban Mute"));
				player.sendMessage(color("&8[&6!&8]&7&m --------------------------------------"));
			}
			if(args.length == 1) {
				player.sendMessage(color("&8[&6!&8]&7 Please specify a &cplayer&7."));
			}
			if(args.length == 2) {
				player.sendMessage(color("&8[&6!&8]&7 Please specify a &creason&7 (one word)."));
			}
			// Only exactly three arguments act, and an unrecognised type in args[0] gets no reply.
			// Four or more arguments also get no reply.
			if(args.length == 3) {
				if(args[0].equalsIgnoreCase("kick")) {
					// Looks up an online player by name, and null means no online player matched.
					Player target = Bukkit.getServer().getPlayer(args[1]);
					if(target == null) {
						player.sendMessage(color("&8[&6!&8]&7 That player is not online."));
					} else {
						if(args[2] == null) {
							player.sendMessage(color("&8[&6!&8]&7 Please specify a reason."));
						} else {
							target.kickPlayer(color("&8[&6!&8]&7 You have been kicked for &c" + args[2] + "&7 by &c" + player.getName()));
							player.sendMessage(color("&8[&6!&8]&7 You have kicked " + target.getName()));
						}
					}
				} else if(args[0].equalsIgnoreCase("ban")) {
					Player target = Bukkit.getServer().getPlayer(args[1]);
					if(target == null) {
						player.sendMessage(color("&8[&6!&8]&7 That player is not online."));
					} else {
						if(args[2] == null) {
							player.sendMessage(color("&8[&6!&8]&7 Please specify a reason."));
						} else {
							player.sendMessage(color("&8[&6!&8]&7 You have &c&lBANNED&r&7 " + target.getName()));
							target.kickPlayer(color("&8[&6!&8]&7 You have been &c&lBANNED&r&7 for " + args[2] + " by " + player.getName()));
							// The kick disconnects the target at once, and the ban flag keeps them
							// from rejoining.
							target.setBanned(true);
						}
					}
				} else if(args[0].equalsIgnoreCase("mute")) {
					Player target = Bukkit.getServer().getPlayer(args[1]);
					if(target == null) {
						player.sendMessage(color("&8[&6!&8]&7 That player is not online."));
					} else {
						if(args[2] == null) {
							player.sendMessage(color("&8[&6!&8]&7 Please specify a reason."));
						} else {
							// The list allows duplicates, so muting the same player twice adds
							// their name twice.
							muted.add(target.getName());
							player.sendMessage(color("&8[&6!&8]&7 You have muted " + target.getName()));
							target.sendMessage(color("&8[&6!&8]&7 You have been muted for &c" + args[2] + "&7 by &c" + player.getName()));
							// The value is stored as the string "true", for example under the key
							// muted.Steve.
							plugin.getConfig().set("muted." + target.getName(), "true");
							plugin.saveConfig();
						}
					}
				}
			}
		}
		
		// Returning true in every case means Bukkit never prints the command's usage text.
		return true;
	}
	
	public String color(String text) {
		// Turns every & into the section sign, so "&cHi" becomes "§cHi", and an & typed in a
		// reason is converted as well.
		return text.replace('&', '§');
	}
	
	public ArrayList<String> getMuted() {
		return this.muted;
	}
	
	public void setMuted(ArrayList<String> muted) {
		// Replaces the list reference, so later mutes are added to the list passed in.
		this.muted = muted;
	}

}
