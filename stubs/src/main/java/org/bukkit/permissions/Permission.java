package org.bukkit.permissions;

// Stands in for the API's named permission.
public class Permission {

	public Permission(String name) {
	}

}
