// CraftBukkit 1.7.10 stand-in.
package org.bukkit.craftbukkit.v1_7_R4.entity;

public class CraftPlayer extends org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer {
}
