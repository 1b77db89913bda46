package org.bukkit.event.player;

import org.bukkit.entity.Player;

// Stands in for the API's event of a player logging in.
public class PlayerLoginEvent {

	private final Player player;
	private String kickMessage;

	public PlayerLoginEvent(Player player) {
		this.player = player;
	}

	public Player getPlayer() {
		return player;
	}

	public void setKickMessage(String kickMessage) {
		this.kickMessage = kickMessage;
	}

	public String getKickMessage() {
		return kickMessage;
	}

}
