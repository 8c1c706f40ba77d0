/*
 * Each method changes one field of a player's stored record. It reads the whole JSON file, builds
 * a new Data with that field replaced and the rest copied, then overwrites the file. A caller that
 * changes several fields makes one read-write round per field, and the file must already exist.
 */
package com.syreren.lifeplugin;

import com.google.gson.Gson;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Reader;
import java.util.Date;

import org.bukkit.entity.Player;

public class WritePlayerDataFile {
    public void setLifeCount(Player player,int lifeCount){
        Gson gson = new Gson();
        File f = new File(LifePlugin.datafolder, player.getUniqueId()+".json");
        Reader reader = null;
        try {
            reader = new FileReader(f);
            Data savedData = gson.fromJson(reader, Data.class);
            reader.close();
            // Unlike the other two methods, this one takes the username from the player's display
            // name instead of the saved record; the ban flag and date are kept.
            Data data = new Data(player.getDisplayName(), player.getUniqueId().toString(),lifeCount,savedData.isBanned(),savedData.getDate());

                FileWriter fileWriter = new FileWriter(f,false);
                gson.toJson(data,fileWriter);
                fileWriter.flush();
                fileWriter.close();

        } catch (FileNotFoundException e) {
            // A missing file becomes an unchecked exception; LifeCount checks that the file exists
            // before it calls this method.
            throw new RuntimeException(e);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    public void setBanPlayer(Player player,Boolean banned){
        Gson gson = new Gson();
        File f = new File(LifePlugin.datafolder, player.getUniqueId()+".json");
        Reader reader = null;
        try {
            reader = new FileReader(f);
                // Read before opening the writer, which truncates the file
                Data savedData = gson.fromJson(reader, Data.class);
                reader.close();
            FileWriter fileWriter = new FileWriter(f,false);
                // Only the ban flag changes; the lives, date and identity come from the saved
                // record.
                Data data = new Data(savedData.getUsername(), savedData.getUuid(),savedData.getLifeCount(),banned,savedData.getDate());
                gson.toJson(data,fileWriter);
                fileWriter.flush();
                fileWriter.close();
            } catch (FileNotFoundException e) {
                throw new RuntimeException(e);
            } catch (IOException e) {
            throw new RuntimeException(e);
        }

    }
    public void setDate(Player player, Date date){
        Gson gson = new Gson();
        File f = new File(LifePlugin.datafolder, player.getUniqueId()+".json");
        Reader reader = null;
        try {
            reader = new FileReader(f);
            // Read before opening the writer, which truncates the file
            Data savedData = gson.fromJson(reader,Data.class);
            reader.close();
            FileWriter fileWriter = new FileWriter(f,false);
            // Only the date changes; the ban flag and lives come from the saved record.
            Data data = new Data(savedData.getUsername(), savedData.getUuid(),savedData.getLifeCount(),savedData.isBanned(),date);
            gson.toJson(data,fileWriter);
            fileWriter.flush();
            fileWriter.close();
        } catch (FileNotFoundException e) {
            throw new RuntimeException(e);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

}
