/*
 * Plugin entry point: it registers the event listener and the withdraw command, and stores the
 * data folder in the static field that the file classes read. Once a second it shows every online
 * player's lives on the action bar.
 */
package com.syreren.lifeplugin;

import java.io.File;

import net.md_5.bungee.api.ChatMessageType;
import net.md_5.bungee.api.chat.TextComponent;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public final class LifePlugin extends JavaPlugin {

    public static File datafolder;
    @Override
    public void onEnable() {
        // Plugin startup logic
        Bukkit.getPluginManager().registerEvents(new LifeListener(),this);

        // Delay 0 and a period of 20 ticks, which is once a second at the normal tick rate; each
        // run reads each online player's file.
        Bukkit.getScheduler().scheduleSyncRepeatingTask(this,()->{
            for (Player player : Bukkit.getOnlinePlayers()) {
                int lifeCount = LifeCount.getLifeCount(player);

                player.spigot().sendMessage(ChatMessageType.ACTION_BAR, TextComponent.fromLegacyText("§2Lives: "+lifeCount));


            }

        },0L,20L);


         datafolder = getDataFolder();

        if(!getDataFolder().exists()){


            getDataFolder().mkdirs();

        }

        getCommand("withdraw").setExecutor(new WithdrawCommand());

    }

    @Override
    public void onDisable() {
    }

}
