/*
 * Sends a 1.7.10 velocity packet for entityID over the given entity's own connection; anything but
 * a v1_7_R4 CraftPlayer fails the cast with ClassCastException.
 */
package coords;

import net.minecraft.server.v1_7_R4.PacketPlayOutEntityVelocity;
import org.bukkit.craftbukkit.v1_7_R4.entity.CraftPlayer;
import org.bukkit.entity.Entity;

public class Knockback_1_7 implements Knockback {

    public void sendKnockback(final Entity entity, final int entityID, final double xVelocity, final double yVelocity, final double zVelocity) {
        ((CraftPlayer) entity).getHandle().playerConnection.sendPacket(new PacketPlayOutEntityVelocity(entityID, xVelocity, yVelocity, zVelocity));
    }

}
