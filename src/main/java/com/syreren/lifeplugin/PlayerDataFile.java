/*
 * Writes a fresh record for a player with three lives, not banned, and the current time as the
 * date, overwriting any file already there.
 */
package com.syreren.lifeplugin;

import com.google.gson.Gson;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Date;

import org.bukkit.entity.Player;

public class PlayerDataFile {

    public static void createPlayerDataFile(Player player) {

        try {
            // The current time becomes the date, so a new file never holds a null date.
            Data data = new Data(player.getName(), player.getUniqueId().toString(), 3, false,new Date());

            File f = new File(LifePlugin.datafolder, player.getUniqueId() + ".json");

            if (!f.exists()) {
                f.createNewFile();
            }

            FileWriter fileWriter = new FileWriter(f, false);
            Gson gson = new Gson();
            gson.toJson(data, fileWriter);
            fileWriter.flush();
            fileWriter.close();
        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (IOException ex) {
            // Disk errors become unchecked exceptions, so callers need no throws clause.
            throw new RuntimeException(ex);
        }

    }
}
