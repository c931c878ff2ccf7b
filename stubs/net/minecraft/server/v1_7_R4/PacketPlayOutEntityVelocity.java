// Minecraft 1.7.10 stand-in.
package net.minecraft.server.v1_7_R4;

public class PacketPlayOutEntityVelocity extends net.minecraft.server.v1_8_R3.PacketPlayOutEntityVelocity {
    public PacketPlayOutEntityVelocity(int id, double x, double y, double z) { super(id, x, y, z); }
}
