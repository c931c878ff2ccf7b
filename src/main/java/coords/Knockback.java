/*
 * Defines how a knockback velocity, given by its three components, is delivered to an entity.
 */
package coords;

import org.bukkit.entity.Entity;

public interface Knockback {

    public void sendKnockback(final Entity entity, final int entityID, final double xVelocity, final double yVelocity, final double zVelocity);

}
