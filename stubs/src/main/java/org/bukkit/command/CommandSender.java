package org.bukkit.command;

// Stands in for the API's sender of a command.
public interface CommandSender {

	String getName();

	boolean hasPermission(String permission);

	void sendMessage(String message);

}
