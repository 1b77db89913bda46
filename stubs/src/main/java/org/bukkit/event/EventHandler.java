package org.bukkit.event;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

// Stands in for the API's mark on a listener's event methods.
@Retention(RetentionPolicy.RUNTIME)
public @interface EventHandler {
}
