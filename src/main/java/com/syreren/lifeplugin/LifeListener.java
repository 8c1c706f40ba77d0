/*
 * Applies the life rules to game events. Joining checks whether an out-of-lives player's 24-hour
 * wait is over, dying takes a life or bans and kicks the player, and using a Life item adds a
 * life. All state lives in the per-player file, which the helper classes read and rewrite on each
 * call.
 */
package com.syreren.lifeplugin;

import java.io.File;
import java.io.IOException;
import java.util.Date;

import org.bukkit.GameMode;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;

public class LifeListener implements Listener {

    @EventHandler
    public void onLoginEvent(PlayerJoinEvent e) throws IOException {
        // This call also creates the file with three lives when it is missing.
        int lifeCount = LifeCount.getLifeCount(e.getPlayer());
        Player player = e.getPlayer();
        File f = new File(LifePlugin.datafolder, player.getUniqueId()+".json");

       if(!f.exists()){
           LifeCount.setLifeCount(e.getPlayer(),3);
       }
        if (lifeCount == 0) {
            ReadPlayerDataFile readPlayerDataFile = new ReadPlayerDataFile(e.getPlayer());
            Date date = readPlayerDataFile.date;

            if(date!=null){
                // Milliseconds since the stored date, which the death handler sets when the last
                // life is lost.
                long diff = (new Date()).getTime() - date.getTime();

                System.out.println(diff);
                // Integer division rounds down: 90,000,000 ms gives 25 hours and lifts the ban,
                // while 36,000,000 ms gives 10 hours and the kick message says 14.
                long hours = diff / (1000 * 60 * 60);
                if(hours>=24){

                    // Writes the life count before clearing the ban; each call rewrites the whole
                    // file.
                    LifeCount.setLifeCount(e.getPlayer(),1);
                    LifeCount.unbanPlayer(e.getPlayer());

                }else{
                    long hoursLeft = 24-hours;
                    player.kickPlayer("You have no lives left! Come Back in " + hoursLeft +" Hours!");
                    WritePlayerDataFile writePlayerDataFile = new WritePlayerDataFile();
                    writePlayerDataFile.setBanPlayer(e.getPlayer(),true);

                }
            }



        }

    }

    @EventHandler
    public void onDeathEvent(PlayerDeathEvent e) throws IOException {
        if (e.getEntity().getGameMode() != GameMode.CREATIVE && e.getEntity().getGameMode() != GameMode.SPECTATOR) {
            int lifeCount = LifeCount.getLifeCount(e.getEntity());
            // Only a player with more than one life survives the death; a count of one or zero
            // leads to the ban.
            if (lifeCount > 1) {
                LifeCount.setLifeCount(e.getEntity(),lifeCount-1);

            }else {
                WritePlayerDataFile writePlayerDataFile = new WritePlayerDataFile();
                // The date is stored first so that the join check can time the 24-hour wait from
                // this death.
                writePlayerDataFile.setDate(e.getEntity(),new Date());
                writePlayerDataFile.setBanPlayer(e.getEntity(),true);
                LifeCount.setLifeCount(e.getEntity(), 0);
                e.getEntity().kickPlayer("You have no lives left! Come Back in 24 hours!");

            }
        }
    }

    @EventHandler
    public void rightClickItemEvent(PlayerInteractEvent e) {
        // Matches the name that WithdrawCommand gives its life items; the lore check below is also
        // required.
        if (e.getItem() != null && e.getItem().getItemMeta().getDisplayName().equals("§2Life")) {
            if (e.getItem().getItemMeta().hasLore()) {
                e.getPlayer().playSound(e.getPlayer().getLocation(), Sound.ENTITY_PLAYER_LEVELUP, 1, 1);
                // Each click spends one item from the stack.
                e.getItem().setAmount(e.getItem().getAmount() - 1);
                int lifeCount = LifeCount.getLifeCount(e.getPlayer());
                try {
                    LifeCount.setLifeCount(e.getPlayer(),lifeCount + 1);
                } catch (IOException ex) {
                    throw new RuntimeException(ex);
                }
            }


        }
    }
}
