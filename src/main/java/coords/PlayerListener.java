/*
 * Replaces player-versus-player knockback. The damage handler builds a velocity from the
 * attacker's position, facing and sprinting together with the plugin's multipliers, then hands it
 * to the plugin's Knockback. The velocity handler cancels velocity events for players whose last
 * damage came from a player. Multipliers are read from SmoothKnock on every hit, so command
 * changes apply immediately.
 */
package coords;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.player.PlayerVelocityEvent;
import org.bukkit.util.Vector;

public class PlayerListener implements Listener {

    private SmoothKnock plugin;

    public PlayerListener(final SmoothKnock plugin) {
        this.plugin = plugin;
    }

    /**
     * HIGHEST priority runs after lower-priority listeners, so any cancellation they make is
     * honoured by the check below.
     */
    @EventHandler(priority = EventPriority.HIGHEST)
    public void onEntityDamageByEntity(final EntityDamageByEntityEvent e) {
        if (e.isCancelled() || !(e.getEntity() instanceof Player) || !(e.getDamager() instanceof Player)) {
            return;
        }

        final Player entity = (Player) e.getEntity();

        // Ignore hits while the victim is still in the first half of its invulnerability period
        if (entity.getNoDamageTicks() > entity.getMaximumNoDamageTicks() / 2) {
            return;
        }

        final Player damager = (Player) e.getDamager();

        // A non-sprinting attacker gives 35% of the horizontal knockback; the vertical part is
        // unaffected.
        final double sprintMultiplier = damager.isSprinting() ? 1.0 : 0.35;
        // Air multipliers apply only while the victim is off the ground; on the ground they become
        // 1.
        final double airHorizontalMultiplier = entity.isOnGround() ? 1.0 : plugin.getAirHorizontalMultiplier();
        final double airVerticalMultiplier = entity.isOnGround() ? 1.0 : plugin.getAirVerticalMultiplier();
        final double horizontalMultiplier = plugin.getHorizontalMultiplier();
        final double verticalMultiplier = plugin.getVerticalMultiplier();

        // Horizontal knockback averages the attacker-to-victim direction with the attacker's facing direction
        Vector velocity = entity.getLocation().toVector().subtract(damager.getLocation().toVector()).setY(0);
        // When both players share the same x and z, the vector stays zero instead of being
        // normalized.
        if (velocity.getX() != 0 || velocity.getZ() != 0) velocity.normalize();
        Vector direction = damager.getLocation().getDirection().setY(0).normalize();

        // Example: the victim is due +x of the attacker (1,0,0) and the attacker faces +z (0,0,1);
        // the average is (0.5,0,0.5). With all multipliers at 1 and the attacker sprinting, x and
        // z are 0.5; without sprinting they are 0.175.
        velocity.setX(((velocity.getX() + direction.getX()) / 2.0) * airHorizontalMultiplier * horizontalMultiplier * sprintMultiplier);
        velocity.setZ(((velocity.getZ() + direction.getZ()) / 2.0) * airHorizontalMultiplier * horizontalMultiplier * sprintMultiplier);
        // Vertical knockback ignores direction and sprinting: a base of 0.35 scaled by the air and
        // ground vertical multipliers.
        velocity.setY(0.35D * airVerticalMultiplier * verticalMultiplier);

        plugin.getKnockback().sendKnockback(entity, entity.getEntityId(), velocity.getX(), velocity.getY(), velocity.getZ());
    }


    @EventHandler
    public void onPlayerVelocity(final PlayerVelocityEvent e) {

        final Player p = e.getPlayer();
        final EntityDamageEvent lastDamageCause = p.getLastDamageCause();

        // Cancels every velocity change, not only knockback, for as long as the player's last
        // damage cause is a hit by a player, so server-applied velocity does not add to the one
        // sent above.
        if (lastDamageCause != null) {
            if (lastDamageCause instanceof EntityDamageByEntityEvent) {

                if (((EntityDamageByEntityEvent) lastDamageCause).getDamager() instanceof Player) {
                    e.setCancelled(true);
                }

            }
        }
    }
}
