// Bukkit API stand-in.
package org.bukkit.plugin.java;

import java.nio.file.*;
import org.bukkit.*;
import org.bukkit.command.*;
import org.bukkit.configuration.file.FileConfiguration;
import org.yaml.snakeyaml.Yaml;

public class JavaPlugin {
    public Path dataFolder;
    public boolean enabled;
    private FileConfiguration config;

    public void onEnable() { }
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) { return false; }
    public Server getServer() { return Bukkit.getServer(); }
    /**
     * Null until saveDefaultConfig; real getConfig loads on first use.
     */
    public FileConfiguration getConfig() { return config; }

    public void saveDefaultConfig() {
        Path file = dataFolder.resolve("config.yml");
        try {
            if (Files.notExists(file)) {
                Files.createDirectories(dataFolder);
                Files.copy(getClass().getResourceAsStream("/config.yml"), file);
            }
            // Real saveDefaultConfig only copies, never loads.
            config = new FileConfiguration(new Yaml().load(new String(Files.readAllBytes(file), "UTF-8")));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void saveConfig() {
        try {
            Files.write(dataFolder.resolve("config.yml"), new Yaml().dump(config.values).getBytes("UTF-8"));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
