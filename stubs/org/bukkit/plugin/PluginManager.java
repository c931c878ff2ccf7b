// Bukkit API stand-in.
package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.*;
import org.bukkit.event.*;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {
    private final Map<Method, Listener> handlers = new LinkedHashMap<>();

    /**
     * Plugin argument is ignored.
     */
    public void registerEvents(Listener listener, JavaPlugin plugin) {
        for (Method method : listener.getClass().getDeclaredMethods()) {
            if (method.isAnnotationPresent(EventHandler.class)) {
                method.setAccessible(true);
                handlers.put(method, listener);
            }
        }
    }

    public void callEvent(Event event) throws Exception {
        for (EventPriority priority : EventPriority.values()) {
            for (Method method : handlers.keySet()) {
                if (method.getAnnotation(EventHandler.class).priority() == priority && method.getParameterTypes()[0].isInstance(event)) {
                    // Handler exceptions propagate; real servers log them and go on.
                    method.invoke(handlers.get(method), event);
                }
            }
        }
    }

    public void disablePlugin(JavaPlugin plugin) { plugin.enabled = false; }
}
