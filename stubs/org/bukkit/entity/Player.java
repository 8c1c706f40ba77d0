// Stand-in for the server's Bukkit API.
package org.bukkit.entity;

import java.util.UUID;

import net.md_5.bungee.api.ChatMessageType;
import net.md_5.bungee.api.chat.BaseComponent;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.PlayerInventory;

public interface Player extends CommandSender {
    String getName();
    String getDisplayName();
    UUID getUniqueId();
    GameMode getGameMode();
    void setGameMode(GameMode mode);
    Location getLocation();
    PlayerInventory getInventory();
    void kickPlayer(String message);
    void playSound(Location location, Sound sound, float volume, float pitch);
    Spigot spigot();

    class Spigot {
        public void sendMessage(ChatMessageType position, BaseComponent... components) {
            throw new UnsupportedOperationException();
        }
    }
}
