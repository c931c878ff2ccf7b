// Bukkit API stand-in.
package org.bukkit.util;

public class Vector {
    private double x, y, z;

    public Vector(double x, double y, double z) { this.x = x; this.y = y; this.z = z; }
    public Vector subtract(Vector other) { return setX(x - other.x).setY(y - other.y).setZ(z - other.z); }

    public Vector normalize() {
        double length = Math.sqrt(x * x + y * y + z * z);
        return setX(x / length).setY(y / length).setZ(z / length);
    }

    public double getX() { return x; }
    public double getY() { return y; }
    public double getZ() { return z; }
    public Vector setX(double x) { this.x = x; return this; }
    public Vector setY(double y) { this.y = y; return this; }
    public Vector setZ(double z) { this.z = z; return this; }
}
