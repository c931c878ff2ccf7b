// Bukkit API stand-in.
package org.bukkit;

import org.bukkit.util.Vector;

public class Location {
    private double x, z;
    private float yaw;

    public Location(double x, double z, float yaw) { this.x = x; this.z = z; this.yaw = yaw; }
    /**
     * Drops y, which real Location keeps.
     */
    public Vector toVector() { return new Vector(x, 0, z); }
    public Vector getDirection() { return new Vector(-Math.sin(Math.toRadians(yaw)), 0, Math.cos(Math.toRadians(yaw))); }
}
