package coords;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import org.bukkit.command.Command;
import org.bukkit.craftbukkit.v1_8_R3.CraftServer;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.junit.Before;
import org.junit.Test;

public class SmoothKnockTest {

    private final ByteArrayOutputStream out = new ByteArrayOutputStream();

    @Before
    public void setUp() {
        // Keeps kb values saved by an earlier test from leaking into this one.
        new File("plugins/SmoothKnock/config.yml").delete();
        System.setOut(new PrintStream(out, true));
    }

    private String run(final CraftServer server, final String... lines) throws Exception {
        server.enable();
        for (String line : lines) {
            server.dispatch(line);
        }
        return out.toString();
    }

    @Test
    public void kbOn1_8() throws Exception {
        assertEquals("§aSet knockback values to 2.0 and 1.0.\nv1_8_R3 velocity 2 1.0 0.35 1.0\nv1_8_R3 velocity 4 0.0 0.35 1.0\n", run(new CraftServer(), "kb 2 1", "hit 0 0 0 1 0 sprint", "hit 0 0 0 0 0 sprint"));
    }

    @Test
    public void airkbKeptOn1_7() throws Exception {
        run(new org.bukkit.craftbukkit.v1_7_R4.CraftServer(), "airkb 0.5 2");
        // The fresh server gets the air values only from the saved config, and the text still
        // starts with the first run's message.
        assertEquals("§aSet air knockback values to 0.5 and 2.0.\nv1_7_R4 velocity 2 0.0875 0.7 0.0875\n",
                run(new org.bukkit.craftbukkit.v1_7_R4.CraftServer(), "hit 0 0 0 1 0 air"));
    }

    @Test
    public void otherVersionDisabled() throws Exception {
        // An anonymous subclass sits in package coords, not a craftbukkit version package; the
        // plugin must end up disabled, leaving the stub's vanilla knockback.
        assertEquals("Unknown command or plugin disabled: kb\nvanilla knockback\n", run(new CraftServer() { }, "kb 2 1", "hit 0 0 0 1 0"));
    }

    @Test
    public void commandRules() throws Exception {
        final CraftServer server = new CraftServer();
        run(server, "kb 1", "kb one 1", "kb 1 -127.5");
        // A console without the permission.
        server.plugin.onCommand(new CraftServer() {
            public boolean hasPermission(final String permission) { return false; }
        }, new Command("kb"), "kb", new String[] {"2", "1"});
        server.hit(server.player(0, 0, 0), server.player(1, 0, 0));
        final String usage = "§cUsage: /kb <horizontal multiplier> <vertical multiplier>\n";
        // Each of the three malformed kb lines prints usage, and the last hit still shows the
        // default 0.175 values, so no command changed them.
        assertEquals(usage + usage + usage + "§cNo permission.\nv1_8_R3 velocity 2 0.175 0.35 0.175\n", out.toString());
    }

    @Test
    public void invulnerableOrCancelledHits() throws Exception {
        final CraftServer server = new CraftServer();
        run(server);
        final CraftPlayer victim = server.player(1, 0, 0);
        // Hitting the same victim again inside its 20 no-damage ticks, then a cancelled hit, must
        // add no packet line.
        server.hit(server.player(0, 0, 0), victim);
        server.hit(server.player(0, 0, 0), victim);
        server.getPluginManager().registerEvents(new Listener() {
            @EventHandler
            public void cancel(final EntityDamageByEntityEvent e) { e.setCancelled(true); }
        }, server.plugin);
        server.hit(server.player(0, 0, 0), server.player(1, 0, 0));
        assertEquals("v1_8_R3 velocity 1 0.175 0.35 0.175\n", out.toString());
    }

}
