// CraftBukkit 1.8.8 stand-in, its own NMS handle and connection too.
package org.bukkit.craftbukkit.v1_8_R3.entity;

import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.EntityDamageEvent;

public class CraftPlayer implements Player {
    /**
     * noDamageTicks never ticks down here.
     */
    public int id, noDamageTicks;
    public Location location;
    public boolean onGround = true, sprinting;
    public EntityDamageEvent lastDamageCause;
    public CraftPlayer playerConnection = this;

    public CraftPlayer getHandle() { return this; }
    public void sendPacket(Object packet) { System.out.println(packet); }
    public int getEntityId() { return id; }
    public Location getLocation() { return location; }
    public boolean isOnGround() { return onGround; }
    public int getNoDamageTicks() { return noDamageTicks; }
    /**
     * Fixed; the real value can be set.
     */
    public int getMaximumNoDamageTicks() { return 20; }
    public boolean isSprinting() { return sprinting; }
    public EntityDamageEvent getLastDamageCause() { return lastDamageCause; }
}
