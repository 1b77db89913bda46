package org.bukkit.entity;

import java.io.PrintStream;

import org.bukkit.command.CommandSender;

// Stands in for the API's player, kept by the stand-in server by name.
public class Player implements CommandSender {

	private final String name;
	private final PrintStream out;
	private boolean op, banned, online;

	public Player(String name, PrintStream out) {
		this.name = name;
		this.out = out;
	}

	public String getName() {
		return name;
	}

	/**
	 * Any permission name yields the op flag, unlike Bukkit, where permissions are granted one by
	 * one.
	 */
	public boolean hasPermission(String permission) {
		return op;
	}

	public void setOp(boolean op) {
		this.op = op;
	}

	public void sendMessage(String message) {
		out.println("[to " + name + "] " + message);
	}

	public void kickPlayer(String message) {
		if (online) {
			online = false;
			out.println(name + " was kicked: " + message);
		}
	}

	public boolean isOnline() {
		return online;
	}

	public void setOnline(boolean online) {
		this.online = online;
	}

	public boolean isBanned() {
		return banned;
	}

	public void setBanned(boolean banned) {
		this.banned = banned;
	}

}
