// CraftBukkit 1.7.10 server stand-in.
package org.bukkit.craftbukkit.v1_7_R4;

import org.bukkit.craftbukkit.v1_7_R4.entity.CraftPlayer;

public class CraftServer extends org.bukkit.craftbukkit.v1_8_R3.CraftServer {
    public static void main(String[] args) throws Exception {
        new CraftServer().start();
    }

    protected CraftPlayer newPlayer() { return new CraftPlayer(); }
}
