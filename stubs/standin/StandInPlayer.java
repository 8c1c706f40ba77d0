// Stand-in for a player on the Minecraft server: keeps and prints what the server sends or gives it.
package standin;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import net.md_5.bungee.api.ChatMessageType;
import net.md_5.bungee.api.chat.BaseComponent;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public final class StandInPlayer implements Player {

    public final List<String> received = new ArrayList<>();
    public final List<ItemStack> items = new ArrayList<>();
    boolean online;
    private final String name;
    private final UUID uuid;
    private final Location location = new Location();
    private GameMode gameMode = GameMode.SURVIVAL;

    StandInPlayer(String name) {
        this.name = name;
        this.uuid = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
    }

    private void tell(String line) {
        received.add(line);
        System.out.println("[" + name + "] " + line);
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getDisplayName() {
        return name;
    }

    @Override
    public UUID getUniqueId() {
        return uuid;
    }

    @Override
    public GameMode getGameMode() {
        return gameMode;
    }

    @Override
    public void setGameMode(GameMode mode) {
        gameMode = mode;
    }

    @Override
    public Location getLocation() {
        return location;
    }

    @Override
    public void sendMessage(String message) {
        tell(message);
    }

    @Override
    public void kickPlayer(String message) {
        online = false;
        tell("kicked: " + message);
    }

    @Override
    public void playSound(Location location, Sound sound, float volume, float pitch) {
        // Location, volume and pitch are ignored; only the sound is recorded.
        tell("sound " + sound);
    }

    @Override
    public Spigot spigot() {
        return new Spigot() {
            @Override
            public void sendMessage(ChatMessageType position, BaseComponent... components) {
                tell(position + " " + BaseComponent.toLegacyText(components));
            }
        };
    }

    @Override
    public PlayerInventory getInventory() {
        // Every stack is appended as the same object and nothing is ever left over, where Bukkit's
        // inventory merges stacks into slots and returns what did not fit.
        return stacks -> {
            for (ItemStack stack : stacks) {
                items.add(stack);
                tell("given " + stack);
            }
            return new HashMap<>();
        };
    }
}
