/*
 * Sends a 1.8.8 velocity packet for entityID over the given entity's own connection; anything but
 * a v1_8_R3 CraftPlayer fails the cast with ClassCastException.
 */
package coords;

import net.minecraft.server.v1_8_R3.PacketPlayOutEntityVelocity;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.entity.Entity;

public class Knockback_1_8 implements Knockback {

    public void sendKnockback(final Entity entity, final int entityID, final double xVelocity, final double yVelocity, final double zVelocity) {
        ((CraftPlayer) entity).getHandle().playerConnection.sendPacket(new PacketPlayOutEntityVelocity(entityID, xVelocity, yVelocity, zVelocity));
    }

}
