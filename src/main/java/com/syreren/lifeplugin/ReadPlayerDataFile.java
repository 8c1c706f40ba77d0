/*
 * Loads a player's JSON record once, in the constructor, and exposes the life count, ban flag and
 * date as public fields that callers read right after construction.
 */
package com.syreren.lifeplugin;

import com.google.gson.Gson;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.util.Date;

import org.bukkit.entity.Player;

public class ReadPlayerDataFile {
    public int lifeCount;
    public boolean banned;

    public Date date;

    public ReadPlayerDataFile(Player player) {
        File f = new File(LifePlugin.datafolder, player.getUniqueId() + ".json");
        Gson gson = new Gson();
        FileReader fileReader = null;
        try {
            // A missing file surfaces as a RuntimeException; LifeCount creates the file before it
            // reads.
            fileReader = new FileReader(f);
            Data data = gson.fromJson(fileReader, Data.class);
            this.lifeCount = data.getLifeCount();
            this.banned = data.isBanned();
            this.date = data.getDate();
            fileReader.close();

        } catch (FileNotFoundException e) {
            throw new RuntimeException(e);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }


}
