// Minecraft 1.8.8 stand-in.
package net.minecraft.server.v1_8_R3;

public class PacketPlayOutEntityVelocity {
    private final int id;
    private final double x, y, z;

    /**
     * Real packet clamps and scales these.
     */
    public PacketPlayOutEntityVelocity(int id, double x, double y, double z) { this.id = id; this.x = x; this.y = y; this.z = z; }

    public String toString() { return getClass().getPackage().getName().substring(21) + " velocity " + id + " " + x + " " + y + " " + z; }
}
