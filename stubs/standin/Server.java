// Stand-in for the Minecraft server behind the Bukkit API: its players, listeners and scheduled tasks.
package standin;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;

public final class Server implements PluginManager, BukkitScheduler {

    private record Handler(Listener listener, Method method) {
    }

    private record Task(Runnable task, long start, long period) {
    }

    private final Map<String, StandInPlayer> players = new LinkedHashMap<>();
    private final List<Handler> handlers = new ArrayList<>();
    private final List<Task> tasks = new ArrayList<>();
    private long tick;

    public StandInPlayer player(String name) {
        return players.computeIfAbsent(name, StandInPlayer::new);
    }

    public Collection<? extends Player> getOnlinePlayers() {
        return players.values().stream().filter(player -> player.online).toList();
    }

    @Override
    public void registerEvents(Listener listener, Plugin plugin) {
        // Only public methods are taken and the plugin argument is ignored; handlers run in
        // registration order, while Bukkit also takes non-public handler methods and orders
        // handlers by priority.
        for (Method method : listener.getClass().getMethods()) {
            if (method.isAnnotationPresent(EventHandler.class) && method.getParameterCount() == 1) {
                handlers.add(new Handler(listener, method));
            }
        }
    }

    @Override
    public void callEvent(Event event) {
        for (Handler handler : handlers) {
            if (handler.method().getParameterTypes()[0].isInstance(event)) {
                try {
                    handler.method().invoke(handler.listener(), event);
                } catch (ReflectiveOperationException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public int scheduleSyncRepeatingTask(Plugin plugin, Runnable task, long delay, long period) {
        tasks.add(new Task(task, tick + Math.max(delay, 1), period));
        return tasks.size();
    }

    /** Lets count ticks pass, running each task that falls due. */
    public void tick(long count) {
        for (long i = 0; i < count; i++) {
            tick++;
            for (Task task : tasks) {
                if (tick >= task.start() && (tick - task.start()) % task.period() == 0) {
                    try {
                        task.task().run();
                    } catch (RuntimeException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }
}
