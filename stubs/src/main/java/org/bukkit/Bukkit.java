package org.bukkit;

// Stands in for the API's static access to the running server.
public class Bukkit {

	static Server server;

	public static Server getServer() {
		return server;
	}

}
