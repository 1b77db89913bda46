package org.bukkit.event.player;

import org.bukkit.entity.Player;

// Stands in for the API's event of a player chatting.
public class PlayerChatEvent {

	private final Player player;
	private boolean cancelled;

	public PlayerChatEvent(Player player) {
		this.player = player;
	}

	public Player getPlayer() {
		return player;
	}

	public void setCancelled(boolean cancelled) {
		this.cancelled = cancelled;
	}

	public boolean isCancelled() {
		return cancelled;
	}

}
