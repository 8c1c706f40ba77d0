// Stand-in for the Minecraft server's start: loads the plug-in that plugin.yml names and drives it with lines
// from standard input (join, death, use, gamemode, command, tick).
package standin;

import java.io.File;
import java.io.InputStream;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.command.PluginCommand;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public final class Main {

    private static Server server;
    private static JavaPlugin plugin;
    private static final Map<String, PluginCommand> commands = new HashMap<>();

    public static void main(String[] args) throws Exception {
        load(new File("plugins"));
        Scanner in = new Scanner(System.in);
        while (in.hasNextLine()) {
            run(in.nextLine());
        }
        plugin.onDisable();
    }

    @SuppressWarnings("unchecked")
    public static Server load(File pluginsFolder) throws Exception {
        Map<String, Object> description;
        try (InputStream in = Main.class.getResourceAsStream("/plugin.yml")) {
            description = new Yaml().load(in);
        }
        server = new Server();
        Bukkit.setServer(server);
        commands.clear();
        for (String name : ((Map<String, Object>) description.get("commands")).keySet()) {
            commands.put(name, new PluginCommand());
        }
        plugin = (JavaPlugin) Class.forName((String) description.get("main")).getConstructor().newInstance();
        plugin.init(new File(pluginsFolder, (String) description.get("name")), commands);
        plugin.onEnable();
        return server;
    }

    public static void run(String line) {
        String[] words = line.trim().split("\\s+");
        try {
            StandInPlayer player = words[0].equals("tick") ? null : server.player(words[1]);
            switch (words[0]) {
                case "join" -> {
                    player.online = true;
                    server.callEvent(new PlayerJoinEvent(player));
                }
                case "death" -> server.callEvent(new PlayerDeathEvent(player));
                // The used item is the first stack with an amount above zero, or null, not the
                // item held in hand as on a server.
                case "use" -> server.callEvent(new PlayerInteractEvent(player,
                        player.items.stream().filter(item -> item.getAmount() > 0).findFirst().orElse(null)));
                case "gamemode" -> player.setGameMode(GameMode.valueOf(words[2].toUpperCase()));
                // An undeclared command name gives null here and the exception is printed, where a
                // server reports an unknown command.
                case "command" -> commands.get(words[2]).execute(player, words[2], Arrays.copyOfRange(words, 3, words.length));
                case "tick" -> server.tick(Long.parseLong(words[1]));
                default -> System.out.println("Unknown line: " + line);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }
}
