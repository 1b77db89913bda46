package org.bukkit.event;

// Stands in for the API's mark on a class with event methods.
public interface Listener {
}
