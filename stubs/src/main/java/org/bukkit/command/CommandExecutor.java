package org.bukkit.command;

// Stands in for the API's handler of a command.
public interface CommandExecutor {

	boolean onCommand(CommandSender sender, Command cmd, String label, String[] args);

}
