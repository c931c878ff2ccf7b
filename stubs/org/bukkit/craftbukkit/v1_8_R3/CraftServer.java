// Spigot 1.8.8 server stand-in.
package org.bukkit.craftbukkit.v1_8_R3;

import java.nio.file.Paths;
import java.util.*;
import org.bukkit.*;
import org.bukkit.command.*;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.player.PlayerVelocityEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

// It is the console too, with every permission.
public class CraftServer implements Server, CommandSender {
    private final PluginManager pluginManager = new PluginManager();
    private Map<String, Object> description;
    private int lastId;
    public JavaPlugin plugin;

    public static void main(String[] args) throws Exception {
        new CraftServer().start();
    }

    public PluginManager getPluginManager() { return pluginManager; }
    public boolean hasPermission(String permission) { return true; }
    public void sendMessage(String message) { System.out.println(message); }

    protected void start() throws Exception {
        enable();
        for (Scanner in = new Scanner(System.in); in.hasNextLine(); ) {
            dispatch(in.nextLine());
        }
    }

    public void enable() throws Exception {
        Bukkit.setServer(this);
        description = new Yaml().load(getClass().getResourceAsStream("/plugin.yml"));
        plugin = (JavaPlugin) Class.forName((String) description.get("main")).getConstructor().newInstance();
        plugin.dataFolder = Paths.get("plugins", (String) description.get("name"));
        plugin.enabled = true;
        plugin.onEnable();
    }

    // A command, or "hit ax az yaw bx bz [sprint] [air]".
    public void dispatch(String line) throws Exception {
        String[] words = line.trim().split(" +");
        if (words[0].equals("hit")) {
            double[] at = Arrays.stream(words, 1, 6).mapToDouble(Double::parseDouble).toArray();
            CraftPlayer damager = player(at[0], at[1], (float) at[2]);
            CraftPlayer victim = player(at[3], at[4], 0);
            damager.sprinting = line.contains("sprint");
            victim.onGround = !line.contains("air");
            hit(damager, victim);
        } else if (((Map) description.get("commands")).containsKey(words[0]) && plugin.enabled) {
            plugin.onCommand(this, new Command(words[0]), words[0], Arrays.copyOfRange(words, 1, words.length));
        } else {
            System.out.println("Unknown command or plugin disabled: " + words[0]);
        }
    }

    public void hit(CraftPlayer damager, CraftPlayer victim) throws Exception {
        EntityDamageByEntityEvent damage = new EntityDamageByEntityEvent(damager, victim);
        pluginManager.callEvent(damage);
        if (!damage.isCancelled()) {
            victim.lastDamageCause = damage;
            victim.noDamageTicks = victim.getMaximumNoDamageTicks();
            PlayerVelocityEvent velocity = new PlayerVelocityEvent(victim);
            // Fires the velocity event at once; real servers fire it later from the entity
            // tracker.
            pluginManager.callEvent(velocity);
            if (!velocity.isCancelled()) {
                // Prints instead of moving the player.
                System.out.println("vanilla knockback");
            }
        }
    }

    public CraftPlayer player(double x, double z, float yaw) {
        CraftPlayer player = newPlayer();
        player.id = ++lastId;
        player.location = new Location(x, z, yaw);
        return player;
    }

    protected CraftPlayer newPlayer() { return new CraftPlayer(); }
}
