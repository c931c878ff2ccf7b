// Bukkit API stand-in.
package org.bukkit;

public final class Bukkit {
    private static Server server;

    public static Server getServer() { return server; }
    /**
     * Real Bukkit refuses a second server.
     */
    public static void setServer(Server server) { Bukkit.server = server; }
}
