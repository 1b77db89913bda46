/*
 * Registers the punish command executor and listens for logins and chat, turning away banned
 * players at login and cancelling chat from anyone whose name has a muted entry in the plugin
 * config, which the mute command writes.
 */
package com.velsario;

import com.velsario.commands.Punish;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerChatEvent;
import org.bukkit.event.player.PlayerLoginEvent;
import org.bukkit.permissions.Permission;
import org.bukkit.plugin.java.JavaPlugin;

public class PunishCore extends JavaPlugin implements Listener {

	private Punish punish;

	Permission use = new Permission("propunish.use");

	@Override
	public void onEnable() {
		punish = new Punish(this);
		this.getCommand("punish").setExecutor(punish);
		getServer().getPluginManager().registerEvents(this, this);
		saveConfig();
	}

	@EventHandler
	public void onJoin(PlayerLoginEvent e) {
		Player p = e.getPlayer();
		if (p.isBanned()) {
			e.setKickMessage(color("&8[&6!&8]&7 You are &c&lBANNED&r&7."));
			e.getPlayer().kickPlayer(null);
		}
	}
	
	@EventHandler
	public void onChat(PlayerChatEvent e) {
		Player p = e.getPlayer();
		// A mute is any non-null string stored under muted.<name>; the stored value itself is not
		// inspected.
		if (getConfig().getString("muted." + p.getName()) != null) {
			e.setCancelled(true);
			p.sendMessage(color("&8[&6!&8]&7 You are have been muted."));
		}
	}

	public String color(String text) {
		return text.replace('&', '§');
	}

}
