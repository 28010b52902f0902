// Stand-in for Bukkit's org.bukkit.plugin.PluginManager: calls each event on every registered @EventHandler
// method whose parameter type the event is, and enables and disables plug-ins.
package org.bukkit.plugin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.logging.Level;

import org.bukkit.Bukkit;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.server.PluginDisableEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {
	private record Handler(JavaPlugin plugin, Listener listener, Method method) {}

	private final List<Handler> handlers = new CopyOnWriteArrayList<>();

	public void registerEvents(Listener listener, JavaPlugin plugin) {
		// Only public methods are seen here; Bukkit also registers non-public methods that the
		// listener class declares.
		for (Method method : listener.getClass().getMethods())
			if (method.isAnnotationPresent(EventHandler.class))
				handlers.add(new Handler(plugin, listener, method));
	}

	/** As Bukkit does, a handler's exception is logged and the other handlers still run. */
	public void callEvent(Event event) {
		// Handlers run in registration order; Bukkit sorts them by EventPriority and skips
		// cancelled events for ignoreCancelled handlers.
		for (Handler handler : handlers) {
			if (!handler.method.getParameterTypes()[0].isInstance(event))
				continue;
			try {
				handler.method.invoke(handler.listener, event);
			} catch (InvocationTargetException | IllegalAccessException e) {
				Bukkit.getServer().getLogger().log(Level.SEVERE, "Could not pass " + event.getClass().getSimpleName()
						+ " to " + handler.plugin.getName(), e instanceof InvocationTargetException ? e.getCause() : e);
			}
		}
	}

	public void unregisterEvents(JavaPlugin plugin) { handlers.removeIf(handler -> handler.plugin == plugin); }

	public void enablePlugin(JavaPlugin plugin) {
		try {
			plugin.setEnabled(true);
		} catch (RuntimeException | Error e) {
			Bukkit.getServer().getLogger().log(Level.SEVERE, "Error occurred while enabling " + plugin.getName(), e);
		}
	}

	public void disablePlugin(JavaPlugin plugin) {
		if (!plugin.isEnabled())
			return;
		callEvent(new PluginDisableEvent(plugin));
		plugin.setEnabled(false);
		unregisterEvents(plugin);
	}
}
