// Bukkit API stand-in.
package org.bukkit.configuration.file;

import java.util.Map;

public class FileConfiguration {
    public final Map<String, Object> values;

    public FileConfiguration(Map<String, Object> values) { this.values = values; }
    /**
     * Missing key throws; real returns 0.
     */
    public double getDouble(String path) { return ((Number) values.get(path)).doubleValue(); }
    public String getString(String path) { return (String) values.get(path); }
    public void set(String path, Object value) { values.put(path, value); }
}
