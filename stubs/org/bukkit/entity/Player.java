// Bukkit API stand-in.
package org.bukkit.entity;

import org.bukkit.event.entity.EntityDamageEvent;

public interface Player extends Entity {
    int getNoDamageTicks();
    int getMaximumNoDamageTicks();
    boolean isSprinting();
    EntityDamageEvent getLastDamageCause();
}
