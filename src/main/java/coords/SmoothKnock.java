/*
 * Plugin entry point. On enable it loads four knockback multipliers and the command permission
 * settings from config, picks a Knockback implementation matching the server version and registers
 * PlayerListener, or disables itself when none matches. The /kb and /airkb commands replace the
 * ground or air multiplier pair both in memory and in the saved config. PlayerListener reads these
 * values through the getters on each hit.
 */
package coords;

import org.apache.commons.lang.math.NumberUtils;
import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.java.JavaPlugin;

public class SmoothKnock extends JavaPlugin {

    /**
     * The air pair applies only to airborne victims and multiplies with the base pair, which
     * applies to every hit.
     */
    private double airHorizontalMultiplier, airVerticalMultiplier, horizontalMultiplier, verticalMultiplier;

    /**
     * Both are read from config at enable and shared by both commands.
     */
    private String permission, permissionMessage;

    /**
     * Stays null unless setupKnockback matches a version; the listener is registered only when it
     * is set.
     */
    private Knockback knockback;

    /**
     * Takes the fourth dot-separated segment of the server class's package name and maps two
     * version tags to implementations. Any other tag, or a package name with fewer than four
     * segments, returns false.
     */
    private boolean setupKnockback() {
        String version;
        try {
            version = Bukkit.getServer().getClass().getPackage().getName().replace(".", ",").split(",")[3];
        } catch (ArrayIndexOutOfBoundsException e) {
            return false;
        }
        if (version.equals("v1_7_R4")) {
            knockback = new Knockback_1_7();
        } else if (version.equals("v1_8_R3")) {
            knockback = new Knockback_1_8();
        }
        if (knockback != null) {
            return true;
        } else {
            return false;
        }
    }

    public Knockback getKnockback() {
        return knockback;
    }

    public void onEnable() {

        // Writes the bundled config only when none exists, so the reads below find values; a
        // missing key reads as 0.
        saveDefaultConfig();

        airHorizontalMultiplier = getConfig().getDouble("airHorizontalMultiplier");
        airVerticalMultiplier = getConfig().getDouble("airVerticalMultiplier");
        horizontalMultiplier = getConfig().getDouble("horizontalMultiplier");
        verticalMultiplier = getConfig().getDouble("verticalMultiplier");

        permission = getConfig().getString("permission");
        permissionMessage = getConfig().getString("permissionMessage");

        if (setupKnockback()) {
            getServer().getPluginManager().registerEvents(new PlayerListener(this), this);
        } else {
            // Without a matching implementation, no listener is registered and the plugin shuts
            // itself down.
            getServer().getPluginManager().disablePlugin(this);
        }

    }

    /**
     * Both commands run the same checks: permission, then exactly two arguments, then both
     * arguments parseable as numbers. Always returns true, so Bukkit never shows the usage text
     * from plugin.yml.
     */
    public boolean onCommand(final CommandSender cs, final Command cmd, final String s, final String[] args) {

        if (cmd.getName().equalsIgnoreCase("airkb")) {
            final String invalidUsage = "§cUsage: /airkb <horizontal multiplier> <vertical multiplier>";

            if (!cs.hasPermission(permission)) {
                cs.sendMessage(permissionMessage);
                return true;
            }
            if (args.length != 2) {
                cs.sendMessage(invalidUsage);
                return true;
            }
            // Unparseable text yields -128, which the check below rejects. For example, "abc" and
            // "-127.5" are refused, while "-127" and anything above it are accepted.
            final double horizontalMultiplier = NumberUtils.toDouble(args[0], -128);
            final double verticalMultiplier = NumberUtils.toDouble(args[1], -128);
            if (horizontalMultiplier < -127 || verticalMultiplier < -127) {
                cs.sendMessage(invalidUsage);
                return true;
            }

            // Takes effect on the next hit, because the listener reads these through the getters.
            airHorizontalMultiplier = horizontalMultiplier;
            airVerticalMultiplier = verticalMultiplier;

            // Saved so the next onEnable loads the same values instead of the old ones.
            getConfig().set("airHorizontalMultiplier", horizontalMultiplier);
            getConfig().set("airVerticalMultiplier", verticalMultiplier);
            saveConfig();
            cs.sendMessage("§aSet air knockback values to " + horizontalMultiplier + " and " + verticalMultiplier + ".");

        } else if (cmd.getName().equalsIgnoreCase("kb")) {
            final String invalidUsage = "§cUsage: /kb <horizontal multiplier> <vertical multiplier>";

            if (!cs.hasPermission(permission)) {
                cs.sendMessage(permissionMessage);
                return true;
            }
            if (args.length != 2) {
                cs.sendMessage(invalidUsage);
                return true;
            }
            // Uses the same parsing and -128 sentinel as /airkb.
            final double horizontalMultiplier = NumberUtils.toDouble(args[0], -128);
            final double verticalMultiplier = NumberUtils.toDouble(args[1], -128);
            if (horizontalMultiplier < -127 || verticalMultiplier < -127) {
                cs.sendMessage(invalidUsage);
                return true;
            }

            // These base multipliers apply to every hit, whether or not the victim is on the
            // ground.
            this.horizontalMultiplier = horizontalMultiplier;
            this.verticalMultiplier = verticalMultiplier;

            getConfig().set("horizontalMultiplier", horizontalMultiplier);
            getConfig().set("verticalMultiplier", verticalMultiplier);
            saveConfig();
            cs.sendMessage("§aSet knockback values to " + horizontalMultiplier + " and " + verticalMultiplier + ".");

        }

        return true;
    }

    /**
     * Read by PlayerListener only when the victim is off the ground; otherwise it uses 1.
     */
    public double getAirHorizontalMultiplier() {
        return airHorizontalMultiplier;
    }

    public double getAirVerticalMultiplier() {
        return airVerticalMultiplier;
    }

    public double getHorizontalMultiplier() {
        return horizontalMultiplier;
    }

    public double getVerticalMultiplier() {
        return verticalMultiplier;
    }

}
