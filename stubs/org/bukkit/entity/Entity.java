// Bukkit API stand-in.
package org.bukkit.entity;

import org.bukkit.Location;

public interface Entity {
    int getEntityId();
    Location getLocation();
    boolean isOnGround();
}
