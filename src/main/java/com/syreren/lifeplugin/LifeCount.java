/*
 * Static helpers that read and change a player's lives through the JSON file named after the
 * player's UUID, and create that file with defaults when it is missing.
 */
package com.syreren.lifeplugin;

import java.io.File;
import java.io.IOException;

import org.bukkit.entity.Player;

public class LifeCount {

    /**
     * Returns 0 for a banned player whatever count is stored, so callers treat banned players and
     * players with no lives the same way.
     */
    public static int getLifeCount(Player player) {
        File f = new File(LifePlugin.datafolder, player.getUniqueId()+".json");
        if (f.exists()) {
            ReadPlayerDataFile readPlayerDataFile = new ReadPlayerDataFile(player);
           if(readPlayerDataFile.banned){
               return 0;
           }else {
               return readPlayerDataFile.lifeCount;
           }
        } else {
           // A missing file is first created with three lives, so a new player reads back 3.
           PlayerDataFile.createPlayerDataFile(player);
            ReadPlayerDataFile readPlayerDataFile = new ReadPlayerDataFile(player);
            if(readPlayerDataFile.banned){
                return 0;
            }else {
                return readPlayerDataFile.lifeCount;
            }
        }
    }

    public static void setLifeCount(Player player,int lifeCount) throws IOException {
        File f = new File(LifePlugin.datafolder, player.getUniqueId()+".json");
        // When there is no file, only the default record is written and the given count is not
        // applied.
        if(!f.exists()){
            PlayerDataFile.createPlayerDataFile(player);
        }else{
            WritePlayerDataFile writePlayerDataFile = new WritePlayerDataFile();
            writePlayerDataFile.setLifeCount(player,lifeCount);
        }
    }
    public static void banPlayer(Player player){
        // The ban is set only when no lives remain or the player is already banned.
        if(getLifeCount(player) ==0) {
            WritePlayerDataFile writePlayerDataFile = new WritePlayerDataFile();
            writePlayerDataFile.setBanPlayer(player,true);
        }
    }
    public static void unbanPlayer(Player player){
        WritePlayerDataFile writePlayerDataFile = new WritePlayerDataFile();
        writePlayerDataFile.setBanPlayer(player,false);
    }
}
