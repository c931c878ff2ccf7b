// Bukkit API stand-in.
package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;

/**
 * Real event also carries velocity.
 */
public class PlayerVelocityEvent extends Event {
    private final Player player;

    public PlayerVelocityEvent(Player player) { this.player = player; }
    public Player getPlayer() { return player; }
}
